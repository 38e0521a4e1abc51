package com.renreria.notes.core.model

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix

import app.ink.spline.NoteUtils

/**
 * Defines a single image in a note page.
 * @param noteId The id of the note that page belongs to.
 * @param imageId The unique id of the image.
 * @param blockId The block id of the image.
 * @param uri The URI string pointing to the image file.
 * @param transform The transform of the image as a string.
 */
data class NotePageImage(
                         var noteId: Long,
                         var imageId: String,
                         var blockId: String,
                         var uri: String,
                         var transform: String
){
    /**
     * Sets the transform of the image from a matrix.
     */
    fun setTransform(matrix: Matrix) {
        // The matrix is stored only in the string form produced by NoteUtils.matrixToString.
        transform = NoteUtils.matrixToString(matrix)
    }

    /**
     * Returns the bitmap image associated with the provided uri string.
     * @return The image as a bitmap or null if the uri is empty.
     */
    val bitmap: Bitmap?
        get() {
            // An empty uri skips decoding.
            if (uri.isEmpty()) {
                return null
            }
            // The uri is treated as a file path and decoded again on every access. decodeFile
            // returns null if the file cannot be decoded.
            return BitmapFactory.decodeFile(uri)
        }

}
