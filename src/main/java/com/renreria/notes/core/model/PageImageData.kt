/*
 * Holds ids, bitmaps and matrix transforms in three separate lists.
 */
package com.renreria.notes.core.model

import android.graphics.Bitmap
import android.graphics.Matrix

/**
 * Each object gets new empty lists, and copy() shares them.
 */
data class PageImageData(
    var ids: ArrayList<String> = ArrayList(),
    var bitmaps: ArrayList<Bitmap> = ArrayList(),
    var transforms: ArrayList<Matrix> = ArrayList(),
)
