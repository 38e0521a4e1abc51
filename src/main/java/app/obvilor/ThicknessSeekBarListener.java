/*
 * Applies the partial eraser's thickness whenever its seek bar changes. The value drives the
 * sample preview, the label, the stored preference and the eraser change handler.
 */
package app.obvilor;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;
import com.renreria.notes.R;
import com.renreria.notes.edit.views.PartialEraserSampleView;
import editmode2.EraserModeChangeHandler;
import kotlin.jvm.functions.Function3;
import prefs.PreferencesStore;
import ui.draw.PathOverlayView;

public final class ThicknessSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final View contentView;
    public final PreferencesStore appPreferences;
    public final Function3<Boolean, Integer, Boolean, kotlin.Unit> onThicknessChanged;

    public ThicknessSeekBarListener(final View contentView, final PreferencesStore appPreferences, final EraserModeChangeHandler eraserModeChangeHandler) {
        this.contentView = contentView;
        this.appPreferences = appPreferences;
        this.onThicknessChanged = eraserModeChangeHandler;
    }

    @Override
    public void onProgressChanged(final SeekBar seekBar, final int n, final boolean b) {
        final PathOverlayView sampleView = (PartialEraserSampleView) this.contentView.findViewById(R.id.sampleView);
        // Thickness is progress plus one; for example, progress 2 gives thickness 3 for the sample
        // scale, the label and the saved value.
        final int n2 = n + 1;
        sampleView.setPaintScale(n2);
        ((TextView)this.contentView.findViewById(R.id.thicknessTxt)).setText((CharSequence)String.valueOf(n2));
        this.appPreferences.prefs.edit().putInt("keyPixelEraserThickness", n2).apply();
        final Boolean true1 = Boolean.TRUE;
        // Both flags are true here, whereas the on and off buttons pass false as the third
        // argument.
        this.onThicknessChanged.invoke(true1, n2, true1);
    }

    @Override
    public void onStartTrackingTouch(final SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(final SeekBar seekBar) {
    }
}
