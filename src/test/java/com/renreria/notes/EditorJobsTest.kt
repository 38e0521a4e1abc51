/*
 * Drives the note editor end to end under Robolectric with native graphics, acting as the user
 * would: toolbar clicks, synthetic pen strokes, key shortcuts, dialog buttons. Every test starts
 * on a new note from EditorSupport.openNewNote. Results are checked in three places: the editor's
 * canvas model, its view model's note, and the note as NotesRepository reads it back off the main
 * thread. Tests that check persistence leave through the close button, often via the naming
 * dialog, then reopen the note by navigating from the library with its id. The default screen is a
 * landscape tablet; two tests switch to a portrait phone.
 */
package com.renreria.notes

import android.app.Activity
import app.document.FeatureFlags
import android.app.Application
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.RectF
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkManager
import androidx.test.core.app.ApplicationProvider
import com.renreria.notes.createnote.CreateNoteActivity
import org.robolectric.Robolectric
import com.renreria.notes.EditorSupport.click
import com.renreria.notes.EditorSupport.dialogButton
import com.renreria.notes.EditorSupport.idle
import com.renreria.notes.EditorSupport.line
import com.renreria.notes.AppSupport.offMain
import com.renreria.notes.EditorSupport.openNewNote
import com.renreria.notes.EditorSupport.storedStrokes
import com.renreria.notes.EditorSupport.stroke
import com.renreria.notes.AppSupport.tap
import com.renreria.notes.AppSupport.waitFor
import com.renreria.canvas.base.PathRenderingView
import com.renreria.notes.core.model.Note
import com.renreria.notes.core.model.NotePage
import com.renreria.notes.edit.EditModeFragment
import com.renreria.notes.uicommon.views.galdaTra.BottomSheetView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import notes.repository.NotesRepository
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The editor's jobs, each from the library's new-note button as a returning user. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
class EditorJobsTest {

    /**
     * Runs before every test, so the fake key store is in place before any activity starts.
     */
    @Before
    fun setUp() = FakeAndroidKeyStore.install()

    /**
     * Reads the note as stored rather than as the editor holds it; offMain returns the read's
     * result. The deleted-note test relies on this being null once the row is gone.
     */
    private fun stored(activity: MainActivity, id: Long): Note? = offMain { NotesRepository(activity).getNoteById(id) }

    /** The close button asks a new note's name; the name is typed and saved, back to the library. */
    private fun leaveNamed(activity: MainActivity, editor: EditModeFragment, name: String) {
        // For a new note, close shows the naming dialog instead of leaving, so the editor stays
        // until the dialog's button is pressed.
        click(activity, R.id.btnClose)
        val tag = EditModeFragment.PRESENTED_DIALOG_ASSIGN_NAME
        // The dialog is found by its tag, so its text field is reached through the root view of
        // its button, which sits in the same window.
        val field = dialogButton(editor, tag).rootView.findViewById<EditText>(R.id.inputDialogEditText)
        field.setText(name)
        // Lets the field's text reach the dialog before the click; the empty-name test shows the
        // button's state follows the text.
        idle()
        dialogButton(editor, tag).performClick()
        // Saving and navigation finish asynchronously after the click, so the test waits for the
        // library.
        waitFor("back in the library") { MainActivityStartTest.destination(activity) == R.id.libraryFragment }
    }

    /** Opens a stored note in the editor, as the library does. */
    private fun reopen(activity: MainActivity, id: Long): EditModeFragment {
        // These are the arguments the library passes: page 0 first, and no naming dialog on exit,
        // since the note already has a name.
        val args = Bundle().apply { putLong("noteId", id); putInt("pageNr", 0); putBoolean("showRenameDialogOnExit", false) }
        activity.navController.navigate(R.id.action_libraryFragment_to_editModeFragment, args)
        // Editor references held from before the navigation belong to the previous fragment; this
        // returns the new one once it is ready.
        return EditorSupport.waitForEditor(activity)
    }

    @Test
    fun newNoteOpensWithOnePageAndTheDefaultTitle() {
        val (activity, editor) = openNewNote()
        val note = editor.editModeViewModel.note!!
        // The counter reads current page / page count.
        assertEquals("1/1", activity.findViewById<TextView>(R.id.pageNumber).text.toString())
        // Only the prefix is checked: the resource title followed by a space, with whatever comes
        // after it left open.
        assertTrue(note.title.startsWith(activity.getString(R.string.note_default_title) + " "))
        // The new note is already stored before anything is drawn.
        assertNotNull(stored(activity, note.id))
        // Decoding the page's ink file straight from disk checks what was written, not what the
        // canvas shows.
        val page = app.uim.decode.ViewFinder.decodeInkModel(File(note.pages[0].inkModelUri).readBytes())
        // A new note's page must be written with a width of 800.
        assertEquals(800f, page.mainLayer.root!!.parent.width)
    }

    @Test
    fun ctrlEqualsZoomsThePageAndTheLabelFollows() {
        val (activity, editor) = openNewNote()
        // Ctrl+= sent as a key shortcut, one zoom step per press.
        repeat(12) { activity.dispatchKeyShortcutEvent(KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_EQUALS, 0, KeyEvent.META_CTRL_ON)) }
        idle()
        // Twelve presses must reach scale 1.36, allowing 0.001 for float rounding, and the label
        // must show the same value as a whole percent.
        assertEquals(1.36f, editor.requireView().findViewById<PathRenderingView>(R.id.pathRenderingView).currentScale, 0.001f)
        assertEquals("136%", activity.findViewById<TextView>(R.id.txtZoomState).text.toString())
    }

    @Test
    fun aSelectionMovedAwayFromTheEdgesOfAZoomedPageLeavesTheViewWhereItIs() {
        val (activity, editor) = openNewNote()
        // Its currentViewRect is the part of the page in view; the page is zoomed first so that
        // rectangle can move.
        val page = editor.requireView().findViewById<PathRenderingView>(R.id.pathRenderingView)
        repeat(12) { activity.dispatchKeyShortcutEvent(KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_EQUALS, 0, KeyEvent.META_CTRL_ON)) }
        idle()
        click(activity, R.id.btnBallpen)
        line(editor, 100f, 300f, 150f)
        click(activity, R.id.btnLasso)
        // A closed lasso path around the rectangle x 50 to 300, y 250 to 350, which holds the
        // stroke drawn at y 300.
        stroke(editor, 50f to 250f, 300f to 250f, 300f to 350f, 50f to 350f, 50f to 250f)
        // A copy, so the comparison is against the values from before the drag even if the view
        // updates the same rectangle in place.
        val before = RectF(page.currentViewRect)
        // A 5-pixel drag down keeps the selection far from the page's edges, so the view must not
        // scroll.
        EditorSupport.dragSelection(activity, editor, 0f, 5f)
        idle()
        assertEquals(before, page.currentViewRect)
    }

    @Test
    fun aFingerWithFingerInputOffDrawsNothingAndShowsTheBannerUntilItIsDismissed() {
        // Set before the editor opens, so the editor starts with finger input off.
        EditorSupport.prefs().edit().putBoolean("keyEnableFingerInput", false).commit()
        val (activity, editor) = openNewNote()
        val page = activity.findViewById<View>(R.id.pathRenderingView)
        val banner = activity.findViewById<TextView>(R.id.touchDisbledBanner)
        // A tap is a finger touch: it must draw nothing and show the banner instead.
        tap(page)
        assertTrue(banner.isShown)
        assertEquals(0, editor.canvasViewModel.strokeSets.size)
        // Tapping the banner dismisses it; the tap on the page afterwards checks that the banner
        // does not come back.
        tap(banner)
        assertFalse(banner.isShown)
        tap(page)
        assertFalse(banner.isShown)
    }

    @Test
    fun writeEraseLassoUndoAndReopen() {
        val (activity, editor) = openNewNote()
        val canvas = editor.canvasViewModel
        click(activity, R.id.btnBallpen)
        line(editor, 100f, 100f, 300f)
        line(editor, 100f, 160f, 300f)
        click(activity, R.id.btnFountainPen)
        line(editor, 100f, 260f, 300f)
        click(activity, R.id.btnHighlighter)
        line(editor, 100f, 400f, 300f)
        // One stroke per line drawn, the highlighter's included.
        assertEquals(4, canvas.strokeSets.size)
        // The whole-stroke eraser takes the first stroke.
        click(activity, R.id.btnEraser)
        // Choosing the eraser also deselects the pen in the toolbar.
        assertTrue(editor.eraserButton!!.isSelected)
        assertFalse(editor.ballpenButton!!.isSelected)
        // The eraser's path runs down x 200 from y 60 to 132, so it meets only the first ballpen
        // line at y 100.
        stroke(editor, *Array(10) { 200f to (60f + it * 8f) })
        assertEquals(3, canvas.strokeSets.size)
        // The pixel eraser, picked in the eraser's menu, cuts the fountain-pen stroke in two.
        click(activity, R.id.btnEraser)
        // The eraser is already chosen, so this second click opens its menu, where the partial
        // eraser is picked.
        editor.overlayLazy.value.popupWindow!!.contentView.findViewById<View>(R.id.partialEraserBtn).performClick()
        idle()
        // This path crosses the fountain-pen line at y 260; one stroke becomes two, so the count
        // goes from 3 to 4.
        stroke(editor, *Array(10) { 250f to (220f + it * 10f) })
        assertEquals(4, canvas.strokeSets.size)
        // The lasso picks the two upper strokes and they are dragged down.
        click(activity, R.id.btnLasso)
        stroke(editor, 50f to 130f, 450f to 130f, 450f to 300f, 50f to 300f, 50f to 130f)
        val selection = editor.selectionControlLayout
        assertEquals(View.VISIBLE, selection.visibility)
        // Collects the top edge of every stroke's bounds; sorting makes the list independent of
        // the map's order.
        fun tops() = canvas.strokeSets.values.map { RectF().also { r -> it.path.computeBounds(r, true) }.top }.sorted()
        val before = tops()
        EditorSupport.dragSelection(activity, editor, 0f, 20f)
        click(activity, R.id.btnBallpen)
        assertNotEquals(before, tops())
        // Undo must put every stroke back to exactly its old top.
        click(activity, R.id.btnUndo)
        assertEquals(before, tops())
        click(activity, R.id.btnRedo)
        // The stroke ids after redo, which saving and reopening must keep.
        val kept = canvas.strokeSets.keys.toSet()

        val id = editor.editModeViewModel.note!!.id
        leaveNamed(activity, editor, "Strokes")
        val note = stored(activity, id)!!
        // storedStrokes reads the strokes from the page's ink file, so this checks what was saved,
        // not the canvas.
        assertEquals(kept, storedStrokes(note.pages[0].inkModelUri).map { it.id }.toSet())
        val again = reopen(activity, id)
        assertEquals(kept, again.canvasViewModel.strokeSets.keys.toSet())
        EditorSupport.shoot(activity, "editor-note-with-strokes")
    }

    @Test
    fun paletteAndWheelColoursGoToTheNextStrokeAndStayAfterReopeningAndResetRestores() {
        val (activity, editor) = openNewNote()
        click(activity, R.id.btnColor)
        // The palette's third chip, index 2, whose channels the next assertion expects to be E5,
        // 39, 35.
        chips(editor).getChildAt(2).performClick()
        idle()
        line(editor, 100f, 100f, 300f)
        val red = storedColour(editor)
        assertEquals(listOf(0xE5, 0x39, 0x35), red)
        // The choice is also kept in preferences per tool, as an ARGB int with full alpha.
        assertEquals(0xFFE53935.toInt(), EditorSupport.prefs().getInt("toolColorballpen", 0))
        // A second tap on the chosen colour opens the wheel; a touch on it mixes a colour, which
        // the confirm button puts in the chip.
        chips(editor).getChildAt(2).performClick()
        idle()
        val palette = editor.getToolbarController().popupWindow!!.contentView
        val wheel = palette.findViewById<View>(R.id.colorWheelView)
        // A stylus touch on the wheel's upper half, from a quarter to a fifth of its height on the
        // centre line, mixes a colour other than the chip's red.
        EditorSupport.stylus(wheel.width / 2f to wheel.height / 4f, wheel.width / 2f to wheel.height / 5f) { wheel.dispatchTouchEvent(it) }
        idle()
        palette.findViewById<View>(R.id.confirmButton).performClick()
        idle()
        line(editor, 100f, 200f, 300f)
        val mixed = storedColour(editor)
        // Channel lists are compared, so the second stroke must carry the mixed colour, not red.
        assertNotEquals(red, mixed)
        // Leaving and reopening the editor keeps the palette with the mixed chip chosen, and the pen's colour.
        val id = editor.editModeViewModel.note!!.id
        leaveNamed(activity, editor, "Colours")
        val again = reopen(activity, id)
        click(activity, R.id.btnColor)
        // After reopening, the palette must still have its third chip chosen.
        assertEquals(2, again.getToolbarController().toolsModel.paletteSelection)
        // The chip's tint must show the mixed colour; only red, green and blue are compared.
        val chip = chips(again).getChildAt(2).backgroundTintList!!.defaultColor
        assertEquals(mixed, listOf(Color.red(chip), Color.green(chip), Color.blue(chip)))
        line(again, 100f, 300f, 300f)
        assertEquals(mixed, storedColour(again))
        // Reset asks first and puts the tools back to black.
        again.onResetClicked()
        idle()
        dialogButton(again, EditModeFragment.PRESENTED_DIALOG_RESET_COLORS).performClick()
        idle()
        assertEquals(Color.BLACK, again.canvasViewModel.currentTool.color)
        // After the reset, the tools' colour list equals the palette's colour list.
        assertEquals(again.getToolbarController().toolsModel.toolColors, again.getToolbarController().toolsModel.paletteColors)
    }

    /** The colour chips of the palette that the colour button opened (the popup's, or those under root). */
    private fun chips(editor: EditModeFragment, root: View = editor.getToolbarController().popupWindow!!.contentView): ViewGroup {
        // Searches depth first for the first view whose class's simple name is AdaptableGrid,
        // matching by name because that class is not referenced here. The !! fails the test when
        // no such view exists.
        fun grid(v: View): ViewGroup? = if (v.javaClass.simpleName == "AdaptableGrid") v as ViewGroup
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { grid(g.getChildAt(it)) } }
        return grid(root)!!
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-port-mdpi")
    fun onAPhoneTheToolbarFitsItsOverflowWorksAndTheColoursOpenAsASheet() {
        val (activity, editor) = openNewNote()
        // The buttons shown stand side by side inside the toolbar; the pens are behind the
        // writing tools button, the templates in the overflow menu.
        val toolbar = activity.findViewById<ViewGroup>(R.id.editToolbar)
        fun buttons(v: View): List<View> = if (v is AppCompatImageButton) listOf(v)
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { buttons(g.getChildAt(it)) } } ?: emptyList()
        // Each shown button becomes the pair of its left and right x in the window, sorted by left
        // edge.
        val shown = buttons(toolbar).filter { it.isShown }.map { v -> IntArray(2).also { v.getLocationInWindow(it) }[0].let { it to it + v.width } }.sortedBy { it.first }
        // Neighbours must not overlap: each right edge is at or left of the next button's left
        // edge.
        shown.zipWithNext { a, b -> assertTrue("$a overlaps $b", a.second <= b.first) }
        assertTrue(shown.last().second <= toolbar.width)
        // The phone toolbar has no ballpen button; the pens are reached through the writing-tool
        // button.
        assertNull(activity.findViewById(R.id.btnBallpen))
        tap(editor.writingToolButton!!)
        // Here the dialog of the template picker controller holds the pens.
        tap(editor.getTemplatePickerController().dialog!!.findViewById(R.id.btnFountainPen))
        assertTrue(editor.editModeViewModel.selectedTool is app.evdanix.ToolType.FountainPenTool)
        tap(activity.findViewById(R.id.moreVertical))
        // The overflow menu is the latest popup window that the application's shadow recorded.
        val list = shadowOf(activity.application).latestPopupWindow.contentView as ViewGroup
        fun titled(v: View, title: String): View? = if (v is TextView && v.text.toString() == title) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { titled(g.getChildAt(it), title) } }
        tap(titled(list, activity.getString(R.string.templates))!!)
        idle()
        // The templates item must open the dialog held by touchBannerLazy.
        assertTrue(editor.touchBannerLazy.value.dialog!!.isShowing)
        // Closes those overlays, so the colour button can be tapped next.
        editor.dismissOverlays()
        // The colour button opens the colour tools as a sheet, whose red goes to the next stroke.
        tap(activity.findViewById(R.id.btnColor))
        val sheet = editor.getToolbarController().obviLorSheet!!
        assertTrue(sheet.dialog!!.isShowing)
        // On the phone, colours open as a sheet, with no popup window at all.
        assertNull(editor.getToolbarController().popupWindow)
        tap(chips(editor, sheet.requireView()).getChildAt(2))
        sheet.dismiss()
        line(editor, 100f, 300f, 200f)
        // The third chip's red must go to the stroke drawn after the sheet closes.
        assertEquals(listOf(0xE5, 0x39, 0x35), storedColour(editor))
        EditorSupport.shoot(activity, "editor-phone")
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-port-mdpi")
    fun withTheThicknessUiTheWritingToolsSheetSetsThePensThickness() {
        // The developer options' switch; the sheet then holds every pen, the highlighter too.
        FeatureFlags.setEnabled("ChangeToolThicknessUi", true)
        try {
            val (_, editor) = openNewNote()
            tap(editor.writingToolButton!!)
            tap(editor.getTemplatePickerController().dialog!!.findViewById(R.id.thicknessAddBtn))
            // Read with a default of 1; one tap on the add button must store 2.
            assertEquals(2, EditorSupport.prefs().getInt("keyBallpointThickness", 1))
        } finally {
            FeatureFlags.setEnabled("ChangeToolThicknessUi", false)
        }
    }

    /** The colour of the last stroke on the page, 0..255 per channel. */
    private fun storedColour(editor: EditModeFragment): List<Int> {
        // The last stroke of the page's current ink model. Its channels are floats from 0 to 1,
        // scaled by 255 and rounded: for example, 0.898 × 255 gives 229, which is 0xE5.
        val props = editor.editModeViewModel.inkModelState.value!!.layers.strokes.last().sensorConfig!!.props
        return listOf(props.red!!, props.green!!, props.blue!!).map { Math.round(it * 255) }
    }

    @Test
    fun pagesAreAddedBrowsedAndDeleted() {
        val (activity, editor) = openNewNote()
        val vm = editor.editModeViewModel
        fun counter() = activity.findViewById<TextView>(R.id.pageNumber).text.toString()
        line(editor, 100f, 100f, 300f)
        click(activity, R.id.nextPageButton)
        // Next page on the last page adds a page, so the counter goes from 1/1 to 2/2.
        assertEquals("2/2", counter())
        line(editor, 100f, 200f, 300f)
        click(activity, R.id.nextPageButton)
        assertEquals("3/3", counter())
        click(activity, R.id.previousPageButton)
        assertEquals("2/3", counter())
        // Back on page 2, only the stroke drawn there is shown.
        assertEquals(1, editor.canvasViewModel.strokeSets.size)
        // The eraser menu's delete asks first, then the page goes and the next one is shown.
        click(activity, R.id.btnEraser)
        // The second click on the chosen eraser opens its menu, which holds the page-clear button.
        click(activity, R.id.btnEraser)
        editor.overlayLazy.value.popupWindow!!.contentView.findViewById<View>(R.id.btnPageClear).performClick()
        idle()
        dialogButton(editor, EditModeFragment.PRESENTED_DIALOG_DELETE_PAGES).performClick()
        // The deletion ends asynchronously, so the test waits for both the note's page count and
        // the counter. After page 2 of 3 is gone, the former third page, which is empty, shows as
        // 2/2.
        waitFor("page deleted") { vm.note!!.pages.size == 2 && counter() == "2/2" }
        assertEquals("2/2", counter())
        assertEquals(0, editor.canvasViewModel.strokeSets.size)
        // The first page keeps its one stroke on disk.
        assertEquals(1, storedStrokes(vm.note!!.pages[0].inkModelUri).size)
        // In the page browser the last two of three pages are selected and deleted; the first
        // refusal of the confirmation keeps them.
        click(activity, R.id.nextPageButton)
        val kept = vm.note!!.pages[0].pageId
        click(activity, R.id.openBrowsePageViewButton)
        val sheet = activity.findViewById<BottomSheetView>(R.id.browsePageBottomSheet)
        waitFor("the page browser open") { sheet.behavior.state == BottomSheetBehavior.STATE_EXPANDED }
        val menu = activity.findViewById<RecyclerView>(R.id.menuRecyclerView)
        val thumbnails = activity.findViewById<RecyclerView>(R.id.pageRecyclerView)
        // The browser's menu holds two entries: the first starts the selection, the second
        // deletes.
        assertEquals(2, menu.adapter!!.itemCount)
        tap(menu.findViewHolderForAdapterPosition(0)!!.itemView)
        // Positions 1 and 2 select the second and third pages' thumbnails.
        for (i in 1..2) tap(thumbnails.findViewHolderForAdapterPosition(i)!!.itemView.findViewById(R.id.pageImage))
        tap(menu.findViewHolderForAdapterPosition(1)!!.itemView)
        // The negative button refuses the deletion, and all three pages stay.
        dialogButton(editor, EditModeFragment.PRESENTED_DIALOG_DELETE_PAGES, DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        assertEquals(3, vm.note!!.pages.size)
        tap(menu.findViewHolderForAdapterPosition(1)!!.itemView)
        dialogButton(editor, EditModeFragment.PRESENTED_DIALOG_DELETE_PAGES).performClick()
        // Waits on the stored note, so the deletion must also have been saved.
        waitFor("pages deleted") { stored(activity, vm.note!!.id)!!.pages.size == 1 }
        assertEquals(listOf(kept), stored(activity, vm.note!!.id)!!.pages.map { it.pageId })
        assertEquals("1/1", counter())
    }

    @Test
    fun nextPageOnAFullNoteShowsThePageLimit() {
        val (activity, editor) = openNewNote()
        // Closing the untouched new note returns to the library, the start of the navigation
        // action that reopen uses.
        click(activity, R.id.btnClose)
        val note = Note(title = "full", languageCode = "en_US", width = 800f, height = 1280f)
        // 1024 empty pages, the count at which this test expects the note to be full.
        repeat(1024) { note.pages.add(NotePage(noteId = 0L)) }
        offMain { note.id = NotesRepository(activity).insertNote(note) }
        val full = reopen(activity, note.id)
        // Position 1023 is the last of 1024 pages, counted from zero.
        full.requireView().findViewById<com.renreria.notes.uicommon.views.RenreriaPageController>(R.id.editPageController).position = 1023
        idle()
        // The next-page button is off on the last page of a full note; a swipe past it asks.
        assertFalse(activity.findViewById<View>(R.id.nextPageButton).isEnabled)
        // The swipe callback is called directly. On the last page of a full note, a swipe down
        // must show the page-limit dialog instead of adding a page.
        EditModeFragment.SwipeCallback(full).onSwipe(touch2.GestureTracker.Direction.DOWN)
        idle()
        assertNotNull(full.childFragmentManager.findFragmentByTag(EditModeFragment.PRESENTED_DIALOG_MAX_PAGES))
        // No page is added.
        assertEquals(1024, full.editModeViewModel.note!!.pages.size)
    }

    @Test
    fun templateIsChosenForTheNote() {
        val (activity, editor) = openNewNote()
        click(activity, R.id.btnTemplates)
        val list = editor.touchBannerLazy.value.popupWindow!!.contentView.findViewById<RecyclerView>(R.id.templatesRV)
        val before = editor.editModeViewModel.note!!.getTemplateType()
        // The item's click listener sits on some view inside it, found depth first.
        fun clickable(v: View): View? = if (v.hasOnClickListeners()) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { clickable(g.getChildAt(it)) } }
        assertTrue(list.getChildAt(1).findViewById<View>(R.id.templateType).isShown)
        clickable(list.getChildAt(1))!!.performClick()
        idle()
        // The chosen template must change the template type on the note model.
        assertNotEquals(before, editor.editModeViewModel.note!!.getTemplateType())
    }

    @Test
    fun imagesFromTheGalleryAreMovedAndDeletedAndOthersRefused() {
        val (activity, editor) = openNewNote()
        val canvas = editor.canvasViewModel
        val png = File(activity.cacheDir, "red.png")
        // A real 200×100 red PNG; the text file is not an image and must be refused.
        png.outputStream().use { Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val text = File(activity.cacheDir, "note.txt").apply { writeText("not an image") }
        // Goes through the gallery path: import menu, from file, then hands back the pick's result
        // with the file's uri, as the system would. It then waits for the given condition.
        fun pick(file: File, done: () -> Boolean) {
            click(activity, R.id.btnImportImage)
            val popup = editor.dialogDelegateLazy.value.popupWindow!!
            popup.contentView.findViewById<View>(R.id.importFromFile).performClick()
            popup.dismiss()
            val started = shadowOf(activity).nextStartedActivityForResult
            assertEquals(Intent.ACTION_PICK, started.intent.action)
            shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
            waitFor("import ended") { done() }
        }
        // A stroke keeps the note once its image is deleted.
        line(editor, 100f, 600f, 300f)
        pick(png) { canvas.images.size == 1 && editor.editModeViewModel.note!!.pages[0].foregroundImages.size == 1 }
        assertEquals(1, canvas.images.size)
        assertEquals(1, editor.editModeViewModel.note!!.pages[0].foregroundImages.size)
        // The new image is selected: it is dragged and the move applied from its menu.
        val selection = editor.selectionControlLayout
        // The nine values of the only image's matrix; single() fails unless exactly one image
        // exists.
        fun matrix(e: EditModeFragment) = FloatArray(9).also { e.canvasViewModel.images.single().matrix.getValues(it) }
        val before = matrix(editor)
        // A 20-pixel drag to the right.
        EditorSupport.dragSelection(activity, editor, 20f, 0f)
        selection.findViewById<View>(R.id.selectionMenuButton).performClick()
        // The move is applied from the selection's menu; the matrix is compared after that.
        selection.optionsMenu!!.contentView.findViewById<View>(R.id.menuApply).performClick()
        idle()
        val moved = matrix(editor)
        assertNotEquals(before.toList(), moved.toList())
        // A file that is no image is refused with the import error.
        pick(text) { editor.childFragmentManager.findFragmentByTag(EditModeFragment.PRESENTED_DIALOG_IMPORT_ERROR) != null }
        dialogButton(editor, EditModeFragment.PRESENTED_DIALOG_IMPORT_ERROR).performClick()
        // The camera gets a file of the app's provider to write to.
        click(activity, R.id.btnImportImage)
        editor.dialogDelegateLazy.value.popupWindow!!.contentView.findViewById<View>(R.id.importFromCamera).performClick()
        idle()
        val capture = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.action)
        // The camera must be given an output uri under the app's provider authority.
        assertEquals("com.renreria.notes.provider", (capture.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT))!!.authority)
        // Reopened, the image stands where it was moved; deleted there, it stays away.
        val id = editor.editModeViewModel.note!!.id
        leaveNamed(activity, editor, "Picture")
        val again = reopen(activity, id)
        // The reopened image's matrix must match the moved one, within 0.01 per value.
        assertArrayEquals(moved, matrix(again), 0.01f)
        // Brings the image back under the selection, so its menu is available.
        again.canvasViewModel.restoreImage(again.canvasViewModel.images[0], true)
        idle()
        again.selectionControlLayout.findViewById<View>(R.id.selectionMenuButton).performClick()
        again.selectionControlLayout.optionsMenu!!.contentView.findViewById<View>(R.id.menuDelete).performClick()
        idle()
        // Deleting asks for confirmation first.
        dialogButton(again, EditModeFragment.PRESENTED_DIALOG_DELETE_IMAGE).performClick()
        idle()
        assertEquals(0, again.canvasViewModel.images.size)
        // The note is already named, so close leaves without the naming dialog.
        click(activity, R.id.btnClose)
        waitFor("back in the library") { MainActivityStartTest.destination(activity) == R.id.libraryFragment }
        // Reopening and reading storage both show no image.
        assertEquals(0, reopen(activity, id).canvasViewModel.images.size)
        assertEquals(0, stored(activity, id)!!.pages[0].foregroundImages.size)
    }

    @Test
    fun aNewNoteIsNamedOnExitAndAnEmptyNameIsRefused() {
        val (activity, editor) = openNewNote()
        val id = editor.editModeViewModel.note!!.id
        line(editor, 100f, 100f, 300f)
        click(activity, R.id.btnClose)
        val tag = EditModeFragment.PRESENTED_DIALOG_ASSIGN_NAME
        val field = dialogButton(editor, tag).rootView.findViewById<EditText>(R.id.inputDialogEditText)
        // The dialog starts with the note's current title.
        assertEquals(editor.editModeViewModel.note!!.title, field.text.toString())
        field.setText(" ")
        idle()
        // A name that is only a space counts as empty: the button is disabled and the editor stays
        // open.
        assertFalse(dialogButton(editor, tag).isEnabled)
        assertEquals(R.id.editModeFragment, MainActivityStartTest.destination(activity))
        field.setText("Shopping")
        idle()
        dialogButton(editor, tag).performClick()
        waitFor("back in the library") { MainActivityStartTest.destination(activity) == R.id.libraryFragment }
        assertEquals("Shopping", stored(activity, id)!!.title)
    }

    @Test
    fun createNoteFromTheSystemOpensTheEditorOnANewNote() {
        // CreateNoteActivity hands the system's action on as the createnote link; MainActivity's
        // navigation restarts a link that came with a new task in a cleared one, which opens it.
        Robolectric.buildActivity(CreateNoteActivity::class.java, Intent("org.chromium.arc.intent.action.CREATE_NOTE")).setup()
        // The application's shadow records activities started from the application context.
        val started = shadowOf(ApplicationProvider.getApplicationContext<Application>())
        val link = started.nextStartedActivity
        // CreateNoteActivity must turn the system's action into the createnote link.
        assertEquals(Uri.parse("notesapp://notes.example/createnote"), link.data)
        // The first MainActivity receives the link and starts it again in a cleared task;
        // openNewNote then opens that second intent.
        Robolectric.buildActivity(MainActivity::class.java, link).setup()
        val (activity, editor) = openNewNote(started.nextStartedActivity)
        assertEquals("1/1", activity.findViewById<TextView>(R.id.pageNumber).text.toString())
        val id = editor.editModeViewModel.note!!.id
        line(editor, 100f, 100f, 300f)
        EditorSupport.shoot(activity, "editor-from-create-note")
        leaveNamed(activity, editor, "Errands")
        assertEquals("Errands", stored(activity, id)!!.title)
    }

    @Test
    fun pausedStrokesAreWrittenIntoThePageByTheWorker() {
        val (activity, editor) = openNewNote()
        val note = editor.editModeViewModel.note!!
        click(activity, R.id.btnColor)
        chips(editor).getChildAt(2).performClick()
        idle()
        line(editor, 100f, 100f, 300f)
        line(editor, 100f, 200f, 300f)
        // Strokes drawn but not yet saved are absent from the page's ink file.
        assertEquals(0, storedStrokes(note.pages[0].inkModelUri).size)
        // Pausing hands the unsaved strokes over to be written.
        EditorSupport.controller.pause()
        val pending = activity.getSharedPreferences("unSavedInkModel", Context.MODE_PRIVATE)
        // The pending preferences must name the note; -1 is the default read when the key is
        // missing.
        assertEquals(note.id, pending.getLong("note", -1))
        // The "willStrokes" entry disappearing marks the strokes as written into the page.
        waitFor("strokes written") { !pending.contains("willStrokes") }
        assertFalse(pending.contains("willStrokes"))
        val written = storedStrokes(note.pages[0].inkModelUri)
        assertEquals(editor.canvasViewModel.strokeSets.keys, written.map { it.id }.toSet())
        // Written in the red they were drawn with, opaque.
        val props = written.map { it.sensorConfig!!.props }
        // Every written stroke must share one colour: the red chip's channels with alpha 255.
        // distinct().single() fails when colours differ or there are no strokes.
        assertEquals(listOf(0xE5, 0x39, 0x35, 0xFF), props.map { p -> listOf(p.red!!, p.green!!, p.blue!!, p.alpha!!).map { Math.round(it * 255) } }.distinct().single())
        // Work is queued as unique work named by the note's id.
        assertTrue(WorkManager.getInstance(activity).getWorkInfosForUniqueWork(note.id.toString()).get().isNotEmpty())
    }

    @Test
    fun anUntouchedNewNoteIsDeletedOnClose() {
        val (activity, editor) = openNewNote()
        val id = editor.editModeViewModel.note!!.id
        click(activity, R.id.btnClose)
        waitFor("back in the library") { MainActivityStartTest.destination(activity) == R.id.libraryFragment }
        assertEquals(R.id.libraryFragment, MainActivityStartTest.destination(activity))
        // The deletion ends after the navigation, so the test waits for the stored note to
        // disappear.
        waitFor("note deleted") { stored(activity, id) == null }
        assertNull(stored(activity, id))
    }
}
