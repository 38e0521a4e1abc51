/*
 * Renders a drawing page from a stack of offscreen bitmap layers, and maps pan, zoom and touch
 * input between view pixels and page coordinates. resizeCanvas sizes the layers to the view width.
 * drawStrokeFrame and drawSelection repaint strokes from a history record into those layers
 * through boundsDisplayMatrix. onDraw then composites the layers according to drawState, the
 * active tool's paints and whether a transform preview is pending. applyTransform moves and clamps
 * viewRect: it rebuilds viewportMatrix for a live preview, or, when committed, redraws through the
 * edit fragment behind the transformation listener. No layers exist until setCanvasSize gives a
 * nonzero canvas size, and onDraw paints nothing while drawState is null.
 */
package com.renreria.canvas.base

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.GestureDetector
import android.view.InputDevice
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import clipboard.ClipboardSelection
import com.renreria.canvas.base.lasso.clipboard.ui.PasteSelectionLayout
import com.renreria.canvas.base.lasso.ui.SelectionControlLayout
import com.renreria.notes.R
import display.SelectionPaints
import app.drawing.Defaults
import app.drawing.StrokeLayers
import editmode.EditFragment
import editmode.TransformationListener
import gestures.DragListener
import gestures.ScrollListener
import app.identity.EntityId
import app.input.TouchListener
import app.touch.TouchZoomController
import canvas.CanvasPointerListener
import java.lang.ref.WeakReference
import java.util.Calendar
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.roundToInt
import listeners.BitmapDrawingListener
import listeners.ViewChangeListener
import ink.node.StrokeNode as StrokeFragment
import scroll.EdgeScrollHandler
import shape.VectorTool
import app.ink.spline.Phase
import state.EditState
import strokes.HistoryRecord
import ink.stroke.InkStrokeSet
import app.tool.BallpenTool
import app.tool.ColorChangerTool
import app.tool.EraserTool
import app.tool.FinelinerTool
import app.tool.FountainPenTool
import app.tool.HighlighterTool
import app.tool.LassoTool
import touch.GestureState
import tree.TreeIterator
import zoom.ScaleListener

/**
 * Custom view that draws the canonical drawing layers we use throughout the app.
 *
 * The view owns bitmaps and bitmap canvases for:
 *
 * - all drawn strokes
 * - current stroke
 * - current frame
 * - strokes outside the current lasso selection
 *
 * In addition to that, it makes sure each canvas is properly transformed and scaled according to the estimated scaling from the input action from the user.
 * It also notifies the zoom listener when the scale changes.
 */
class PathRenderingView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    companion object {
        /**
         * onMeasure makes the view at least this many times the canvas width in height.
         */
        private const val minHeightFactor = 1.414f
    }

    /**
     * Places the template in view pixels by scaling it with templateMatrix and then applying the
     * pan and zoom; it is null until setTemplate has been given a bitmap, and each read overwrites
     * the same Matrix.
     */
    private val templateDisplayMatrix: Matrix?
        get() {
            return templateDisplay?.apply {
                reset()
                set(templateMatrix)
                postConcat(viewportMatrix)
            }
        }
    /**
     * Used only to schedule a delayed edge scroll when a wheel scroll hits the top or bottom of
     * the canvas; its listener overrides nothing.
     */
    private val edgeScrollHandler = EdgeScrollHandler(object : ScrollListener() {})

    @JvmField var bitmapSelectionActive: Boolean = false

    // path outlined while the lasso or color changer tool is active
    @JvmField var clipPath = Path()
    /**
     * Changed only through updateSelectionMode, which acts only when this value flips, and saved
     * to the view model on detach.
     */
    private var inSelectionMode = false
    /**
     * Height of the page in view pixels, which is canvasHeight times the base-to-canvas scale;
     * resizeCanvas caps the layer height with it.
     */
    var actualViewHeight: Float = 0.0f

    /**
     * Cleared by updateSelectionMode so that the next onSizeChanged skips resizeCanvas;
     * onSizeChanged then sets it back.
     */
    @JvmField var layoutReady = true
    @JvmField var isStrokeTool = false
    @JvmField var isShapeTool = false

    // paints for drawing on bitmaps
    @JvmField val paintSet = SelectionPaints()
    /**
     * Reused on every draw so that onDraw allocates no rect for the white page area.
     */
    private val visibleRect = RectF()
    private var canvasWidth: Int = 0
    private var canvasHeight: Int = 0
    /**
     * View width divided by canvas width; it converts base page units into layer pixels, for
     * example 1500 / 1000 = 1.5.
     */
    private var baseToCanvasScale: Float = 1f
    // rectangle defining logical canvas
    private var canvasBounds: RectF = RectF()
    // layer bitmap stack
    @JvmField val bitmapCache = StrokeLayers()
    /**
     * onTouchEvent starts a finger pan only while this is GestureState.Active.INSTANCE.
     */
    var currentInputType: GestureState = GestureState.Idle.INSTANCE
    @JvmField var drawState: Phase? = null
    // current rect of the visible view
    @JvmField var viewRect: RectF = RectF()
    @JvmField var scratchRect: RectF = RectF()
    @JvmField var scratchBounds: Rect = Rect()
    private var viewChangesListener: ViewChangeListener? = null
    var transformationListener: TransformationListener? = null
    private var zoomListener: ScaleListener? = null
    // Default zoom is with current scale of 1
    var currentScale: Float = 1.0f

    /**
     * Scratch rect for the view rect moved by the gesture offset, before clamping.
     */
    private val transformedRect = RectF()
    /**
     * The viewRect at the start of the current gesture; every applyTransform offset is measured
     * from it, not from the previous call.
     */
    private val previousViewRect = RectF()
    /**
     * A new value marks a new gesture in applyTransform.
     */
    private var lastGestureTime: Long = 0L
    /**
     * Set while a pan or zoom preview is shown; onDraw then draws only the background layer
     * through the display matrix.
     */
    private var transformPending: Boolean = false
    /**
     * Only ever set to true here and in onSizeChanged, so the resize on a size change depends on
     * layoutReady.
     */
    private var firstSizeChange = true
    /**
     * Scale last reported to the zoom listener, so that the listener hears only of changes.
     */
    private var lastScale: Float = 1f
    /**
     * Size last given by onSizeChanged; applyTransform divides it by the scale to get the visible
     * width and height.
     */
    private var viewWidth = 0
    private var viewHeight = 0
    /**
     * Set when a pending bitmap has been copied in; onDraw clears it after telling
     * firstBitmapDrawingListener.
     */
    private var bitmapDrawn: Boolean = false
    // matrix representing current view pan and scaling
    @JvmField val viewportMatrix = Matrix()
    // bitmap copied into the stroke layers on the next draw
    @JvmField var pendingBitmap: Bitmap? = null
    // matrix for positioning template image
    private var templateMatrix: Matrix? = null
    var firstBitmapDrawingListener: BitmapDrawingListener? = null
    // flag to copy the pending bitmap on the next draw
    @JvmField var pendingBitmapDraw: Boolean = false
    // will draw template only if flagged
    private var hasTemplate = false
    // matrix for drawing the template in view coordinates
    private var templateDisplay: Matrix? = null
    // will draw foreground only if flagged
    @JvmField var hasForegroundImage = false
    private var templateBitmap: Bitmap? = null
    /**
     * Saved on detach as the view model's pendingSize.
     */
    private var selectionLevel = 0
    // matrices to transform canvas to bitmaps
    private val baseMatrix = Matrix()
    /**
     * One Paint shared by every committed stroke; applyPaintStyle overwrites its color and
     * xfermode before each stroke is drawn.
     */
    private val strokePaint: Paint = Paint().apply {
        isFilterBitmap = false
        isAntiAlias = true
        isDither = true
    }
    /**
     * Scales base page coordinates by baseToCanvasScale; it is the first step of
     * boundsDisplayMatrix and imageDisplayMatrix.
     */
    private val canvasScaleMatrix = Matrix()
    private val boundsMatrix = Matrix()
    private val imageMatrix = Matrix()
    // listeners of the touches on the canvas
    private var pointerListener: TouchListener? = null
    private var longPressListener: CanvasPointerListener? = null
    private var dragListener: DragListener? = null
    /**
     * True from a long press until the gesture ends; meanwhile the pan controller gets no events
     * and moves go to the drag listener.
     */
    private var longPressed = false
    /**
     * Decided on ACTION_DOWN or a second pointer and held until up or cancel; while set, no event
     * reaches the pointer listener.
     */
    private var panning = false
    private val panController = TouchZoomController(this)
    /**
     * Fed only single-pointer events during a pan, so a long press is only detected with one
     * finger.
     */
    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onLongPress(e: MotionEvent) {
            // The pan stops where the finger rests; the rest of the gesture is a drag.
            panController.panBy(PointF(e.x, e.y), true)
            longPressed = true
            longPressListener?.onLongPress(e.x, e.y)
        }
    })

    init {
        // Makes sure onDraw is called even though the view may have no background of its own.
        setWillNotDraw(false)
    }

    /**
     * Rebuilds every layer for a view of w by h pixels while keeping committed strokes and
     * foreground images. With canvasWidth 1000, canvasHeight 2000 and w 1500, the scale is 1.5 and
     * the page is 3000 pixels tall. If the page is shorter than h, the method runs again with h
     * set to the page height, and that second pass goes on because the heights are then equal. The
     * old stroke and foreground pixels are copied into the new layers at the origin and are not
     * rescaled.
     */
    fun resizeCanvas(w: Int, h: Int) {
        val scale = w / canvasWidth.toFloat()

        canvasScaleMatrix.reset()
        canvasScaleMatrix.setScale(scale, scale)

        baseToCanvasScale = scale

        viewRect.set(0f, 0f, w.toFloat(), h.toFloat())

        // The scale matrix and viewRect are set above even when the canvas size is unknown, but no
        // layer is allocated.
        if (canvasWidth == 0 || canvasHeight == 0)
            return

        actualViewHeight = canvasHeight.toFloat() * scale

        if (actualViewHeight < h) {
            // viewHeight is also what applyTransform divides by the scale.
            viewHeight = actualViewHeight.toInt()

            resizeCanvas(w, viewHeight)
            return
        }

        // Snapshots taken before the old bitmaps are recycled below; they are copied back into the
        // new layers and then recycled.
        val strokesBitmap = if (bitmapCache.isAllStrokesBitmapInitialized()) Bitmap.createBitmap(bitmapCache.allStrokesBitmap) else null
        val foreground = if (bitmapCache.isForegroundImagesBitmapInitialized()) Bitmap.createBitmap(bitmapCache.foregroundImagesBitmap) else null

        if (bitmapCache.isInitialized())
            listOf(bitmapCache.allStrokesBitmap, bitmapCache.currentFrameBitmap, bitmapCache.currentStrokeBitmap, bitmapCache.foregroundImagesBitmap).forEach { it?.recycle() }

        bitmapCache.currentStrokeBitmap = Bitmap.createBitmap((canvasWidth * scale).toInt(), actualViewHeight.toInt(), Defaults.pixelConfig)
        bitmapCache.backgroundBitmap = Bitmap.createBitmap((canvasWidth * scale).toInt(), actualViewHeight.toInt(), Defaults.pixelConfig)
        bitmapCache.allStrokesBitmap = Bitmap.createBitmap((canvasWidth * scale).toInt(), actualViewHeight.toInt(), Defaults.pixelConfig)
        bitmapCache.currentFrameBitmap = Bitmap.createBitmap((canvasWidth * scale).toInt(), actualViewHeight.toInt(), Defaults.pixelConfig)
        // Foreground images stay at base canvas size; imageDisplayMatrix scales them when they are
        // drawn.
        bitmapCache.foregroundImagesBitmap = Bitmap.createBitmap(canvasWidth, canvasHeight, Defaults.pixelConfig)
        bitmapCache.overlayBitmap = Bitmap.createBitmap((canvasWidth * scale).toInt(), actualViewHeight.toInt(), Defaults.pixelConfig)

        bitmapCache.run {
            allStrokesCanvas = Canvas(allStrokesBitmap)
            backgroundCanvas = Canvas(backgroundBitmap)
            currentStrokeCanvas = Canvas(currentStrokeBitmap)
            currentFrameCanvas = Canvas(currentFrameBitmap)
            foregroundImagesCanvas = Canvas(foregroundImagesBitmap)
            overlayCanvas = Canvas(overlayBitmap)
        }

        strokesBitmap?.let { bitmap ->
            bitmapCache.allStrokesCanvas.drawBitmap(bitmap, 0f, 0f, null)
            bitmap.recycle()
        }

        foreground?.let { bitmap ->
            bitmapCache.foregroundImagesCanvas.drawBitmap(bitmap, 0f, 0f, null)
            bitmap.recycle()
        }

        // Bounds are in layer pixels, for example 1500 by 3000 for the sizes above. Scaling keeps
        // the origin at 0,0, so the left and top bounds are always 0.
        canvasBounds.set(0f, 0f, canvasWidth.toFloat(), canvasHeight.toFloat())
        canvasScaleMatrix.mapRect(canvasBounds)
    }

    /**
     * Repaints every committed stroke of a frame into the layers. The layer of all strokes is
     * painted in view pixels through boundsDisplayMatrix. The background layer gets the
     * untransformed paths, and onDraw draws it through the display matrix during a preview. The
     * frame's tree is walked with TreeIterator. Nodes that are not StrokeFragment, or whose id has
     * no stroke set, are skipped. drawState takes the frame's phase last, so onDraw chooses how to
     * composite from it.
     */
    fun drawStrokeFrame(frameDetails: HistoryRecord) {
        // A full frame draw ends any selection overlay, so onDraw shows the layer of all strokes
        // again.
        if(bitmapSelectionActive) bitmapSelectionActive = false
        val frame = frameDetails.group
        val strokeSets = frameDetails.strokes
        val path = frameDetails.strokePath

        bitmapCache.apply {
            // The overlay layer is not erased here; it is redrawn only by drawSelection.
            allStrokesBitmap.eraseColor(Color.TRANSPARENT)
            backgroundBitmap.eraseColor(Color.TRANSPARENT)
            currentStrokeBitmap.eraseColor(Color.TRANSPARENT)
            currentFrameBitmap.eraseColor(Color.TRANSPARENT)
        }

        frame?.let {
            for (node in TreeIterator(it)) {
                when (node) {
                    is StrokeFragment -> {
                        val set = strokeSets[node.data.id]
                        set?.let { inkStrokeSet ->
                            val scaledPath = Path(inkStrokeSet.path).apply { transform(boundsDisplayMatrix) }
                            applyPaintStyle(inkStrokeSet)
                            // the scaled path goes on the all strokes canvas
                            StrokeLayers.drawPath(bitmapCache.allStrokesCanvas, scaledPath, strokePaint)
                            // the unscaled path goes on the background canvas, which is drawn while transforming
                            StrokeLayers.drawPath(bitmapCache.backgroundCanvas, inkStrokeSet.path, strokePaint)
                        }
                    }
                }

            }
        }
        // The in-progress path is drawn unless this frame ends the stroke; drawState is updated
        // only at the end of this method.
        if (frameDetails.phase != Phase.END) {
            StrokeLayers.drawPath(bitmapCache.allStrokesCanvas, path, paintSet.copyPaintG)
        }
        invalidate()

        drawState = frameDetails.phase
    }

    /**
     * Sets the shared stroke paint from a stroke set. The color is built from its ARGB components,
     * each cut to an Int. The reverse blend mode identifier selects DST_OVER, which paints only
     * behind pixels already on the layer; any other mode uses SRC_OVER.
     */
    fun applyPaintStyle(it: InkStrokeSet) {
        val color = Color.argb(it.colorComponents.alpha.toInt(), it.colorComponents.red.toInt(), it.colorComponents.green.toInt(),
                it.colorComponents.blue.toInt())

        val porterDuffXferMode = if (it.blendMode == "InkCanvasSample://rendering//Reverse")
            PorterDuffXfermode(PorterDuff.Mode.DST_OVER) else PorterDuffXfermode(PorterDuff.Mode.SRC_OVER)

        strokePaint.apply {
            this.color = color
            xfermode = porterDuffXferMode
        }
    }

    /**
     * The image is drawn once into the foreground layer with its own matrix in base page
     * coordinates, and it stays there until the layer is rebuilt.
     */
    fun drawForegroundImage(foregroundImage: ClipboardSelection) {
        bitmapCache.foregroundImagesCanvas.drawBitmap(foregroundImage.bitmap, foregroundImage.matrix, paintSet.images)
        hasForegroundImage = true
        invalidate()
    }

    /**
     * Pans by a pixel offset at the current zoom. The first call shows the moved and clamped rect
     * as a preview. The second call, with no offset, commits: the immediate branch never changes
     * viewRect or viewportMatrix, it only clears the pending flag and asks for a redraw. The two
     * calls may read different times; the second then starts a new gesture from the rect already
     * moved.
     */
    fun translateView(dX: Float, dY: Float) {
        applyTransform(dX, dY, currentScale, Calendar.getInstance().time.time, false, 3)
        applyTransform(0f, 0f, currentScale, Calendar.getInstance().time.time, true, 3)
    }

    /**
     * Repaints the selection overlay with every stroke that is not selected; onDraw shows it
     * translucent while bitmapSelectionActive holds. An empty map turns the overlay off. Only the
     * overlay layer is erased, so the layer of all strokes keeps its last content.
     */
    fun drawSelection(frameDetails: HistoryRecord, strokeSets: ConcurrentHashMap<EntityId, InkStrokeSet>) {
        bitmapSelectionActive = strokeSets.size > 0
        val frame = frameDetails.group
        val originalSets = frameDetails.strokes
        val currentPath = frameDetails.strokePath
        bitmapCache.overlayBitmap.eraseColor(Color.TRANSPARENT)

        frame?.let {
            for(node in TreeIterator(it)) {
                when(node) {
                    is StrokeFragment -> {
                        if(!strokeSets.keys.contains(node.data.id)) {
                            val inkStrokeSet = originalSets[node.data.id]
                            inkStrokeSet?.let { inkStrokeSet ->
                                val scaledPath = Path(inkStrokeSet.path).apply { transform(boundsDisplayMatrix) }
                                applyPaintStyle(inkStrokeSet)
                                StrokeLayers.drawPath(bitmapCache.overlayCanvas, scaledPath, strokePaint)
                            }
                        }
                    }
                }
            }
        }
        // This tests the phase of the previous frame before drawState is
        // replaced.
        if (drawState != Phase.END) {
            StrokeLayers.drawPath(bitmapCache.overlayCanvas, currentPath, paintSet.copyPaintG)
        }
        invalidate()
        drawState = frameDetails.phase
    }

    /**
     * Calls that do not change the mode are ignored, and the level is stored only on a change.
     * Clearing layoutReady makes the next size change skip resizeCanvas.
     */
    fun updateSelectionMode(level: Int, selectionMode: Boolean) {
        if (inSelectionMode != selectionMode) {
            inSelectionMode = selectionMode
            layoutReady = false
            selectionLevel = level

            // Before the first resizeCanvas there are no layers to draw, so no redraw is
            // requested.
            if (bitmapCache.isInitialized()) {
                invalidate()
            }
        }
    }

    /**
     * Maps base page coordinates to view pixels: first the base-to-canvas scale, then the pan and
     * zoom. With scale 1.5, zoom 1 and viewRect top 60, the page point (100, 100) lands at (150,
     * 90). Each read overwrites and returns the same Matrix.
     */
    val boundsDisplayMatrix: Matrix
        get() {
            return boundsMatrix.apply {
                reset()
                set(canvasScaleMatrix)
                postConcat(viewportMatrix)
            }
        }

    val baseNoteToDisplayScale: Float
        get() = baseToCanvasScale

    val currentTransformationScale: Float
        get() {
            // Only MSCALE_X is returned. viewportMatrix is a translation followed by a uniform
            // postScale, so this is the zoom of the last preview.
            val values = FloatArray(9)
            viewportMatrix.getValues(values)
            val transformValues = floatArrayOf(values[Matrix.MSCALE_X],
                    values[Matrix.MSKEW_X],
                    values[Matrix.MTRANS_X],
                    values[Matrix.MTRANS_Y],
                    values[Matrix.MSKEW_X],
                    values[Matrix.MSKEW_Y])
            return transformValues[0]
        }
    val currentViewRect: RectF
        get() = viewRect
    // converting base values to pixels
    val imageDisplayMatrix: Matrix
        get() {
            // Like boundsDisplayMatrix, but it adds a shift of baseToCanvasScale pixels on both
            // axes before the pan and zoom, for example 1.5 pixels at scale 1.5.
            return imageMatrix.apply {
                reset()
                set(canvasScaleMatrix)
                postTranslate(baseToCanvasScale, baseToCanvasScale)
                postConcat(viewportMatrix)
            }
        }
    /**
     * Converts the pan offset from layer pixels to base units, for example a viewRect left of 300
     * at scale 1.5 gives 200.
     */
    val touchOffsetX: Float
        get() = viewRect.left / baseToCanvasScale
    val touchOffsetY: Float
        get() = viewRect.top / baseToCanvasScale

    fun setDragListener(listener: DragListener) {
        dragListener = listener
    }

    /** Takes the touches that draw, in page coordinates. */
    fun setPointerListener(listener: TouchListener) {
        pointerListener = listener
    }

    /** Told of a long press with a finger that does not draw. */
    fun setLongPressListener(listener: CanvasPointerListener) {
        longPressListener = listener
    }

    /**
     * A finger that does not draw (finger input off) pans the page, and a second finger pans it
     * whatever the tool; these gestures go to the pan controller. A long press with a finger that
     * does not draw goes to the long-press listener, and moving on after it to the drag listener.
     * Every other touch goes, in page coordinates, to the pointer listener.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // A stylus never pans. A finger pans only while currentInputType is Active.
                panning = event.getToolType(0) != MotionEvent.TOOL_TYPE_STYLUS && currentInputType === GestureState.Active.INSTANCE
                longPressed = false
            }
            // The pointer listener is reset before the pan takes over, so its partial stroke is
            // dropped; from then on it gets nothing until the gesture ends.
            MotionEvent.ACTION_POINTER_DOWN -> if (!panning && event.pointerCount == 2) {
                // The stroke begun by the first finger is dropped.
                panning = true
                pointerListener?.reset()
            }
        }
        if (panning) {
            if (!longPressed) panController.onTouchEvent(event)
            // Long press detection and dragging apply only while a single pointer is down.
            if (event.pointerCount == 1) {
                gestureDetector.onTouchEvent(event)
                if (longPressed && event.actionMasked == MotionEvent.ACTION_MOVE) {
                    dragListener?.onPoint(event.x, event.y)
                }
            }
            // The flags are reset here, after this event has been handled, so the final up still
            // goes to the pan path.
            if (event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL) {
                panning = false
                longPressed = false
            }
            return true
        }
        val listener = pointerListener ?: return false
        // Events are mapped from view pixels back to base page coordinates. If boundsDisplayMatrix
        // cannot be inverted, for example at zero scale, the event is still consumed but never
        // delivered.
        val inverse = Matrix()
        if (boundsDisplayMatrix.invert(inverse)) {
            // A copy is transformed so that the original event stays in view coordinates for the
            // framework; the copy is recycled after dispatch.
            val pageEvent = MotionEvent.obtain(event)
            pageEvent.transform(inverse)
            listener.dispatchTouchEvent(pageEvent)
            pageEvent.recycle()
        }
        return true
    }

    fun setTransformationsListener(listener: TransformationListener) {
        transformationListener = listener
    }

    fun setZoomListener(listener: ScaleListener) {
        zoomListener = listener
    }

    fun setSelectionModeTransparencyLevel(level: Int) {
        // translucentPaint draws the selection overlay in onDraw, so this alpha, from 0 to 255,
        // sets how strongly the unselected strokes show.
        paintSet.translucentPaint.alpha = level
    }

    fun setViewChangesListener(listener: ViewChangeListener) {
        viewChangesListener = listener
    }

    /**
     * A template is scaled so that its width fills the shorter side of the real display, whatever
     * the orientation. A 1600 by 2560 display and a template 800 wide give a scale of 2. Passing
     * null hides the template but keeps the old display matrix.
     */
    fun setTemplate(src: Bitmap?) {
        hasTemplate = if (src != null) {
            templateBitmap = src
            templateMatrix = Matrix()

            val activityWeakReference: WeakReference<Context> = WeakReference(context)
            val metrics = DisplayMetrics()

            (activityWeakReference.get()?.getSystemService(Context.WINDOW_SERVICE) as WindowManager).apply {
                this.defaultDisplay.getRealMetrics(metrics)
            }

            val screenM: Float
            val screenW = metrics.widthPixels
            val screenH = metrics.heightPixels

            screenM = if (screenW > screenH) screenH.toFloat() else screenW.toFloat()

            val templateScale = screenM / src.width
            templateMatrix?.setScale(templateScale, templateScale)

            templateDisplay = Matrix()
            true
        } else {
            templateBitmap = null
            false
        }

        invalidate()
    }

    /**
     * Picks the paints that onDraw and drawStrokeFrame use for the tool. isStrokeTool is true only
     * for LassoTool, and isShapeTool only for ColorChangerTool. The eraser and the lasso return
     * before the tool color is applied. For any other tool the color goes into copyPaintG.
     * copyPaintH becomes an opaque copy of it, and copyPaintJ a copy of copyPaintH that uses SRC
     * mode. A tool matched by no branch keeps the previous copyPaintG and only recolors it.
     */
    fun setCurrentTool(tool: VectorTool) {
        isStrokeTool = tool is LassoTool
        isShapeTool = tool is ColorChangerTool
        paintSet.apply {
            when (tool) {
                is BallpenTool -> copyPaintG = bitmapPaint
                is EraserTool -> {
                    // the eraser uses the selection fill style, with a second paint cache copied from it
                    copyPaintG = selectionFillPaint
                    copyPaintH = Paint(copyPaintG)
                    return
                }
                is HighlighterTool -> copyPaintG = greenOverlayPaint
                is FountainPenTool -> copyPaintG = fillPaint
                is FinelinerTool -> copyPaintG = strokePaint
                else -> {
                    if (isStrokeTool) {
                        copyPaintG = dashedOutlinePaint
                        copyPaintH = Paint(copyPaintG)
                        return
                    } else if (isShapeTool) {
                        copyPaintG = copyPaintP
                        copyPaintH = Paint(copyPaintG)
                    }
                }
            }
            tool.color.let { color ->
                copyPaintG.color = color
                // copyPaintI takes the alpha of the current color
                copyPaintI.alpha = copyPaintG.alpha
                copyPaintH = Paint(copyPaintG).apply {
                    alpha = 255
                }
                copyPaintJ = Paint(copyPaintH).apply {
                    xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC)
                }
            }
        }
    }

    /**
     * Starts a new page of width by height base units: zoom, pan and scale matrices go back to
     * identity, and the layers are rebuilt for the current view size. The layout height is set to
     * the page height in base units and the view is laid out again in place. drawState is set to
     * END so that onDraw draws the committed layer at once.
     */
    fun setCanvasSize(width: Int, height: Int) {
        canvasWidth = width
        canvasHeight = height
        currentScale = 1.0f
        viewportMatrix.reset()
        baseMatrix.reset()
        canvasScaleMatrix.reset()
        boundsMatrix.reset()

        resizeCanvas(this.width, this.height)

        val params = layoutParams
        params.height = height
        layoutParams = params

        layout(left, top, right, bottom)

        drawState = Phase.END
        invalidate()
    }

    // moves the visible rect by the given offset and clamps it to the canvas bounds;
    // unless 'immediate' is set, the result is applied as a pan and zoom preview,
    // otherwise the owner of the transformation listener redraws the strokes
    fun applyTransform(dX: Float, dY: Float, newScale: Float, actionTime: Long, immediate: Boolean, typeOfGesture: Int) {
        // A new timestamp starts a gesture: the rect is recorded as its origin and the in-progress
        // layers are cleared. Calls sharing a timestamp all measure their offsets from that same
        // origin.
        if (lastGestureTime != actionTime) {
            lastGestureTime = actionTime
            previousViewRect.set(viewRect)
            bitmapCache.apply {
                currentStrokeBitmap.eraseColor(Color.TRANSPARENT)
                currentFrameBitmap.eraseColor(Color.TRANSPARENT)
            }
        }

        // dX and dY are the total offset since the gesture started, in layer pixels at base zoom.
        val matrix = Matrix().apply {
            reset()
            setTranslate(dX, dY)
        }

        transformedRect.set(previousViewRect)

        // move the previous view rect by the gesture offset
        matrix.mapRect(transformedRect)
        // expected scaled width computed from desired scale
        val newScaledViewWidth = viewWidth / newScale
        val newScaledViewHeight = viewHeight / newScale

        transformedRect.apply {
            right = left + newScaledViewWidth
            bottom = top + newScaledViewHeight
        }

        val bounds: RectF = canvasBounds
        scratchRect.set(transformedRect)

        // if rect is already within the canvas bounds, it is not adjusted
        if (!bounds.contains(transformedRect)) {
            // check that the view's actual coordinates are within the canvas bounds, and adjust them if needed
            if (scratchRect.right > bounds.right) {
                scratchRect.left -= (scratchRect.right - bounds.right)

                scratchRect.right = bounds.right
                if (scratchRect.left < bounds.left) {
                    scratchRect.left = bounds.left
                }
            }

            if (scratchRect.left < bounds.left) {
                scratchRect.right += Math.abs(scratchRect.left) - bounds.left
                scratchRect.left = bounds.left
                if (scratchRect.right > bounds.right) {
                    scratchRect.right = bounds.right
                }
            }

            if (scratchRect.top < bounds.top) {
                scratchRect.bottom += Math.abs(scratchRect.top) - bounds.top
                scratchRect.top = bounds.top

                if (scratchRect.bottom > bounds.bottom) {
                    scratchRect.bottom = bounds.bottom
                }
            }

            if (scratchRect.bottom > bounds.bottom) {
                scratchRect.top -= (scratchRect.bottom - bounds.bottom)
                scratchRect.bottom = bounds.bottom
                if (scratchRect.top < bounds.top) {
                    scratchRect.top = bounds.top
                }
            }
        }

        // A preview translates the clamped rect to the origin and scales by newScale. The
        // committed layers are not redrawn; onDraw shows the background layer through this matrix
        // until a commit.
        if (!immediate) {
            viewRect.set(scratchRect)
            // if the transformation is not immediate, apply a temporary transformation for a real-time preview
            viewportMatrix.reset()
            viewportMatrix.setTranslate(-viewRect.left, -viewRect.top)
            viewportMatrix.postScale(newScale, newScale)
            transformPending = true
            invalidate()
        } else {
            transformPending = false
            // The listener must be an EditFragment.TransformationHandler, or the cast throws. No
            // redraw happens while the edit state is Paused or Stopped.
            transformationListener?.let { listener ->
                val fragment = (listener as EditFragment.TransformationHandler).fragment
                if (fragment.viewModel.editState.value != EditState.Paused && fragment.viewModel.editState.value != EditState.Stopped) {
                    // with an active selection only the selection overlay is redrawn
                    if (fragment.selectionManager.hasCachedEntries()) {
                        // The selection layout in use decides the cache: the paste layout uses the
                        // secondary cache and the selection control layout the primary one. Any
                        // other layout redraws nothing.
                        val layoutClass = fragment.selectionLayoutClass
                        if (layoutClass != null) {
                            val simpleName = layoutClass.simpleName
                            if (simpleName == PasteSelectionLayout::class.simpleName) {
                                val view = fragment.findCachedViewById(R.id.pathRenderingView) as PathRenderingView
                                val frameDetails = fragment.viewModel.currentFrameDetails()
                                val selectedSets = fragment.selectionManager.secondaryCache?.selectedStrokes() ?: ConcurrentHashMap()
                                view.drawSelection(frameDetails, selectedSets)
                            } else if (simpleName == SelectionControlLayout::class.simpleName) {
                                val view = fragment.findCachedViewById(R.id.pathRenderingView) as PathRenderingView
                                val frameDetails = fragment.viewModel.currentFrameDetails()
                                val selectedSets = fragment.selectionManager.primaryCache?.selectedStrokes() ?: ConcurrentHashMap()
                                view.drawSelection(frameDetails, selectedSets)
                            }
                        }
                    } else {
                        val view = fragment.findCachedViewById(R.id.pathRenderingView) as PathRenderingView
                        view.drawStrokeFrame(fragment.viewModel.currentFrameDetails())
                    }
                }
            }
        }

        // The zoom listener is told only when the scale differs from the last one reported,
        // whether or not the transform was committed.
        if (lastScale != newScale) {
            lastScale = newScale
            zoomListener?.onScale(newScale)
        }
    }

    /**
     * The viewChangesListener must be an EditFragment. The view rect, scale, selection flag and
     * selection level are stored in its view model before the view is detached.
     */
    override fun onDetachedFromWindow() {
        viewChangesListener?.let { listener ->
            val fragment = listener as EditFragment
            fragment.viewModel.bounds = viewRect
            fragment.viewModel.cachedScale = currentScale
            fragment.viewModel.cachedSelectionFlag = inSelectionMode
            fragment.viewModel.pendingSize = selectionLevel
        }
        super.onDetachedFromWindow()
    }

    /**
     * A queued bitmap is copied in first, so that this frame already shows it. Then the page is
     * composited from the layers in view pixels: the white page area, then the template, then
     * foreground images, then strokes. What is drawn for the strokes depends on whether a preview
     * is pending, on drawState and on the tool. Nothing but the pending copy happens while
     * drawState is null.
     */
    override fun onDraw(canvas: Canvas) {
        // copy the pending bitmap into the stroke layers
        if (pendingBitmapDraw) {
            // The stroke and background layers are erased and both take the bitmap. The flags are
            // cleared, and bitmapDrawn is set, even when pendingBitmap is null.
            pendingBitmap?.let {
                bitmapCache.apply {
                    allStrokesBitmap.eraseColor(Color.TRANSPARENT)
                    backgroundBitmap.eraseColor(Color.TRANSPARENT)
                    StrokeLayers.drawBitmap(allStrokesCanvas, it, paintSet.images)
                    StrokeLayers.drawBitmap(backgroundCanvas, it, paintSet.images)
                }
            }
            pendingBitmap = null
            bitmapDrawn = true
            pendingBitmapDraw = false
        }

        drawState?.let {
            val displayMatrix = boundsDisplayMatrix
            // The page rect is mapped through the display matrix, so the white fill follows pan
            // and zoom and the area outside the page stays unpainted.
            visibleRect.set(0f, 0f, canvasWidth.toFloat(), canvasHeight.toFloat())
            displayMatrix.mapRect(visibleRect)

            canvas.run {
                drawRect(visibleRect, paintSet.whitePaint)

                if (hasTemplate) {
                    templateBitmap?.let { bitmap ->
                        templateDisplayMatrix?.let {
                            drawBitmap(bitmap, it, paintSet.images)
                        }
                    }
                }

                // foreground images
                if (hasForegroundImage)
                    drawBitmap(bitmapCache.foregroundImagesBitmap, imageDisplayMatrix, paintSet.images)

                if (transformPending) {
                    // while transforming, only the background bitmap is drawn with the display matrix
                    drawBitmap(bitmapCache.backgroundBitmap, displayMatrix, paintSet.filteredBitmapPaint)
                    // This return leaves onDraw itself, so while a preview is shown
                    // firstBitmapDrawingListener is not called; bitmapDrawn stays set until a
                    // later draw that is not a preview.
                    return
                } else if (it != Phase.END) {
                    // with differing transfer modes the current frame is drawn below all strokes
                    if (paintSet.copyPaintG.xfermode != paintSet.copyPaintI.xfermode) {
                        drawBitmap(bitmapCache.currentFrameBitmap, 0f, 0f, paintSet.copyPaintI)
                        drawBitmap(bitmapCache.allStrokesBitmap, 0f, 0f, paintSet.images)
                    } else if (isStrokeTool || isShapeTool) {
                        // the lasso and color changer tools draw their outline path
                        drawBitmap(bitmapCache.allStrokesBitmap, 0f, 0f, paintSet.images)
                        drawPath(clipPath, if (isStrokeTool) paintSet.dashedOutlinePaint else paintSet.copyPaintP)
                    } else {
                        // the current stroke is drawn as-is, on top of the current view cache
                        drawBitmap(bitmapCache.allStrokesBitmap, 0f, 0f, paintSet.images)
                        drawBitmap(bitmapCache.currentFrameBitmap, 0f, 0f, paintSet.copyPaintI)
                    }
                } else {
                    // for the lasso and color changer tools, reset the outline path
                    if (isStrokeTool || isShapeTool) {
                        // The outline path is replaced once the stroke ends, so a finished lasso
                        // or color changer outline is no longer drawn.
                        clipPath = Path()
                    }
                    // The layer of all strokes and the overlay are already in view pixels, having
                    // been drawn through boundsDisplayMatrix, so they are placed at the origin
                    // with no matrix.
                    if (!bitmapSelectionActive)
                        drawBitmap(bitmapCache.allStrokesBitmap, 0f, 0f, null)
                    else {
                        drawBitmap(bitmapCache.overlayBitmap, 0f, 0f, paintSet.translucentPaint)
                    }
                }
            }
        }
        // This is reached on every draw except previews, whether or not drawState was set.
        if (bitmapDrawn) {
            firstBitmapDrawingListener?.onBitmapDrawn()
            bitmapDrawn = false
        }
    }

    /**
     * Handles only mouse-wheel style scroll events from pointer devices; anything else goes to the
     * default handling. Each notch pans by 5 percent of the view height, for example 100 pixels on
     * a view 2000 tall. A notch taken while viewRect already touches the top or bottom bound
     * schedules an edge scroll in that direction.
     */
    override fun onGenericMotionEvent(rawPointerEvent: MotionEvent): Boolean {
        return if ((rawPointerEvent.source and InputDevice.SOURCE_CLASS_POINTER) != 0 && rawPointerEvent.action == MotionEvent.ACTION_SCROLL) {
            val scrollAmount = rawPointerEvent.getAxisValue(MotionEvent.AXIS_VSCROLL)
            val scrollStep = 0.05f

            if (scrollAmount > 0) {
                if (viewRect.top == canvasBounds.top)
                    edgeScrollHandler.scheduleDelayed(ScrollListener.Direction.UP)
                translateView(0f, -scrollStep * height)
            } else {
                if (viewRect.bottom == canvasBounds.bottom)
                    edgeScrollHandler.scheduleDelayed(ScrollListener.Direction.DOWN)
                translateView(0f, scrollStep * height)
            }
            true
        } else {
            super.onGenericMotionEvent(rawPointerEvent)
        }
    }

    /**
     * The desired height is the larger of the canvas height and 1.414 times the canvas width. A
     * 1000 by 1200 canvas asks for 1414, unless the suggested minimum is larger. getDefaultSize
     * uses these values only for an UNSPECIFIED spec. For AT_MOST or EXACTLY it takes the spec
     * size instead. The result of super.onMeasure is replaced by the setMeasuredDimension call
     * that follows it.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val desiredWidth = Math.max(canvasWidth, suggestedMinimumWidth)
        val calculatedHeight = Math.max(canvasHeight.toFloat(), canvasWidth * minHeightFactor)
        val desiredHeight = Math.max(calculatedHeight.roundToInt(), suggestedMinimumHeight)

        val expandedMeasureSpec = MeasureSpec.makeMeasureSpec(heightMeasureSpec, MeasureSpec.AT_MOST)

        super.onMeasure(widthMeasureSpec, expandedMeasureSpec)
        setMeasuredDimension(getDefaultSize(desiredWidth, widthMeasureSpec), getDefaultSize(desiredHeight, heightMeasureSpec))
    }

    override fun onSizeChanged(newWidth: Int, newHeight: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(newWidth, newHeight, oldWidth, oldHeight)
        viewWidth = newWidth
        viewHeight = newHeight
        // The layers are rebuilt only while layoutReady is set. After a selection mode change this
        // size change is skipped once, and both flags are set back so that the next size change
        // resizes.
        if (layoutReady && firstSizeChange) resizeCanvas(newWidth, newHeight) else {
            firstSizeChange = true
            layoutReady = true
        }
    }
}
