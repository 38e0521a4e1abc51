/*
 * Raises a thickness seek bar by one step on click. Mode 0 targets the sample thickness bar and
 * any other mode targets the define-thickness bar, both found in the stored content view.
 */
package app.obvilor;

import android.view.View;
import android.widget.SeekBar;
import com.renreria.notes.R;
import kotlin.jvm.internal.Intrinsics;

public final class ThicknessIncrementListener implements View.OnClickListener {
    public final View contentView;
    public final int mode;

    public ThicknessIncrementListener(final View contentView, final int mode) {
        this.mode = mode;
        this.contentView = contentView;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.mode) {
            case 0: {
                final View contentView = this.contentView;
                Intrinsics.checkNotNullParameter(contentView, "$contentView");
                final SeekBar seekBar = contentView.findViewById(R.id.sampleThicknessSeekBar);
                // The seek bar clamps the value to its maximum, so a bar already at its maximum
                // does not move. Its change listener runs only when the value actually changes.
                seekBar.setProgress(seekBar.getProgress() + 1);
                return;
            }
            default: {
                final View contentView2 = this.contentView;
                Intrinsics.checkNotNullParameter(contentView2, "$contentView");
                final SeekBar seekBar2 = contentView2.findViewById(R.id.seekBarDefineThickness);
                // Same one-step increment and clamping as mode 0, applied to the other seek bar.
                seekBar2.setProgress(seekBar2.getProgress() + 1);
                return;
            }
        }
    }
}
