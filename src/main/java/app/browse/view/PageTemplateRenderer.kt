/*
 * Builds page background bitmaps and merges them with page bitmaps. createTemplateBitmap picks a
 * source for each TemplateType: an image file for NONE, an empty bitmap sized from the display for
 * BLANK, and a drawable resource for the other types. For files and resources it hands off to
 * decodeCroppedRegion, which decodes only the top-left renderWidth × renderHeight region and can
 * then subsample or scale it toward a target size. The companion functions draw a scaled
 * background under a page bitmap to produce a single ARGB_8888 result.
 */
package app.browse.view

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapRegionDecoder
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.net.Uri
import android.util.DisplayMetrics
import android.util.Log
import android.view.WindowManager
import document.TemplateType
import com.renreria.notes.R
import java.io.InputStream

class PageTemplateRenderer(val context: Context) {

    /**
     * Filled once in init with the full physical display size; the BLANK template reads it for
     * sizing.
     */
    @JvmField val metrics = DisplayMetrics()

    init {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager.defaultDisplay.getRealMetrics(metrics)
    }

    /**
     * NONE and BLANK have no entry here because createTemplateBitmap handles them before the map
     * lookup; any other type missing from the map yields null.
     */
    private val templateResIds = mapOf(
        TemplateType.SQUARED to R.drawable.page_template_squared,
        TemplateType.LINED to R.drawable.page_template_lined,
        TemplateType.DOTTED to R.drawable.page_template_dotted,
        TemplateType.SQUARED_NEW to R.drawable.page_template_squared_2px,
        TemplateType.LINED_NEW to R.drawable.page_template_lined_2px,
        TemplateType.DOTTED_NEW to R.drawable.page_template_dotted_2px
    )

    fun createTemplateBitmap(
        template: TemplateType,
        path: String?,
        renderWidth: Int,
        renderHeight: Int,
        toWidth: Int = 0,
        toHeight: Int = 0,
        subsample: Boolean = false,
        squareImage: Boolean = false
    ): Bitmap? {
        // Returns null when NONE has no path, when the type has no drawable, or when decoding
        // fails.
        return when (template) {
            TemplateType.NONE -> {
                path?.let { decodeCroppedRegion(context, null, it, renderWidth, renderHeight, toWidth, toHeight, subsample, squareImage) }
            }
            TemplateType.BLANK -> {
                var nw: Int? = renderWidth
                val dm = metrics
                var nw2 = dm.widthPixels
                var nh = dm.heightPixels
                var width = nw2
                var height = nh
                // Swaps the sides so that width is always the shorter display side, giving a
                // portrait page whatever the current orientation; e.g. metrics 2560×1600 become
                // width 1600, height 2560.
                if (nw2 > nh) {
                    width = nh
                    height = nw2
                }
                // The blank bitmap's size comes from the display metrics scaled by renderWidth /
                // width; renderHeight and the target sizes are not used.
                var aspect = 1f
                if (nw != null) {
                    nw?.also {
                        aspect = nw!!.toFloat() / width.toFloat()
                    }
                }
                // With renderWidth 800 and width 1600, aspect is 0.5, so the bitmap is 800×1280.
                Bitmap.createBitmap((width * aspect).toInt(), (height * aspect).toInt(), Bitmap.Config.ARGB_8888)
            }
            else -> {
                templateResIds[template]?.let { decodeCroppedRegion(context, it, null, renderWidth, renderHeight, toWidth, toHeight, subsample, squareImage) }
            }
        }
    }

    fun decodeCroppedRegion(
        context: Context,
        resourceId: Int?,
        filePath: String?,
        renderWidth: Int,
        renderHeight: Int,
        toWidth: Int,
        toHeight: Int,
        subsample: Boolean,
        squareImage: Boolean
    ): Bitmap? {
        var regionDecoder: BitmapRegionDecoder? = null
        return try {
            val newOpts = BitmapFactory.Options()
            newOpts.inPreferredConfig = Bitmap.Config.ARGB_8888
            newOpts.inJustDecodeBounds = true
            // A resourceId takes priority over filePath; if neither is given, or the resource
            // stream can't be opened, the !! below throws and the catch returns null.
            val continueForward = if (resourceId == null) {
                if (filePath == null) {
                    null
                } else {
                    BitmapRegionDecoder.newInstance(filePath, false)
                }
            } else {
                val type = this.context.contentResolver
                val res = context.resources

                // android.resource://[package]/[res type]/[res name]
                val uri: Uri = Uri.Builder()
                    .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
                    .authority(res.getResourcePackageName(resourceId))
                    .appendPath(res.getResourceTypeName(resourceId))
                    .appendPath(res.getResourceEntryName(resourceId))
                    .build()

                val intStream: InputStream? = type.openInputStream(uri)
                if (intStream != null) {
                    // use closes the stream once the decoder is built, so the decoder must be
                    // created inside this block.
                    intStream.use { BitmapRegionDecoder.newInstance(it, false) }
                } else {
                    null
                }
            }
            val decoder = continueForward!!
            regionDecoder = decoder
            val rendRect = Rect(0, 0, renderWidth, renderHeight)
            // This first decode is the result whenever toWidth or toHeight is 0, so the bitmap is
            // then returned at the region's full size.
            val newBm = decoder.decodeRegion(rendRect, newOpts)
            var res: Bitmap? = newBm
            var scale = 0f
            if (toWidth != 0 && toHeight != 0) {
                // Only the width ratio is used, so the aspect ratio is kept; e.g. renderWidth
                // 1000, renderHeight 1400 and toWidth 500 give scale 0.5 and a 500×700 bitmap.
                scale = toWidth / renderWidth.toFloat()
                if (subsample) {
                    // Reads the size that the first decode reported in newOpts.
                    var scaleHeight = newOpts.outHeight
                    var scaleWidth = newOpts.outWidth
                    var inSampleSize = 1
                    if (scaleHeight > toHeight || scaleWidth > toWidth) {
                        val heightRatio = scaleHeight / 2
                        val widthRatio = scaleWidth / 2

                        // Double the sample size while half of each side still covers the requested size
                        while ((heightRatio / inSampleSize) >= toHeight && ((widthRatio / inSampleSize) >= toWidth)) {
                            inSampleSize *= 2
                        }
                    }
                    newOpts.inSampleSize = inSampleSize
                    newOpts.inJustDecodeBounds = false
                    // squareImage decodes a renderWidth × renderWidth region instead of the full
                    // render height.
                    res = if (squareImage) decoder.decodeRegion(Rect(0, 0, renderWidth, renderWidth), newOpts)
                    else decoder.decodeRegion(Rect(0, 0, renderWidth, renderHeight), newOpts)
                }
                // The subsampled bitmap is kept at its decoded size; only the non-subsampled path
                // is resized exactly to toWidth.
                res = if (subsample) res else Bitmap.createScaledBitmap(newBm, toWidth,
                    (renderHeight * scale).toInt(), true)
            }
            res
        } catch (e: Exception) {
            Log.e(PageTemplateRenderer::class.simpleName, "Exception in getCroppedImageByNoteSize: ${e.message}")
            null
        } finally {
            // Runs on success and on failure, freeing the decoder's native resources; bitmaps
            // already decoded from it stay usable.
            regionDecoder?.recycle()
        }
    }


    companion object {
        /**
         * Merge [background] on [page] Bitmap
         * @param background background Bitmap
         * @param page Page Bitmap
         * @return merged Bitmap
         */
        @JvmStatic
        fun mergeBitmaps(background: Bitmap, page: Bitmap ): Bitmap {
            // The output takes the page's size.
            val result = Bitmap.createBitmap(page.width, page.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(result)
            val paint = Paint(Paint.FILTER_BITMAP_FLAG)
            val matrix = Matrix()
            // A uniform scale that makes the background as wide as the page, e.g. 1000 → 500 gives
            // 0.5; the scaled background may be taller or shorter than the page.
            val aspect = page.width/background.width.toFloat()
            matrix.postScale(aspect,aspect)
            // The background is drawn first so the page is painted over it.
            canvas.drawBitmap(background, matrix, paint)
            canvas.drawBitmap(page, 0f, 0f, paint)
            return result
        }

        /**
         * Merge [pathToDocumentTemplate] with [pageUri] Bitmap
         * @param pathToDocumentTemplate path to the document template
         * @param pageUri path to the page Bitmap
         */
        @JvmStatic
        fun mergeBitmapFiles(pathToDocumentTemplate: String, pageUri: String): Bitmap? {
            // Returns null if either path is empty or if either file fails to decode.
            if(pathToDocumentTemplate.isNotEmpty() && pageUri.isNotEmpty()) {
                val dbm = BitmapFactory.decodeFile(pathToDocumentTemplate)
                val pbm = BitmapFactory.decodeFile(pageUri)

                if(dbm != null && pbm != null) return PageTemplateRenderer.mergeBitmaps(dbm, pbm)
            }

            return null
        }

        @JvmStatic
        fun mergeBitmapsScaled(wider: Bitmap, narrow: Bitmap): Bitmap {
            // Unlike mergeBitmaps, the two axes are scaled separately, so wider is stretched to
            // exactly fill narrow's size.
            val widthScale = narrow.width.toFloat() / wider.width.toFloat()
            val heightScale = narrow.height.toFloat() / wider.height.toFloat()
            val result = Bitmap.createBitmap(narrow.width, narrow.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(result)
            val paint = Paint(Paint.FILTER_BITMAP_FLAG)
            val matrix = Matrix()
            matrix.postScale(widthScale,heightScale)
            canvas.drawBitmap(wider, matrix, paint)
            canvas.drawBitmap(narrow, 0f, 0f, paint)
            return result
        }
    }
}
