/*
 * Keeps one tool's thickness in step with its seek bar in the tools menu. Each change becomes a
 * thickness value that goes to the popup's icon update, to a callback, and to a text label.
 */
package app.obvilor;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;
import com.renreria.notes.R;
import kotlin.jvm.functions.Function2;

public final class ThicknessProgressListener implements SeekBar.OnSeekBarChangeListener {
    public final View contentView;
    public final Function2<Integer, Integer, kotlin.Unit> onThicknessChanged;
    /**
     * Identifies which tool slot this seek bar belongs to; it is passed unchanged to the popup and
     * to the callback.
     */
    public final int thicknessIndex;
    public final ToolsMenuPopup popup;

    public ThicknessProgressListener(final ToolsMenuPopup popup, final View contentView, final int thicknessIndex, final Function2<? super Integer, ? super Integer, kotlin.Unit> onThicknessChanged) {
        this.popup = popup;
        this.contentView = contentView;
        this.thicknessIndex = thicknessIndex;
        this.onThicknessChanged = (Function2<Integer, Integer, kotlin.Unit>)onThicknessChanged;
    }

    @Override
    public void onProgressChanged(final SeekBar seekBar, final int n, final boolean b) {
        // Progress starts at zero and thickness at one, so progress 0 becomes 1 and progress 9
        // becomes 10.
        final int n2 = n + 1;
        this.popup.applyThicknessIcon(this.contentView, this.thicknessIndex, n2);
        this.onThicknessChanged.invoke(this.thicknessIndex, n2);
        ((TextView)this.contentView.findViewById(R.id.thicknessTxt)).setText((CharSequence)String.valueOf(n2));
    }

    @Override
    public void onStartTrackingTouch(final SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(final SeekBar seekBar) {
    }
}
