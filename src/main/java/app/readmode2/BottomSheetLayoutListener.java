/*
 * Finishes showing or hiding the entity bottom sheet once the fragment's view has been laid out.
 * SemanticEntityObserver registers it when the view is not laid out yet or has a layout pending.
 * It removes itself on its first callback, so each registration acts once. A non-null entity is
 * loaded into the details sheet and the sheet is expanded; a null entity hides the sheet.
 */
package app.readmode2;

import android.view.View;

import com.renreria.notes.R;
import com.renreria.notes.core.model.SemanticEntity;
import com.renreria.notes.readmode.fragments.ReadModeFragment;
import com.renreria.notes.readmode.view.GaldaTraBottomSheet;
import com.renreria.notes.uicommon.input.KeyShortcut;
import com.renreria.notes.uicommon.views.galdaTra.BottomSheetView;
import kotlin.jvm.internal.Intrinsics;
import app.galdatra.ReadModeViewModel;

import java.util.Map;

public final class BottomSheetLayoutListener implements View.OnLayoutChangeListener {
    /**
     * Entity captured when the listener was registered. Null means the sheet is to be hidden
     * rather than filled.
     */
    public final SemanticEntity $entity;
    public final ReadModeFragment $readModeFragment;

    public BottomSheetLayoutListener(SemanticEntity semanticEntity, ReadModeFragment readModeFragment) {
        this.$entity = semanticEntity;
        this.$readModeFragment = readModeFragment;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Removed before any other work, so later layout passes on the same view do not apply this
        // captured entity again.
        view.removeOnLayoutChangeListener(this);
        SemanticEntity semanticEntity = this.$entity;
        if (semanticEntity != null) {
            ReadModeFragment readModeFragment = this.$readModeFragment;
            Map<ReadModeViewModel.ReadModeAction, KeyShortcut> map = ReadModeFragment.shortcutMap;
            ((GaldaTraBottomSheet) readModeFragment.getCachedView(R.id.galdaTraDetails)).setEntity(semanticEntity);
            ((BottomSheetView) readModeFragment.getCachedView(R.id.bottomSheet)).setExpanded(readModeFragment.isTablet);
            return;
        }
        ((BottomSheetView) this.$readModeFragment.getCachedView(R.id.bottomSheet)).hide();
    }
}
