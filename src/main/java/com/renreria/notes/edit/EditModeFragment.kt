/*
 * Runs the note editor screen. It creates the view models, builds the toolbar and the selection
 * menus, and wires the canvas, page controller and page browser to listener objects. It then
 * drives the UI by observing the edit view model's LiveData. A note is loaded once per view model
 * through loadNote, and noteLiveData hands it to onNoteLoaded, which either sets up a new note or
 * installs an existing one and picks the start page. Dialog results arrive through tag-keyed
 * listeners registered in onCreate; the nested handlers mostly call back into the fragment and
 * reset the view model's dialog flags. On pause, strokes missing from the page's stored ink model
 * are serialised to shared preferences and a unique WorkManager job for the note is queued.
 */
package com.renreria.notes.edit

import android.content.Intent
import android.net.Uri
import android.view.View
import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.RectF
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import app.analytics.AnalyticsHelper
import app.auth.AuthenticationViewModel
import app.browse.bundle.BrowseBundleReader
import app.browse.view.BrowseMenuParser
import app.callbacks.DispatchRunnable
import app.canvas.CanvasViewModel
import app.document.FeatureFlags
import ink.stroke.InkStrokeSet
import io.strokes.WillStrokeColors
import app.evdanix.ToolType as AppToolType
import app.evdanix.ObviLorState
import app.identity.EntityId
import app.ink.attachShortcut
import app.ink.listenForDialogResult
import app.ink.listenForRalbeTro
import app.ink.listenForRenameResult
import app.ink.showConfirmDialog
import app.ink.showInfoDialog
import app.obvilor.ObviLorPanel
import app.sync.SyncViewModel
import app.templates.ui.TemplatesViewModel
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.renreria.canvas.base.PathRenderingView
import com.renreria.canvas.base.lasso.ui.SelectionOverlay
import com.renreria.notes.core.model.Note
import com.renreria.notes.edit.worker.UpdateNoteInkModelWorker
import com.renreria.notes.uicommon.input.KeyShortcut
import com.renreria.notes.uicommon.views.LoadingView
import com.renreria.notes.uicommon.views.RenreriaPageController
import com.renreria.notes.uicommon.views.ZoomController
import com.renreria.notes.uicommon.views.galdaTra.BottomSheetView
import com.renreria.uicomponents.colors.model.HsvColor
import com.renreria.uicomponents.toolbar.ToolbarView
import com.renreria.uicomponents.toolbar.ToolbarView.Companion.addItem
import editmode.EditFragment
import editmode.RestoreSelectionOnLayoutListener
import editmode2.ApplyFullscreenMode
import editmode2.ApplyToolSelection
import editmode2.BackEndVisibilityHandler
import editmode2.CanvasTouchListener
import editmode2.ClipboardCallbacks
import editmode2.DragGestureListener
import editmode2.ImageTransformCallback
import editmode2.ClickOverflowView
import editmode2.ColorSelectedHandler
import editmode2.CurrentPageChangeHandler
import editmode2.DisableTemplateOnToggle
import editmode2.EditEventAction
import editmode2.EditModeEnterAction
import editmode2.EditPageChangeListener
import editmode2.EditShortcutHandler
import editmode2.EditToolPhaseHandler
import editmode2.EditToolbarSetup
import editmode2.EnableTemplateOnToggle
import editmode2.EraserVisibilityHandler
import editmode2.HandleToolSelection
import editmode2.InkTreeLoadHandler
import editmode2.InkingStartedCoroutine
import editmode2.InkingStoppedCoroutine
import editmode2.MarkUpdatedTrue
import editmode2.ModuleClickListener
import editmode2.NewNoteSetup
import editmode2.NoOpAction
import editmode2.NotePageViewController
import editmode2.NoteTemplateLoader
import editmode2.PageChangeHandler
import editmode2.PageChangeListener
import editmode2.PageIndexListener
import editmode2.PageLayoutChangeListener
import editmode2.PagesSavedHandler
import editmode2.PasteClipboardAction
import editmode2.PopupClickListener
import editmode2.PopupMenuActionListener
import editmode2.OptionsMenuClickListener
import editmode2.PopupVisibilityLambda
import editmode2.QueueDeferredActionOne
import editmode2.QueueDeferredActionTwo
import editmode2.RedoAndRefreshAction
import editmode2.ReflowSelectionAction
import editmode2.ResetColorsDialogAction
import editmode2.SelectPenAction
import editmode2.SelectToolC
import editmode2.SelectToolF
import editmode2.SelectToolModeD
import editmode2.SelectToolModeE
import editmode2.SetInputType
import editmode2.SetTemplateBitmapAction
import editmode2.SetTouchBannerVisibility
import editmode2.ShowDialogListener
import editmode2.ShowLoadedMessage
import editmode2.ShowNewNoteDialog
import editmode2.SideSelectionLambda
import editmode2.TemplatesToolToggleAction
import editmode2.ToolStateChangeAction
import editmode2.ToolbarClickListener
import editmode2.UndoAndRefreshAction
import java.io.File
import java.util.LinkedList
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref
import listener.ZoomController2
import menu.MenuItem as BrowseMenuItem
import navigation.NavViewModel
import navigation.NavViewModelFactory
import navigationimpl.NoteArgsParser
import notes.viewmodel.ClipboardViewModel
import notes.viewmodel.NoteViewModel2
import notes.viewmodel.TopicViewModel
import prefs.PreferencesStore
import prefs.RalbeTro
import prefs.ToolType
import settings.SettingsClickListener
import touch2.GestureListener
import touch2.GestureTracker
import toolbar.menu.ToolbarLayoutChangeListener
import androidx.lifecycle.viewModelScope
import clipboard.ClipboardSelection
import app.obvilor.DefaultPopup
import app.obvilor.PartialEraserPopup
import app.obvilor.ToolsMenuPopup
import app.obvilor.WrapContentPopup
import com.renreria.notes.R
import app.ralbetro.DialogButtonClick as DialogButtonEvent
import app.ralbetro.DialogResultListener as DialogEvent
import com.renreria.notes.uicommon.views.BrowsePageView
import app.edit.EditModeViewModel
import editmode.EditFragment.selectImage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ink.spline.NoteUtils
import callback.ColorToolsCallback
import callback.ColorToolsHost

/**
 * Serves as the ColorToolsHost of the colour tools. Their listener, dismiss and reset requests are
 * routed to the ObviLorPanel held in toolbarControllerLazy. A reset request sets
 * resetColorDialogShown, which opens the confirmation that ResetColorDialogHandler answers.
 */
class EditModeFragment : EditFragment(), ColorToolsHost {

    /**
     * The view models are set in onCreate, and nearly every other member reads them, so nothing
     * that touches them may run before onCreate.
     */
    lateinit var editModeViewModel: EditModeViewModel
    lateinit var notesViewModel: NoteViewModel2
    lateinit var topicsViewModel: TopicViewModel
    lateinit var syncViewModel: SyncViewModel
    lateinit var authenticationViewModel: AuthenticationViewModel
    lateinit var templateViewModel: TemplatesViewModel
    lateinit var clipboardViewModel: ClipboardViewModel
    lateinit var stateViewModel: NavViewModel

    @JvmField val analytics: AnalyticsHelper = AnalyticsHelper.getInstance()

    // toolbar buttons, bound by EditToolbarSetup once the toolbar is laid out
    @JvmField var eraserButton: AppCompatImageButton? = null
    @JvmField var templatesButton: AppCompatImageButton? = null
    @JvmField var pixelEraserButton: AppCompatImageButton? = null
    @JvmField var colorButton: AppCompatImageButton? = null
    @JvmField var undoButton: AppCompatImageButton? = null
    /**
     * undoButtonView and redoButtonView are the two buttons that ImageDropLayoutListener disables
     * once an image import has finished.
     */
    @JvmField var undoButtonView: AppCompatImageButton? = null
    @JvmField var redoButtonView: AppCompatImageButton? = null
    @JvmField var ballpenButton: AppCompatImageButton? = null
    @JvmField var fountainPenButton: AppCompatImageButton? = null
    @JvmField var highlighterButton: AppCompatImageButton? = null
    @JvmField var writingToolButton: AppCompatImageButton? = null
    @JvmField var lassoButton: AppCompatImageButton? = null
    @JvmField var colorChangerButton: AppCompatImageButton? = null
    @JvmField var imageImportButton: AppCompatImageButton? = null
    /**
     * Shared by the fullscreen-off button and the toolbar's overflow menu. setupToolbar feeds it a
     * throwaway View carrying the menu item's id, so both reach the same id-based dispatch.
     */
    @JvmField val fullscreenOffClickListener = ToolbarClickListener(this, 1)
    /**
     * Read only by updateImportImageMenuItem. While it is null, that call skips the menu item but
     * still updates the import button.
     */
    @JvmField var toolbarMenu: Menu? = null

    // actions waiting for the toolbar; see runPendingCancelAction and runPendingDismissAction
    @JvmField var onNoteLoadedAction: Function0<Unit>? = null
    @JvmField var onToolbarReadyAction: Function0<Unit>? = null
    @JvmField var pendingCancelAction: Function0<Unit>? = null
    @JvmField var pendingDismissAction: Function0<Unit>? = null
    // what the stylus buttons do while pressed
    @JvmField var onStartCallback: Function1<Unit, Unit>? = null
    /**
     * In the canvas touch listener, a primary stylus button on ACTION_DOWN invokes onStartCallback
     * and a secondary one invokes onStopCallback. While a callback is null, that button press does
     * nothing there.
     */
    @JvmField var onStopCallback: Function1<Unit, Unit>? = null

    /**
     * The popups are created by these factory objects only on first value access. dismissOverlays
     * and dismissToolMenus check isInitialized first, so closing everything never builds a popup
     * just to dismiss it.
     */
    @JvmField val overlayLazy: Lazy<PartialEraserPopup> = lazy(DefaultToolsFactory)
    @JvmField val dialogDelegateLazy: Lazy<DefaultPopup> = lazy(DefaultModelFactory)
    @JvmField val touchBannerLazy: Lazy<WrapContentPopup> = lazy(AuxModelFactory)
    /**
     * Holds the tool menu popup: scrollToPage dismisses it after a pick, and updateToolTints gives
     * it the current colour.
     */
    private val templatePickerLazy: Lazy<ToolsMenuPopup> = lazy(StateFactory)
    /**
     * Built on first access with requireContext and childFragmentManager, so it must first be
     * reached while the fragment is attached. onViewCreated forces it early, and onPause saves its
     * state only if it was built.
     */
    private val toolbarControllerLazy: Lazy<ObviLorPanel> = lazy {
        ObviLorPanel(requireContext(), true, childFragmentManager).apply {
            // A colour picked in the colour tools becomes the current tool's colour, and is kept
            // for the tool where setSelectedToolLive and the palette read it back.
            toolsModel.colorChangeListener = ObviLorState.ColorChangeListener { color, index ->
                val tool = editModeViewModel.selectedTool.tool.name
                // Both keys carry the selected tool's name, so each tool keeps its own colour and
                // palette index. apply() writes them asynchronously.
                getPreferences().prefs.edit().putInt("toolColor$tool", color).putInt("toolColorIndex$tool", index).apply()
                // colorIndexState receives the colour value itself, not the index; the index is
                // kept only in preferences. ColorSelectedHandler observes it from onViewCreated.
                editModeViewModel.colorIndexState.value = color
            }
        }
    }
    /**
     * Holds the strokes kept by onPause under "willStrokes", together with the "note" id and the
     * "pageNR" they belong to.
     */
    val unsavedInkPrefsLazy: Lazy<SharedPreferences> = lazy {
        requireContext().getSharedPreferences("unSavedInkModel", Context.MODE_PRIVATE)
    }
    /**
     * Created on first use through requireContext, so the first getPreferences() call must come
     * while the fragment is attached.
     */
    private val preferencesLazy: Lazy<PreferencesStore> = lazy { PreferencesStore(requireContext()) }

    @JvmField var isEraserActive = false
    @JvmField var isBrowseMode = false
    @JvmField var isPaused = false
    /**
     * reset() puts this back to -1, the value it starts with, together with oldCurrentItem.
     */
    @JvmField var lastTouchTool = -1
    @JvmField var isPageLoaded = false
    @JvmField var hasPendingInkModel = false
    @JvmField var isLoadingInProgress = false
    @JvmField val inkLoadingState = AtomicBoolean(false)
    var localChangesInInkModel = false
    var maxPagesExtended = false
    var oldCurrentItem = -1
    var clToolbarTopHiding = false
    /**
     * Set in onCreate for any recreation that brings a saved state, a process restore as well as a
     * rotation. onViewCreated then adds PageLayoutChangeListener.
     */
    var recreationFromOrientationChange = false
    /**
     * A shared BooleanRef rather than a plain Boolean. setupToolbar hands this one object to both
     * EditToolbarSetup and EditModeEnterAction, so they read and change the same flag; it starts
     * true.
     */
    private var toolbarFirstLoad = Ref.BooleanRef().apply { element = true }

    /**
     * colorPopupManager and getToolbarController() return the same lazily built panel.
     */
    val colorPopupManager: ObviLorPanel
        get() = toolbarControllerLazy.value

    /**
     * imageController, getEditViewModel() and selectedItems all reach the same CanvasViewModel
     * from the base class.
     */
    val imageController: CanvasViewModel
        get() = getEditViewModel()

    /** Ids of the selected images. */
    val selectedItems: List<String>
        get() = getEditViewModel().getSelectedImageIds()

    fun getPreferences(): PreferencesStore = preferencesLazy.value

    fun getToolbarController(): ObviLorPanel = toolbarControllerLazy.value

    fun getTemplatePickerController(): ToolsMenuPopup = templatePickerLazy.value

    /** Reads the edit arguments and leaves the editor. */
    fun getNavController(): BrowseBundleReader = NoteArgsParser(findNavController())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activity = requireActivity()
        // Only EditModeViewModel is scoped to this fragment. The others come from the activity and
        // are shared with its other screens, so their state outlives this fragment.
        editModeViewModel = ViewModelProvider(this)[EditModeViewModel::class.java]
        notesViewModel = ViewModelProvider(activity)[NoteViewModel2::class.java]
        topicsViewModel = ViewModelProvider(activity)[TopicViewModel::class.java]
        syncViewModel = ViewModelProvider(activity)[SyncViewModel::class.java]
        authenticationViewModel = ViewModelProvider(activity)[AuthenticationViewModel::class.java]
        templateViewModel = ViewModelProvider(activity)[TemplatesViewModel::class.java]
        clipboardViewModel = ViewModelProvider(activity)[ClipboardViewModel::class.java]
        // The factory and savedInstanceState are used only when the activity's store has no
        // NavViewModel yet; otherwise the existing instance is returned.
        stateViewModel = ViewModelProvider(activity.viewModelStore, NavViewModelFactory(this, getPreferences(), savedInstanceState))[NavViewModel::class.java]
        recreationFromOrientationChange = savedInstanceState != null

        // Dialog results are keyed by these tags; registered here so results after a view
        // recreation still arrive.
        listenForRenameResult(PRESENTED_DIALOG_ASSIGN_NAME) { key, event, name -> AssignNameEventHandler(this)(key, event, name) }
        listenForDialogResult(PRESENTED_DIALOG_DELETE_NOTE) { key, event -> DeleteDialogHandler(this)(key, event) }
        listenForDialogResult(PRESENTED_DIALOG_DELETE_PAGES) { key, event -> DeletePageDialogHandler(this)(key, event) }
        listenForDialogResult(PRESENTED_DIALOG_DELETE_IMAGE) { key, event -> DeleteImageDialogHandler(this)(key, event) }
        listenForDialogResult(PRESENTED_DIALOG_RESET_COLORS) { key, event -> ResetColorDialogHandler(this)(key, event) }
        listenForDialogResult(PRESENTED_DIALOG_RESIZE_IMAGE) { key, event -> ResizeImageEventHandler(this)(key, event) }
        listenForDialogResult(PRESENTED_DIALOG_MAX_IMAGES) { key, event -> MaxImagesEventHandler(this)(key, event) }
        listenForDialogResult(PRESENTED_DIALOG_MAX_PAGES) { key, event -> MaxNotesEventHandler(this)(key, event) }
        // Both teaching-tip tags end in onRalbeTroEvent, which marks a tip as displayed only when
        // it was dismissed.
        listenForRalbeTro(PRESENTED_TEACHING_TIP_IMAGE_IMPORT) { key, event -> RalbeTroEventHandler(this)(key, event) }
        listenForRalbeTro(PRESENTED_TEACHING_TIP_SELECTION) { key, event -> RalbeTroDialogHandler(this)(key, event) }

        // Leaving the editor saves the note first; see closeEditMode.
        activity.onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // closeInProgress makes repeated back presses during a close do nothing.
                // closeEditMode clears it again when it stops to ask for a name, so the next press
                // tries again.
                if (!editModeViewModel.closeInProgress) closeEditMode()
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_edit_mode, container, false)

    /**
     * Views and observers are wired anew for each view. The note is loaded only while the view
     * model has none, so after a rotation the kept note is delivered again through noteLiveData
     * instead of being read again.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val vm = editModeViewModel
        val owner = viewLifecycleOwner
        val args = requireArguments()
        val navController = getNavController()

        // The toolbar is set up first, but its buttons are bound only later, when
        // ToolbarLayoutChangeListener sees the layout, so the code below must not rely on those
        // button fields.
        setupToolbar()
        // The colour panel adds its palette fragment now, so that the fragment has been created by
        // the time a tool is picked and the palette is moved to the tool's colour.
        getToolbarController()

        val pageController = findCachedViewById(R.id.editPageController) as RenreriaPageController
        pageController.setOnPageChangedListener(PageChangeListener(this, pageController))
        pageController.setNewPageListener(SettingsClickListener(1, this, pageController))
        pageController.setOnBrowsePageClickedListener(ModuleClickListener(this, 1))
        pageController.noteCreationEnabled = true

        val browsePageView = findCachedViewById(R.id.browsePageView) as BrowsePageView
        browsePageView.setPageAdapterListener(EditPageChangeListener(this))
        browsePageView.setBtnCloseBrowsePageListener(ToolbarClickListener(this, 3))
        // The browser's menu, as in read mode but without export: select all, and delete the
        // selected pages (or the page shown) through the eraser menu's delete.
        browsePageView.setMenuItems(BrowseMenuParser.loadMenu(requireContext(), R.xml.readmode_browse_page_menu_items)
            .filterIsInstance<BrowseMenuItem>().filter { it.id != R.id.btnExport }) { id ->
            if (id == R.id.btnSelectAll) browsePageView.toggleSelectionMode() else handleToolbarClick(R.id.btnPageClear, false)
        }
        (findCachedViewById(R.id.browsePageBottomSheet) as BottomSheetView).setOnDismissListener {
            // Closing the page browser's sheet unlocks lockLiveData. Its observer skips only null,
            // so false still reaches BackEndVisibilityHandler.
            vm.lockLiveData.value = false
        }

        val zoomController = findCachedViewById(R.id.editZoomController) as ZoomController
        zoomController.setZoomResetListener { resetZoom() }

        findCachedViewById(R.id.btnFullscreenOff)?.setOnClickListener(fullscreenOffClickListener)
        findCachedViewById(R.id.longPressButton)?.setOnClickListener(ToolbarClickListener(this, 0))
        findCachedViewById(R.id.touchDisbledBanner)?.setOnClickListener(ModuleClickListener(this, 0))
        // Added only when onCreate saw a saved state, so a first opening never runs
        // PageLayoutChangeListener.
        if (recreationFromOrientationChange) {
            view.addOnLayoutChangeListener(PageLayoutChangeListener(this, requireActivity() as AppCompatActivity))
        }
        findCachedViewById(R.id.pathRenderingView)?.addOnLayoutChangeListener(RestoreSelectionOnLayoutListener(this))
        // The canvas and its selection layouts report long presses, drags, zooms, moved images and
        // the clipboard to the editor.
        (findCachedViewById(R.id.pathRenderingView) as PathRenderingView?)?.let {
            it.setLongPressListener(CanvasTouchListener(this))
            it.setDragListener(DragGestureListener(this))
            // Zoom changes on the canvas update the zoom controller's text through a bound method
            // reference.
            it.setZoomListener(zoomController::setTextZoomStateValue)
        }
        hoverHandler = ImageTransformCallback(this)
        // One ClipboardCallbacks instance serves both selection layouts for cut, copy and delete,
        // and also serves as the paste layout's clipboard listener.
        val clipboardCallbacks = ClipboardCallbacks(this)
        // Kind 1 gives the control layout the delete entry, and kind 0 gives the paste layout the
        // cancel entry; see setupSelectionMenu.
        setupSelectionMenu(getSelectionControlLayout(), 1)
        setupSelectionMenu(getPasteSelectionLayout(), 0)
        getSelectionControlLayout().setOnCutCopyDeleteListener(clipboardCallbacks)
        getPasteSelectionLayout().setOnCutCopyDeleteListener(clipboardCallbacks)
        getPasteSelectionLayout().setClipboardListener(clipboardCallbacks)

        // Stylus buttons run the actions chosen in the settings while the pen touches the page; a
        // finger that does not draw, finger input being off, shows the banner until it was dismissed.
        findCachedViewById(R.id.pathRenderingView)?.setOnTouchListener { _, event ->
            if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                // Only ACTION_DOWN is inspected, and the branches exclude each other, so the
                // primary button wins when both are held. A finger reaches the banner branch only
                // when no stylus button is pressed, finger input is off and "keyTouchSeen" is
                // unset.
                if (event.isButtonPressed(MotionEvent.BUTTON_STYLUS_PRIMARY)) onStartCallback?.invoke(Unit)
                else if (event.isButtonPressed(MotionEvent.BUTTON_STYLUS_SECONDARY)) onStopCallback?.invoke(Unit)
                else if (event.getToolType(0) == MotionEvent.TOOL_TYPE_FINGER && vm.fingerInputLiveData.value == false &&
                    !vm.prefs.prefs.getBoolean("keyTouchSeen", false)) vm.deleteLiveData.value = true
            }
            // Returning false leaves the event unconsumed, so the canvas's own touch handling
            // still runs and draws.
            false
        }
        // listener is a base-class field. Each change of the inking state launches one coroutine.
        listener = object : ZoomController2 {
            override fun onInkingChanged(inking: Boolean) {
                // While inking, the page controls are hidden; they come back when it stops.
                @Suppress("UNCHECKED_CAST")
                val action = (if (inking) InkingStartedCoroutine(this@EditModeFragment, null) else InkingStoppedCoroutine(this@EditModeFragment, null)) as suspend () -> Unit
                // Launched in viewLifecycleOwner's scope, so the coroutine is cancelled together
                // with the view.
                viewLifecycleOwner.lifecycleScope.launch { action() }
            }
        }

        // the editor's state
        vm.toolbarLiveData.observe(owner, Observer { ToolStateChangeAction(this).invoke(it) })
        // Each observer builds a fresh handler object for every emission, so the handlers carry no
        // state from one value to the next.
        vm.isFullscreenLiveData.observe(owner, Observer { ApplyFullscreenMode(this).invoke(it) })
        vm.toolState.observe(owner, Observer { ApplyToolSelection(this, vm).invoke(it) })
        vm.colorIndexState.observe(owner, Observer { ColorSelectedHandler(this).invoke(it) })
        // lockLiveData and importLiveData skip null values. The other observers pass every value,
        // null included, to their handler.
        vm.lockLiveData.observe(owner, Observer { if (it != null) BackEndVisibilityHandler(this, vm).invoke(it) })
        vm.colorPickerLiveData.observe(owner, Observer { HandleToolSelection(this).invoke(it) })
        vm.templatesLiveData.observe(owner, Observer { TemplatesToolToggleAction(this, vm).invoke(it) })
        vm.importLiveData.observe(owner, Observer { if (it != null) PopupVisibilityLambda(this).invoke(it) })
        vm.eraserMenuLiveData.observe(owner, Observer { EraserVisibilityHandler(this).invoke(it) })
        vm.toolLiveData.observe(owner, Observer { EditEventAction(this).invoke(it) })
        vm.deleteLiveData.observe(owner, Observer { SetTouchBannerVisibility(this).invoke(it) })
        vm.fingerInputLiveData.observe(owner, Observer { SetInputType(this).invoke(it) })
        vm.directionEvent.observe(owner, Observer { SideSelectionLambda(this).invoke(it) })
        vm.verticalEvent.observe(owner, Observer { EditToolPhaseHandler(this).invoke(it) })
        vm.assignNameDialogShown.observe(owner, Observer { ShowNewNoteDialog(this).invoke(it) })
        vm.maxNotesDialogShown.observe(owner, Observer { ShowDialogListener(this).invoke(it) })
        vm.resetColorDialogShown.observe(owner, Observer { ResetColorsDialogAction(this).invoke(it) })
        vm.navigateToLibraryEvent.observe(owner, Observer { EnableTemplateOnToggle(this).invoke(it) })
        vm.navigateBackEvent.observe(owner, Observer { DisableTemplateOnToggle(this).invoke(it) })
        // pages
        vm.noteLiveData.observe(owner, Observer { note -> onNoteLoaded(note, args, navController) })
        // pageIndexState has two observers, PageChangeHandler and CurrentPageChangeHandler, and
        // both run for every index.
        vm.pageIndexState.observe(owner, Observer { PageChangeHandler(this).invoke(it) })
        vm.pageIndexState.observe(owner, Observer { CurrentPageChangeHandler(this, vm).invoke(it) })
        vm.maxPagesState.observe(owner, Observer { PageIndexListener(this).invoke(it) })
        vm.pageIdsEvent.observe(owner, Observer { PagesSavedHandler(this).invoke(it) })
        // After a deletion the page at the index left current is another one: it is shown, also
        // when the index stays the same.
        notesViewModel.pageSelectionData.observe(owner, Observer { page -> vm.pageIndexLiveData.value = page })
        vm.pageLoadEvent.observe(owner, Observer { ShowLoadedMessage(this).invoke(it) })
        vm.inkModelState.observe(owner, Observer { InkTreeLoadHandler(this, vm).invoke(it) })
        // templates
        vm.templateLiveData.observe(owner, Observer { type -> NoteTemplateLoader(this).invoke(type) })
        templateViewModel.templates.observe(owner, Observer { SetTemplateBitmapAction(this).invoke(it) })
        // clipboard: a copied selection is pasted as strokes, a copied image as an image
        clipboardViewModel.syncSnapshotsLive.observe(owner, Observer<Any?> { ReflowSelectionAction(this).invoke(it) })
        clipboardViewModel.syncResultsLive.observe(owner, Observer { PasteClipboardAction(this).invoke(it) })

        // Hardware keys are matched against shortcutMap for the view's lifetime.
        // onKeyboardShortcut returns EditShortcutHandler's result.
        requireActivity().attachShortcut(owner, shortcutMap) { onKeyboardShortcut(it) }

        // The note survives in the view model across view recreation, so loading runs only for the
        // first view. The progress view shown here stays up until onNoteLoaded or onContentLoaded
        // hides it.
        if (vm.note == null) {
            updateProgressView(getString(R.string.loading_saves_text), true)
            // The timestamp read from the arguments selects the note to load, and the result
            // arrives through noteLiveData.
            vm.loadNote(navController.readTimestamp(args))
        }
    }

    /**
     * Preferences are read again on every resume, so settings changed elsewhere take effect when
     * the editor comes back. Finger input defaults to on.
     */
    override fun onResume() {
        super.onResume()
        val prefs = getPreferences().prefs
        editModeViewModel.fingerInputLiveData.value = prefs.getBoolean("keyEnableFingerInput", true)
        // The stylus button actions are looked up by their stored names. QueueDeferredActionOne
        // gets the primary button's action and QueueDeferredActionTwo the secondary's.
        QueueDeferredActionOne(this).invoke(ToolType.ToolTypes.fromName(prefs.getString("keyStylusPrimaryButtonAction", null)))
        QueueDeferredActionTwo(this).invoke(ToolType.ToolTypes.fromName(prefs.getString("keyStylusSecondaryButtonAction", null)))
    }

    /**
     * Saves in steps and stops at the first missing piece. First comes the panel state. Then,
     * given a note, a current page and no configuration change, the last note and page are
     * recorded. Last come the unsaved strokes.
     */
    override fun onPause() {
        super.onPause()
        // isInitialized avoids building the panel only to save its state.
        if (toolbarControllerLazy.isInitialized()) getToolbarController().saveState()
        val vm = editModeViewModel
        val note = vm.note ?: return
        val page = vm.pageIndexState.value ?: return
        // A rotation keeps the view model and its strokes, so nothing is written then.
        if (requireActivity().isChangingConfigurations) return
        // The page is saved in the background; MainActivity finishes its images on the next start
        // if the process goes away before.
        getPreferences().prefs.edit()
            .putLong("keyLastOnPauseSavedNoteId", note.id)
            .putInt("keyLastOnPauseSavedNotePage", page)
            .apply()
        if (vm.hasUnsavedChanges()) {
            // The strokes not yet in the page's file are kept as drawn, with the note and page they
            // belong to; the worker adds them to the page, or CurrentPageChangeHandler does when
            // the page is opened before the worker ran. Their colour goes beside them as
            // WillStrokeColors; their colour components and paths, which Gson cannot rebuild, are
            // left out.
            val saved = vm.readPageInkModel(page)?.layers?.strokes?.map { it.id }?.toSet() ?: emptySet()
            // Example: the canvas holds strokes a, b and c, and the page's stored ink model holds
            // a; then b and c are written.
            val pending = LinkedList(getEditViewModel().strokeSets.values.filter { it.id !in saved }.map {
                // Colour components run from 0 to 255 and are scaled to fractions: a red of 255
                // gives 1.0f, and an alpha of 128 gives about 0.502f.
                val c = it.colorComponents
                Pair(InkStrokeSet(it.spline, it.brush, c, it.blendMode, it.path).apply {
                    entityId = it.entityId
                    colorComponents = null
                    path = null
                }, WillStrokeColors(c.red / 255f, c.green / 255f, c.blue / 255f, c.alpha / 255f))
            })
            // When every stroke is already in the page file, nothing is written, and neither the
            // note save nor the worker runs.
            if (pending.isEmpty()) return
            // The keys overwrite those of an earlier pause, so only the latest page's strokes are
            // kept. apply() writes them asynchronously.
            unsavedInkPrefsLazy.value.edit().putString("willStrokes", Gson().toJson(pending))
                .putLong("note", note.id).putInt("pageNR", page).apply()
            // The note is saved on the IO dispatcher in the view model's scope, which does not end
            // with the view.
            vm.viewModelScope.launch(Dispatchers.IO) { vm.noteRepository.saveNote(NoteUtils.copyNote(note), false) }
            // The worker's input carries the whole note as Gson JSON and the page number; the
            // strokes themselves are not part of it.
            val data = Data.Builder()
                .putString("note", Gson().toJson(note))
                .putInt("pageNR", page)
                .build()
            // The unique work is named by the note id with REPLACE. A pause that comes before the
            // previous request for the same note has run replaces that request, while other notes'
            // requests are left alone.
            vm.workManager.enqueueUniqueWork(
                note.id.toString(), ExistingWorkPolicy.REPLACE,
                OneTimeWorkRequest.Builder(UpdateNoteInkModelWorker::class.java).setInputData(data).build()
            )
        }
    }

    override fun onDestroyView() {
        // Popups are dismissed before super.onDestroyView, so none of them outlives the view it is
        // anchored to.
        dismissOverlays()
        super.onDestroyView()
    }

    /** A note arrived from the view model: a new one is set up by NewNoteSetup, others shown here. */
    private fun onNoteLoaded(note: Note?, args: Bundle, navController: BrowseBundleReader) {
        if (note == null) return
        // A note without pages is new: NewNoteSetup prepares it and page 0 is made current.
        if (note.pages.isEmpty()) {
            NewNoteSetup(this).invoke(note)
            editModeViewModel.setCurrentPage(0, false, null, false)
        } else if (editModeViewModel.note !== note) {
            // Reached only when this note instance is not already the view model's; !== compares
            // identity. Delivering the same note again after a view recreation therefore does not
            // reset its pages.
            editModeViewModel.setNote(note, null, navController.readEnabled(args))
            (findCachedViewById(R.id.editPageController) as RenreriaPageController).setPageUris(note.getAllInkModelUris())
            (findCachedViewById(R.id.browsePageView) as BrowsePageView).setImageUris(note.getAllImageThumbnailUris() as LinkedList<String>, false)
            // The requested index is clamped to the note's pages. With 3 pages, an index of 7
            // becomes 2 and -1 becomes 0. The range is valid because pages is non-empty on this
            // branch.
            val page = navController.readIndex(args).coerceIn(0, note.pages.size - 1)
            editModeViewModel.setCurrentPage(page, false, null, false)
            // For a new note the progress view is not touched here.
            updateProgressView("", false)
        }
        // Runs for each non-null note, new or existing, and also when the same instance is
        // delivered again.
        applyTemplateToNote(this)
    }

    /**
     * Gives a selection layout its options menu (kind 0 is the paste layout): apply, copy, colour,
     * and cancel for a paste or delete for a selected image; and its knobs, buttons and outline.
     */
    private fun setupSelectionMenu(layout: SelectionOverlay<*>, kind: Int) {
        // Inflated with a null parent because a PopupWindow hosts it. The popup is created
        // focusable.
        val menuView = layoutInflater.inflate(R.layout.selection_options_menu, null)
        val popup = PopupWindow(menuView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        val paste = kind == 0
        // Apply and copy get mode 0 on the paste layout and mode 2 on the control layout. The
        // colour entry gets mode 1 on both.
        menuView.findViewById<View>(R.id.menuApply).setOnClickListener(PopupClickListener(this, popup, if (paste) 0 else 2))
        menuView.findViewById<View>(R.id.menuCopy).setOnClickListener(PopupMenuActionListener(this, popup, if (paste) 0 else 2))
        menuView.findViewById<View>(R.id.menu_change_color_item).setOnClickListener(PopupMenuActionListener(this, popup, 1))
        // Cancel and delete both get listeners, but only one is visible: cancel on the paste
        // layout, delete on the control layout.
        menuView.findViewById<View>(R.id.menuCancel).isVisible = paste
        menuView.findViewById<View>(R.id.menuCancel).setOnClickListener(PopupClickListener(this, popup, 1))
        menuView.findViewById<View>(R.id.menuDelete).isVisible = !paste
        menuView.findViewById<View>(R.id.menuDelete).setOnClickListener(PopupClickListener(this, popup, 3))
        layout.optionsMenu = popup
        // The options button opens menuView through OptionsMenuClickListener, using the same kind.
        layout.setOptionsMenuButtonClickListener(OptionsMenuClickListener(this, menuView, kind))
        layout.setKnobsImageResource(R.drawable.ic_selection_knob)
        layout.setSelectionRotateButtonImageResource(R.drawable.ic_selection_rotate)
        layout.setSelectionMenuButtonImageResource(R.drawable.ic_selection_menu)
        layout.setSelectionDashedLineResource(R.drawable.selection_dashed_line)
    }

    private fun setupToolbar() {
        // The toolbar becomes the activity's support action bar, so the activity's options menu
        // goes through it.
        val toolbar = findCachedViewById(R.id.editToolbar) as ToolbarView
        (requireActivity() as AppCompatActivity).setSupportActionBar(toolbar)
        // Where the buttons don't fit (a phone), the writing tools button stands in for the pens,
        // and import, redo, templates and fullscreen go to the overflow menu, whose items do what
        // their buttons do.
        toolbar.setOnMenuItemClickListener { item ->
            if (!item.hasSubMenu()) fullscreenOffClickListener.onClick(View(requireContext()).apply { id = item.itemId })
            // Returning true marks every item click as handled.
            true
        }
        // Named placements reused by several buttons. The pens share group 1 with the writing
        // tools button, which is the only one marked always visible.
        val start = ToolbarView.ItemPlacement(1, 1)
        val pens = ToolbarView.ItemPlacement(2, 2, groupId = 1)
        val middle = ToolbarView.ItemPlacement(2, 1)
        val end = ToolbarView.ItemPlacement(3, 3)
        toolbar.addItem(start, R.id.btnClose, R.drawable.ic_btn_close, title = getString(R.string.tooltip_close))
        toolbar.addItem(ToolbarView.ItemPlacement(2, 1, groupId = 1, alwaysVisible = true), R.id.btnWriteToolMenu, R.drawable.ic_ballpoint_thickness_3)
        toolbar.addItem(pens, R.id.btnBallpen, R.drawable.ic_ballpoint_thickness_3, -101, title = getString(R.string.ball_pen))
        toolbar.addItem(pens, R.id.btnFountainPen, R.drawable.ic_fountain_thickness_3, -101, title = getString(R.string.fountain_pen))
        toolbar.addItem(pens, R.id.btnHighlighter, android.R.drawable.ic_menu_edit, -101, title = getString(R.string.highlighter))
        toolbar.addItem(middle, R.id.btnEraser, R.drawable.ic_btn_eraser_whole, -101, title = getString(R.string.eraser))
        toolbar.addItem(middle, R.id.btnLasso, android.R.drawable.ic_menu_crop, -101)
        toolbar.addItem(middle, R.id.btnColor, R.drawable.btn_color, title = getString(R.string.colors))
        // The import button is added only when the "imageImport" flag is on; otherwise it is not
        // on the toolbar at all.
        if (FeatureFlags.isEnabled("imageImport")) {
            toolbar.addItem(ToolbarView.ItemPlacement(2, 2), R.id.btnImportImage, android.R.drawable.ic_menu_gallery, title = getString(R.string.image_import_title))
        }
        toolbar.addItem(ToolbarView.ItemPlacement(3, 1), R.id.btnUndo, android.R.drawable.ic_menu_revert, title = getString(R.string.undo))
        toolbar.addItem(ToolbarView.ItemPlacement(3, 2), R.id.btnRedo, android.R.drawable.ic_menu_rotate, title = getString(R.string.redo))
        toolbar.addItem(end, R.id.btnTemplates, android.R.drawable.ic_menu_agenda, title = getString(R.string.templates))
        toolbar.addItem(end, R.id.btnFullscreen, android.R.drawable.ic_menu_view, title = getString(R.string.fullscreen_mode))
        // The buttons are measured once laid out, then those that fit are kept.
        toolbar.addOnLayoutChangeListener(ToolbarLayoutChangeListener(toolbar, EditToolbarSetup(this, toolbarFirstLoad), EditModeEnterAction(this, toolbarFirstLoad)))
    }

    /** True once the toolbar is laid out, so actions waiting for its buttons can run. */
    fun isToolbarPending(): Boolean =
        (findCachedViewById(R.id.editToolbar) as ToolbarView?)?.layoutDone == true

    /** Runs the queued popup action once the toolbar buttons it anchors to exist. */
    fun runPendingCancelAction() {
        // Requires layoutDone on the toolbar. A call made earlier keeps the action queued for a
        // later call.
        if (!isToolbarPending()) return
        val action = pendingCancelAction ?: return
        // Cleared before it is invoked, so an action that queues a new one leaves that new one in
        // place.
        pendingCancelAction = null
        action.invoke()
    }

    /** Runs the queued action; with clear the action is dropped after it ran. */
    fun runPendingDismissAction(clear: Boolean) {
        // With clear false, the action stays queued and runs again on the next call.
        val action = pendingDismissAction ?: return
        if (clear) pendingDismissAction = null
        // Runs right away, with no toolbar check, unlike runPendingCancelAction.
        action.invoke()
    }

    /**
     * EditShortcutHandler's result is cast to Boolean.
     */
    fun onKeyboardShortcut(shortcut: EditModeViewModel.EditModeShortcut): Boolean =
        EditShortcutHandler(this).invoke(shortcut) as Boolean

    /** Closes every popup, menu and the long-press button over the page. */
    fun dismissOverlays() {
        // Order: tool menus, then the dialog and banner popups, then the colour panel, then the
        // paste button. Each popup is dismissed only if it was built.
        dismissToolMenus()
        if (dialogDelegateLazy.isInitialized()) dialogDelegateLazy.value.dismissAll()
        if (touchBannerLazy.isInitialized()) touchBannerLazy.value.dismissAll()
        if (toolbarControllerLazy.isInitialized()) toolbarControllerLazy.value.dismissAll()
        hideLongPressButton()
    }

    fun dismissToolMenus() {
        if (templatePickerLazy.isInitialized()) templatePickerLazy.value.dismissAll()
        if (overlayLazy.isInitialized()) overlayLazy.value.dismissAll()
    }

    /**
     * Hides the bottom sheet and shows the page controller again; each step is skipped when its
     * view is gone.
     */
    fun hideBrowsePage() {
        (findCachedViewById(R.id.browsePageBottomSheet) as BottomSheetView?)?.hide()
        (findCachedViewById(R.id.editPageController) as RenreriaPageController?)?.isVisible = true
    }

    fun hideLongPressButton() {
        findCachedViewById(R.id.longPressButton)?.visibility = View.GONE
    }

    /** Shows the paste button at a point of the canvas, kept inside the canvas layout. */
    fun positionLongPressButton(x: Float, y: Float) {
        // Both views are looked up as nullable; if either is missing, the button is left as it
        // was.
        val button = findCachedViewById(R.id.longPressButton) as AppCompatButton? ?: return
        val canvasLayout = findCachedViewById(R.id.canvasLayout) as LinearLayout? ?: return
        // Centres the button on x: left is the layout's left plus x minus half the button's width.
        val left = canvasLayout.left + x - button.width / 2f
        // Clamped between the layout's left and its right minus the button width. coerceAtLeast
        // keeps the upper bound from falling below the lower one when the button is wider than the
        // layout, where coerceIn would throw. Example: layout 0 to 1000, button 200 wide; x 50
        // gives -50, clamped to 0, and x 980 gives 880, clamped to 800.
        button.x = left.coerceIn(canvasLayout.left.toFloat(), (canvasLayout.right - button.width).toFloat().coerceAtLeast(canvasLayout.left.toFloat()))
        // y is clamped only at the bottom. Example: layout top 100 and bottom 900, button 80 high;
        // y 880 gives 980, clamped to 820.
        button.y = (canvasLayout.top + y).coerceAtMost((canvasLayout.bottom - button.height).toFloat())
        button.visibility = View.VISIBLE
    }

    /** Selects the topmost image under a canvas point; false when there is none. */
    fun selectImageAtPoint(x: Float, y: Float): Boolean {
        val pathRenderingView = findCachedViewById(R.id.pathRenderingView) as PathRenderingView? ?: return false
        val point = floatArrayOf(x, y)
        val inverse = Matrix()
        // The point comes in view coordinates and is mapped back to page coordinates by the
        // inverse of the display matrix. If that matrix cannot be inverted, Matrix.invert leaves
        // inverse as the identity and the point is used as given.
        pathRenderingView.imageDisplayMatrix.invert(inverse)
        inverse.mapPoints(point)
        val images = getEditViewModel().images
        // Walks the images from last to first, so the one added last wins where images overlap.
        for (i in images.indices.reversed()) {
            val image = images[i] as ClipboardSelection
            // Images without bounds are skipped. The bounds are copied into a new RectF before
            // mapRect, so the image's own rectangle is not changed.
            val bounds = RectF(image.bounds ?: continue)
            // The image's matrix carries its bounds into page coordinates, the same space as the
            // mapped point.
            image.matrix.mapRect(bounds)
            if (bounds.contains(point[0], point[1])) {
                // Only the first hit is restored as a selection, and returning true ends the
                // search.
                getEditViewModel().restoreImage(image, true)
                return true
            }
        }
        return false
    }

    /** The tool menu picked a tool, given by its id. */
    fun scrollToPage(toolId: Int, keepMenu: Boolean) {
        // Both the tool menu ids and the toolbar button ids map to a tool. Any other id returns
        // without selecting anything and leaves the menu open.
        val tool = when (toolId) {
            R.id.tool_ballpen, R.id.btnBallpen -> AppToolType.BallpenTool.INSTANCE
            R.id.tool_fountain_pan, R.id.btnFountainPen -> AppToolType.FountainPenTool.INSTANCE
            R.id.tool_highlighter, R.id.btnHighlighter -> AppToolType.HighlighterTool.INSTANCE
            R.id.tool_color_changer, R.id.btnColorChanger -> AppToolType.ColorChangerTool.INSTANCE
            else -> null
        } ?: return
        editModeViewModel.selectTool(tool)
        // With keepMenu true, the tool menu stays open after the pick.
        if (!keepMenu) getTemplatePickerController().dismissAll()
    }

    /**
     * Handles the tool buttons of the toolbar and the eraser menu. False leaves the click to the
     * caller.
     */
    fun handleToolbarClick(id: Int, fromToolbar: Boolean): Boolean {
        val vm = editModeViewModel
        when (id) {
            // The three pens share selectOrOpen: the first tap selects a pen, and a second tap on
            // the pen already in use only posts its menu state.
            R.id.btnBallpen -> selectOrOpen(AppToolType.BallpenTool.INSTANCE, EditModeViewModel.ToolbarState.TOOL_BALLPEN)
            R.id.btnFountainPen -> selectOrOpen(AppToolType.FountainPenTool.INSTANCE, EditModeViewModel.ToolbarState.TOOL_FOUNTAIN)
            R.id.btnHighlighter -> selectOrOpen(AppToolType.HighlighterTool.INSTANCE, EditModeViewModel.ToolbarState.TOOL_HIGHLIGHTER)
            // The lasso and the colour changer go through setSelectedToolLive and never open a
            // menu.
            R.id.btnLasso -> vm.setSelectedToolLive(AppToolType.LassoTool.INSTANCE)
            R.id.btnColorChanger -> vm.setSelectedToolLive(AppToolType.ColorChangerTool.INSTANCE)
            R.id.btnPageClear -> {
                // Deletes the page shown, or the pages picked in the page browser, after a
                // confirmation; see DeletePageDialogHandler.
                overlayLazy.value.dismissAll()
                val browsePageView = findCachedViewById(R.id.browsePageView) as BrowsePageView
                // The plural wording is used only when more than one page is selected; a single
                // selected page, or none, gets the singular text. Both go out under the same tag,
                // and DeletePageDialogHandler decides which pages are removed.
                if (browsePageView.selectionMode && browsePageView.selectionList.size > 1) {
                    showConfirmDialog(PRESENTED_DIALOG_DELETE_PAGES, R.string.delete_pages, R.string.delete_pages_message, R.string.delete, R.string.cancel)
                } else {
                    showConfirmDialog(PRESENTED_DIALOG_DELETE_PAGES, R.string.delete_page, R.string.delete_page_message, R.string.delete, R.string.cancel)
                }
            }
            else -> return false
        }
        // The browse page is hidden only for handled ids, and only when the click came from the
        // toolbar. The browser's own delete passes false, so the browser stays open.
        if (fromToolbar) hideBrowsePage()
        return true
    }

    private fun selectOrOpen(tool: AppToolType, menuState: EditModeViewModel.ToolbarState) {
        val vm = editModeViewModel
        // A second tap on the tool in use opens its thickness menu.
        if (vm.toolState.value === tool) {
            // Compared by identity against toolState; a tap on a different pen selects it without
            // opening any menu.
            vm.toolbarLiveData.value = menuState
        } else {
            vm.selectTool(tool)
        }
    }

    fun undo() {
        dismissOverlays()
        // Overlays are closed first. inkTreeChanged is set after every undo and redo, whether or
        // not either changed anything.
        getEditViewModel().undo()
        editModeViewModel.inkTreeChanged = true
    }

    fun redo() {
        dismissOverlays()
        getEditViewModel().redo()
        editModeViewModel.inkTreeChanged = true
    }

    /** Stops the shown selection from following a zoom change. */
    fun prepareZoom() {
        dismissOverlays()
        clearSelection()
    }

    /**
     * Calls prepareZoom first, so the selection and popups are gone before the scale and position
     * change.
     */
    fun resetZoom() {
        prepareZoom()
        val pathRenderingView = findCachedViewById(R.id.pathRenderingView) as PathRenderingView? ?: return
        pathRenderingView.currentScale = 1.0f
        val viewRect = pathRenderingView.currentViewRect
        // Translating by the negated corner of the view rect moves the view back to the page's
        // corner: a view rect at left 120, top 300 is moved by -120, -300.
        pathRenderingView.translateView(-viewRect.left, -viewRect.top)
        (findCachedViewById(R.id.editZoomController) as ZoomController?)?.setTextZoomStateValue(1.0f)
    }

    override fun clearSelection() {
        // Also hides the paste button, which belongs to the selection that was just cleared.
        super.clearSelection()
        hideLongPressButton()
    }

    override fun onPageVisibilityChanged(visible: Boolean) {
        // Only hiding closes the overlays; showing the page again reopens nothing.
        if (!visible) dismissOverlays()
    }

    override fun onEditorPrepared() {
        showLoadingView(this, false)
    }

    override fun onContentLoaded() {
        // While hasTemplateChange is set, as ImageDropLayoutListener does during an import, the
        // progress view stays up.
        if (!editModeViewModel.hasTemplateChange) updateProgressView("", false)
    }

    /** Ids of the images on the canvas that the page does not hold yet. */
    fun getUnsavedItems(): List<String> {
        // With no current page, every canvas image counts as unsaved. Example: canvas ids a, b and
        // c, with the page holding a, give b and c.
        val page = editModeViewModel.pageIndexState.value ?: return getImageIds()
        val stored = getImageIdsForPage(page)
        return getImageIds().filter { it !in stored }
    }

    /**
     * Returns an empty list when there is no note.
     */
    fun getImageIdsForPage(pageIndex: Int): List<String> =
        editModeViewModel.note?.getAllImageIdsForPage(pageIndex) ?: emptyList()

    /**
     * Checks the note's size with the given images against the limit and enables image import
     * accordingly. True when the note is full.
     */
    fun updateNoteState(imageIds: List<String>, updateMenu: Boolean): Boolean {
        val vm = editModeViewModel
        // Only the FULL state disables import; any other limit state keeps it enabled.
        val full = vm.checkPageLimit(vm.getNoteDiskSize(imageIds)) == EditModeViewModel.PageLimitState.FULL
        imageImportButton?.isEnabled = !full
        // With updateMenu, the menu item is updated too, and that call sets the button again to
        // the same value.
        if (updateMenu) updateImportImageMenuItem(this, full)
        return full
    }

    fun getPageWidth(): Int = (findCachedViewById(R.id.pathRenderingView) as PathRenderingView?)?.width ?: 0

    /**
     * Both sizes are 0 when the canvas view is missing. The height is actualViewHeight truncated
     * to an Int.
     */
    fun getPageHeight(): Int = (findCachedViewById(R.id.pathRenderingView) as PathRenderingView?)?.actualViewHeight?.toInt() ?: 0

    fun isNoteEmpty(): Boolean {
        // No note counts as empty.
        val note = editModeViewModel.note ?: return true
        // A new note has its default title from the start, so the title does not count.
        if (NoteUtils.hasForegroundImages(note)) return false
        // Only the current page's ink model is inspected; a child on its main layer's root makes
        // the note non-empty. With more than one page the result is always false, even when every
        // page is blank.
        val current = editModeViewModel.inkModelState.value
        if (current != null && current.mainLayer.root?.children?.isNotEmpty() == true) return false
        // other pages are empty when their ink files hold no strokes
        return note.pages.size <= 1 && !editModeViewModel.hasUnsavedChanges()
    }

    /** Shows or hides the loading view with a message, and returns it so work can be posted to it. */
    fun updateProgressView(message: String, show: Boolean): View {
        // Requires the view to exist, because the cast is not nullable.
        val loadingView = findCachedViewById(R.id.loadingIndicator) as LoadingView
        loadingView.setProgressText(message)
        loadingView.visibility = if (show) View.VISIBLE else View.GONE
        return loadingView
    }

    fun showLoadingIndicator(message: String, show: Boolean) {
        updateProgressView(message, show)
    }

    fun showMessage(message: String) {
        // Uses requireView, so it may be called only while the view exists.
        Snackbar.make(requireView(), message, Snackbar.LENGTH_SHORT).show()
    }

    fun showMaxPagesDialog() {
        // maxNotesDialogShown is cleared before the dialog opens, and MaxNotesEventHandler clears
        // it again on any answer.
        editModeViewModel.maxNotesDialogShown.value = false
        showConfirmDialog(PRESENTED_DIALOG_MAX_PAGES, R.string.max_pages_dialog_title, R.string.max_pages_dialog_message)
    }

    fun showMaxImagesDialog() {
        val vm = editModeViewModel
        // The flag lets only one max-images dialog be open at a time; MaxImagesEventHandler clears
        // it.
        if (vm.maxImagesDialogShown) return
        vm.maxImagesDialogShown = true
        showConfirmDialog(PRESENTED_DIALOG_MAX_IMAGES, R.string.image_import_title, R.string.max_images_dialog_message)
    }

    fun showImportErrorDialog(errors: Int) {
        // The quantity string follows the error count: 1 picks the singular form, 3 the plural,
        // and the count fills in the message.
        showInfoDialog(
            PRESENTED_DIALOG_IMPORT_ERROR, getString(R.string.image_import_title),
            resources.getQuantityString(R.plurals.image_import_error_message, errors, errors), getString(android.R.string.ok)
        )
    }

    fun showDeleteImageDialog() {
        // Only an image selection is deleted this way.
        if (getSelectionControlLayout().selectedImage == null) return
        showConfirmDialog(PRESENTED_DIALOG_DELETE_IMAGE, R.string.delete, R.string.delete_image_message, R.string.delete, R.string.cancel)
    }

    /** Leaves the editor; the note is saved, or deleted when it is empty. */
    fun closeEditMode() {
        val vm = editModeViewModel
        // Set first so back presses are ignored while leaving; it is cleared again only when the
        // name dialog interrupts the close.
        vm.closeInProgress = true
        dismissOverlays()
        // A new note is named before it is left.
        if (vm.showRenameDialogOnExit && !vm.nameAssigned && !isNoteEmpty()) {
            // With the rename setting on, no name assigned yet and some content present, the name
            // dialog is shown instead of leaving. An empty note is left without asking.
            vm.closeInProgress = false
            vm.assignNameDialogShown.value = true
            return
        }
        // Passes the current title on, which is null when there is no note.
        NotePageViewController(this, vm.note?.title, true).invoke()
    }

    /** Leaves the editor without saving, for example after the note was emptied. */
    fun exitEditMode() {
        editModeViewModel.closeInProgress = true
        // Posts true here, whereas deleteUnusedInkFiles posts false after a save.
        editModeViewModel.postSaveEvent(true)
    }

    fun assignNoteName(name: String, exit: Boolean) {
        val vm = editModeViewModel
        val note = vm.note ?: return
        // The title change marks the note as modified; without exit, the editor stays open.
        note.title = name
        note.isModified = true
        if (exit) {
            vm.closeInProgress = true
            NotePageViewController(this, name, true).invoke()
        }
    }

    /**
     * Adds a page after saving the one shown. The page controller gets the new page list; its
     * callers (the next-page button, a swipe) then move it to the new page.
     */
    fun addPageAt(index: Int) {
        val vm = editModeViewModel
        val note = vm.note ?: return
        // A note that has reached maxPages gets the dialog and no new page.
        if (note.pages.size >= note.maxPages) {
            showMaxPagesDialog()
            return
        }
        // The current page's ink model and its unsaved images are written before the new page is
        // inserted.
        vm.pageIndexState.value?.let { vm.updatePageImages(it, vm.inkModelState.value, getUnsavedItems()) }
        // A null from addPage means nothing was added, and both views keep their lists.
        if (vm.addPage(index, null) != null) {
            (findCachedViewById(R.id.editPageController) as RenreriaPageController).setPageUris(note.getAllInkModelUris())
            (findCachedViewById(R.id.browsePageView) as BrowsePageView).setImageUris(note.getAllImageThumbnailUris(), true)
        }
    }

    fun setBrowseMode(browseMode: Boolean) {
        isBrowseMode = browseMode
    }

    fun clearLassoSelection() {
        clearSelection()
        // Both selection caches are dropped together with the selection.
        getSelectionViewModel().primaryCache = null
        getSelectionViewModel().secondaryCache = null
    }

    /** Puts the editor back to its first state, for the next note. */
    fun reset() {
        // Clears the overlays, the selection and the flags. The note itself stays in the view
        // model, and clearPendingChanges deals with its pending edits.
        dismissOverlays()
        clearLassoSelection()
        isPaused = false
        lastTouchTool = -1
        isPageLoaded = false
        oldCurrentItem = -1
        editModeViewModel.clearPendingChanges()
    }

    /** Imports an image picked or shot by the user and places it on the page; null if it fails. */
    fun importImage(uri: Uri?, offset: Float, isLast: Boolean, isSingle: Boolean): ClipboardSelection? {
        val vm = editModeViewModel
        // Needs a current page and a uri. A missing stream, an undecodable image or an exception
        // while reading also returns null, and ImageDropLayoutListener counts each null as an
        // error.
        val page = vm.pageIndexState.value ?: return null
        if (uri == null) return null
        val bitmap = try {
            // openInputStream may return null, and decodeStream returns null for data it cannot
            // decode; use closes the stream in every case.
            requireContext().contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
        } catch (e: Exception) {
            Log.w(TAG, "Image could not be read", e)
            null
        } ?: return null
        // Without a note, the bitmap's own width is used as the page width, so every image is
        // halved: min(1, w / 2 / w) = 0.5.
        val pageWidth = vm.note?.width ?: bitmap.width.toFloat()
        // Images wider than half the page are scaled down to it.
        val scale = Math.min(1f, pageWidth / 2f / bitmap.width)
        val matrix = Matrix().apply {
            // Scale first, then translate, so the offset is not scaled: an offset of 100 moves the
            // image by 100 at any scale.
            postScale(scale, scale)
            postTranslate(offset, offset)
        }
        // The random UUID serves as both the id and the name that saveImage stores the image
        // under.
        val image = ClipboardSelection(matrix, UUID.randomUUID().toString(), bitmap, null)
        image.name = image.id
        // The matrix is stored as a string via NoteUtils.matrixToString. NoOpAction as the
        // callback means nothing waits for the save.
        vm.saveImage(page, bitmap, NoteUtils.matrixToString(matrix), image.name, NoOpAction.INSTANCE)
        // The image is shown here unless it is the only image of the import; a single image is
        // shown by the caller's selectImage instead.
        if (!isLast || !isSingle) showForegroundImage(this, image)
        return image
    }

    /** Resumes an image import that waited for a dialog. */
    fun continueImageImport(resize: Boolean) {
        val vm = editModeViewModel
        // templateUri is consumed: it is set to null before the import, so a second call does
        // nothing.
        val uri = vm.templateUri ?: return
        vm.templateUri = null
        // The count grows before it is used: from 1 it becomes 2, and the image is offset by 100.
        vm.imageImportCount++
        importImage(uri, vm.imageImportCount * 50.0f, true, true)?.let { image ->
            selectImage(this, listOf(image), image.id, 2)
        }
        // Rechecks the limit with the selected images; resize decides whether the menu item is
        // updated as well.
        updateNoteState(selectedItems, resize)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful results are handled, and only while a view exists to lay out.
        if (resultCode != Activity.RESULT_OK) return
        val view = view ?: return
        when (requestCode) {
            // gallery: the picked images are placed once the view is laid out
            200 -> {
                // The layout listener removes itself after its first call, and requestLayout makes
                // sure that call comes. The list passed holds one null per image on the canvas, so
                // only its size is used.
                view.addOnLayoutChangeListener(ImageDropLayoutListener(data, getImageIds().map { null }, this))
                view.requestLayout()
            }
            // camera: the photo was written to templateUri
            300 -> {
                // While an import waits for the max-images dialog, the camera result is left to
                // MaxImagesEventHandler.
                if (editModeViewModel.imageImportPending) return
                continueImageImport(false)
            }
        }
    }

    /** Shows a restored paste selection; transformation is the one it had, if any. */
    fun showRestoredSelection(strokes: Map<EntityId, *>, transformation: Any?) {
        // The restored strokes go into the paste selection, with an empty list as the second
        // argument.
        restoreSelection(strokes, ArrayList<Any>())
        // Any other value, null included, leaves the layout's dragging matrix as it was.
        if (transformation is Matrix) {
            getPasteSelectionLayout().selectionDraggingMatrix = transformation
        }
    }

    fun onRalbeTroEvent(key: String, event: DialogEvent) {
        // Only a dismissal counts. Other events are ignored, and unknown keys return before
        // anything is marked.
        if (event == app.ralbetro.DialogEvent.DIALOG_DISMISSED) {
            val tip = when (key) {
                PRESENTED_TEACHING_TIP_IMAGE_IMPORT -> RalbeTro.IMAGE_IMPORT
                PRESENTED_TEACHING_TIP_SELECTION -> RalbeTro.SELECTION
                else -> return
            }
            getPreferences().markRalbeTroDisplayed(tip)
        }
    }

    /** The colour tools (palette popup or sheet) report their changes to the panel's model. */
    override fun getObviLorListener(): ColorToolsCallback? = getToolbarController().listener

    override fun onObviLorDismiss() {
        getToolbarController().dismissAll()
    }

    /** The palette's reset button asks first; see ResetColorDialogHandler. */
    override fun onResetClicked() {
        editModeViewModel.resetColorDialogShown.value = true
    }

    /** Opens the colour tools: a palette anchored on the colour button on a tablet, a sheet on a phone. */
    fun setupColorPicker() {
        // Nothing opens until the toolbar has bound colorButton. The button is passed both as the
        // anchor and as the second argument.
        val button = colorButton ?: return
        getToolbarController().showAnchored(button, button)
    }

    /** Swipes on the page: up goes back a page, down forward (adding one at the end). */
    class SwipeCallback(private val fragment: EditModeFragment) : GestureListener {
        override fun onSwipe(direction: GestureTracker.Direction) {
            // Posted to the view, so the swipe is handled after the current event on the main
            // thread. Without a view, the swipe is dropped.
            fragment.view?.post(DispatchRunnable(3, direction, fragment))
        }
    }


    /**
     * Registered in onCreate under PRESENTED_DIALOG_ASSIGN_NAME; it receives the typed name.
     */
    final class AssignNameEventHandler(private val receiver: EditModeFragment) :
        (String, DialogEvent, String?) -> Unit {

        override fun invoke(key: String, event: DialogEvent, name: String?) {
            // Only button events are handled; other dialog events leave assignNameDialogShown set.
            if (event is DialogButtonEvent) {
                // A positive answer with a name marks the name as assigned and leaves the editor
                // under it. A positive answer without a name only closes the dialog, as cancel
                // does.
                if (event == DialogButtonEvent.POSITIVE_CLICK && name != null) {
                    receiver.editModeViewModel.nameAssigned = true
                    receiver.assignNoteName(name, true)
                }
                // Cleared for every button, so the dialog can be requested again. closeEditMode
                // already cleared closeInProgress when it asked for the name.
                receiver.editModeViewModel.assignNameDialogShown.value = false
            }
        }
    }

    /**
     * Registered in onCreate under PRESENTED_DIALOG_DELETE_NOTE.
     */
    class DeleteDialogHandler(private val receiver: EditModeFragment) :
        (String, DialogButtonEvent) -> Unit {

        override fun invoke(key: String, event: DialogButtonEvent) {
            if (event === DialogButtonEvent.POSITIVE_CLICK) {
                val viewModel = receiver.notesViewModel
                val note = receiver.editModeViewModel.note
                if (note != null) {
                    // The copy is deleted in the background while the open note is emptied right away
                    val noteCopy = NoteUtils.copyNote(note)
                    // The deletion runs in the activity-scoped notes view model on the IO
                    // dispatcher, so it continues after the editor has left.
                    viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.deleteAllPages(noteCopy) }
                    note.pages.clear()
                }
                // Leaves through exitEditMode's save event, also when there is no note.
                receiver.exitEditMode()
            }
        }
    }

    final class MaxNotesEventHandler(private val receiver: EditModeFragment) :
        (String, DialogEvent) -> Unit {

        /**
         * Any event, button or not, clears maxNotesDialogShown.
         */
        override fun invoke(key: String, event: DialogEvent) {
            receiver.editModeViewModel.maxNotesDialogShown.value = false
        }
    }

    class ResetColorDialogHandler(private val receiver: EditModeFragment) :
        (String, DialogButtonEvent) -> Unit {

        override fun invoke(key: String, event: DialogButtonEvent) {
            if (event == DialogButtonEvent.POSITIVE_CLICK) {
                receiver.colorPopupManager.dismissAll()
                val popupManager = receiver.colorPopupManager
                // Restore the default palette in the popup model and in an open color tools dialog
                val colorModel = popupManager.toolsModel
                // The palette is rebuilt from toolColors. filterIsInstance with a nullable type
                // keeps null entries and drops anything that is not an HsvColor. The selection
                // goes to the first entry, and no item counts as last clicked.
                colorModel.paletteColors = colorModel.toolColors.filterIsInstance<HsvColor?>().toMutableList()
                colorModel.paletteSelection = 0
                colorModel.lastClickedItem = -1
                val obviLorDialog = popupManager.paletteFragment
                // The palette page is moved only when its fragment has a view.
                if (obviLorDialog != null && obviLorDialog.view != null) {
                    obviLorDialog.selectPage(0)
                }
                val bottomSheet = popupManager.obviLorSheet
                if (bottomSheet != null) {
                    // dismissAllowingStateLoss lets the sheet close even after the host's state
                    // has been saved.
                    bottomSheet.dismissAllowingStateLoss()
                }
                // The sheet is dropped after dismissAllowingStateLoss() runs, so a later reset does not call it again.
                popupManager.obviLorSheet = null
                // The listener set in toolbarControllerLazy stores this colour, with 8 as the
                // index, for the current tool and updates colorIndexState. A null listener skips
                // all of that.
                popupManager.toolsModel.colorChangeListener?.onColorChanged(-16777216, 8)
            }
            // Cleared for both answers.
            receiver.editModeViewModel.resetColorDialogShown.value = false
        }
    }

    class DeletePageDialogHandler(private val receiver: EditModeFragment) :
        (String, DialogButtonEvent) -> Unit {

        override fun invoke(key: String, event: DialogButtonEvent) {
            if (event == DialogButtonEvent.POSITIVE_CLICK) {
                val notesViewModel = receiver.notesViewModel
                // Set as soon as the deletion is confirmed.
                notesViewModel.isDeletingPages = true
                // Selected pages of the page browser, otherwise the current page
                val selectionList =
                    if ((receiver.findCachedViewById(R.id.browsePageView) as BrowsePageView).selectionMode
                        && !(receiver.findCachedViewById(R.id.browsePageView) as BrowsePageView).selectionList
                            .isEmpty()
                    ) {
                        (receiver.findCachedViewById(R.id.browsePageView) as BrowsePageView).selectionList
                    } else {
                        // Without a browser selection, the page shown is used, identified by its
                        // content thumbnail uri. No index or no uri gives null, and then nothing
                        // is deleted.
                        val pageIndex = receiver.editModeViewModel.currentPageIndex.value
                        if (pageIndex != null) {
                            val thumbnailUri =
                                receiver.editModeViewModel.note?.getPage(pageIndex)?.allContentImageThumbnailUri
                            if (thumbnailUri != null) listOf(thumbnailUri) else null
                        } else {
                            null
                        }
                    }
                // Selection mode ends whether or not anything is deleted.
                if ((receiver.findCachedViewById(R.id.browsePageView) as BrowsePageView).selectionMode) {
                    (receiver.findCachedViewById(R.id.browsePageView) as BrowsePageView).setSelectionMode(false)
                }
                if (selectionList != null) {
                    val note = receiver.editModeViewModel.note
                    // Example: in a note of 3 pages, selecting all 3 deletes them all without the
                    // loading indicator, while selecting 2 of 3 shows it.
                    val deletesAllPages = note?.pages?.size == selectionList.size
                    if (!deletesAllPages) {
                        receiver.showLoadingIndicator("", true)
                    }
                    val editModeViewModel = receiver.editModeViewModel
                    // deletePages runs in the view model's scope on the Default dispatcher, off
                    // the main thread.
                    editModeViewModel.viewModelScope.launch(Dispatchers.Default) {
                        editModeViewModel.deletePages(selectionList)
                    }
                }
            }
        }
    }

    class DeleteImageDialogHandler(private val receiver: EditModeFragment) :
        (String, DialogButtonEvent) -> Unit {

        override fun invoke(key: String, event: DialogButtonEvent) {
            if (event == DialogButtonEvent.POSITIVE_CLICK) {
                val layout = receiver.selectionControlLayout
                // The controls are closed and the selection cleared before the image is removed.
                layout.dismissControls()
                layout.selectionManipulator.clearSelection()
                if (layout.selectedImage != null) {
                    // The transform is reset before the selected image is removed from the page.
                    layout.selectionManipulator.resetTransform()
                }
                // selectedImage is read again after the selection was cleared; only when it is
                // still set is anything removed.
                val selection = receiver.selectionControlLayout.selectedImage
                if (selection != null) {
                    val selectedImageId = receiver.selectionControlLayout.selectedImageId
                    if (selectedImageId != null) {
                        // Removed from the canvas first, then looked up on the current page, using
                        // page 0 when no index is set. A position of -1, meaning not found or no
                        // note, leaves the note unchanged.
                        receiver.imageController.removeImage(selectedImageId, true)
                        // and from its page, which the note saves on leaving
                        val note = receiver.editModeViewModel.note
                        val page = receiver.editModeViewModel.pageIndexState.value ?: 0
                        val position = note?.getImagePosition(page, selectedImageId) ?: -1
                        if (position >= 0) note?.removeImageAtPosition(page, position)
                    }
                    receiver.editModeViewModel.imageDeleted = true
                    // The limit is checked again, so import can be enabled again, the menu item
                    // included.
                    receiver.updateNoteState(receiver.selectedItems, true)
                }
            }
        }
    }

    class ResizeImageEventHandler(private val receiver: EditModeFragment) :
        (String, DialogButtonEvent) -> Unit {

        override fun invoke(key: String, event: DialogButtonEvent) {
            val viewModel = receiver.editModeViewModel
            // The pending flag stays set for the max-images dialog, whose handler clears it and
            // resumes the import, so the handoff happens at most once per pending import.
            if (viewModel.imageImportPending) {
                receiver.showMaxImagesDialog()
            }
        }
    }

    /**
     * Registered under PRESENTED_DIALOG_MAX_IMAGES; any event ends the dialog.
     */
    class MaxImagesEventHandler(private val receiver: EditModeFragment) :
        (String, DialogButtonEvent) -> Unit {

        override fun invoke(key: String, event: DialogButtonEvent) {
            val viewModel = receiver.editModeViewModel
            viewModel.maxImagesDialogShown = false
            if (viewModel.imageImportPending) {
                // The pending flag is cleared before continueImageImport runs, and that call
                // consumes templateUri.
                viewModel.imageImportPending = false
                receiver.continueImageImport(false)
            }
        }
    }

    /**
     * The two teaching-tip tags get separate classes with the same body.
     */
    class RalbeTroEventHandler(private val receiver: EditModeFragment) :
        (String, DialogEvent) -> Unit {

        override fun invoke(key: String, event: DialogEvent) {
            receiver.onRalbeTroEvent(key, event)
        }
    }

    class RalbeTroDialogHandler(private val receiver: EditModeFragment) :
        (String, DialogEvent) -> Unit {

        override fun invoke(key: String, event: DialogEvent) {
            receiver.onRalbeTroEvent(key, event)
        }
    }

    internal object DefaultUnitAction : () -> Unit {
        override fun invoke() {}
    }

    /**
     * Passed to lazy as initializers, so each popup is created with no arguments on first access.
     */
    internal object DefaultToolsFactory : () -> PartialEraserPopup {
        override fun invoke() = PartialEraserPopup()
    }
    internal object DefaultModelFactory : () -> DefaultPopup {
        override fun invoke() = DefaultPopup()
    }
    internal object AuxModelFactory : () -> WrapContentPopup {
        override fun invoke() = WrapContentPopup()
    }
    internal object StateFactory : () -> ToolsMenuPopup {
        override fun invoke() = ToolsMenuPopup()
    }

    /**
     * Uses postValue, so these handlers may be called from any thread and the value reaches
     * observers on the main thread. Both palette dismiss handlers post false to scrollLiveData.
     */
    final class ColorPaletteDismissReference(private val receiver: EditModeViewModel) : () ->
    Unit {

        override fun invoke() {
            receiver.scrollLiveData.postValue(false)
        }
    }
    final class ColorPaletteDismissedHandler(private val receiver: EditModeViewModel) : () ->
    Unit {

        override fun invoke() {
            receiver.scrollLiveData.postValue(false)
        }
    }
    /**
     * Posts HIDDEN to toolbarLiveData when the tools menu closes.
     */
    final class ToolsMenuDismissedHandler(private val receiver: EditModeViewModel) : () ->
    Unit {

        override fun invoke() {
            receiver.toolbarLiveData.postValue(EditModeViewModel.ToolbarState.HIDDEN)
        }
    }

    /**
     * Imports the images carried by the intent once the view has been laid out.
     */
    internal class ImageDropLayoutListener(
        private val event: Intent?,
        private val pageUris: List<Uri?>,
        private val receiver: EditModeFragment
    ) : View.OnLayoutChangeListener {

        override fun onLayoutChange(
            view: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
            // Removed first, so a later layout pass does not import the same images again.
            view.removeOnLayoutChangeListener(this)

            // Only the size of the list passed in matters: the number of images that were on the
            // canvas when the result came.
            val pageCount = pageUris.size

            // A new list under the same name shadows the constructor's, so from here on pageUris
            // holds the picked uris.
            val pageUris = arrayListOf<Uri>()
            // A multi-pick arrives in clipData, while a single pick may arrive only in data.
            val imageData = event?.data
            val imageClipData = event?.clipData
            if (imageClipData != null) {
                val dataSize = imageClipData.itemCount
                for (i in 0 until dataSize) {
                    // Example: with 8 images on the canvas, 5 picked and MAX_PAGES at 10, two uris
                    // are taken; then 8 + 2 reaches 10, the max-images dialog opens, and the rest
                    // are dropped.
                    if ((pageCount + pageUris.size) >= MAX_PAGES) {
                        receiver.showMaxImagesDialog()
                        break
                    }
                    pageUris.add(imageClipData.getItemAt(i).uri)
                }
            } else if (imageData != null) {
                pageUris.add(imageData)
            }

            val foundPages = arrayListOf<ClipboardSelection>()
            var errors = 0

            for (uri in pageUris) {
                // Set during the import so onContentLoaded keeps the progress view up; it is
                // cleared after the loop.
                receiver.editModeViewModel.hasTemplateChange = true
                val isLast = uri == pageUris.last()
                val isSingle = pageUris.size == 1
                // Each imported image is placed with a growing offset
                val imageId = receiver.importImage(
                    uri,
                    ++receiver.editModeViewModel.imageImportCount * 50.0F,
                    isLast,
                    isSingle
                )
                // A failed image is counted and skipped, and the import goes on with the next one.
                if (imageId == null) {
                    errors = errors + 1
                    continue
                }
                // The import stops as soon as updateNoteState reports the note full.
                if (receiver.updateNoteState(receiver.selectedItems, true)) break
                foundPages.add(imageId)
            }

            // One dialog covers all failures, and its message gives their number.
            if (errors > 0) receiver.showImportErrorDialog(errors)

            // All imported images are selected, with the last one's id passed on.
            if (!foundPages.isEmpty()) selectImage(
                receiver,
                foundPages,
                foundPages.last().id,
                2
            )
            val viewModel = receiver.editModeViewModel
            viewModel.hasTemplateChange = false
            val undoButton = receiver.undoButtonView
            // Undo and redo are disabled after every import, whether or not an image was added.
            if (undoButton != null) undoButton.setEnabled(false)
            val redoButton = receiver.redoButtonView
            if (redoButton != null) redoButton.setEnabled(false)
        }
    }

    companion object {
        /**
         * Compared in ImageDropLayoutListener against the images on the canvas plus those picked.
         */
        private const val MAX_PAGES = 10
        private const val TAG = "EditModeFragment"

        /**
         * Each tag is the key that a result listener in onCreate is registered under, so showing a
         * dialog and handling its answer must use the same constant.
         */
        const val PRESENTED_DIALOG_ASSIGN_NAME = "com.renreria.notes.dialog.assignNoteName"
        const val PRESENTED_DIALOG_RESET_COLORS = "com.renreria.notes.dialog.resetColors"
        const val PRESENTED_DIALOG_DELETE_NOTE = "com.renreria.notes.dialog.deleteNote"
        const val PRESENTED_DIALOG_DELETE_PAGES = "com.renreria.notes.dialog.deletePages"
        const val PRESENTED_DIALOG_DELETE_IMAGE = "com.renreria.notes.dialog.deleteImage"
        const val PRESENTED_DIALOG_RESIZE_IMAGE = "com.renreria.notes.dialog.resizeImage"
        const val PRESENTED_DIALOG_MAX_IMAGES = "com.renreria.notes.dialog.maxImages"
        const val PRESENTED_DIALOG_MAX_PAGES = "com.renreria.notes.dialog.maxPages"
        const val PRESENTED_DIALOG_IMPORT_ERROR = "com.renreria.notes.dialog.importError"
        const val PRESENTED_TEACHING_TIP_IMAGE_IMPORT = "com.renreria.notes.ralbeTro.imageImport"
        const val PRESENTED_TEACHING_TIP_SELECTION = "com.renreria.notes.ralbeTro.selection"

        /**
         * Keyboard shortcuts of the editor. B, E and H pick the ballpen, eraser and highlighter,
         * Ctrl+F the fountain pen, F11 toggles fullscreen; the arrows pan and scroll.
         */
        @JvmField
        val shortcutMap: Map<EditModeViewModel.EditModeShortcut, KeyShortcut> = mapOf(
            EditModeViewModel.EditModeShortcut.TOGGLE_FULLSCREEN to KeyShortcut(KeyShortcut.KeyCombo(0, KeyEvent.KEYCODE_F11)),
            EditModeViewModel.EditModeShortcut.SELECT_PEN to KeyShortcut(KeyShortcut.KeyCombo(0, KeyEvent.KEYCODE_B)),
            EditModeViewModel.EditModeShortcut.SELECT_FOUNTAIN_PEN to KeyShortcut(KeyShortcut.KeyCombo(KeyEvent.META_CTRL_ON, KeyEvent.KEYCODE_F)),
            EditModeViewModel.EditModeShortcut.SELECT_HIGHLIGHTER to KeyShortcut(KeyShortcut.KeyCombo(0, KeyEvent.KEYCODE_H)),
            EditModeViewModel.EditModeShortcut.SELECT_ERASER to KeyShortcut(KeyShortcut.KeyCombo(0, KeyEvent.KEYCODE_E)),
            EditModeViewModel.EditModeShortcut.PAN_LEFT to KeyShortcut(KeyShortcut.KeyCombo(0, KeyEvent.KEYCODE_DPAD_LEFT)),
            EditModeViewModel.EditModeShortcut.PAN_RIGHT to KeyShortcut(KeyShortcut.KeyCombo(0, KeyEvent.KEYCODE_DPAD_RIGHT)),
            EditModeViewModel.EditModeShortcut.SCROLL_UP to KeyShortcut(KeyShortcut.KeyCombo(0, KeyEvent.KEYCODE_DPAD_UP)),
            EditModeViewModel.EditModeShortcut.SCROLL_DOWN to KeyShortcut(KeyShortcut.KeyCombo(0, KeyEvent.KEYCODE_DPAD_DOWN)),
            EditModeViewModel.EditModeShortcut.UNDO to KeyShortcut.UNDO,
            EditModeViewModel.EditModeShortcut.REDO to KeyShortcut.REDO,
            EditModeViewModel.EditModeShortcut.ZOOM_IN to KeyShortcut.ZOOM_IN,
            EditModeViewModel.EditModeShortcut.ZOOM_OUT to KeyShortcut.ZOOM_OUT,
            EditModeViewModel.EditModeShortcut.RESET_ZOOM to KeyShortcut.ZOOM_RESET,
            EditModeViewModel.EditModeShortcut.DELETE to KeyShortcut.DELETE,
            EditModeViewModel.EditModeShortcut.EXIT to KeyShortcut.CLOSE
        )

        /** Highlighter colour is drawn see-through; the other tools take the colour as it is. */
        @JvmStatic
        fun applyToolTint(color: Int, toolType: AppToolType?): Int =
            if (toolType is AppToolType.HighlighterTool) (color and 0x00FFFFFF) or 0x66000000 else color

        /** Tints the writing tool buttons and the tool menu with the current colour. */
        @JvmStatic
        fun updateToolTints(fragment: EditModeFragment, color: Int?) {
            // A null colour does nothing. Otherwise the tool menu and the four writing tool
            // buttons get it, skipping buttons that are not yet bound or have no drawable.
            if (color == null) return
            fragment.getTemplatePickerController().tintColor = color
            for (button in listOf(fragment.ballpenButton, fragment.fountainPenButton, fragment.highlighterButton, fragment.writingToolButton)) {
                if (button?.drawable != null) NoteUtils.setButtonTint(button, color)
            }
        }

        /** Marks the button of the tool in use and hands the tool to the canvas. */
        @JvmStatic
        fun onToolSelected(fragment: EditModeFragment, toolType: AppToolType) {
            // Exactly one button is marked for these six tools, and any other tool unmarks all
            // six. isEraserActive follows the eraser alone.
            fragment.ballpenButton?.isSelected = toolType is AppToolType.BallpenTool
            fragment.fountainPenButton?.isSelected = toolType is AppToolType.FountainPenTool
            fragment.highlighterButton?.isSelected = toolType is AppToolType.HighlighterTool
            fragment.eraserButton?.isSelected = toolType is AppToolType.EraserTool
            fragment.lassoButton?.isSelected = toolType is AppToolType.LassoTool
            fragment.colorChangerButton?.isSelected = toolType is AppToolType.ColorChangerTool
            fragment.isEraserActive = toolType is AppToolType.EraserTool
            // Any other tool ends a lasso selection.
            if (toolType !is AppToolType.LassoTool) fragment.clearSelection()
            (fragment.findCachedViewById(R.id.pathRenderingView) as PathRenderingView?)?.setCurrentTool(toolType.tool)
        }

        /** Stores the thickness picked for a tool (1 to 5) and applies it to the tool. */
        @JvmStatic
        fun saveToolThickness(fragment: EditModeFragment, toolId: Int?, thickness: Int?) {
            // A missing tool or thickness does nothing, and ids other than the three pen menu
            // entries return before anything is stored.
            if (toolId == null || thickness == null) return
            val (key, toolType) = when (toolId) {
                R.id.tool_ballpen -> "keyBallpointThickness" to AppToolType.BallpenTool.INSTANCE
                R.id.tool_fountain_pan -> "keyFountainThickness" to AppToolType.FountainPenTool.INSTANCE
                R.id.tool_highlighter -> "keyHighlighterThickness" to AppToolType.HighlighterTool.INSTANCE
                else -> return
            }
            fragment.getPreferences().prefs.edit().putInt(key, thickness).apply()
            // Width grows by 1.5 per step: thickness 3 gives 4.5 and 5 gives 7.5. The canvas
            // receives the tool again only when it is the one selected.
            toolType.tool.strokeWidth = 1.5f * thickness
            if (fragment.editModeViewModel.selectedTool === toolType) {
                (fragment.findCachedViewById(R.id.pathRenderingView) as PathRenderingView?)?.setCurrentTool(toolType.tool)
            }
        }

        /** Shows or hides the loading view; it is returned so work can be posted behind it. */
        @JvmStatic
        fun showLoadingView(fragment: EditModeFragment, show: Boolean): View =
            fragment.updateProgressView(if (show) fragment.getString(R.string.loading_saves_text) else "", show)

        /** Image import stays off in the toolbar menu while the note is full. */
        @JvmStatic
        fun updateImportImageMenuItem(fragment: EditModeFragment, full: Boolean) {
            // Both the menu item and the button follow full, and a missing menu or button is
            // skipped.
            fragment.toolbarMenu?.findItem(R.id.btnImportImage)?.isEnabled = !full
            fragment.imageImportButton?.isEnabled = !full
        }

        /**
         * The note was saved: the ink file it no longer uses is deleted and, when the editor is
         * being closed, it is left.
         */
        @JvmStatic
        fun deleteUnusedInkFiles(fragment: EditModeFragment, note: Note?, oldInkFilePath: String?, newInkFilePath: String?) {
            // Example: with old path a, new path b and no page still using a, file a is deleted.
            // If some page's inkModelUri is still a, the paths are equal, or the old path is
            // empty, nothing is deleted.
            if (note != null && !oldInkFilePath.isNullOrEmpty() && oldInkFilePath != newInkFilePath &&
                note.pages.none { it.inkModelUri == oldInkFilePath }
            ) {
                File(oldInkFilePath).delete()
            }
            val vm = fragment.editModeViewModel
            // postSaveEvent(false) is posted only while closeInProgress is set; exitEditMode posts
            // true instead.
            if (vm.closeInProgress) vm.postSaveEvent(false)
        }

        /** A new template is about to be drawn: menus close and the page counts as changed. */
        @JvmStatic
        fun prepareTemplateUpdate(fragment: EditModeFragment) {
            fragment.dismissOverlays()
            // Any later template draw now counts as a background change of the page.
            fragment.editModeViewModel.hasBackgroundChange = true
        }

        /** Writes the template image of the note when its template was changed. */
        @JvmStatic
        fun applyTemplateToNote(fragment: EditModeFragment) {
            val vm = fragment.editModeViewModel
            // No note or no template type yet does nothing. hasTemplateChange tells
            // saveTemplateForNote whether the template changed.
            val note = vm.note ?: return
            val type = vm.templateLiveData.value ?: return
            fragment.templateViewModel.saveTemplateForNote(type, note, vm.hasTemplateChange)
        }

        /** What a stylus button does, by the action chosen in the settings. */
        @JvmStatic
        fun createToolActionHandler(fragment: EditModeFragment, toolAction: ToolType): Function1<Unit, Unit> =
            when (toolAction) {
                is ToolType.GaldaTraTip -> UndoAndRefreshAction(fragment)
                is ToolType.InkToTextTip -> RedoAndRefreshAction(fragment)
                is ToolType.TopicsTip -> SelectPenAction(fragment)
                is ToolType.EditNoteTip -> SelectToolModeD(fragment)
                is ToolType.ColorChooserTip -> SelectToolModeE(fragment)
                is ToolType.ImageImportTip -> SelectToolC(fragment)
                is ToolType.ImageImportDisabledTip -> MarkUpdatedTrue(fragment)
                is ToolType.SelectionTip -> ClickOverflowView(fragment)
                else -> SelectToolF(fragment)
            } as Function1<Unit, Unit>
    }
}
