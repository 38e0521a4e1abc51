/*
 * Converts between the app's Note model and a RenreriaDocument in both directions. Export copies
 * the note under a mutex, reads each page's ink file into an InkModel, and buildDocument lays out
 * one document page per note page: an optional background template, foreground images, then the
 * ink block as the last child. Import either builds an unsaved Note (toNote) or stores one
 * (createNoteFromDocument): it reuses or inserts the note, saves images and the template, renders
 * previews, records block ids on the pages and can queue block states for sync. The shared
 * dateFormat both writes and parses the created and modified timestamps.
 */
package app.document

import android.content.Context
import android.graphics.BitmapFactory
import app.geometry.Rect2
import app.ink.InkDocumentHelper
import app.ink.spline.NoteUtils
import app.uim.decode.ViewFinder
import com.microsoft.appcenter.crashes.Crashes
import com.renreria.document.Relation
import com.renreria.document.RenreriaDocument
import com.renreria.document.models.CoreProperties
import com.renreria.document.models.ExtendedProperties
import com.renreria.document.models.ImageBlock
import com.renreria.document.models.InkBlock
import com.renreria.document.models.Page
import com.renreria.document.models.assets.ImageAsset
import com.renreria.document.models.assets.InkAsset
import com.renreria.document.models.units.Dim
import com.renreria.document.models.units.Length
import com.renreria.notes.core.model.BlockState
import com.renreria.notes.core.model.ImageResolution
import com.renreria.notes.core.model.Note
import ink.model2.InkModel
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.LinkedList
import java.util.UUID
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import notes.repository.NotesRepository

object RenreriaDocumentConverter {
    /**
     * MIME type given to every InkAsset written by buildDocument.
     */
    private const val inkMimeType = "application/vnd.renreria.will.universal-ink-model+riff"
    /**
     * Written as the document's format specification version in the extended properties.
     */
    private const val documentVersion = "0.9"
    /**
     * Page size in DIP used when the note has no width or height of its own.
     */
    private const val defaultWidth = 1080f
    private const val defaultHeight = 1920f

    // Only one document is built from a note at a time.
    private val mutex = Mutex()
    /**
     * The pattern has no milliseconds and no zone, so timestamps round-trip only to whole seconds
     * and are read and written in the device's default time zone.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
    /**
     * When pageIds is null or empty every page is exported. skipImages leaves out the background
     * and foreground image blocks. With useBlockIds true each block gets a fresh random UUID; with
     * it false the ids stored on the note page are reused.
     */
    suspend fun createDocumentFromNote(
        note: Note,
        pageIds:
        List<String>? = null,
        skipImages: Boolean = false,
        useBlockIds: Boolean = false,
    ): RenreriaDocument {
        mutex.withLock {
            // Everything below reads from the result of NoteUtils.copyNote, not from the note
            // passed in.
            val copy = NoteUtils.copyNote(note)

            val renreriaDocument: RenreriaDocument
            // A note with no pages still gets a document, with no pages but with core and extended
            // properties.
            if (copy.pages.isEmpty()) {
                renreriaDocument = RenreriaDocument()
            } else {
                // Both lists are filled in page order, so index j in buildDocument refers to the
                // same page in each of them.
                val modelList = ArrayList<InkModel?>()
                val fileNameList = ArrayList<String>()
                for (page in copy.pages) {
                    var model: InkModel? = null
                    var inkModelFile: String? = page.inkModelUri
                    if (inkModelFile != null) {
                        try {
                            // The stream is closed by use; a read or decode failure is reported
                            // through Crashes.trackError and the page falls back to an empty model
                            // below.
                            FileInputStream(inkModelFile).use { inputStream ->
                                model = ViewFinder.decodeInkModel(inputStream.readBytes())
                            }
                        } catch (e: Exception) {
                            Crashes.trackError(e)
                        }
                    }
                    // A page whose ink can't be read gets an empty model, so later pages keep
                    // their own ink and file names.
                    modelList.add(model ?: InkModel())
                    // Only the part after the last slash is kept, e.g. "/data/notes/abc.uim" gives
                    // "abc.uim".
                    fileNameList.add(inkModelFile!!.substring(inkModelFile.lastIndexOf("/") + 1))
                }
                renreriaDocument = buildDocument(copy, modelList, fileNameList, pageIds, skipImages, useBlockIds)
            }
            // Core and extended properties are set on both the empty and the built document.
            val coreProperties = createCoreProperties(copy)
            renreriaDocument.coreProperties = coreProperties
            val extendedProperties = ExtendedProperties()
            extendedProperties.documentLocale = copy.languageCode
            extendedProperties.documentFormatSpecificationVersion = documentVersion
            renreriaDocument.extendedProperties = extendedProperties
            return renreriaDocument
        }
    }
    /**
     * Walks the ink models with an index j that selects the matching note page and file name.
     * Every kept page gets a root group at (0, 0) with the note's size, and the ink block is added
     * after any image blocks, which is what getInkBlock relies on when reading the document back.
     */
    private fun buildDocument(
        note: Note,
        inkModels: ArrayList<InkModel?>,
        inkFileNames: ArrayList<String>,
        pageIds:
        List<String>?,
        skipImages: Boolean,
        useBlockIds: Boolean,
    ): RenreriaDocument {
        val renreriaDocument = RenreriaDocument()
        var index = 0
        for (inkModel in inkModels) {
            val j = index
            index++
            if (note.pages.size <= j) {
                continue
            }
            val notePage = note.pages[j]
            val pageId: String = notePage.pageId
            // With pageIds ["p2"] and pages p1 and p2, only p2 becomes a document page; an empty
            // list keeps every page.
            if (pageIds != null && pageIds.isNotEmpty() && !pageIds.contains(pageId)) {
                continue
            }
            // For example, a note whose width and height are null gets a 1080 by 1920 DIP page.
            val width = note.width ?: defaultWidth
            val height = note.height ?: defaultHeight
            val page = renreriaDocument.addPage(null, pageId)
            // The page group takes the note page's root block id, which the import reads back as
            // the group id.
            page.group.setId(notePage.rootBlockId)
            page.group.setX(Length(0.0f, Length.Units.DIP))
            page.group.setY(Length(0.0f, Length.Units.DIP))
            page.group.setWidth(Dim(Length(width, Length.Units.DIP)))
            page.group.setHeight(Dim(Length(height, Length.Units.DIP)))
            val inkAsset = InkAsset(inkModel, inkFileNames[j], inkMimeType)
            val inkRelation = Relation(inkAsset)
            val inkBlock = InkBlock(inkRelation)
            // useBlockIds true gives a new UUID on every export; false reuses the note page's
            // stored ink block id.
            inkBlock.id = if (!useBlockIds) notePage.inkBlockId else UUID.randomUUID().toString()
            // The ink block covers the whole page group.
            inkBlock.setX(page.group.x)
            inkBlock.setY(page.group.y)
            inkBlock.setWidth(page.group.width)
            inkBlock.setHeight(page.group.height)
            if (!skipImages) {
                // The same template file becomes the background of every exported page, each time
                // named "<note id>.png".
                val templateUri = note.getTemplateUri()
                if (templateUri != null) {
                    val name = "${note.id}.png"
                    val imageAsset = ImageAsset(FileInputStream(File(templateUri)), name, "image/png")
                    val imageRelation = Relation(imageAsset)
                    val imageBlock = ImageBlock(imageRelation)
                    imageBlock.id = if (!useBlockIds) notePage.templateBlockId else UUID.randomUUID().toString()
                    imageBlock.setX(page.group.x)
                    imageBlock.setY(page.group.y)
                    imageBlock.setWidth(page.group.width)
                    imageBlock.setHeight(page.group.height)
                    imageBlock.scaleType = ImageBlock.ScaleType.FILL
                    // The "background" type is what getBackgroundImageBlock looks for when the
                    // document is read back.
                    imageBlock.imageType = "background"
                    page.group.addChild(imageBlock)
                    page.addRelation(imageRelation)
                }
                for (notePageImage in notePage.foregroundImages) {
                    val imageFile = File(notePageImage.uri)
                    // Foreground images whose file is missing are left out without notice.
                    if (imageFile.exists()) {
                        // The bitmap is decoded only for its pixel size; if decoding gives null
                        // the block is sized 0 by 0.
                        val bitmap1 = FileInputStream(imageFile).use { BitmapFactory.decodeStream(it) }
                        // Note id, page index and a random UUID give a distinct name per image,
                        // e.g. "n1_0_<uuid>.png".
                        val name = "${note.id}_${j}_${UUID.randomUUID()}.png"
                        // A new stream is opened for the asset, since the one used for decoding
                        // was read and closed by use.
                        val asset = ImageAsset(FileInputStream(File(notePageImage.uri)), name, "image/png")
                        val relation = Relation(asset)
                        val imageBlock = ImageBlock(relation)
                        imageBlock.id = if (!useBlockIds) notePageImage.blockId else UUID.randomUUID().toString()
                        imageBlock.setX(page.group.x)
                        imageBlock.setY(page.group.y)
                        imageBlock.setWidth(
                            Dim(
                                Length(
                                    (bitmap1?.width ?: 0).toFloat(), Length.Units.DIP
                                )
                            )
                        )
                        imageBlock.setHeight(
                            Dim(
                                Length(
                                    (bitmap1?.height ?: 0).toFloat(), Length.Units.DIP
                                )
                            )
                        )
                        imageBlock.scaleType = ImageBlock.ScaleType.FILL
                        imageBlock.imageType = "foreground"
                        // The transform is carried over because createNoteFromDocument only saves
                        // foreground blocks that have one.
                        imageBlock.transform = notePageImage.transform
                        page.group.addChild(imageBlock)
                        page.addRelation(relation)
                    }
                }
            }
            // Added after all image blocks, so it is the group's last child.
            page.group.addChild(inkBlock)
            page.addRelation(inkRelation)
        }
        return renreriaDocument
    }
    /**
     * Formats the note's creation and modification times with the shared dateFormat.
     */
    private fun createCoreProperties(note: Note): CoreProperties {
        val properties = CoreProperties()
        properties.title = note.title
        properties.created = dateFormat.format(Date(note.creationDate))
        properties.modified = dateFormat.format(Date(note.lastModificationDate))
        return properties
    }
    /**
     * A note built from the document without storing anything: title, language, dates, size of
     * the first page and the text recognized in its ink.
     */
    fun toNote(renreriaDocument: RenreriaDocument): Note {
        // Only the first page's group size is used; with no pages the width and height fall back
        // to 0.
        val group = renreriaDocument.pages.firstOrNull()?.group
        val note = Note(
            creationDate = renreriaDocument.coreProperties?.created?.let { dateFormat.parse(it)?.time } ?: System.currentTimeMillis(),
            lastModificationDate = renreriaDocument.coreProperties?.modified?.let { dateFormat.parse(it)?.time } ?: System.currentTimeMillis(),
            title = renreriaDocument.coreProperties?.title ?: "",
            languageCode = renreriaDocument.extendedProperties?.documentLocale ?: "",
            width = group?.width?.value?.value ?: 0f,
            height = group?.height?.value?.value ?: 0f,
        )
        // The recognized texts of the ink models of all pages are joined into one.
        note.recognizedText = InkDocumentHelper.joinTexts(getInkModels(renreriaDocument))
        return note
    }

    /**
     * Order matters: the note id is settled first (existing note or insert), then images and
     * template are saved, previews rendered, page block ids recorded, block states queued when
     * syncBlocks is true, and finally cloudVersion stored and old image files deleted. Missing or
     * unparsable timestamps fall back to the current time.
     */
    fun createNoteFromDocument(
        renreriaDocument: RenreriaDocument,
        repository: NotesRepository,
        noteId: String? = null,
        cloudVersion: Int = 0,
        context: Context? = null,
        noteSyncQueueService: NoteSyncRepository,
        syncBlocks: Boolean = true,
    ): Note {
        val createdTime =
            renreriaDocument.coreProperties?.created?.let { dateFormat.parse(it)?.time } ?: System.currentTimeMillis()
        val modifiedTime =
            renreriaDocument.coreProperties?.modified?.let { dateFormat.parse(it)?.time } ?: System.currentTimeMillis()
        // The rect spans the first page's group size from the origin, and is null when the
        // document has no pages.
        val rect = if (renreriaDocument.pages.size > 0) Rect2(
            0f, 0f,
            (
                renreriaDocument.pages.first().group.width?.value?.value
                    ?: 0f
                ),
            (
                renreriaDocument.pages.first().group.height?.value?.value
                    ?: 0f
                )
        ) else null
        val title = renreriaDocument.coreProperties?.title ?: ""
        val languageCode = renreriaDocument.extendedProperties?.documentLocale ?: ""
        val width = rect?.width ?: 0f
        val height = rect?.height ?: 0f
        val note = Note(
            0,
            createdTime,
            modifiedTime,
            title,
            false,
            false,
            noteId,
            0,
            languageCode,
            null,
            width,
            height,
        )
        val images = ArrayList<String?>()
        // For a stored note its id is reused and the uris of its current foreground images are
        // collected, so those files can be deleted once the new images are saved. Otherwise
        // insertNote supplies the id.
        if (!noteId.isNullOrEmpty() && repository.findNoteById(noteId) != null) {
            val rootBlock = repository.findNoteById(noteId)!!
            note.id = rootBlock.id
            for (page in rootBlock.pages) {
                val list = page.foregroundImages.map { it.uri }
                images.addAll(list)
            }
        } else {
            val insertNote = repository.insertNote(note)
            note.id = insertNote
        }
        val models = getInkModels(renreriaDocument)
        // Each ink root gets the page rect as its parent; updateNoteSize later reads the note size
        // back from this rect. Models that are null or have no root are skipped.
        for (model in models) {
            if (model == null) {
                continue
            }
            val root = model.mainLayer?.root
            if (root != null) {
                root.parent = rect
            } else {
                continue
            }
        }
        note.recognizedText = InkDocumentHelper.joinTexts(models)
        // Only the first page's background is read and saved as the template of the whole note.
        val backgroundImageBlock = getBackgroundImageBlock(renreriaDocument, 0)
        val bitmap = BitmapFactory.decodeStream(backgroundImageBlock?.stream)
        var i = 0
        for (page in renreriaDocument.pages) {
            var i2 = i
            i++
            note.addPageIfNeeded(i2, repository)
            val images2 = ArrayList<Pair<InputStream?, String>>()
            // Foreground blocks are looked up by document page index, and each is saved to the
            // note page with the same index.
            val foregroundImageBlocks = getForegroundImageBlocks(renreriaDocument, i2)
            if (foregroundImageBlocks != null) {
                for (imageBlock in foregroundImageBlocks) {
                    val transform = imageBlock.transform
                    // Foreground blocks without a transform are not saved.
                    if (transform != null) {
                        images2.add(Pair(imageBlock.stream, transform))
                    }
                }
            }
            for (pair in images2) {
                val random = UUID.randomUUID().toString()
                repository.saveImageStream(
                    note, pair.first, pair.second, random, i2,
                    UUID.randomUUID().toString(),
                )
                // The first call deletes the old image files and clears the list, so later calls
                // here and the final one find it empty.
                deleteFiles(images)
            }
        }
        // When no background bitmap was decoded the note is saved without a template.
        bitmap?.let { repository.saveTemplateBitmap(note, it) } ?: repository.saveNote(note, false)
        refreshPreview(note, models, context, repository)
        var i3 = 0
        // Copies the document's page, group, ink, background and foreground ids onto the note
        // pages, so an export with useBlockIds false reuses them. A missing ink or background
        // block is stored as an empty string.
        for (page in renreriaDocument.pages) {
            val i4 = i3
            i3++
            val pageId = page.id
            val groupId = page.group.id
            // getInkBlock gives null when the page's last child is not an InkBlock, which stores
            // "".
            val block = getInkBlock(page)?.id ?: ""
            val backgroundBlock = getBackgroundImageBlock(renreriaDocument, i4)?.id
                ?: ""
            val foregroundBlock = getForegroundImageBlocks(renreriaDocument, i4)
            val foregroundIds: Collection<String?> = foregroundBlock?.map { it.id } ?: emptyList()
            note.setPageBlockIds(
                i4, pageId, groupId, block, backgroundBlock, LinkedList(foregroundIds),
            )
        }
        // Whether the ink block has a transform and whether the background exists, has a transform
        // and has an image type are all read from the first page only and applied to every page's
        // block states.
        if (syncBlocks) {
            val page2 = renreriaDocument.pages.getOrNull(0)
            var hasInkTransform = (page2?.let { getInkBlock(page2) })?.transform != null
            val backgroundImageBlock2 = getBackgroundImageBlock(renreriaDocument, 0)
            var createdHasBackground = backgroundImageBlock2 != null
            var createTransform = backgroundImageBlock2?.transform != null
            var createImageType = backgroundImageBlock2?.imageType != null
            val blockStatesMap = HashMap<String?, List<BlockState?>>()
            var i5 = 0
            for (page3 in note.pages) {
                val i6 = i5
                i5++
                val resolutions = ArrayList<ImageResolution>().apply {
                    if (note.pages.size > i6) {
                        addAll(note.pages[i6].foregroundImages.map { image -> NoteUtils.getImageResolution(image.uri) })
                    }
                }
                val list8 = NoteUtils.buildBlockStates(
                    note,
                    i6,
                    null,
                    false,
                    createdHasBackground,
                    createImageType,
                    createTransform,
                    hasInkTransform,
                    resolutions,
                )
                if (list8 != null) {
                    // States are keyed by the note page id; a null result leaves the page without
                    // an entry.
                    blockStatesMap[page3.pageId] = list8
                }
            }
            // Each state takes the root id and size of the document page with the same id, the
            // size as text, e.g. 1080.0 becomes "1080.0" and a missing size "0".
            for (page4 in renreriaDocument.pages) {
                blockStatesMap[page4.id]?.forEach { state ->
                    state?.rootId = page4.group.id
                    state?.rootWidth = page4.group.width?.value?.value?.toString() ?: "0"
                    state?.rootHeight = page4.group.height?.value?.value?.toString() ?: "0"
                }
            }
            noteSyncQueueService.saveNoteSync(note, blockStatesMap)
        }
        // cloudVersion is set last and the note saved again so the stored copy carries it.
        note.cloudVersion = cloudVersion
        repository.saveNote(note, false)
        deleteFiles(images)
        return note
    }
    /**
     * Deletes each non-empty path whose file exists, reports any exception through
     * Crashes.trackError and continues, and always clears the list so a later call deletes nothing
     * twice.
     */
    private fun deleteFiles(imagePathList: ArrayList<String?>) {
        if (imagePathList.isNotEmpty()) {
            for (path in imagePathList) {
                try {
                    if (!path.isNullOrEmpty()) {
                        val file = File(path)
                        if (file.exists()) {
                            file.delete()
                        }
                    }
                } catch (e: Exception) {
                    Crashes.trackError(e)
                }
            }
        }
        imagePathList.clear()
    }
    /**
     * Returns the page's "foreground" image blocks in child order, or null when pageIndex is
     * outside the document's pages.
     */
    private fun getForegroundImageBlocks(document: RenreriaDocument, pageIndex: Int): ArrayList<ImageBlock>? {
        val children = document.pages.getOrNull(pageIndex)?.group?.children
        return children?.let { v ->
            v.filterIsInstance<ImageBlock>()
                .filter { it.imageType == "foreground" }
        }?.let { ArrayList(it) }
    }
    /**
     * The first image block typed "background", or with no type at all, counts as the background;
     * null when the page does not exist or has none.
     */
    private fun getBackgroundImageBlock(document: RenreriaDocument, pageIndex: Int): ImageBlock? {
        val children = document.pages.getOrNull(pageIndex)?.group?.children
        return children?.let { v ->
            v.filterIsInstance<ImageBlock>()
                .filter { it.imageType == "background" || it.imageType.isNullOrEmpty() }
        }?.firstOrNull()
    }

    // The ink block is added as the last child of a page's group.
    private fun getInkBlock(page: Page): InkBlock? {
        // The safe cast gives null when the group is empty or its last child is not an InkBlock.
        return page.group.children.lastOrNull() as? InkBlock
    }
    /**
     * Gives one entry per document page, null where a page has no ink block, so list indices match
     * page indices.
     */
    fun getInkModels(document: RenreriaDocument): ArrayList<InkModel?> {
        val list = ArrayList<InkModel?>()
        for (page in document.pages) {
            val inkBlock = getInkBlock(page)
            list.add(inkBlock?.inkModel)
        }
        return list
    }
    /**
     * Renders previews of all pages at the thumbnail size computed from context, or at 0 by 0 when
     * no context is given.
     */
    fun refreshPreview(
        note: Note,
        models: List<InkModel?>,
        context: Context? = null,
        repository: NotesRepository,
    ) {
        if (context != null) {
            val sizePair = NoteUtils.computeThumbnailSize(note, context)
            repository.saveAllPages(note, models, sizePair.first, sizePair.second)
        } else {
            repository.saveAllPages(note, models, 0, 0)
        }
    }
    /**
     * Renders a single page with the same thumbnail size rule as refreshPreview, passing false as
     * the last argument.
     */
    private fun renderNotePage(
        note: Note,
        model: InkModel,
        pageIndex: Int,
        context: Context? = null,
        repository: NotesRepository,
    ) {
        if (context != null) {
            val sizePair = NoteUtils.computeThumbnailSize(note, context)
            repository.saveNotePage(note, model, pageIndex, sizePair.first, sizePair.second, false)
        } else {
            repository.saveNotePage(note, model, pageIndex, 0, 0, false)
        }
    }
    /**
     * Fills the note size only when width or height is 0, from the rect set as the first model's
     * root parent; a null model, root or rect leaves the note unchanged.
     */
    fun updateNoteSize(note: Note, models: List<InkModel?>) {
        if (models.isNotEmpty() && (note.width == 0f || note.height == 0f)) {
            val inkModel = models.first()
            if (inkModel != null) {
                val root = inkModel.mainLayer?.root
                if (root != null) {
                    val rect = root.parent
                    if (rect != null) {
                        note.width = rect.width
                        note.height = rect.height
                    }
                }
            }
        }
    }
}
