/*
 * Note is a mutable data class that holds a note's metadata and an ordered LinkedList of NotePage,
 * plus methods that find pages by position, page id or thumbnail URI and pass image work on to the
 * found page. Nearly every lookup goes through getPage, which gives null for an out-of-range
 * position, so callers get null, -1, false or an empty list instead of an exception. addNewPage
 * builds each page's URIs from an optional NotesRepository and copies the template from the pages
 * already present. getPageImageData turns each image's transform string into an Android Matrix.
 */
package com.renreria.notes.core.model

import android.graphics.Matrix
import notes.repository.NotesRepository
import java.util.LinkedList
import java.util.UUID

data class Note(
        var id: Long = 0L,
        var creationDate: Long = System.currentTimeMillis(),
        var lastModificationDate: Long = System.currentTimeMillis(),
        var title: String,
        var isDeleted : Boolean = false,
        var isModified: Boolean = false,
        var cloudId: String? = null,
        var cloudVersion: Int = 0,
        var languageCode: String,
        var recognizedText : String? = null,
        var width: Float?,
        var height: Float?,
        var pages: LinkedList<NotePage> = LinkedList<NotePage>(),
        var maxPages: Int = 1024
) {
    /**
     * Declared in the body, not the constructor, so the data class equals, hashCode, copy and
     * toString ignore it.
     */
    var transitiveData: NotePages? = null

// %%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%
//  COMPANION OBJECT
// %%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%
    companion object {
        const val ID_NULL = -1L

        const val ID_COLUMN_NAME = "id"
        const val INKMODELURI_COLUMN_NAME = "inkModelUri"
        const val WIDTH_COLUMN_NAME = "width"
        const val HEIGHT_COLUMN_NAME = "height"
        const val NOTE_PAGES_COLUMN_NAME = "notePages"
        const val MAX_PAGES_COLUMN_NAME = "maxPages"

        /**
         * Used by getTemplateType when the note has no pages.
         */
        const val DEFAULT_TEMPLATE_TYPE = 4
    }

// %%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%
//  GETTERS + SETTERS
// %%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%
    fun getAllImageIdsForPage(pagePos: Int): List<String>? {
        // Null when no page exists at pagePos.
        return getPage(pagePos)?.foregroundImages?.map { it.imageId }
    }

    fun getImage(pagePos: Int, imagePos: Int): NotePageImage? {
        return getPage(pagePos)?.getImage(imagePos)
    }

    fun getImageAtPosition(pagePos: Int, imagePos: Int): NotePageImage? {
        // -1 is taken to mean no image and gives null without looking up the page.
        if (imagePos != -1) {
            val page = getPage(pagePos)

            if (page != null) {
                return page.foregroundImages[imagePos]
            }
        }

        return null
    }

    fun setImageTransform(pagePos: Int, imagePos: Int, transform: Matrix) {
        val notePageImage = getImage(pagePos, imagePos)

        notePageImage?.setTransform(transform)
    }

    fun getImagePosition(pagePos: Int, imageId: String): Int {
        // Falls back to -1 when no page exists at pagePos.
        return getPage(pagePos)?.getPositionOfImageId(imageId) ?: -1
    }

    fun getPageImageData(pagePos: Int): PageImageData {
        // The ids, bitmaps and transforms lists stay aligned by index, with one entry in each per
        // image.
        val result = PageImageData()
        val page = getPage(pagePos)

        page?.foregroundImages?.iterator()?.forEach {
            val bitmap = it.bitmap
            // Images without a bitmap are skipped entirely, so indexes in the result can differ
            // from positions in foregroundImages.
            if (bitmap != null) {
                // A generated id is only put in the result and is not stored back on the image.
                val imageId = if (it.imageId.isEmpty()) UUID.randomUUID().toString() else it.imageId
                result.ids.add(imageId)
                result.bitmaps.add(bitmap)
                val trans = it.transform

                // The transform string holds its values between parentheses, separated by spaces
                val values = trans.substringAfter('(').substringBefore(')').split(' ').mapNotNull { value -> value.toFloatOrNull() }

                val matrix: Matrix
                if (values.isNotEmpty() && values.size >= 6) {
                    matrix = Matrix()
                    // The six values are read as a b c d e f and placed row-major as [a c e; b d
                    // f; 0 0 1], the order Matrix.setValues expects. The example above becomes
                    // identity scaling with a translation of (10, 20). With fewer than six values
                    // the default identity Matrix is used.
                    matrix.setValues(floatArrayOf(values[0], values[2], values[4], values[1], values[3], values[5], 0.0f, 0.0f, 1.0f))
                } else {
                    matrix = Matrix()
                }
                result.transforms.add(matrix)
            }
        }

        return result
    }

    fun getAllInkModelUris(): LinkedList<String> {
        val result = LinkedList<String>()

        // Returns one URI per page in page order, with duplicates kept.
        pages.forEach {
            result.add(it.inkModelUri)
        }

        return result
    }

    fun getAllPageIds(): List<String> {
        return pages.map { it.pageId }
    }

    fun getAllImageUris(): LinkedList<String> {
        val result = LinkedList<String>()

        pages.forEach { result.add(it.allContentImageUri) }
        return result
    }

    fun getAllImageThumbnailUris(): LinkedList<String?> {
        val result = LinkedList<String?>()

        pages.forEach { result.add(it.allContentImageThumbnailUri) }
        return result
    }


//%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%
// MAIN METHODS
//%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%


    fun addNewPage(pos: Int, notesRepository: NotesRepository? = null): NotePage? {
        // pos may equal size, which appends, but may not go past it. A negative pos passes this
        // check and goes on to LinkedList.add, which throws.
        if (pages.size < pos) {
            return null
        }

        // Without a repository every URI is an empty string. createPreviewUri is called separately
        // for each of the three image URIs.
        val page = NotePage(
            noteId = id,
            inkModelUri = notesRepository?.createInkModelUri(this) ?: "",
            allContentImageThumbnailUri = notesRepository?.createPreviewUri(this) ?: "",
            allContentImageUri = notesRepository?.createPreviewUri(this) ?: "",
            inkOnlyImageUri =  notesRepository?.createPreviewUri(this) ?: ""
        )
        // The template is read before the insert, so the new page copies the existing pages. In an
        // empty note it gets a null URI and DEFAULT_TEMPLATE_TYPE.
        page.templateUri = getTemplateUri()
        page.templateType = getTemplateType()
        pages.add(pos, page)

        return page

    }

    fun addPageIfNeeded(pos: Int, notesRepository: NotesRepository): Boolean {
        // A page is added only to an empty note or exactly at the end. With 3 pages, pos 3 appends
        // and pos 1 returns false. In an empty note, pos 2 fails inside addNewPage because 0 < 2.
        if (pages.isEmpty() || pages.size == pos) {
            val page = addNewPage(pos, notesRepository)

            return (null != page)
        }

        return false
    }

    fun getPagePositionFromPageId(pageId: String?): Int {
        // Gives -1 when no page matches, and getPage(-1) then yields null.
        return pages.indexOfFirst { it.pageId == pageId }
    }

    fun getPage(pagePos: Int): NotePage? {
        return pages.getOrNull(pagePos)
    }

    fun getPageFromPageId(pageId: String?): NotePage? {
        return getPage(getPagePositionFromPageId(pageId))
    }

    fun getPagePositionFromThumbnailUri(thumnailUri: String?): Int {
        return pages.indexOfFirst { it.allContentImageThumbnailUri == thumnailUri }
    }

    fun getPageFromThumbnailUri(thumbnailUri: String?): NotePage? {
        return getPage(getPagePositionFromThumbnailUri(thumbnailUri))
    }

    /**
     * Takes the first page with a non-empty template URI, while the type below comes only from the
     * first page.
     */
    fun getTemplateUri(): String? = pages.firstOrNull { it.templateUri.isNullOrEmpty().not() }?.templateUri

    fun getTemplateType(): Int = pages.firstOrNull()?.templateType ?: DEFAULT_TEMPLATE_TYPE

    fun clearForegroundImagesForPage(pagePos: Int): Boolean {
        val page = getPage(pagePos)

        if (page != null) {
            page.clearForegroundImages()

            return true
        }

        return false
    }

    /**
     * Paths come in this order: ink model, full image, thumbnail, ink-only, template, then each
     * foreground image URI. Nulls are dropped at the end.
     */
    fun getAllFilePathsForPage(index: Int, includeTemplate: Boolean = true): List<String> {
        val pagePaths = mutableListOf<String?>()
        val page = getPage(index)

        page?.let {
            pagePaths.add(it.inkModelUri)
            pagePaths.add(it.allContentImageUri)
            pagePaths.add(it.allContentImageThumbnailUri)
            pagePaths.add(page.inkOnlyImageUri)

            // The template is skipped only if it equals a path already collected for this page.
            // Other duplicates remain.
            if (includeTemplate && it.templateUri != null && pagePaths.contains(it.templateUri).not()) {
                pagePaths.add(it.templateUri)
            }

            it.foregroundImages.forEach { notePageImage ->
                pagePaths.add(notePageImage.uri)
            }
        }

        return pagePaths.filterNotNull()
    }

    fun getAllFilePaths(includeTemplate: Boolean = true): List<String> {
        val filePaths = mutableListOf<String>()

        // A template shared by several pages appears once per page.
        pages.forEachIndexed { index, _ ->
            filePaths.addAll(getAllFilePathsForPage(index, includeTemplate))
        }

        return filePaths
    }

    fun removeImageAtPosition(pos: Int, imagePos: Int): Boolean {
        val page = getPage(pos)
        var result = false

        page?.let {
            result = it.removeImageAtPosition(imagePos)
        }

        return result
    }

    fun returnImageAtPosition(pos: Int, previousPos: Int, image: NotePageImage) {
        val page = getPage(pos)

        page?.foregroundImages?.let { foregroundImages ->
            if (foregroundImages.size >= previousPos) {
                foregroundImages.add(previousPos, image)
            }
        }
    }

    fun setPageBlockIds(pos: Int, firstBlockId: String? = null, secondBlockId: String? = null, thirdBlockId: String? = null, fourthBlockId: String? = null, restBlockIds: List<String>? = null) {
        val page = getPage(pos)

        page?.let{
            page.setBlockIds(firstBlockId, secondBlockId, thirdBlockId, fourthBlockId, restBlockIds)
        }
    }

    /**
     * Overwrites every page, so getTemplateType and getTemplateUri then agree across pages.
     */
    fun setTemplateType(templateType: Int) {
        pages.forEach { it.templateType = templateType }
    }

    fun setTemplateUri(templateUri: String?) {
        pages.forEach { it.templateUri = templateUri }
    }
}
