/*
 * A Dialog that places its window next to an anchor view's rectangle inside the owner activity's
 * visible area, and can draw a callout background whose arrow points at the anchor. Theme
 * attributes read at construction set up the callout, tint, paddings, orientation and overlap.
 * show() registers an attach listener on the decor view. On attach, the dialog looks up the anchor
 * by id, waits for layout, and records the anchor and screen rectangles. It then calls
 * updateWindowPosition, which sizes the window, picks a side and writes the window's layout params
 * and arrow offset. Without both rectangles the window is centred.
 */
package app.ralbetro

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.core.view.WindowInsetsCompat
import callout.CalloutDrawable
import com.renreria.notes.R
import kotlin.math.roundToInt

class RalbeTroDialog(context: Context) :
    Dialog(context, R.style.RalbeTroDialog),
    View.OnAttachStateChangeListener {

    /**
     * Defaults to true; the theme can switch it off. When it is false no callout drawable is
     * built, so getPaddingForSide yields an empty rect and the window is not enlarged for an
     * arrow.
     */
    var useQuickAction: Boolean = true
    @JvmField
    var quickActionDrawable: CalloutDrawable? = null
    /**
     * 0 keeps the callout above or below the anchor, 1 puts it beside the anchor, and any other
     * value lets updateWindowPosition choose from the room available.
     */
    var orientation: Int = 0
    /**
     * Recorded by every setContentView override. updateWindowPosition only positions against the
     * anchor while this is non-null.
     */
    private var contentView: View? = null
    /**
     * Holds the anchor's location from getLocationInWindow plus its size. updateWindowPosition
     * compares it with screenBounds.
     */
    var anchorBounds: Rect? = null
    @JvmField
    var containerId: Int = -1
    @JvmField
    var anchorId: Int = -1
    /**
     * When true, the callout starts at the anchor's top or left edge and covers it. Otherwise it
     * starts past the anchor's bottom or right edge.
     */
    var overlapAnchor: Boolean = false
    /**
     * The decor view's rectangle minus system window insets. It stays empty until
     * updateScreenBounds succeeds, and an empty value makes updateWindowPosition centre the
     * window.
     */
    val screenBounds = Rect()
    /**
     * The theme's minimum window widths. clampToMinWidth uses the major one when the display is at
     * least as wide as it is tall, and the minor one otherwise.
     */
    val minWidthMajor = TypedValue()
    val minWidthMinor = TypedValue()
    /**
     * SRC_IN keeps the background's alpha shape and replaces its colour with the tint.
     */
    var backgroundTintFilter: PorterDuffColorFilter? = null
    /**
     * Gap in pixels kept between the anchor and the callout.
     */
    var anchorPadding = 0
    /**
     * Margin in pixels kept from the screen edges when fitting the window.
     */
    var sidePadding = 0
    @JvmField
    var keepOnOutsideTouch: Boolean = false

    init {
        // Attributes are resolved against the dialog's own themed context
        val theme = this.context.theme
        theme.resolveAttribute(
            android.R.attr.windowMinWidthMajor,
            minWidthMajor,
            true
        )
        theme.resolveAttribute(
            android.R.attr.windowMinWidthMinor,
            minWidthMinor,
            true
        )

        // One TypedValue is reused for every lookup below. Each block reads it only right after
        // its own resolve succeeded, and an attribute that fails to resolve leaves the field's
        // default in place.
        val tv = TypedValue()
        if (theme.resolveAttribute(
                R.attr.anchoredDialogUseQuickActionDrawable,
                tv,
                true
            )
        ) {
            useQuickAction = tv.data != 0
        }

        if (useQuickAction) {
            // The callout is filled white; any theme tint is applied later through
            // backgroundTintFilter.
            val drawable = CalloutDrawable(context, Color.WHITE)
            if (theme.resolveAttribute(
                    R.attr.anchoredDialogShowQuickActionDrawableIndicator,
                    tv,
                    true
                )
            ) {
                drawable.setArrowEnabled(tv.data != 0)
            }

            if (theme.resolveAttribute(
                    R.attr.anchoredDialogQuickActionDrawableCornerRadius,
                    tv,
                    true
                )
            ) {
                // A reference is read through its dimension resource id, while an inline dimension
                // is converted with the display metrics.
                drawable.cornerRadius =
                    if (tv.resourceId != 0) {
                        context.resources.getDimension(tv.resourceId)
                    } else {
                        tv.getDimension(context.resources.displayMetrics)
                    }
            }

            // Starts from the drawable's own arrow size and is rounded to whole pixels, so 11.6
            // becomes 12.
            var indicatorWidth = drawable.arrowWidth
            if (theme.resolveAttribute(
                    R.attr.anchoredDialogQuickActionDrawableIndicatorWidth,
                    tv,
                    true
                )
            ) {
                indicatorWidth =
                    (
                        if (tv.resourceId != 0) {
                            context.resources.getDimension(tv.resourceId)
                        } else {
                            tv.getDimension(context.resources.displayMetrics)
                        }
                    ).roundToInt()
            }

            var indicatorHeight = drawable.arrowHeight
            if (theme.resolveAttribute(
                    R.attr.anchoredDialogQuickActionDrawableIndicatorHeight,
                    tv,
                    true
                )
            ) {
                indicatorHeight =
                    (
                        if (tv.resourceId != 0) {
                            context.resources.getDimension(tv.resourceId)
                        } else {
                            tv.getDimension(context.resources.displayMetrics)
                        }
                    ).roundToInt()
            }

            drawable.arrowWidth = indicatorWidth
            drawable.arrowHeight = indicatorHeight
            // The path is rebuilt only while the drawable already has bounds, so the new arrow
            // size shows without waiting for a bounds change.
            if (!drawable.bounds.isEmpty) {
                drawable.updatePath(drawable.bounds)
            }
            drawable.invalidateSelf()

            quickActionDrawable = drawable
        }

        if (theme.resolveAttribute(
                R.attr.anchoredDialogOverlapAnchor,
                tv,
                true
            )
        ) {
            overlapAnchor = tv.data != 0
        }

        if (theme.resolveAttribute(R.attr.anchoredDialogBackgroundTint, tv, true)) {
            // A colour resource is read with the theme; otherwise the resolved data is taken as
            // the colour itself.
            val tint =
                if (tv.resourceId != 0) {
                    context.resources.getColor(tv.resourceId, theme)
                } else {
                    tv.data
                }
            backgroundTintFilter = PorterDuffColorFilter(tint, PorterDuff.Mode.SRC_IN)
        }

        if (theme.resolveAttribute(R.attr.anchoredDialogAnchorPadding, tv, true)) {
            // Truncated rather than rounded, so 7.8 becomes 7.
            anchorPadding =
                if (tv.resourceId != 0) {
                    context.resources.getDimension(tv.resourceId)
                } else {
                    tv.getDimension(context.resources.displayMetrics)
                }
                    .toInt()
        }

        if (theme.resolveAttribute(
                R.attr.anchoredDialogOrientation,
                tv,
                true
            )
        ) {
            // Kept as the raw integer, which updateWindowPosition reads as 0, 1 or anything else.
            orientation = tv.data
        }

        if (theme.resolveAttribute(R.attr.anchoredDialogSidePadding, tv, true)) {
            sidePadding =
                if (tv.resourceId != 0) {
                    context.resources.getDimension(tv.resourceId)
                } else {
                    tv.getDimension(context.resources.displayMetrics)
                }
                    .toInt()
        }
    }

    /**
     * Inflating against the decor view without attaching lets the layout's root keep the layout
     * params from its XML. The view is stored so updateWindowPosition can resize it.
     */
    override fun setContentView(layoutResID: Int) {
        val li =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val content = li.inflate(layoutResID, window?.decorView as? ViewGroup, false)
        super.setContentView(content)
        this.contentView = content
    }

    override fun setContentView(view: View) {
        // Stored before handing to Dialog so positioning sees the same view the window shows.
        contentView = view
        super.setContentView(view)
    }

    override fun setContentView(view: View, layoutParams: ViewGroup.LayoutParams?) {
        contentView = view
        super.setContentView(view, layoutParams)
    }

    /**
     * Needs anchorBounds, screenBounds and contentView to be set, which attachToAnchor arranges
     * first. The changed attributes are written back to the window at the end of each branch.
     */
    fun updateWindowPosition() {
        val window = window ?: return
        val parent = window.decorView as ViewGroup

        // Don't clip the window frame to its outline
        parent.clipToOutline = false

        val contentView = this.contentView

        val anchorBounds = this.anchorBounds
        if (contentView != null &&
            anchorBounds != null &&
            !screenBounds.isEmpty
        ) {
            // lp is edited in place and only takes effect through window.attributes = lp.
            val lp = window.attributes
            // Clear out any existing window background
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            // Measure the window frame within the screen bounds minus the side padding
            parent.measure(
                View.MeasureSpec.makeMeasureSpec(
                    screenBounds.width() - sidePadding * 2,
                    View.MeasureSpec.AT_MOST
                ),
                View.MeasureSpec.makeMeasureSpec(
                    screenBounds.height() - sidePadding * 2,
                    View.MeasureSpec.AT_MOST
                )
            )
            // The frame is measured no larger than the screen minus side padding on both sides,
            // e.g. 1080 − 2×24 = at most 1032 wide.
            val measuredWidth = parent.measuredWidth
            val measuredHeight = parent.measuredHeight
            // Clears earlier translation and pins the pivot to the top-left so the content starts
            // at the window origin.
            contentView.pivotX = 0f
            contentView.pivotY = 0f
            contentView.translationX = 0f
            contentView.translationY = 0f

            val windowWidth: Int
            val windowHeight: Int

            // WRAP_CONTENT takes the measured width raised to the theme minimum. A fixed width,
            // set by the caller or by an earlier call, is kept unless the measurement is larger.
            // MATCH_PARENT is left unchanged.
            if (lp.width == WindowManager.LayoutParams.WRAP_CONTENT) {
                windowWidth = clampToMinWidth(measuredWidth)
                lp.width = windowWidth
            } else if (lp.width != WindowManager.LayoutParams.MATCH_PARENT) {
                windowWidth = clampToMinWidth(lp.width.coerceAtLeast(measuredWidth))
                lp.width = windowWidth
            } else {
                windowWidth = lp.width
            }

            // Height follows the same three cases but has no minimum clamp.
            if (lp.height == WindowManager.LayoutParams.WRAP_CONTENT) {
                windowHeight = measuredHeight
                lp.height = windowHeight
            } else if (lp.height != WindowManager.LayoutParams.MATCH_PARENT) {
                windowHeight = lp.height.coerceAtLeast(measuredHeight)
                lp.height = windowHeight
            } else {
                windowHeight = lp.height
            }

            // When the window ends up larger than its measured content, the content is stretched
            // to fill it.
            if (windowWidth > measuredWidth) {
                contentView.layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
            }
            if (windowHeight > measuredHeight) {
                contentView.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
            }

            val w = lp.width
            val h = lp.height

            // First determine whether the tip goes beside the anchor or above/below it
            val sideways = when (orientation) {
                0 -> false
                1 -> true
                else -> {
                    val padding = Rect()
                    getPaddingForSide(padding, CalloutDrawable.ArrowSide.LEFT)
                    val tipWidth = w + padding.left + padding.right
                    getPaddingForSide(padding, CalloutDrawable.ArrowSide.TOP)
                    val tipHeight = h + padding.top + padding.bottom
                    val noRoomVertically =
                        anchorBounds.top - anchorPadding - tipHeight < screenBounds.top + sidePadding &&
                            anchorBounds.bottom + anchorPadding + tipHeight > screenBounds.bottom - sidePadding
                    val noRoomHorizontally =
                        anchorBounds.left - tipWidth - anchorPadding < screenBounds.left + sidePadding &&
                            anchorBounds.right + tipWidth + anchorPadding > screenBounds.right - sidePadding
                    if (noRoomHorizontally) {
                        false
                    } else {
                        val halfWidth = tipWidth / 2 + anchorPadding
                        anchorBounds.left - halfWidth < screenBounds.left + sidePadding ||
                            anchorBounds.right + halfWidth > screenBounds.right - sidePadding ||
                            noRoomVertically
                    }
                }
            }
            // This is the same Rect object as screenBounds, not a copy.
            val ralbeTroBounds = screenBounds

            if (sideways) {
                val padding = Rect()
                var tipWidth = lp.width
                var tipHeight = lp.height
                var arrowSide = CalloutDrawable.ArrowSide.LEFT
                val halfSidePadding = sidePadding / 2
                // The window grows by the callout's padding so the arrow fits outside the content.
                if (useQuickAction) {
                    getPaddingForSide(padding, arrowSide)
                    tipWidth = lp.width + (padding.left + padding.right)
                    lp.width = tipWidth
                    tipHeight = lp.height + (padding.top + padding.bottom)
                    lp.height = tipHeight
                }
                var arrowY = tipHeight / 2

                // By default the window goes right of the anchor, and never closer than
                // sidePadding to the left edge.
                var ralbeTroOffsetX =
                    if (overlapAnchor) {
                        anchorBounds.left + anchorPadding
                    } else {
                        anchorBounds.right + anchorPadding
                    }
                ralbeTroOffsetX = ralbeTroOffsetX.coerceAtLeast(sidePadding)
                var gravity: Int
                // On right overflow the window flips to the anchor's left with RIGHT gravity,
                // where lp.x counts from the right edge. For example, right 1080, anchor left 900
                // and padding 8 give x = 188, so the window ends at 892.
                if (tipWidth + ralbeTroOffsetX > ralbeTroBounds.right - sidePadding) {
                    ralbeTroOffsetX =
                        if (overlapAnchor) {
                            ralbeTroBounds.right - (anchorBounds.right - anchorPadding)
                        } else {
                            ralbeTroBounds.right - (anchorBounds.left - anchorPadding)
                        }
                    ralbeTroOffsetX = ralbeTroOffsetX.coerceAtLeast(sidePadding)
                    arrowSide = CalloutDrawable.ArrowSide.RIGHT
                    gravity = Gravity.RIGHT
                } else {
                    gravity = Gravity.LEFT
                }

                // The arrow starts centred on the anchor. On bottom overflow the window is pinned
                // halfSidePadding from the bottom and the arrow is moved to keep pointing at the
                // anchor's centre. For example, bottom 2000, halfSidePadding 12, centreY 1900 and
                // tipHeight 300 give arrowY 212.
                var ralbeTroOffsetY = anchorBounds.centerY() - arrowY
                if (ralbeTroOffsetY + tipHeight > ralbeTroBounds.bottom - sidePadding) {
                    arrowY = tipHeight -
                        (ralbeTroBounds.bottom - halfSidePadding - anchorBounds.centerY())
                    ralbeTroOffsetY = halfSidePadding
                    gravity = gravity or Gravity.BOTTOM
                } else {
                    if (ralbeTroOffsetY < screenBounds.top + sidePadding) {
                        // The window is pinned near the top and the arrow shifted up, e.g. centreY
                        // 100, top 0 and halfSidePadding 12 give arrowY 88.
                        arrowY = anchorBounds.centerY() - (ralbeTroBounds.top + halfSidePadding)
                        ralbeTroOffsetY = halfSidePadding
                    }
                    gravity = gravity or Gravity.TOP
                }

                lp.x = ralbeTroOffsetX
                lp.y = ralbeTroOffsetY
                lp.gravity = gravity
                // The arrow side and offset are set on the background before the new attributes
                // are applied.
                applyBackground(window, arrowSide, arrowY)
                window.attributes = lp
            } else {
                val padding = Rect()
                var tipWidth = lp.width
                var tipHeight = lp.height
                var arrowSide = CalloutDrawable.ArrowSide.TOP
                if (useQuickAction) {
                    getPaddingForSide(padding, arrowSide)
                    tipWidth = lp.width + (padding.left + padding.right)
                    lp.width = tipWidth
                    tipHeight = lp.height + (padding.top + padding.bottom)
                    lp.height = tipHeight
                }

                // The arrow starts at the callout's middle, centred on the anchor.
                var arrowX = tipWidth / 2
                var ralbeTroX = anchorBounds.centerX() - arrowX
                var horizontalGravity = Gravity.LEFT
                if (ralbeTroX + tipWidth > ralbeTroBounds.right - sidePadding) {
                    // On right overflow the window is pinned sidePadding from the right edge under
                    // RIGHT gravity. For example, right 1080, sidePadding 24, centreX 1000 and
                    // tipWidth 400 put the window at 656..1056, with arrowX = 344.
                    arrowX = tipWidth - (ralbeTroBounds.right - sidePadding - anchorBounds.centerX())
                    horizontalGravity = Gravity.RIGHT
                    ralbeTroX = sidePadding
                } else if (ralbeTroX < screenBounds.left + sidePadding) {
                    // On left overflow the window is pinned at sidePadding, and the arrow moves to
                    // the anchor's centre relative to that edge.
                    arrowX = anchorBounds.centerX() - (ralbeTroBounds.left + sidePadding)
                    horizontalGravity = Gravity.LEFT
                    ralbeTroX = sidePadding
                }

                // The window goes below the anchor, or from its top edge when overlapping, and
                // never above sidePadding.
                var ralbeTroY = if (overlapAnchor) {
                    anchorBounds.top + anchorPadding
                } else {
                    anchorBounds.bottom + anchorPadding
                }
                ralbeTroY = ralbeTroY.coerceAtLeast(sidePadding)

                val verticalGravity: Int
                // When it would pass the bottom, it flips above the anchor with BOTTOM gravity,
                // where lp.y counts from the bottom edge. The arrow then sits on the callout's
                // bottom side.
                if (tipHeight + ralbeTroY > ralbeTroBounds.bottom - sidePadding) {
                    ralbeTroY = if (overlapAnchor) {
                        ralbeTroBounds.bottom - (anchorBounds.bottom - anchorPadding)
                    } else {
                        ralbeTroBounds.bottom - (anchorBounds.top - anchorPadding)
                    }
                    ralbeTroY = ralbeTroY.coerceAtLeast(sidePadding)
                    arrowSide = CalloutDrawable.ArrowSide.BOTTOM
                    verticalGravity = Gravity.BOTTOM
                } else {
                    verticalGravity = Gravity.TOP
                }

                lp.x = ralbeTroX
                lp.y = ralbeTroY
                lp.gravity = verticalGravity or horizontalGravity

                applyBackground(window, arrowSide, arrowX)
                window.attributes = lp
            }
        } else {
            // With no anchor or screen rectangle the window is centred. The callout still gets its
            // bottom arrow at offset 0.
            if (useQuickAction) {
                applyBackground(window, CalloutDrawable.ArrowSide.BOTTOM, 0)
            }
            val lp = window.attributes
            lp.gravity = Gravity.CENTER
            window.attributes = lp
        }
    }

    /**
     * Below the theme minimum, the width is raised to it. A dimension is converted to pixels, and
     * a fraction is taken of the screen width, e.g. 65% of 1080 gives 702. Any other type means no
     * minimum.
     */
    fun clampToMinWidth(width: Int): Int {
        val metrics = context.resources.displayMetrics
        val screenWidth = metrics.widthPixels
        val screenHeight = metrics.heightPixels
        val layoutMinWidth = when {
            screenWidth < screenHeight ->
                minWidthMinor.run {
                    when (type) {
                        TypedValue.TYPE_DIMENSION ->
                            getDimension(metrics).toInt()
                        TypedValue.TYPE_FRACTION ->
                            getFraction(screenWidth.toFloat(), screenWidth.toFloat()).toInt()
                        else -> 0
                    }
                }
            else ->
                minWidthMajor.run {
                    when (type) {
                        TypedValue.TYPE_DIMENSION ->
                            getDimension(metrics).toInt()
                        TypedValue.TYPE_FRACTION ->
                            getFraction(screenWidth.toFloat(), screenWidth.toFloat()).toInt()
                        else -> 0
                    }
                }
        }
        return if (width < layoutMinWidth) { layoutMinWidth } else { width }
    }

    /**
     * With a container id, the anchor is looked up inside that container in the owner activity
     * first, then inside the same container in the dialog's own window. Without one, the activity
     * is searched, then the dialog window. Returns null when nothing matches.
     */
    fun findAnchorView(): View? {
        val anchorId = anchorId
        val ownerActivity = ownerActivity
        val rootId = containerId
        if (rootId != -1) {
            val root = ownerActivity?.findViewById<View?>(rootId)
            val anchor = root?.findViewById<View>(anchorId)
            if (anchor != null) {
                return anchor
            } else {
                val decor = window?.decorView ?: return null
                return decor.findViewById<View?>(rootId)?.findViewById<View>(anchorId)
            }
        } else {
            return ownerActivity?.findViewById<View>(anchorId)
                ?: window?.decorView?.findViewById<View>(anchorId)
        }
    }

    /**
     * Sets the arrow side with no position on the shared drawable just to read its padding. This
     * changes the drawable's arrow, so applyBackground must set the side again. Without a drawable
     * the rect is emptied and sizes stay unchanged.
     */
    fun getPaddingForSide(rect: Rect, side: CalloutDrawable.ArrowSide) {
        quickActionDrawable
            ?.let {
                it.setArrow(side, null) // compute padding for the drawable
                it.getPadding(rect)
            }
            ?: rect.setEmpty()
    }

    /**
     * Positions the dialog relative to [anchor], waiting for the owner activity's decor view
     * to be laid out first when needed.
     *
     * @param anchor a view to be used as the position anchor, or null
     */
    fun attachToAnchor(anchor: View?) {
        val activity = ownerActivity
        val window = activity?.window
        val decor = window?.decorView

        if (activity != null && window != null && decor != null) {
            // Bounds are only valid after the activity's decor is laid out. If a layout is
            // pending, the work waits for the next layout change.
            if (decor.isLaidOut && !decor.isLayoutRequested) {
                updateAnchorBounds(anchor)
                updateScreenBounds()
                updateWindowPosition()
            } else {
                decor.addOnLayoutChangeListener(
                    object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            v: View,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int
                        ) {
                            // Removed first so the listener runs only once.
                            v.removeOnLayoutChangeListener(this)
                            updateAnchorBounds(anchor)
                            updateScreenBounds()
                            updateWindowPosition()
                        }
                    }
                )
            }
        } else {
            // Without an owner activity, updateScreenBounds returns early and leaves screenBounds
            // as it was. While it is still empty, the window is centred.
            updateAnchorBounds(anchor)
            updateScreenBounds()
            updateWindowPosition()
        }
    }

    /**
     * Decor position offset by the system insets, e.g. a 1080×2400 decor at 0,0 with insets top 63
     * and bottom 126 gives (0, 63, 1080, 2274).
     */
    fun updateScreenBounds() {
        val ownerActivity = ownerActivity ?: return
        val window = ownerActivity.window ?: return
        val decorView = window.decorView ?: return
        val decorX = decorView.left
        val decorY = decorView.top
        val insets =
            WindowInsetsCompat.toWindowInsetsCompat(decorView.rootWindowInsets, null).systemWindowInsets
        screenBounds.set(
            decorX + insets.left,
            decorY + insets.top,
            decorX + decorView.width - insets.right,
            decorY + decorView.height - insets.bottom
        )
    }

    /**
     * A null anchor leaves the previous anchorBounds in place.
     */
    fun updateAnchorBounds(anchor: View?) {
        if (anchor != null) {
            val screenCoords = IntArray(2)
            anchor.getLocationInWindow(screenCoords)
            val x = screenCoords[0]
            val y = screenCoords[1]
            val right = x + anchor.width
            val bottom = y + anchor.height
            this.anchorBounds = Rect(x, y, right, bottom)
        }
    }

    /**
     * arrowX is the arrow's offset along its side: an x offset for top or bottom arrows and a y
     * offset for left or right. The tint applies to whatever background the decor has, callout or
     * transparent.
     */
    fun applyBackground(window: Window, arrowSide: CalloutDrawable.ArrowSide, arrowX: Int) {
        quickActionDrawable
            ?.let {
                it.setArrow(arrowSide, arrowX)
                // Set the background to clear then set the background on the window frame
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                window.setBackgroundDrawable(it)
            }
        backgroundTintFilter?.let {
            val background = window.decorView.background
            background?.colorFilter = it
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The event is still passed to Dialog's own handling afterwards.
        if (!keepOnOutsideTouch && event.action == MotionEvent.ACTION_OUTSIDE) {
            dismiss()
        }
        return super.onTouchEvent(event)
    }

    override fun onViewAttachedToWindow(v: View) {
        // Removed first so the positioning runs only once per registration.
        v.removeOnAttachStateChangeListener(this)
        var success = false
        val anchorId = anchorId
        if (anchorId != -1) {
            val anchorView = findAnchorView()
            if (anchorView != null) {
                // An anchor with a pending layout is positioned after its next layout change
                // instead.
                if (anchorView.isLaidOut && !anchorView.isLayoutRequested) {
                    attachToAnchor(anchorView)
                } else {
                    anchorView.addOnLayoutChangeListener(
                        object : View.OnLayoutChangeListener {
                            override fun onLayoutChange(
                                v: View,
                                left: Int,
                                top: Int,
                                right: Int,
                                bottom: Int,
                                oldLeft: Int,
                                oldTop: Int,
                                oldRight: Int,
                                oldBottom: Int
                            ) {
                                v.removeOnLayoutChangeListener(this)
                                attachToAnchor(v)
                            }
                        }
                    )
                }
                success = true
            }
            if (!success) {
                // Anchor not found yet; listen for global layouts of the activity's window
                ownerActivity
                    ?.window
                    ?.decorView
                    ?.viewTreeObserver
                    ?.addOnGlobalLayoutListener(ViewLayoutListener(this))
            }
        } else {
            attachToAnchor(null)
        }
    }

    /**
     * Nothing to undo, because the attach listener removes itself.
     */
    override fun onViewDetachedFromWindow(v: View) {
    }

    override fun show() {
        val window = window
        window?.decorView?.apply {
            // The software layer and the attach listener are set before super.show() adds the
            // window, so the attach callback is not missed.
            setLayerType(View.LAYER_TYPE_SOFTWARE, null)

            addOnAttachStateChangeListener(this@RalbeTroDialog)
        }
        super.show()
    }

    companion object {
        const val INIT_FLAG = 0
    }
}
