package styles;

import com.renreria.notes.R;

/**
 * Attribute sets read with obtainStyledAttributes. Each array is sorted by attribute id, and the
 * readers take the values by position.
 */
public final class PaletteStyleable {

    /**
     * 0 corner radius, 1 track height, 2 thumb size.
     */
    public static final int[] HsvSliderView = {R.attr.hsvSliderCornerRadius, R.attr.hsvSliderHeight, R.attr.hsvSliderThumbSize};

    /**
     * Read-mode note view: 0 highlight background drawable, 1 highlight inset.
     */
    public static final int[] HighlightedNoteView = {R.attr.highlightBackground, R.attr.highlightInset};

    /**
     * Theme attributes of the colour palette: 0 selection animation duration, 1 selection scale,
     * 2 selection style, 3 columns per group, 4 item left margin, 5 rows per group, 6 item top
     * margin.
     */
    public static final int[] ATTRS = {R.attr.paletteItemSelectionAnimDuration, R.attr.paletteItemSelectionScale,
            R.attr.paletteItemSelectionStyle, R.attr.paletteLayoutColumns, R.attr.paletteLayoutItemLeftMargin,
            R.attr.paletteLayoutRows, R.attr.paletteLayoutTopMargin};

    private PaletteStyleable() {
    }
}
