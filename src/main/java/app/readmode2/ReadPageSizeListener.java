/*
 * Records the read page's width and height in ReadModeViewModel.pageSize as a (width, height) pair
 * each time the dimension callback fires. Each call replaces the earlier pair, so only the latest
 * size is kept.
 */
package app.readmode2;

import kotlin.Pair;
import ui.gesture.DimensionListener;
import app.galdatra.ReadModeViewModel;

public final class ReadPageSizeListener implements DimensionListener {
    public final NoteReadFragment $readModeFragment;

    public ReadPageSizeListener(NoteReadFragment noteReadFragment) {
        this.$readModeFragment = noteReadFragment;
    }

    @Override // ui.gesture.DimensionListener
    public final void onDimensionsChanged(int width, int height) {
        NoteReadFragment noteReadFragment = this.$readModeFragment;
        int defaultState = NoteReadFragment.NO_FLAGS;
        ReadModeViewModel readModeViewModel = noteReadFragment.getReadModeViewModel();
        readModeViewModel.pageSize = new Pair<>(Integer.valueOf(width), Integer.valueOf(height));
    }
}
