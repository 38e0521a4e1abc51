/*
 * Shows one note page in read mode: it inflates the layout, loads the page image into a
 * highlighted note view, sizes that view from the screen and the note's aspect ratio, and wires
 * click, swipe, scale and zoom handlers. Views are looked up through findViewCached, whose cache
 * lives only as long as the view. applyZoom resizes the note view from its stored initSize and
 * moves the container offsets so the content stays anchored under the finger. updateHighlights
 * scales semantic entity boxes from note coordinates to view pixels. loadPreview merges a page
 * template with the page's content image before handing the bitmap to Glide.
 */
package app.readmode2

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.RectF
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.browse.view.PageTemplateRenderer
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.Option
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.renreria.notes.R
import com.renreria.notes.core.model.SemanticEntity
import com.renreria.notes.readmode.view.HighlightedNoteView
import com.renreria.notes.readmode.view.NoteContainerView
import com.renreria.notes.uicommon.views.ZoomController
import app.notes.model.Highlight
import app.image.HighlightedNoteImageTarget
import app.image.ImageType
import app.image.NoteImageLoader
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch
import lasso.NoteClickListener
import navigation.NavViewModel
import notes.viewmodel.NoteViewModel2
import pages.TemplateModel
import app.galdatra.ReadModeViewModel
import app.galdatra.GaldaTraViewModel
import app.ink.spline.NoteUtils
import kotlinx.coroutines.CoroutineScope

class NoteReadFragment : Fragment() {
    /**
     * Maps view ids to views found in the current hierarchy; onDestroyView clears it so a
     * recreated view is never served views from the old one.
     */
    var viewCache: MutableMap<Int, View> = LinkedHashMap()

    val noteRepository: NoteViewModel2 by lazy { ViewModelProvider(requireActivity()).get(NoteViewModel2::class.java) }
    private val navViewModel: NavViewModel by lazy { ViewModelProvider(requireActivity()).get(NavViewModel::class.java) }

    private val bitmapRenderer: PageTemplateRenderer by lazy { PageTemplateRenderer(requireContext()) }

    /**
     * Both view models are scoped to the parent fragment, so selection, page, progress, zoom and
     * note state are shared with it; requireParentFragment throws if this fragment is not nested.
     */
    val pageViewModel: GaldaTraViewModel by viewModels({ requireParentFragment() })
    val readModeViewModel: ReadModeViewModel by viewModels({ requireParentFragment() })

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_semantic_ink_read, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // When arguments exist, getLong returns 0 for a missing key, so noteId is null only when
        // there are no arguments at all.
        val noteId = arguments?.getLong("noteId")
        if (noteId != null) {
            val note = noteRepository.getNote(noteId)
            // A note removed meanwhile has nothing to show; read mode leaves it (ReadModeFragment).
            if (note == null) return
            // Passes null highlights and a null highlight click listener to the note view before
            // any entities are known.
            updateHighlights(null, null)
            // An empty page list skips only the image load; the click, size-loading and zoom
            // wiring below still runs.
            if (note.pages.isNotEmpty())
            NoteImageLoader.loadHighlightedImage(findViewCached(R.id.noteView) as HighlightedNoteView, note!!.pages[0].allContentImageUri, ImageType.FullImageType.INSTANCE)
            (findViewCached(R.id.noteView) as HighlightedNoteView).setOnClickListener(NoteClickListener(this))
            // Launched on the view lifecycle scope, so the size loading is cancelled when the view
            // is destroyed.
            viewLifecycleOwner.lifecycleScope.launch(block = LoadNoteSizeCoroutine(note, this@NoteReadFragment, null) as suspend CoroutineScope.() -> Unit)


            (this.findViewCached(R.id.noteView) as HighlightedNoteView).setScaleHandler(NoteContainerCallbacks(this))
            (this.findViewCached(R.id.readModeZoomController) as ZoomController).setZoomResetListener(ResetZoomAction(this) as () -> Unit)
            (this.findViewCached(R.id.readModeZoomController) as ZoomController).setLayoutZoomVisible(true)
        }

        // Real metrics include the system bar areas, so these are the full display dimensions.
        val metrics = DisplayMetrics()
        (WeakReference(context).get()?.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getRealMetrics(metrics)
        val params = (this.findViewCached(R.id.noteView) as HighlightedNoteView).layoutParams

        // If the read mode note is not loaded yet, params keep the layout's own values and those
        // become initSize.
        var note = readModeViewModel.note.value

        if (note != null) {
            // In landscape the view width takes the screen's shorter side. Example: a 2400x1080
            // screen and a 1000x1400 note give width 1080 and height 1.4 * 1080 = 1512.
            if (metrics.widthPixels > metrics.heightPixels) {
                params.width = metrics.heightPixels
                val height = note.height
                val width = note.width
                if (height != null && width != null) {
                    params.height = ((height.toFloat() / width.toFloat()) * params.width).toInt()
                }
                // Without a known note size, the height falls back to the screen's longer side.
                if (note.height == null || note.width == null) {
                    params.height = metrics.widthPixels
                }
            } else {
                params.width = metrics.widthPixels
                val height = note.height
                val width = note.width
                if (height != null && width != null) {
                    params.height = ((height.toFloat() / width.toFloat()) * params.width).toInt()
                }
                if (note.height == null || note.width == null) {
                    params.height = metrics.heightPixels
                }
            }
        }

        (this.findViewCached(R.id.noteView) as HighlightedNoteView).initSize = Pair(params.width, params.height)

        (findViewCached(R.id.noteContainer) as NoteContainerView).setSwipeListener(
            PageNavigationHandler(this)
        )
        (this.findViewCached(R.id.noteContainer) as NoteContainerView).setPositionListener(
            ReadPageSizeListener(this)
        )
    }

    /**
     * Returns null when there is no view or the id is absent; misses are not cached, so a later
     * call searches again.
     */
    fun findViewCached(@IdRes id: Int): View? {
        var cached = viewCache[id]
        if (cached == null) {
            cached = view?.findViewById(id)
            if (cached != null) {
                viewCache[id] = cached
            }
        }
        return cached
    }


    /**
     * Observers are bound to viewLifecycleOwner, which exists here because onActivityCreated runs
     * after onViewCreated.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        pageViewModel.selection.observe(
            viewLifecycleOwner,
            SemanticResultHandler(this)::invoke
        )
        readModeViewModel.pageIndex.observe(
            viewLifecycleOwner,
            PageNumberHandler(this)::invoke
        )
        // Progress and zoom both go through a ZoomFactorHandler, so either source updates the page
        // the same way.
        readModeViewModel.progress.observe(
            viewLifecycleOwner,
            ZoomFactorHandler(this)::invoke
        )
        // Zoom set from the keyboard shortcuts and the zoom reset reaches the page the same way.
        readModeViewModel.zoom.observe(viewLifecycleOwner, ZoomFactorHandler(this)::invoke)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Without clearing, the cache would hold the destroyed hierarchy in memory and return its
        // views after recreation.
        viewCache.clear()
    }

    /**
     * newProgress is a factor over initSize, so initSize 1080x1512 at 2.0 gives 2160x3024; it is
     * stored in mutableZoom before the resize.
     */
    fun applyZoom(newProgress: Float, fingerCoords: Pair<Float, Float>?, oldProgress: Float?) {
        readModeViewModel.mutableZoom.value = newProgress
        val nW = ((findViewCached(R.id.noteView) as HighlightedNoteView).initSize.first.toFloat() * newProgress).toInt()
        val nH = ((findViewCached(R.id.noteView) as HighlightedNoteView).initSize.second.toFloat() * newProgress).toInt()

        // Offsets move only during a gesture with a known finger position and previous scale;
        // otherwise only the size changes.
        if (fingerCoords != null && oldProgress != null) {

            val view = findViewCached(R.id.noteContainer) as NoteContainerView

            // Finger coordinates are relative to the note view, so its position is added to put
            // them in container coordinates.
            val fingerX = fingerCoords.first + (findViewCached(R.id.noteView) as HighlightedNoteView).x
            val fingerY = fingerCoords.second + (findViewCached(R.id.noteView) as HighlightedNoteView).y
            val oldS = oldProgress

            // A previous scale of 0 leaves the offsets untouched.
            if (oldS != 0f) {
                val curRealX = fingerX
                val curRealY = fingerY
                // The anchor is the container's horizontal centre and its top edge, both shifted
                // by the current offsets.
                val oldRealX = view.width / 2 + view.offsetX
                val oldRealY = 0 + view.offsetY

                // Adds how far the finger moved since the previous call, which pans the content
                // along with the finger.
                view.initialX?.let {
                    view.offsetX += (curRealX - it).toInt()
                }
                view.initialY?.let {
                    view.offsetY += (curRealY - it).toInt()
                }

                // Pulls the anchor toward the finger in proportion to the old scale. Example:
                // finger X 600, anchor 540, oldS 1.5 lowers offsetX by 60 * 0.5 = 30.
                view.offsetX -= ((curRealX - oldRealX) * (oldS - 1)).toInt()
                view.offsetY -= ((curRealY - oldRealY) * (oldS - 1)).toInt()

                // Stored so the next call measures finger movement from this point.
                view.initialX = curRealX
                view.initialY = curRealY
            }
        }
        (this.findViewCached(R.id.noteView) as HighlightedNoteView).layoutParams.width = nW
        (this.findViewCached(R.id.noteView) as HighlightedNoteView).layoutParams.height = nH
        (findViewCached(R.id.noteView) as HighlightedNoteView).requestLayout()
        (this.findViewCached(R.id.readModeZoomController) as ZoomController).setTextZoomStateValue(newProgress)
    }

    /**
     * scale turns note units into view pixels: view width / (note width * scaleFactor). Example:
     * view 1080, note width 1000, scaleFactor 1 gives 1.08, so a box left of 100 becomes 108.
     */
    fun updateHighlights(highlights: List<SemanticEntity>?, selectedEntity: SemanticEntity?) {
        val note = readModeViewModel.note.value
        val w = note?.width?.toFloat()
        val scale = if (w != null) {
            (findViewCached(R.id.noteView) as HighlightedNoteView).width / (w * (findViewCached(R.id.noteView) as HighlightedNoteView).scaleFactor)
        } else {
            1f
        }
        (findViewCached(R.id.noteView) as HighlightedNoteView).setHighlights(highlights?.map {
            // Each highlight keeps the entity id, a scaled copy of its box (the entity's own box
            // is not changed), and a selected flag set by equality with selectedEntity.
            Highlight(
                it.id,
                RectF(it.boundingBox).apply {
                    left *= scale
                    right *= scale
                    top *= scale
                    bottom *= scale
                },
                it == selectedEntity
            )
        })
        (findViewCached(R.id.noteView) as HighlightedNoteView).setOnHighlightClickedListener(
            highlights?.let {
                // Null highlights produce a null click listener.
                SemanticEntitySelectionListener(it, this)
            }
        )
    }

    companion object {
        const val NO_FLAGS = 0

        @JvmStatic
        fun loadPreview(fragment: NoteReadFragment, pageNum: Int) {
            // Does nothing when there is no note, no note width, or pageNum is not below the page
            // count.
            fragment.readModeViewModel.note.value?.let {
                val noteWidth = it.width?.toFloat()
                if (noteWidth != null && it.pages.size > pageNum) {
                    // A template bitmap is built only when the note height is known, rendered at
                    // the preview view's current size.
                    val imageSize = it.height?.toFloat()?.let { noteHeight ->
                        fragment.bitmapRenderer.createTemplateBitmap(
                            TemplateModel.TemplateTypeFactory.typeForIndex(it.getTemplateType()),
                            it.getTemplateUri(),
                            noteWidth.toInt(),
                            noteHeight.toInt(),
                            (fragment.findViewCached(R.id.noteView) as HighlightedNoteView).width, //Preview width
                            (fragment.findViewCached(R.id.noteView) as HighlightedNoteView).height //Preview height
                        )
                    }
                    val template = imageSize
                    val mergedImage =
                        if (template != null) {
                            // A content file that fails to decode leaves mergedImage null, which
                            // leads to the plain image load below.
                            val overlay = BitmapFactory.decodeFile(it.pages[pageNum].allContentImageUri)
                            overlay?.let { overlayImage ->
                                PageTemplateRenderer.mergeBitmaps(template, overlayImage)
                            }
                        } else {
                            // Without an in-memory template, the template file is merged with the
                            // content file, provided a template uri exists.
                            it.getTemplateUri()?.let { templateUri ->
                                PageTemplateRenderer.mergeBitmapFiles(
                                    templateUri,
                                    it.pages[pageNum].allContentImageUri
                                )
                            }
                        }
                    // With no merged bitmap, the page's content image is loaded on its own.
                    if(mergedImage == null) {
                        NoteImageLoader.loadHighlightedImage(fragment.findViewCached(R.id.noteView) as HighlightedNoteView, it.pages[pageNum].allContentImageUri, ImageType.FullImageType.INSTANCE)
                     } else {
                        val view = fragment.findViewCached(R.id.noteView) as HighlightedNoteView
                        val typeOfImage = ImageType.FullImageType.INSTANCE
                        // Only load into the view while its activity is still alive
                        val activity = NoteUtils.unwrapActivity(view.context)
                        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                            // Disk and memory caching are both off, so each merged bitmap is
                            // loaded anew; SIZE_ORIGINAL keeps its full size and ARGB_8888 keeps
                            // full colour depth.
                            Glide.with(view).asBitmap().load(mergedImage).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                                .apply(
                                    RequestOptions.option(Option.memory("com.renreria.note.imageType", typeOfImage), typeOfImage).override(Target.SIZE_ORIGINAL)
                                        .format(DecodeFormat.PREFER_ARGB_8888)
                                )
                                .into(HighlightedNoteImageTarget(view))
                        }
                    }
                }
            }
        }
    }
}
