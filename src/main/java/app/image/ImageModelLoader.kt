/*
 * Lets Glide load a Note as an InputStream: buildLoadData makes sure the first page's image
 * exists, rendering it on the calling thread if needed, then returns a NoteImageFetcher that opens
 * the file. Thumbnail and full requests use separate page URIs; any other image kind reads the
 * template file.
 */
package app.image

import android.content.Context
import app.ink.InkDocumentHelper
import app.ink.spline.NoteUtils
import app.io.DataHelper
import com.bumptech.glide.signature.ObjectKey
import com.bumptech.glide.Priority
import com.renreria.notes.core.model.Note
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Option
import com.bumptech.glide.load.Options
import ink.model2.InkModel
import java.io.FileInputStream
import java.io.InputStream
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import com.bumptech.glide.load.model.ModelLoader
import notes.repository.NotesRepository

class ImageModelLoader(private val context: Context) : ModelLoader<Note, InputStream> {

    /**
     * ImageLoadCoroutine renders through this repository via its owner reference.
     */
    val renderer = NotesRepository(context)

    /**
     * Every Note is accepted.
     */
    override fun handles(model: Note): Boolean{
        return true
    }

    override fun buildLoadData(
        note: Note,
        width: Int,
        height: Int,
        options: Options
    ): ModelLoader.LoadData<InputStream>? {

        // get kind of requested image type
        val imageType: ImageType? = options.get(Option.memory<ImageType>("com.renreria.note.imageType"))

        // Without a first-page ink model nothing is rendered, yet LoadData is still returned for
        // whatever file the page already names.
        val inkModel: InkModel? = NoteUtils.getFirstPageInkModel(note)
        if (inkModel != null) {
            // A null imageType matches neither branch, so nothing is rendered, although the
            // fetcher later treats null as the full image.
            if (imageType == ImageType.ThumbnailType.INSTANCE) {

                // create new image if none exists
                if (note.pages[0].allContentImageThumbnailUri.isEmpty()) {
                    renderer.saveFirstPage(note, inkModel)
                }

            } else if (imageType == ImageType.FullImageType.INSTANCE) {
                val page = note.getPage(0)
                if (page != null) {
                    val pageWidth = InkDocumentHelper.getBoundingWidth(inkModel)
                    // Screen width over page width, e.g. 1080 px / 540 = 2.0, so the render fills
                    // the screen width.
                    val scale = DataHelper(WeakReference(context)).getWidthPixels() / pageWidth

                    // The URI is set once, but unlike the thumbnail the full image is rendered
                    // again on every call.
                    if (page.allContentImageUri.isEmpty())
                        page.allContentImageUri = renderer.createPreviewUri(note)

                    // Rendering is awaited, so the fetcher opens a fully written file.
                    runBlocking(Dispatchers.Default) { ImageLoadCoroutine(this@ImageModelLoader, note, inkModel, scale).execute() }
                }
            }
        }

        // Keying on the modification date makes an edited note miss Glide's cache.
        return ModelLoader.LoadData(ObjectKey(note.lastModificationDate), NoteImageFetcher(note, imageType))
    }

    @Suppress("BlockingMethodInNonBlockingContext")
    class NoteImageFetcher(
        private val note: Note,
        requestedImageType: ImageType?
    ) : DataFetcher<InputStream> {

        private val imageType: ImageType = requestedImageType ?: ImageType.FullImageType.INSTANCE
        private var inputStream: FileInputStream? = null

        /**
         * Closes the stream stored by loadData, if one was opened.
         */
        override fun cleanup() {
            inputStream?.close()
        }

        override fun cancel() {
            // nothing to cancel
        }

        override fun getDataSource(): DataSource = DataSource.LOCAL

        override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in InputStream>) {
            // A missing URI yields null, which is passed to onDataReady as is.
            val imageUri: FileInputStream? = when {
                imageType == ImageType.ThumbnailType.INSTANCE -> {
                    val page = note.getPage(0)
                    page?.allContentImageThumbnailUri?.let {
                        FileInputStream(it)
                    }
                }

                imageType == ImageType.FullImageType.INSTANCE -> {
                    val page = note.getPage(0)
                    page?.allContentImageUri?.let {
                        FileInputStream(it)
                    }
                }

                else -> { // assume showing image template
                    // Only a non-empty template path is opened; the two branches above skip this
                    // check.
                    note.getTemplateUri()?.let { imageRelativeUrl ->
                        if (imageRelativeUrl.isNotEmpty()) {
                            FileInputStream(imageRelativeUrl)
                        } else null
                    }
                }
            }
            inputStream = imageUri
            callback.onDataReady(imageUri)
        }

        override fun getDataClass(): Class<InputStream> {
            return InputStream::class.java
        }
    }
}
