package com.renreria.notes.core.model

import java.util.LinkedList
import java.util.UUID

/**
 * Defines a note page. Each note page can contain several images.
 * Each page has one ink block and one template block.
 * @param noteId The id of the note this page belongs to.
 * @param pageId The unique id of the page.
 * @param rootBlockId The id of the root block of this page.
 * @param inkBlockId The id of the ink block of this page.
 * @param templateBlockId The id of the template block of this page.
 * @param templateUri The URI string pointing to the template image.
 * @param templateType The template type.
 * @param inkModelUri The URI string pointing to the ink model file.
 * @param inkOnlyImageUri The URI string pointing to the ink only image.
 * @param allContentImageUri The URI string pointing to the full content image.
 * @param allContentImageThumbnailUri The URI string pointing to the full content thumbnail image.
 * @param foregroundImages The images in this page.
 */
data class NotePage(var noteId: Long,
                    var pageId: String = UUID.randomUUID().toString(),
                    var rootBlockId: String = UUID.randomUUID().toString(),
                    var inkBlockId: String = UUID.randomUUID().toString(),
                    var templateBlockId: String = UUID.randomUUID().toString(),
                    var templateUri: String? = null,
                    var templateType: Int = 4,
                    var inkModelUri: String = "",
                    var inkOnlyImageUri: String = "",
                    var allContentImageUri: String = "",
                    var allContentImageThumbnailUri: String = "",
                    var foregroundImages: LinkedList<NotePageImage> = LinkedList()) {


    /**
     * Removes the image at the provided index.
     */
    fun removeImageAtPosition(position: Int) : Boolean{

        // Positions at or past the end leave the list unchanged and return false instead of
        // throwing.
        if (position >= 0 && foregroundImages.size > position){
            foregroundImages.removeAt(position)
            return true
        }
        return false
    }

    /**
     * Checks whether this page has an image with a given uri string.
     */
    fun hasImageUri(uri: String)  = foregroundImages.any {
        // Exact string match; stops at the first image whose uri equals the argument.
        it.uri == uri
    }

    /**
     * Removes all foreground images from this page.
     */
    fun clearForegroundImages(){
        foregroundImages.clear()
    }

    /**
     * Returns a list of all foreground image URIs.
     */
    val allForegroundImageUris : List<String>
    get() {
        // URIs come back in the same order as foregroundImages.
        return foregroundImages.map { it.uri }
    }

    /**
     * Returns the image at the provided position, or null if there is none.
     */
    fun getImage(position: Int) : NotePageImage?{
        // getOrNull yields null for negative positions as well as positions past the end.
        return foregroundImages.getOrNull(position)
    }

    /**
     * Returns the position of the image with the provided image id.
     */
    fun getPositionOfImageId(imageId: String) : Int{
        foregroundImages.forEachIndexed { index, notePageImage ->
            if (notePageImage.imageId == imageId) {
                // Returning from the inline lambda exits the whole function, so the first image
                // with a matching id wins.
                return index
            }
        }
        // No image has this id.
        return -1
    }

    /**
     * Sets new block ids. A null value of a block id means that a new random id is generated.
     * Set blockIds parameter to null to regenerate ids for all foreground images.
     * @param pageId The new page id of this page.
     * @param rootBlockId The new root block id of this page.
     * @param inkBlockId The new ink block id of this page.
     * @param templateBlockId The new template block id of this page.
     * @param blockIds The new block ids for every image in this page.
     */
    fun setBlockIds(pageId: String? = null,
                          rootBlockId: String? = null,
                          inkBlockId: String? = null,
                          templateBlockId: String? = null,
                          blockIds: List<String>? = null
    ){
        // Each null argument gets a fresh random UUID, so calling with no arguments regenerates
        // every id on the page.
        this.pageId = pageId ?: UUID.randomUUID().toString()
        this.rootBlockId = rootBlockId ?: UUID.randomUUID().toString()
        this.inkBlockId = inkBlockId ?: UUID.randomUUID().toString()
        this.templateBlockId = templateBlockId ?: UUID.randomUUID().toString()
        if (blockIds != null) {
            // Ids are matched to images by position; with 3 images and 2 ids, the third image
            // keeps its old block id, and surplus ids are ignored.
            foregroundImages.forEachIndexed { index, image ->
                if (blockIds.size > index) {
                    image.blockId = blockIds[index]
                }
            }
        }else{
            // A null list gives each image its own new random block id.
            foregroundImages.forEach {
                it.blockId = UUID.randomUUID().toString()
            }
        }
    }

}
