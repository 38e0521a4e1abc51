package app.edit

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.text.format.DateFormat
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.work.WorkManager
import app.document.NoteDocumentFactory
import app.document.NoteSyncRepository
import app.evdanix.ToolType
import app.ink.spline.NoteUtils
import app.ink.stroke.Tool
import app.io.DataHelper
import app.uim.decode.ViewFinder
import com.renreria.notes.R
import com.renreria.notes.core.model.Note
import com.renreria.notes.core.model.NotePage
import com.renreria.notes.core.model.NotePages
import document.TemplateType
import ink.model.InkTree
import ink.model2.InkModel
import ink.render.InkBitmapRenderer
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.lang.ref.WeakReference
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import notes.repository.NotesRepository
import pages.TemplateModel
import prefs.PreferencesStore

/**
 * State of the note editor: the open note and its current page, the page's ink model, the tool and
 * toolbar state, and the save bookkeeping. The fragment observes the live data; the handlers in
 * editmode2 write them.
 */
class EditModeViewModel(@JvmField val app: Application) : AndroidViewModel(app) {

    enum class ToolbarState { HIDDEN, TOOLS_VISIBLE, TOOL_BALLPEN, TOOL_FOUNTAIN, TOOL_HIGHLIGHTER }

    enum class EditModeShortcut {
        TOGGLE_FULLSCREEN, SELECT_PEN, SELECT_FOUNTAIN_PEN, SELECT_HIGHLIGHTER, SELECT_ERASER,
        PAN_LEFT, PAN_RIGHT, SCROLL_UP, SCROLL_DOWN, UNDO, REDO, ZOOM_IN, ZOOM_OUT, RESET_ZOOM,
        DELETE, EXIT
    }

    enum class HorizontalDirection { LEFT, RIGHT }

    enum class VerticalDirection { UP, DOWN }

    enum class PageLimitState { AVAILABLE, FULL }

    /** Told on the main thread once a page's images have been rendered and saved. */
    fun interface Callback {
        fun onComplete()
    }

    @JvmField val noteRepository = NotesRepository(app)
    @JvmField val repository = noteRepository
    @JvmField val preferencesLazy: Lazy<NoteSyncRepository> = lazy { noteRepository.getSyncManager() }
    @JvmField val prefs = PreferencesStore(app)

    // Looked up on use, so a process without WorkManager set up only fails where it is needed.
    val workManager: WorkManager
        get() = WorkManager.getInstance(app)

    var note: Note? = null
        private set

    /** The note loaded for the fragment; a note without pages is still to be set up. */
    @JvmField val noteLiveData = MutableLiveData<Note?>()

    // page shown in the editor
    @JvmField val pageIndexLiveData = MutableLiveData<Int>()
    @JvmField val pageIndexState: LiveData<Int> = pageIndexLiveData
    @JvmField val currentPageIndex: LiveData<Int> = pageIndexLiveData
    // page the pager is asked to move to; cleared once it got there
    @JvmField val maxPagesLiveData = MutableLiveData<Int?>()
    @JvmField val maxPagesState: LiveData<Int?> = maxPagesLiveData
    // ink model of the page shown
    @JvmField val inkModelLiveData = MutableLiveData<InkModel>()
    @JvmField val inkModelState: LiveData<InkModel> = inkModelLiveData

    @JvmField val toolbarLiveData = MutableLiveData<ToolbarState>()
    @JvmField val isFullscreenLiveData = MutableLiveData<Boolean>()
    @JvmField val isFullscreenState: LiveData<Boolean> = isFullscreenLiveData
    // colour of the current tool
    @JvmField val colorIndexState = MutableLiveData<Int>()
    @JvmField val toolState = MutableLiveData<ToolType>()
    @JvmField var selectedTool: ToolType = ToolType.BallpenTool.INSTANCE
    // HighlighterTool while page images are being rendered, ShapeTool once the last one is saved
    @JvmField val toolLiveData = MutableLiveData<Tool>()
    // colour palette shown; the observer resets it to null after closing
    @JvmField val colorPickerLiveData = MutableLiveData<Boolean?>()
    @JvmField val scrollLiveData = colorPickerLiveData
    @JvmField val templatesLiveData = MutableLiveData<Boolean?>()
    @JvmField val templateLiveData = MutableLiveData<TemplateType>()
    @JvmField val importLiveData = MutableLiveData<Boolean?>()
    @JvmField val templateChangedLiveData = importLiveData
    @JvmField val eraserMenuLiveData = MutableLiveData<Boolean?>()
    @JvmField val exitLiveData = eraserMenuLiveData
    // page browser shown
    @JvmField val lockLiveData = MutableLiveData<Boolean?>()
    // banner telling that finger input is off
    @JvmField val deleteLiveData = MutableLiveData<Boolean>()
    @JvmField val fingerInputLiveData = MutableLiveData<Boolean>()
    @JvmField val directionEvent = MutableLiveData<HorizontalDirection>()
    @JvmField val verticalEvent = MutableLiveData<VerticalDirection>()
    @JvmField val pageIdsEvent = MutableLiveData<List<String>>()
    @JvmField val pageLoadEvent = MutableLiveData<Unit>()
    @JvmField val showShortCutForRecreation = MutableLiveData<Boolean>()
    @JvmField val assignNameDialogShown = MutableLiveData<Boolean>()
    @JvmField val maxNotesDialogShown = MutableLiveData<Boolean>()
    @JvmField val resetColorDialogShown = MutableLiveData<Boolean>()
    // true leaves the editor for the library, the other one goes back
    @JvmField val navigateToLibraryEvent = MutableLiveData<Boolean>()
    @JvmField val navigateBackEvent = MutableLiveData<Boolean>()

    @JvmField var showRenameDialogOnExit = false
    @JvmField var nameAssigned = false
    @JvmField var imageDeleted = false
    @JvmField var imageImportPending = false
    @JvmField var maxImagesDialogShown = false
    @JvmField var imageImportCount = 0
    @JvmField var hasTemplateChange = false
    @JvmField var hasBackgroundChange = false
    @JvmField var hasUnsavedImages = false
    @JvmField var hasNewPages = false
    @JvmField var isNoteOpen = true
    @JvmField var isZooming = false
    @JvmField var closeInProgress = false
    @JvmField var isToolFixed = false
    @JvmField var inkTreeChanged = false
    @JvmField var isModified = false
    @JvmField var lastFilterHash = 0
    // window position of the fullscreen button, where the fullscreen-off button is placed
    @JvmField var scaleX = 0
    @JvmField var scaleY = 0
    @JvmField var templateUri: Uri? = null
    @JvmField var inkOnlyBitmap: Bitmap? = null
    @JvmField var notePages: NotePages? = null
    val pendingNotePages: NotePages?
        get() = notePages
    var pickingModeStepper: Int? = null

    @JvmField var totalStrokesCount = 0
    @JvmField var otherPagesStrokesCount = 0
    @JvmField val rootNodeIds: MutableSet<Any> = HashSet()
    @JvmField val loadingPages: MutableSet<Int> = HashSet()
    @JvmField val pendingPages: MutableSet<Int> = HashSet()
    @JvmField var pendingSaveCount = 0
    @JvmField val busyPageIndexes: MutableSet<Int> = HashSet()
    // pages whose ink-only bitmap is to be rebuilt after a save
    @JvmField val pageImageIdsA: MutableSet<Int> = LinkedHashSet()
    // pages added since the last save; their models are read from file
    @JvmField val addedPageIndexes: MutableSet<Int> = HashSet()
    @JvmField val changedPages: HashSet<NotePage> = HashSet()

    /**
     * Loads the note to edit, or creates a new one for a negative id. The result arrives on
     * noteLiveData.
     */
    fun loadNote(noteId: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            var loaded = if (noteId >= 0) noteRepository.getNoteById(noteId) else null
            if (loaded == null) {
                val metrics = DataHelper(WeakReference(app.applicationContext))
                // A new note is titled like an imported one: the default title and the time.
                loaded = Note(
                    title = "${app.getString(R.string.note_default_title)} ${DateFormat.format("h:mm a", System.currentTimeMillis())}",
                    languageCode = "en_US",
                    width = Math.min(metrics.getWidthPixels(), metrics.getHeightPixels()).toFloat(),
                    height = Math.max(metrics.getWidthPixels(), metrics.getHeightPixels()).toFloat()
                )
                loaded.id = noteRepository.insertNote(loaded)
            }
            noteLiveData.postValue(loaded)
        }
    }

    /** Makes the note the edited one. A first page, if given, was just added to it. */
    fun setNote(note: Note, firstPage: NotePage?, showRenameDialogOnExit: Boolean) {
        this.note = note
        this.showRenameDialogOnExit = showRenameDialogOnExit
        if (firstPage != null) {
            hasNewPages = true
            addedPageIndexes.add(note.pages.indexOf(firstPage))
        }
        notePages = NotePages(note.id, note.getAllPageIds().toSet())
        templateLiveData.value = TemplateModel.TemplateTypeFactory.typeForIndex(note.getTemplateType())
        // The canvas starts with the selected tool in its stored colour.
        selectTool(null)
    }

    /**
     * Adds a page at index, with an empty page document in its ink model file; null when the index
     * is past the end. A new note gets its first page before setNote, from noteLiveData.
     */
    fun addPage(index: Int, inkModel: InkModel?): NotePage? {
        val note = this.note ?: noteLiveData.value ?: return null
        val page = note.addNewPage(index, noteRepository) ?: return null
        noteRepository.saveInkModel(note, inkModel ?: NoteDocumentFactory.createNoteDocument(note, app, true), index, null)
        hasNewPages = true
        isModified = true
        note.isModified = true
        addedPageIndexes.add(index)
        return page
    }

    fun setTemplate(templateType: TemplateType, fromSettings: Boolean) {
        val note = this.note ?: return
        note.setTemplateType(templateType.ordinal)
        hasTemplateChange = true
        hasBackgroundChange = true
        if (fromSettings) {
            prefs.prefs.edit().putInt("keyDefaultTemplate", templateType.ordinal).apply()
        }
        templateLiveData.value = templateType
    }

    fun selectTool(tool: ToolType?) {
        // null re-selects the tool that was active, for example after the colour palette closed
        setSelectedToolLive(tool ?: selectedTool)
    }

    fun setSelectedToolLive(tool: ToolType) {
        selectedTool = tool
        toolState.value = tool
        colorIndexState.value = prefs.getToolColor(tool.tool.name)
    }

    /** Changes the page shown; the current page is saved first when asked to. */
    fun setCurrentPage(index: Int, saveCurrent: Boolean, unsavedItems: List<String>?, isPageLoaded: Boolean) {
        val current = pageIndexLiveData.value
        if (saveCurrent && current != null && current != index) {
            updatePageImages(current, inkModelLiveData.value, unsavedItems ?: emptyList())
        }
        if (isPageLoaded) {
            addedPageIndexes.remove(index)
        }
        // The page controller reports the page it was moved to; that same index is not set again,
        // or the page change would go round the controller for ever.
        if (current != index) pageIndexLiveData.value = index
    }

    fun hasUnsavedChanges(): Boolean {
        val model = inkModelLiveData.value ?: return false
        return inkTreeChanged || computeFilterHash(model.mainLayer) != lastFilterHash
    }

    /** Size on disk of the note's files plus the images given by id that are on its pages. */
    fun getNoteDiskSize(imageIds: List<String>): Long {
        val note = this.note ?: return 0L
        val paths = LinkedHashSet(note.getAllFilePaths(true))
        for (page in note.pages) {
            for (image in page.foregroundImages) {
                if (image.imageId in imageIds) paths.add(image.uri)
            }
        }
        return paths.sumOf { File(it).length() }
    }

    fun checkPageLimit(diskSize: Long): PageLimitState =
        if (diskSize >= NOTE_SIZE_LIMIT) PageLimitState.FULL else PageLimitState.AVAILABLE

    /** Shows the model on page index: it is published and its ink-only bitmap is read. */
    suspend fun showPage(index: Int, inkModel: InkModel) {
        loadInkOnlyBitmap(this, index, null)
        lastFilterHash = computeFilterHash(inkModel.mainLayer)
        inkTreeChanged = false
        inkModelLiveData.value = inkModel
    }

    /** Puts back strokes that were kept unsaved for the current page. */
    fun restoreInkModel(inkModel: InkModel) {
        inkTreeChanged = true
        isModified = true
        inkModelLiveData.value = inkModel
    }

    /** Rebuilds the ink-only bitmap of a page from its model; only the page shown keeps one. */
    fun loadInkOnlyBitmap(pageIndex: Int, pageModel: InkModel) {
        if (pageIndexLiveData.value != pageIndex) return
        val note = this.note ?: return
        val width = note.width?.toInt() ?: return
        val height = note.height?.toInt() ?: return
        if (width <= 0 || height <= 0) return
        val metrics = DataHelper(WeakReference(app.applicationContext))
        val outputWidth = Math.min(metrics.getWidthPixels(), metrics.getHeightPixels())
        val outputHeight = (outputWidth.toFloat() / width * height).toInt()
        inkOnlyBitmap = InkBitmapRenderer.renderInk(pageModel, width, height, outputWidth, outputHeight, null, false)
    }

    fun markRendering() {
        toolLiveData.postValue(Tool.HighlighterTool.INSTANCE)
    }

    /**
     * Saves the ink model of a page and renders its images in the background. block gets the old
     * and the new ink model path when the model was written to a new file.
     */
    fun updatePageImages(
        pageIndex: Int,
        inkModel: InkModel?,
        imageIds: List<String>,
        callback: Callback? = null,
        block: ((String, String) -> Any?)? = null
    ) {
        val note = this.note ?: return
        val model = inkModel ?: inkModelLiveData.value ?: return
        val page = note.getPage(pageIndex) ?: return
        pendingSaveCount++
        busyPageIndexes.add(pageIndex)
        if (imageIds.isNotEmpty()) hasUnsavedImages = true
        noteRepository.saveInkModel(note, model, pageIndex, block?.let { onSaved -> { old: String, new: String -> onSaved(old, new); Unit } })
        changedPages.add(page)
        pageImageIdsA.add(pageIndex)
        viewModelScope.launch(Dispatchers.Main) {
            SavePageImageContinuation(pageIndex, model, note, callback, this@EditModeViewModel)
            if (pendingSaveCount <= 0) {
                toolLiveData.value = Tool.ShapeTool.INSTANCE
            }
        }
    }

    /** Saves the ink model and the note, then runs onSaved on the main thread. */
    fun saveNote(title: String?, onSaved: (() -> Any?)?) {
        val note = this.note ?: return
        if (!title.isNullOrEmpty()) note.title = title
        note.lastModificationDate = System.currentTimeMillis()
        viewModelScope.launch(Dispatchers.IO) {
            SaveInkModelLambda(this@EditModeViewModel).invoke()
            withContext(Dispatchers.Main) { onSaved?.invoke() }
        }
    }

    /** Saves the note under the given title; onSaved then drops the ink files no longer used. */
    fun updateInkModelPath(title: String?, onSaved: () -> Any?) {
        saveNote(title, onSaved)
    }

    fun clearPendingChanges() {
        hasBackgroundChange = false
        hasUnsavedImages = false
        hasTemplateChange = false
        hasNewPages = false
        inkTreeChanged = false
        changedPages.clear()
    }

    fun postSaveEvent(toLibrary: Boolean) {
        if (toLibrary) navigateToLibraryEvent.postValue(true) else navigateBackEvent.postValue(true)
    }

    /** Stores the note when it changed, so the sync picks it up. */
    fun syncNote() {
        val note = this.note ?: return
        if (!note.isModified && !hasNewPages && changedPages.isEmpty()) return
        val copy = NoteUtils.copyNote(note)
        viewModelScope.launch(Dispatchers.IO) {
            noteRepository.saveNote(copy, false)
        }
    }

    suspend fun enrichNoteRecognition(note: Note, pages: NotePages) {
        EnrichNoteRecognitionContinuation(this, note, pages)
    }

    /** Deletes the pages given by their thumbnail uri once the current page is saved. */
    fun deletePages(thumbnailUris: List<String>) {
        persistInkModel(this)
        @Suppress("UNCHECKED_CAST")
        viewModelScope.launch(
            Dispatchers.Main,
            block = PageDeletingContinuation(this, thumbnailUris, null) as suspend CoroutineScope.() -> Unit
        )
    }

    /** Writes an image to a page of the note; onSaved runs on the main thread afterwards. */
    fun saveImage(pageIndex: Int, bitmap: Bitmap, transform: String, name: String?, onSaved: () -> Any?) {
        val note = this.note ?: return
        hasUnsavedImages = true
        // The page knows the image by the canvas id; the file store adds ".png" to the file.
        val relativePath = name ?: UUID.randomUUID().toString()
        viewModelScope.launch(Dispatchers.IO) {
            val bytes = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, bytes)
            noteRepository.saveImageStream(
                note, ByteArrayInputStream(bytes.toByteArray()), transform, relativePath, pageIndex,
                UUID.randomUUID().toString()
            )
            withContext(Dispatchers.Main) { onSaved() }
        }
    }

    /** Reads the ink model of a page from its file, or null. */
    fun readPageInkModel(pageIndex: Int): InkModel? {
        val uri = note?.getPage(pageIndex)?.inkModelUri ?: return null
        return try {
            FileInputStream(uri).use { ViewFinder.parse(it.readBytes()) }
        } catch (e: Exception) {
            Log.w(TAG, "Page $pageIndex could not be read", e)
            null
        }
    }

    companion object {
        private const val TAG = "EditModeViewModel"

        // Notes at or above this size on disk take no more images.
        const val NOTE_SIZE_LIMIT = 262144000L

        /** Writes the ink model of the page shown to the page's file. */
        @JvmStatic
        fun persistInkModel(viewModel: EditModeViewModel) {
            val note = viewModel.note ?: return
            val index = viewModel.pageIndexLiveData.value ?: return
            val model = viewModel.inkModelLiveData.value ?: return
            viewModel.noteRepository.saveInkModel(note, model, index, null)
        }

        /** Reads the ink-only bitmap that was saved for a page of the note (the open note for null). */
        @JvmStatic
        suspend fun loadInkOnlyBitmap(viewModel: EditModeViewModel, index: Int, note: Note?) {
            val source = note ?: viewModel.note ?: return
            val uri = source.getPage(index)?.inkOnlyImageUri ?: return
            val bitmap = withContext(Dispatchers.IO) {
                if (File(uri).exists()) BitmapFactory.decodeFile(uri) else null
            }
            viewModel.inkOnlyBitmap = bitmap
        }

        @JvmStatic
        fun computeFilterHash(inkTree: InkTree): Int {
            var hash = 1
            if (inkTree.root != null) {
                for (node in inkTree) {
                    hash = 31 * hash + node.hashCode()
                }
            }
            return hash
        }

        @JvmStatic
        fun inkHash(inkTree: InkTree): Int = computeFilterHash(inkTree)

        /** The palette follows the selected tool for the tools that draw in a colour. */
        @JvmStatic
        fun isPaletteSyncRequired(viewModel: EditModeViewModel): Boolean {
            val tool = viewModel.selectedTool
            return tool is ToolType.BallpenTool || tool is ToolType.FountainPenTool || tool is ToolType.HighlighterTool
        }

        /** setCurrentPage with the defaults of the arguments flagged in mask (4: no items, 8: not loaded). */
        @JvmStatic
        fun setCurrentPage(viewModel: EditModeViewModel, index: Int, saveCurrent: Boolean, unsavedItems: List<String>?, isPageLoaded: Boolean, mask: Int) {
            val items = if (mask and 4 != 0) emptyList() else unsavedItems
            val loaded = if (mask and 8 != 0) false else isPageLoaded
            viewModel.setCurrentPage(index, saveCurrent, items, loaded)
        }

        @JvmStatic
        fun `setCurrentPage$default`(viewModel: EditModeViewModel, index: Int, saveCurrent: Boolean, unsavedItems: List<String>?, isPageLoaded: Boolean, mask: Int) {
            setCurrentPage(viewModel, index, saveCurrent, unsavedItems, isPageLoaded, mask)
        }

        /** Saves and renders a page sized by the caller; the page's images are taken as they are. */
        @JvmStatic
        fun `updatePageImages$default`(
            viewModel: EditModeViewModel, pageIndex: Int, width: Int, height: Int, noteId: Long,
            callback: Callback?, block: ((String, String) -> Any?)?, mask: Int
        ) {
            viewModel.updatePageImages(pageIndex, null, emptyList(), callback, if (mask and 32 != 0) null else block)
        }
    }
}
