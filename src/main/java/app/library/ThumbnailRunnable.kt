/*
 * Builds a note's list thumbnail off the main thread and shows it in the holder's noteImage view.
 * It combines the page template with the first page's edited content image. The combined bitmap is
 * cropped to the view's current size. If any step yields no bitmap, the note's own image loader
 * fills the view instead.
 */
package app.library

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log
import android.widget.ImageView
import app.image.ImageType
import app.image.NoteImageLoader
import app.notes.list.ListItem
import com.renreria.notes.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.browse.view.PageTemplateRenderer
import pages.TemplateModel

/**
 * width sets the template bitmap's width, while the crop later uses the view's laid-out size.
 */
class ThumbnailRunnable(private val holder: LibraryNotesAdapter.NoteViewHolder, private val noteItem: ListItem.NoteItem, private val width: Float) : Runnable {
    override fun run() {

        // This coroutine scope is not tied to any lifecycle, so the work continues even if the
        // holder is rebound meanwhile.
        CoroutineScope(Dispatchers.Default).launch {
            if (holder.rootView?.findViewById<ImageView>(R.id.noteImage) != null) {
                // A template bitmap is built only when the note has a height, sized from width and
                // that height plus the view's measured size.
                val img = noteItem.note.height?.let { height ->
                    holder.loadingOverlay.value.createTemplateBitmap(TemplateModel.TemplateTypeFactory.typeForIndex(noteItem.note.getTemplateType()), noteItem.note.getTemplateUri(), width.toInt(), height.toFloat().toInt(), holder.rootView.findViewById<ImageView>(R.id.noteImage).measuredWidth, holder.rootView.findViewById<ImageView>(R.id.noteImage).measuredHeight, true, true)
                }
                val page = noteItem.note.getPage(0)
                // Path of the first page's content thumbnail, or null when the note has no first
                // page.
                val editedPageUri = page?.allContentImageThumbnailUri
                val mergedBitmap = if (img != null) {
                    // With a template bitmap, a missing page path or a failed decode leaves
                    // mergedBitmap null rather than showing the bare template.
                    editedPageUri?.let { BitmapFactory.decodeFile(it) }
                            ?.let { img?.let { templateBitmap ->
                                PageTemplateRenderer.mergeBitmapsScaled(templateBitmap,
                                        it
                                )
                            } }
                } else {
                    val templateUri = noteItem.note.getTemplateUri()
                    // Without a built template, the stored template file is merged with the page
                    // file only when both paths are non-empty and both decode.
                    if (templateUri != null) {
                        editedPageUri?.let { pageUri ->
                            if (templateUri.isNotEmpty() && pageUri.isNotEmpty()) {
                                BitmapFactory.decodeFile(templateUri)?.let { templateBitmap ->
                                    BitmapFactory.decodeFile(pageUri)?.let { pageBitmap ->
                                        PageTemplateRenderer.mergeBitmapsScaled(
                                            templateBitmap,
                                            pageBitmap
                                        )
                                    }
                                }
                            } else {
                                null
                            }
                        }
                    } else {
                        // With no template path at all, the page thumbnail alone is used.
                        editedPageUri?.let { BitmapFactory.decodeFile(it) }
                    }
                }

                val scaledBitmap = mergedBitmap?.let { bitmap ->
                    try {
                        // Crops from the top-left at the view's width and height. If the view is
                        // 300x400 and the bitmap only 250 wide, the crop exceeds the bitmap and
                        // throws.
                        Bitmap.createBitmap(bitmap, 0, 0, holder.rootView.findViewById<ImageView>(R.id.noteImage).width, holder.rootView.findViewById<ImageView>(R.id.noteImage).height)
                    } catch (e: IllegalArgumentException) {
                        Log.e("Thumbnail Error", e.message.toString())
                        // A failed crop falls back to the loader below instead of ending the
                        // coroutine.
                        null
                    }
                }
                withContext(Dispatchers.Main){
                    // Re-checked on the main thread because the holder's root view may be gone
                    // after the background work.
                    if (holder.rootView?.findViewById<ImageView>(R.id.noteImage) != null)
                        if (scaledBitmap == null) {
                            // Any null along the way, whether no page, a failed decode or a failed
                            // crop, ends up here.
                            NoteImageLoader.loadNoteInto(holder.rootView.findViewById(R.id.noteImage), noteItem.note, ImageType.ThumbnailType.INSTANCE)
                        } else {
                            NoteImageLoader.loadBitmapInto(holder.rootView.findViewById(R.id.noteImage), scaledBitmap,  ImageType.ThumbnailType.INSTANCE)
                        }
                }
            }

        }
    }
}
