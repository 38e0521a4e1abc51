package styleable;

import com.renreria.notes.R;

/**
 * Attribute set of ViewPager2Scrollbar, sorted by attribute id: 0 fade delay, 1 fade duration,
 * 2 thumb, 3 thumb tint, 4 track, 5 track tint, 6 visibility mode.
 */
public final class PaletteStyleable {

    public static final int[] STYLEABLE = {R.attr.vpScrollbarFadeDelay, R.attr.vpScrollbarFadeDuration,
            R.attr.vpScrollbarThumb, R.attr.vpScrollbarThumbTint, R.attr.vpScrollbarTrack,
            R.attr.vpScrollbarTrackTint, R.attr.vpScrollbarVisibilityMode};

    private PaletteStyleable() {
    }
}
