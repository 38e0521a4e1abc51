/*
 * Keeps a note's database row, its per-page ink model files and its rendered page images in step.
 * Save paths follow one order: addPageIfNeeded makes the page exist, removeItems strips views from
 * the model, saveInkModel writes the model file, the renderers write full-size and thumbnail
 * images, and scheduleSave stores a copy of the note in a coroutine. saveStrokesCompressed first
 * rebuilds the model stroke by stroke and attaches per-stroke precision settings chosen from the
 * point data. saveNote keeps the stored cloud id and version when the incoming note lacks them or
 * has an older version.
 */
package notes.repository

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import app.document.NoteFileStorage
import app.document.NoteSyncRepository
import app.document.ZipUtils
import app.entity.Precisions
import app.entity.ScaledFloatFunction
import app.ink.InkDocumentHelper
import app.ink.spline.FloatArrayIterator
import app.ink.spline.FloatList
import app.ink.spline.Logger2
import app.ink.spline.NoteUtils
import app.ink.spline.PathPoint
import app.ink.spline.PropertyIterator
import app.ink.stroke.StrokeController
import app.io.DataHelper
import app.sync2.NoteStore
import app.sync2.NoteSyncDao
import com.microsoft.appcenter.crashes.Crashes
import com.renreria.notes.core.db.RenreriaNotesDatabase
import com.renreria.notes.core.model.Note
import com.renreria.notes.core.model.NotePageImage
import com.renreria.notes.core.model.PageImageData
import com.renreria.notes.core.model.PartialFilesToDelete
import ink.model.InkNodeKey
import ink.model2.InkModel
import ink.node.StrokeNode as StrokeFragment
import ink.render.InkBitmapRenderer
import ink.semantics.TriplePattern
import java.io.File
import java.io.InputStream
import java.lang.ref.WeakReference
import java.util.UUID
import kotlin.math.abs
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.sqrt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import navigation2.CoroutineLauncher

/**
 * appContext must also implement CoroutineLauncher: scheduleSave and saveInkModel with a callback
 * cast it, and any other context fails there with a ClassCastException.
 */
class NotesRepository(val appContext: Context) {

    /**
     * The JvmName renames the generated private getter so it does not clash on the JVM with the
     * explicit getFileManager() below; the storage singleton is fetched on first use.
     */
    @get:JvmName("lazyFileManager")
    private val fileManager: NoteFileStorage by lazy { NoteFileStorage.getInstance(appContext) }
    /**
     * Fetched eagerly when the repository is built; every note read and write below goes through
     * this DAO.
     */
    val noteDao: NoteStore = RenreriaNotesDatabase.getInstance(appContext).topicDao()
    @JvmField
    val noteStore = DataHelper(noteDao)

    @get:JvmName("lazySyncManager")
    private val syncManager: NoteSyncRepository by lazy { NoteSyncRepository.getInstance(appContext) }

    /**
     * Row first, then files, then sync models. The file paths come from the passed object, not
     * from the database. deleteNoteFiles catches its own errors, so sync model removal still runs
     * when a file cannot be deleted.
     */
    public fun deleteNote(note: Note) {
        noteDao.deleteNote(note)
        deleteNoteFiles(note)
        getSyncManager().deleteSyncModels(note.id)
    }

    /**
     * The random UUID makes every call return a new file name. For note id 7 the result is
     * <filesDir>/inkModels/7/7_<uuid>.uim, so a save through this path never overwrites the
     * previous model file.
     */
    public fun createInkModelUri(note: Note): String {
        val dir = File(getFileManager().filesDir.absolutePath + "/inkModels/${note.id}/")
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return dir.absolutePath + "/" + note.id + "_" + UUID.randomUUID() + ".uim"
    }

    /**
     * Same naming scheme as ink models, but the file is a .png in the "previews" folder under the
     * images directory.
     */
    public fun createPreviewUri(note: Note): String {
        val dir = File(getFileManager().getImagesDir(), "previews")
        if (!dir.exists()) dir.mkdirs()

        return dir.absolutePath + "/" + note.id + "_" + UUID.randomUUID() + ".png"
    }

    @Suppress("unused")
    fun getNotesWithoutInkModels(): java.util.ArrayList<Note> {
        val notes = noteDao.listNotes()
        val result = java.util.ArrayList<Note>()
        for (note in notes) {
            // A note is kept when none of its pages has a null or empty inkModelUri; a note with
            // no pages also passes, because any() on an empty list is false.
            if (!note.pages.any { item -> item.inkModelUri.isNullOrEmpty() }) {
                result.add(note)
            }
        }
        return result
    }

    fun getNoteById(id: Long): Note? {
        return noteDao.loadNote(id);
    }

    public fun findNoteById(id: String): Note? {
        return noteDao.findNote(id);
    }

    fun getSyncManager(): NoteSyncRepository {
        return syncManager
    }

    fun getFileManager(): NoteFileStorage {
        return fileManager
    }

    public fun saveThumbnails(
        note: Note,
        inkModel: InkModel,
        pageIndex: Int,
        width: Int,
        height: Int,
        imageData: PageImageData
    ) {
        // Each transform is copied into a new Matrix, so the renderer cannot change the matrices
        // held in imageData.
        val transforms = imageData.transforms.map { src -> Matrix().apply { set(src) } }

        // A missing page skips rendering entirely.
        note.getPage(pageIndex)?.let { page ->
            val baseWidth = DataHelper(WeakReference(appContext.applicationContext)).getWidthPixels()
            var verticalResolution = baseWidth / width.toFloat() * height
            var horizontalResolution = baseWidth
            val baseHeight = DataHelper(WeakReference(appContext.applicationContext)).getHeightPixels()
            if (baseWidth > baseHeight) {
                verticalResolution = baseHeight / width.toFloat() * height
                horizontalResolution = baseHeight
            }

            // Full image: ink composed with the page's bitmaps and copied transforms, written to
            // allContentImageUri.
            InkBitmapRenderer.`exportComposed$default`(
                page.allContentImageUri,
                inkModel,
                note.width?.toInt() ?: 0,
                note.height?.toInt() ?: 0,
                horizontalResolution,
                verticalResolution.toInt(),
                imageData.bitmaps,
                transforms,
                0
            )

            // Second image: ink only, with no bitmaps passed, written to inkOnlyImageUri at the
            // same resolution.
            InkBitmapRenderer.`exportWithOverlay$default`(
                page.inkOnlyImageUri,
                inkModel,
                note.width?.toInt() ?: 0,
                note.height?.toInt() ?: 0,
                horizontalResolution,
                verticalResolution.toInt(),
                null,
                false,
                false,
                384
            )
        }
    }

    public fun saveInkModel(
        note: Note,
        inkModel: InkModel,
        pageIndex: Int,
        onSaved: ((oldModelUri: String, newModelUri: String) -> Unit)?
    ) {
        // With a callback, the model goes into a fresh file and the page is pointed at it. Without
        // one, the existing file at the page's current uri is overwritten.
        note.getPage(pageIndex)?.let {
            if (onSaved != null) {
                // saves into a new ink model file; in background both the new and the old path
                // are queued for deletion on the note's sync model, if there is one
                val newInkModelUri = createInkModelUri(note)
                val oldInkModeUri = it.inkModelUri;

                    (appContext as CoroutineLauncher).launch {
                        // Only the first sync model of the note is updated. If the note has none,
                        // nothing is queued.
                        getSyncManager().getSyncModels(note.id).firstOrNull()?.let { syncModel ->
                            syncModel.pagesFilesToDelete.add(newInkModelUri)
                            syncModel.pagesFilesToDelete.add(oldInkModeUri)
                            // Only dbId and the file list are sent, so updateFilesToDelete gets
                            // the list without the rest of the sync model.
                            val updSyncModel = PartialFilesToDelete(
                                dbId = syncModel.dbId,
                                pagesFilesToDelete = syncModel.pagesFilesToDelete
                            )
                            (getSyncManager().syncDao.delegate as NoteSyncDao).updateFilesToDelete(updSyncModel)
                        }
                    }

                // Written on the calling thread after the background update has been launched.
                InkDocumentHelper.saveModel(inkModel, newInkModelUri)
                it.inkModelUri = newInkModelUri

                onSaved(oldInkModeUri, newInkModelUri)
            } else {
                InkDocumentHelper.saveModel(inkModel, it.inkModelUri)
            }
        }
    }

    public fun saveAllPages(
        note: Note,
        inkModels: List<InkModel?>,
        width: Int,
        height: Int
    ) {
        // The list position is the page index. Null entries skip that page but keep the numbering
        // of later ones. Nothing here writes the note row.
        inkModels.forEachIndexed() { index, inkModel ->
            if (inkModel != null) {
                note.addPageIfNeeded(index, this)
                val imageData = note.getPageImageData(index)
                val tw = NoteUtils.getThumbnailWidth(appContext)

                removeItems(inkModel)
                saveInkModel(note, inkModel, index, null)
                saveThumbnails(note, inkModel, index, width, height, imageData)
                generateThumbnail(note, inkModel, index, tw, imageData)
            }
        }
    }

    public suspend fun saveNoteAsImage(
        note: Note,
        inkModel: InkModel,
        pageIndex: Int,
        width: Int,
        height: Int
    ) {
        note.addPageIfNeeded(pageIndex, this)
        val imageData = note.getPageImageData(pageIndex)
        val tw = NoteUtils.getThumbnailWidth(appContext)

        // Both renders run on the Main dispatcher. The ink model itself is not written here.
        withContext(Dispatchers.Main) {
            saveThumbnails(note, inkModel, pageIndex, width, height, imageData)
            generateThumbnail(note, inkModel, pageIndex, tw, imageData)
        }

        // Runs back on the caller's context and stores a copy with cloud field reconciliation
        // (isSyncModel false).
        saveNote(NoteUtils.copyNote(note), false)
    }

    public fun saveImageStream(
        note: Note, imageStream: InputStream?, transform: String,
        relativePath: String, pageIndex: Int, blockId: String
    ) {
        (note.getPage(pageIndex))?.let { page ->
            val path = getFileManager().getNoteImagePath(note, relativePath)
            // Adds the image entry only when the page does not already reference this path, so
            // repeated calls do not duplicate it.
            if (!page.hasImageUri(path)) {
                val noteImage =
                    NotePageImage(note.id, relativePath, blockId, path, transform)
                page.foregroundImages.add(noteImage)
            }

            // The file is always created or truncated. With a null stream it is left empty.
            val output = File(path).outputStream()
            output.use { output ->
                if (imageStream != null) {
                    imageStream.copyTo(output, DEFAULT_BUFFER_SIZE)
                }
            }
        }
        // Outside the let, so the note is saved even when the page does not exist.
        saveNote(NoteUtils.copyNote(note), false)
    }

    public fun saveStrokesCompressed(
        note: Note,
        inkModel: InkModel?,
        pageIndex: Int,
        onSaved: ((oldModelUri: String, newModelUri: String) -> Unit)?
    ) {
        // A null model does nothing, not even scheduling a save.
        if (inkModel != null) {
            note.addPageIfNeeded(pageIndex, this)
            removeItems(inkModel)

            // A model with no root or no children is saved as it is, without rebuilding or
            // precision data.
            if (inkModel.mainLayer.root == null || inkModel.mainLayer.root!!.children.isEmpty()) {
                saveInkModel(note, inkModel, pageIndex, onSaved)
                scheduleSave(note)
                return;
            }

            val width = (note.width ?: 0).toInt()
            val height = (note.height ?: 0).toInt()

            val inputController = StrokeController(inkModel, width, height)
            // The rebuilt model starts empty and uses the input controller's view size.
            val outputController = StrokeController(InkModel(), inputController.viewWidth, inputController.viewHeight)

            inputController.document.mainLayer.forEach { inputItem ->
                val inputFragment = inputItem as? StrokeFragment
                if (inputFragment != null) {
                    // A fragment is kept only when a layer has its data id; fragments without one
                    // are dropped from the output.
                    val stroke = inputController.document.layers.firstOrNull { it.id == inputFragment.data.id }
                    if (stroke != null) {
                        val input = inputController.createStroke(stroke);
                        // Each brush is registered in the output history once, before the first
                        // stroke that uses it.
                        if (!outputController.document.history.brushes.contains(input.brush))
                            outputController.setBrush(input.brush)

                        outputController.addStroke(input)
                    }
                }
            }

            if (outputController.document.mainLayer.root != null) {
                // The output root takes the input root's parent and, below, its entity id, marked
                // as assigned, so the root keeps its identity across the rebuild.
                outputController.document.mainLayer.root!!.parent = inputController.document.mainLayer.root?.parent
            }
            val inputRootId = inputController.document.mainLayer.root?.id
            if (inputRootId != null) {
                outputController.document.mainLayer.root?.let { outputRoot ->
                    outputRoot.entityId = inputRootId
                    outputRoot.idAssigned = true
                }
            }

            // region copy append precisions
            // For every property the number of decimal digits that keeps the relative error lowest
            // is searched, then scaled by the controller's factor.
            val threshold = inputController.smoothing;
            // Strokes that already carry a state are left as they are.
            outputController.document.layers.forEach { thisStroke ->
                if (thisStroke.state != null) return@forEach

                val precisions = Precisions(); //15=0bbbb
                // 15 is the starting ceiling for each group; each property can only lower it
                // through the min calls below.
                precisions.position = 15
                precisions.size = 15
                precisions.rotation = 15
                precisions.scale = 15
                precisions.offset = 15
                val propertyIterator = PropertyIterator(thisStroke.spline.path.index)
                while (propertyIterator.hasNext()) {
                    val property = propertyIterator.next()
                    val path = thisStroke.spline.path
                    // Fails with IllegalArgumentException when the layout lacks a property its own
                    // iterator produced.
                    val propertyIndex = NoteUtils.indexOfProperty(path.index, property!!)
                    require(propertyIndex != -1) { "The specified property does not exist in the layout." }
                    val stride = NoteUtils.propertyCount(path.index)
                    // The path is a flat float array with stride floats per point. With layout
                    // X,Y,SIZE (stride 3) and 9 floats, X is read from 0, 3 and 6.
                    val values = FloatList(path.size / stride, false)
                    for (index in 0 until path.size step stride) {
                        values.add(path.get(index + propertyIndex))
                    }

                    val errors = DoubleArray(9)
                    var sumOfSquares = 0.0
                    val normIterator = FloatArrayIterator(values)
                    while (normIterator.hasNext()) {
                        val value = normIterator.nextFloat()
                        sumOfSquares += (value * value).toDouble()
                    }
                    // The Euclidean norm of the column. When it is zero (all zeros or no points),
                    // the search is skipped and bitsPrecision stays 2.
                    val norm = sqrt(sumOfSquares)

                    var bitsPrecision = 2
                    if (norm != 0.0) {
                        var bestError = Double.NaN
                        var digits = 0
                        var bestDigits = 0
                        // Tries digits 0, 1, 2, … up to 8 and keeps going while the relative error
                        // strictly falls and stays nonzero. For 1.25 and 2.5 the quantized ints
                        // are 1,3 at 0 digits, 13,25 at 1 and 125,250 at 2. If the error reaches
                        // zero at 2, the loop stops with digits 2.
                        while (true) {
                            val nextDigits = digits + 1
                            val factor = 10.0.pow(digits).toFloat()
                            val quantized = ArrayList<Int>()
                            var overflow = false
                            val valuesIterator = FloatArrayIterator(values)
                            while (valuesIterator.hasNext()) {
                                val value = valuesIterator.nextFloat()
                                val scaled = value * factor
                                val rounded = scaled.roundToInt()
                                // The bounds are roughly the Int range. A value that scales
                                // outside them ends this attempt with a NaN error.
                                if (scaled < -2.1474836E9f || scaled > 2.1474836E9f) {
                                    Logger2.requireMessage("[convertFloatsToInts] Integer overflow => $rounded ? $value * $factor")
                                    overflow = true
                                    break
                                }
                                quantized.add(rounded)
                            }

                            val error: Double
                            if (overflow) {
                                error = Double.NaN
                            } else {
                                val scale = 10.0.pow(digits).toFloat()
                                val restored = FloatList(quantized.size, ScaledFloatFunction(quantized, scale))
                                val count = values.size
                                require(count == restored.size) { "The two arrays must be of equal size." }
                                var sum = 0.0
                                for (index in 0 until count) {
                                    sum += (values.get(index) - restored.get(index)).toDouble().pow(2)
                                }
                                error = sqrt(sum / values.size)
                            }

                            val relativeError = error / norm
                            // A NaN error, or one no better than the best so far, falls back to
                            // the best digit count already found.
                            if (relativeError.isNaN() || !bestError.isNaN() && bestError <= relativeError) {
                                digits = bestDigits
                            } else {
                                errors[digits] = relativeError
                                // An error below Double.MIN_VALUE (zero), or reaching 8 digits,
                                // stops the search at the current digits.
                                if (abs(relativeError) >= Double.MIN_VALUE && nextDigits <= 8) {
                                    bestError = relativeError
                                    bestDigits = digits
                                    digits = nextDigits
                                    continue
                                }
                            }
                            // The digit count is turned into the stored precision by multiplying
                            // with the controller's smoothing and rounding.
                            bitsPrecision = (digits * threshold).roundToInt()
                            break
                        }
                    }

                    when {
                        // Properties in the same group share the smallest value found for any of
                        // them. Properties outside these groups do not affect the precisions.
                        property == PathPoint.Property.X ||
                                property == PathPoint.Property.Y ||
                                property == PathPoint.Property.Z -> {
                            precisions.position = kotlin.math.min(bitsPrecision, precisions.position)
                        }
                        property == PathPoint.Property.SIZE -> {
                            precisions.size = kotlin.math.min(bitsPrecision, precisions.size)
                        }
                        property == PathPoint.Property.ROTATION -> {
                            precisions.rotation = kotlin.math.min(bitsPrecision, precisions.rotation)
                        }
                        property == PathPoint.Property.SCALE_X ||
                                property == PathPoint.Property.SCALE_Y ||
                                property == PathPoint.Property.SCALE_Z -> {
                            precisions.scale = kotlin.math.min(bitsPrecision, precisions.scale)
                        }
                        property == PathPoint.Property.OFFSET_X ||
                                property == PathPoint.Property.OFFSET_Y ||
                                property == PathPoint.Property.OFFSET_Z -> {
                            precisions.offset = kotlin.math.min(bitsPrecision, precisions.offset)
                        }
                    }
                }

                //Fast replace to 0 for big values (15=0bbbb)
                precisions.position = if(precisions.position >= 15) 0 else precisions.position;
                // Each group still at 15 here, because no property lowered it, is stored as 0.
                precisions.size = if(precisions.size >= 15) 0 else precisions.size;
                precisions.rotation = if(precisions.rotation >= 15) 0 else precisions.rotation;
                precisions.scale = if(precisions.scale >= 15) 0 else precisions.scale;
                precisions.offset = if(precisions.offset >= 15) 0 else precisions.offset;

                // Stored on the stroke; strokes that have a state are skipped on later passes.
                thisStroke.state = precisions;
            }
            // endregion

            saveInkModel(note, outputController.document, pageIndex, onSaved)
            scheduleSave(note)
        }
    }

    /**
     * The zero width and height defaults are passed straight to saveThumbnails as the page size.
     */
    public fun saveNotePage(
        note: Note,
        inkModel: InkModel?,
        pageIndex: Int,
        width: Int = 0,
        height: Int = 0,
        replaceLayer: Boolean = true
    ) : Job? {
        if (inkModel != null) {
            note.addPageIfNeeded(pageIndex, this)
            val imageData = note.getPageImageData(pageIndex)
            val tw = NoteUtils.getThumbnailWidth(appContext)

            // With replaceLayer false, the model's views are kept.
            if (replaceLayer) {
                removeItems(inkModel)
            }
            saveInkModel(note, inkModel, pageIndex, null)
            saveThumbnails(note, inkModel, pageIndex, width, height, imageData)
            generateThumbnail(note, inkModel, pageIndex, tw, imageData)
            // Returns the background save job, or null when no model was given and nothing was
            // done.
            return  scheduleSave(note)
        }
        return null
    }

    public fun saveTemplateBitmap(note: Note, bitmap: Bitmap?) {
        // A template path is assigned only when the note has none or a blank one; an existing path
        // is reused and overwritten.
        if (note.getTemplateUri() == null || note.getTemplateUri()!!.isBlank()) {
            note.setTemplateUri(getFileManager().getTemplatePath(note))
        }

        NoteUtils.saveBitmap(bitmap, note.getTemplateUri()!!)

        scheduleSave(note)
    }

    /**
     * Only page 0's thumbnail is regenerated; neither the ink model nor the full-size images are
     * written.
     */
    public fun saveFirstPage(note: Note, inkModel: InkModel) {
        val tw = NoteUtils.getThumbnailWidth(appContext)
        generateThumbnail(note, inkModel, 0, tw, note.getPageImageData(0))

        scheduleSave(note)
    }


    fun saveNote(incomingNote: Note, isSyncModel: Boolean) {
        val dbNote = noteDao.loadNote(incomingNote.id);
        // Skipped for sync models. When the stored row has a cloud id and the incoming note has
        // none, the stored id and version are copied over.
        if (dbNote != null && !isSyncModel && dbNote.cloudId?.isNotEmpty() == true && incomingNote.cloudId.isNullOrEmpty()) {
            incomingNote.cloudVersion = dbNote.cloudVersion
            incomingNote.cloudId = dbNote.cloudId
        } else if (dbNote != null && !isSyncModel && dbNote.cloudVersion > incomingNote.cloudVersion) {
            incomingNote.cloudVersion = dbNote.cloudVersion
            incomingNote.cloudId = dbNote.cloudId
        }
        // The update runs in every case, whatever the branches above did.
        noteDao.updateNote(incomingNote)
    }

    public fun insertNote(incomingNote: Note) : Long {
        return noteDao.insertNote(incomingNote)
    }

    fun getAllNotes(): ArrayList<Note> {
        return noteDao.listNotes()
    }

    fun getNotesById(ids: List<Long>): List<Note> {
        return noteDao.findNotes(ids)
    }

    fun updateNote(note: Note) {
        noteDao.updateNote(note)
    }

    public fun scheduleSave(note: Note) : Job {
        // The copy is taken when the coroutine runs, not when this is called, so changes made to
        // the note before it starts are included.
        val job = (appContext as CoroutineLauncher).launch {
            val copiedNote = NoteUtils.copyNote(note)
            saveNote(copiedNote, false)
        }

        // Callers can wait on or cancel the returned job.
        return job;
    }

    companion object {
        fun removeItems(inkModel: InkModel) {
            val views = inkModel.views
            if (!views.isEmpty()) {
                // each pass takes the first remaining view, which is then removed
                while (views.iterator().hasNext()) {
                    // Each pass opens a new iterator, reads the current first view and removes the
                    // model data under its tree.
                    val tree = views.iterator().next() as InkNodeKey
                    val viewMap = views.viewsByName
                    views.inkModel.let { model ->
                        val entriesIter = tree.tree.iterator();
                        val entries = model.entries;
                        while (entriesIter.hasNext()) {
                            val entry = entriesIter.next() ;
                            // Each entry's uri is removed from the model entries, and every style
                            // triple with that uri as subject is removed with it.
                            val id = entry.buildUri();
                            entries.remove(id);
                            model.styles.triples.removeAll(TriplePattern(id, null, null))
                        }
                    }
                    viewMap.remove(tree.tree.treeName)
                }
            }
        }

        fun deletePageFiles(pageIdx: Int, note: Note) {
            // One try covers the whole loop, so the first failing deletion stops the rest; the
            // error is reported to App Center Crashes.
            val fileList = note.getAllFilePathsForPage(pageIdx, false)

            try {
                for (filePath in fileList) {
                    ZipUtils.deleteFile(filePath)
                }
            } catch (ex: Exception) {
                Crashes.trackError(ex)
            }
        }

        /**
         * JvmStatic exposes this as a static method to Java callers.
         */
        @JvmStatic
        fun deleteNoteFiles(note: Note) {
            // Same single try as deletePageFiles, but over every file path of the note.
            val fileList = note.getAllFilePaths()

            try {
                for (filePath in fileList) {
                    ZipUtils.deleteFile(filePath)
                }
            } catch (ex: Exception) {
                Crashes.trackError(ex)
            }
        }

        fun generateThumbnail(
            note: Note,
            inkModel: InkModel,
            pageIndex: Int,
            thumbnailWidth: Int,
            imageData: PageImageData
        ) {
            // The thumbnail height keeps the page aspect: width 300 on a 1000x1500 page gives 450.
            // Without both sizes it is square at thumbnailWidth. Unlike saveThumbnails,
            // imageData's transforms are passed without copying.
            note.getPage(pageIndex)?.let { page ->
                val th =
                    if (note.width == null || note.height == null) null else (thumbnailWidth * note.height!! / note.width!!).toInt()

                InkBitmapRenderer.`exportComposed$default`(
                    page.allContentImageThumbnailUri,
                    inkModel,
                    note.width?.toInt() ?: 0,
                    note.height?.toInt() ?: 0,
                    thumbnailWidth,
                    th ?: thumbnailWidth,
                    imageData.bitmaps,
                    imageData.transforms,
                    0
                )
            }
        }
    }
}
