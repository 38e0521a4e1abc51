/*
 * Shows a paged grid of palette colors and reports palette events to a PaletteListener, which is
 * the parent fragment if there is one and otherwise the host context. onAttach resolves that
 * listener and onDetach clears it. onViewCreated reads the colors, the selected color and the
 * paging options from the arguments, then sizes a ColorPagerAdapter from theme attributes, using
 * resource values as fallbacks. It then attaches the adapter, page, tab, scrollbar and focus
 * listeners to the colorsMenuPager view. pagerAdapter, pageListener, focusListener and
 * paletteColors are lateinit and are assigned only in onViewCreated, so reading them before the
 * view exists throws.
 */
package colorpalette

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.ViewPager2
import app.settings.CommonUtils
import com.google.android.material.tabs.TabLayout
import com.renreria.notes.R
import com.renreria.uicomponents.colors.model.HsvColor
import com.renreria.uicomponents.widget.ViewPager2Scrollbar
import styles.PaletteStyleable
import paging.PageListener
import java.lang.ref.WeakReference
import java.util.Arrays
import app.colorpicker.ColorPickerListener

/**
 * Color Palette fragment
 */
class ColorPaletteFragment : Fragment() {

    /**
     * Listener for color palette events
     */
    interface PaletteListener : ColorPickerListener {

        fun onColorSelected(index: Int, color: HsvColor)

        fun onPaletteClosed()

        fun onPageChanged(page: Int, x: Boolean)

        fun onPageSelected(page: Int)
    }

    /**
     * Non-null only between onAttach and onDetach; callers must tolerate null outside that window.
     */
    var listener: PaletteListener? = null

    /**
     * Assigned inside the theme-attribute block of onViewCreated, after the grid size, margins and
     * selection style have been resolved.
     */
    lateinit var pagerAdapter: ColorPagerAdapter

    private lateinit var pageListener: PagePositionListener

    lateinit var focusListener: PagerFocusListener

    /**
     * Required argument; onViewCreated throws IllegalStateException when SELECTED_COLOR_EXTRA is
     * absent.
     */
    var selectedColor: HsvColor? = null
        private set

    /**
     * Typed copy of the CUSTOM_COLORS_EXTRA parcelable array; null entries are allowed and mark
     * empty slots.
     */
    lateinit var paletteColors: Array<HsvColor?>
        private set

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The parent fragment takes precedence over the host context, and a failed cast is
        // rethrown with a message naming the object that must implement PaletteListener.
        listener = if (parentFragment != null) {

            try {

                parentFragment as PaletteListener

            } catch (e: ClassCastException) {

                throw ClassCastException("$parentFragment must implement ${PaletteListener::class.java.name}")
            }

        } else {

            try {

                this.context as PaletteListener

            } catch (e: ClassCastException) {

                throw ClassCastException("${this.context} must implement ${PaletteListener::class.java.name}")
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        return CommonUtils
            .getThemedLayoutInflater(this, inflater)
                .inflate(R.layout.fragment_custom_pallete, container, false)
    }

    override fun onDestroyView() {

        super.onDestroyView()
    }

    override fun onDetach() {

        super.onDetach()

        // Dropping the reference stops callbacks from reaching a host the fragment no longer
        // belongs to.
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        val preferences = requireContext().getSharedPreferences("ObviLorPrefs", Context.MODE_PRIVATE)

        // The fallback applies only when there are no arguments; a bundle without the key makes
        // Bundle.getInt return 0.
        val currentPage = arguments?.getInt("CURRENT_PAGE_EXTRA") ?: DEFAULT_INDEX

        // Arrays.copyOf with an Array<HsvColor?> target turns the untyped Parcelable[] into a
        // typed array; an element of another type raises ArrayStoreException.
        paletteColors = arguments?.getParcelableArray("CUSTOM_COLORS_EXTRA")?.let { Arrays.copyOf(it, it.size, Array<HsvColor?>::class.java) } ?: throw IllegalStateException("Creation of fragment should be made from newInstance method, not from default constructor !")

        selectedColor = arguments?.getParcelable<HsvColor>("SELECTED_COLOR_EXTRA") ?: throw IllegalStateException("Creation of fragment should be made from newInstance method, not from default constructor !")

        // -1 applies only when arguments is null; a bundle lacking the key yields 0, which selects
        // the first slot.
        val selectedPosition                = arguments?.getInt("SELECTED_POSITION_EXTRA") ?: -1

        val context                         = view.context
        val colors                          = paletteColors
        // These resource values are only defaults; the theme attributes read below override them
        // when set.
        val rowsPerPage                     = context.resources.getInteger(R.integer.toolbar_color_pager_rows_per_group)
        val columnsPerPage                  = context.resources.getInteger(R.integer.toolbar_color_pager_cols_per_group)
        val itemTopMargin                   = resources.getDimensionPixelSize(R.dimen.palette_horizontal_item_spacing)
        val itemBottomMargin                = resources.getDimensionPixelSize(R.dimen.palette_vertical_item_spacing)

        var selectionStyle: SelectionStyle = SelectionStyle.NONE

        // Each getter reads an index of PaletteStyleable.ATTRS and returns its second argument
        // when the theme leaves that attribute unset; the local names here shadow the outer ones.
        context.theme.obtainStyledAttributes(PaletteStyleable.ATTRS).apply {

            val rowsPerGroup        = getInteger(5,        rowsPerPage)
            val columnsPerGroup     = getInteger(3,     columnsPerPage)
            val itemLeftMargin      = getDimensionPixelSize(4,   itemTopMargin)
            val itemTopMargin       = getDimensionPixelSize(6,    itemBottomMargin)

            var itemSelectionStyle: Int
            // A value that cannot be read as an int falls back to 0, which resolves to
            // SelectionStyle.NONE.
            try {
                itemSelectionStyle  = getInt(2, 0)

            } catch (e: Exception) {
                itemSelectionStyle  = 0
            }

            val itemSelectionScale  = getFloat(1,    1.5f)
            val itemSelectionAnimDuration = getInt(0, 120).toLong()

            // Every attribute is read before recycle, because the TypedArray must not be accessed
            // afterwards.
            recycle()

            // Only 1 enables animation; with the defaults that means scale 1.5 over 120 ms, and
            // every other value gives NONE.
            selectionStyle = when (itemSelectionStyle) {

                1 -> SelectionStyle.AnimatedSelectionStyle(itemSelectionScale, itemSelectionAnimDuration)

                0     -> SelectionStyle.NONE

                else                                           -> SelectionStyle.NONE
            }

            pagerAdapter = ColorPagerAdapter(
                    colors, rowsPerGroup, columnsPerGroup,
                    itemLeftMargin, itemTopMargin,
                    selectionStyle)
        }

        // The page listener is shared with the adapter and seeded with selectedPosition before the
        // pager receives the adapter.
        pageListener = PagePositionListener(requireView().findViewById(R.id.colorsMenuPager))
        pagerAdapter.pageListener = pageListener
        pageListener.position = selectedPosition

        requireView().findViewById<ViewPager2>(R.id.colorsMenuPager).run {
            adapter = pagerAdapter
            setCurrentItem(currentPage, false)
            setPageTransformer(CompositePageTransformer())
            // Restores the adapter and the last shown page when the pager is attached again
            addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                // Starts at the requested page; on each detach it is overwritten with the pager's
                // current item, or -1 if the view is not a ViewPager2.
                var savedPage = currentPage

                override fun onViewAttachedToWindow(v: View) {
                    val pager = v as? ViewPager2
                    pager?.let {
                        it.adapter = pagerAdapter
                        it.setCurrentItem(savedPage, false)
                    }
                }

                override fun onViewDetachedFromWindow(v: View) {
                    savedPage = (v as? ViewPager2)?.currentItem ?: -1
                }

            })
        }

        // When set, the TabLayout always gets exactly two tabs; otherwise it is hidden with GONE
        // and takes no space.
        val drawPageIndicator = arguments?.getBoolean("PAGE_INDICATOR_EXTRA") ?: false

        if (drawPageIndicator) {

            requireView().findViewById<TabLayout>(R.id.tabLayout).run {

                visibility = View.VISIBLE

                addTab(newTab())

                addTab(newTab())

                tabRippleColor = null

                addOnTabSelectedListener(PageTabSelectedListener(this@ColorPaletteFragment))
            }
        } else {

            requireView().findViewById<TabLayout>(R.id.tabLayout).run {
                visibility = View.GONE
            }
        }

        // All three item listeners receive this fragment so that grid interactions can be routed
        // to the palette listener.
        pagerAdapter.itemLongClickListener  = PaletteItemLongClickListener(this@ColorPaletteFragment)

        pagerAdapter.itemSelectedListener   = PaletteItemSelectedListener(this@ColorPaletteFragment)

        pagerAdapter.itemClickListener      = PaletteItemClickListener(this@ColorPaletteFragment)

        requireView().findViewById<ViewPager2>(R.id.colorsMenuPager).registerOnPageChangeCallback(PageChangeCallback(this))

        // The scrollbar is bound to the pager only when the theme enables
        // viewPagerScrollbarEnabled; the attribute defaults to false.
        context.theme.obtainStyledAttributes(intArrayOf(R.attr.viewPagerScrollbarEnabled)).run {

            val scrollbarEnabled = getBoolean(0, false)

            recycle()

            if (scrollbarEnabled) {

                requireView().findViewById<ViewPager2Scrollbar>(R.id.colorsMenuPagerScrollbar).apply {
                    visibility = View.VISIBLE
                    setViewPager(requireView().findViewById(R.id.colorsMenuPager))
                }
            } else {

                requireView().findViewById<ViewPager2Scrollbar>(R.id.colorsMenuPagerScrollbar).run {
                    visibility = View.GONE
                }
            }
        }

        // Holding the pager weakly keeps the global focus listener from retaining the view after
        // it is destroyed.
        focusListener = PagerFocusListener(WeakReference(requireView().findViewById<ViewPager2>(R.id.colorsMenuPager)))

        // FocusListenerRemover watches the pager's attach state so that focusListener can be taken
        // off the view tree it was added to below.
        requireView().findViewById<ViewPager2>(R.id.colorsMenuPager).addOnAttachStateChangeListener(FocusListenerRemover(this))

        requireView().findViewById<ViewPager2>(R.id.colorsMenuPager).viewTreeObserver?.let { viewTreeObserver ->
            viewTreeObserver.addOnGlobalFocusChangeListener(focusListener)
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Records the last selected page in the position field inherited from PageListener, which
     * onViewCreated first sets to the selected slot.
     */
    class PagePositionListener(pager: ViewPager2) : PageListener() {

        private val pager = WeakReference(pager)

        /** Update position */
        override fun onPageSelected(position: Int) { this.position = position }
    }
}
