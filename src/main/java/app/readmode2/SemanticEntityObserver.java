/*
 * Applies the selected entity from each NoteGaldaTraData to the bottom sheet. A non-null entity is
 * set on the details sheet and the sheet is expanded per isTablet; a null entity hides the sheet.
 * If the fragment's view is not laid out yet or has a layout pending, the same work is deferred to
 * a BottomSheetLayoutListener. With no view at all, the value is ignored.
 */
package app.readmode2;

import android.view.View;

import com.renreria.notes.core.model.SemanticEntity;
import com.renreria.notes.readmode.fragments.ReadModeFragment;
import com.renreria.notes.readmode.view.GaldaTraBottomSheet;
import com.renreria.notes.uicommon.input.KeyShortcut;
import com.renreria.notes.uicommon.views.galdaTra.BottomSheetView;
import kotlin.Unit;
import app.notes.model.NoteGaldaTraData;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.galdatra.ReadModeViewModel;

import java.util.Map;

/**
 * Shows or hides the entity bottom sheet for the selected entity in each NoteGaldaTraData.
 */
public final class SemanticEntityObserver extends Lambda implements Function1 {
    public final ReadModeFragment $readModeFragment;

    public SemanticEntityObserver(ReadModeFragment readModeFragment) {
        super(1);
        this.$readModeFragment = readModeFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The cast throws if the value is not NoteGaldaTraData. A null selectedEntity leads to
        // hiding the sheet.
        SemanticEntity semanticEntity = ((NoteGaldaTraData) obj).selectedEntity;
        ReadModeFragment readModeFragment = this.$readModeFragment;
        // Fragment.getView is null before the view is created and after it is destroyed; in that
        // case the selection is dropped.
        View view = readModeFragment.getView();
        if (view != null) {
            // Several values arriving before layout each add their own listener, and each listener
            // applies its own captured entity.
            if (!view.isLaidOut() || view.isLayoutRequested()) {
                // Defer until the fragment's view has been laid out.
                view.addOnLayoutChangeListener(new BottomSheetLayoutListener(semanticEntity, readModeFragment));
            } else if (semanticEntity != null) {
                Map<ReadModeViewModel.ReadModeAction, KeyShortcut> map = ReadModeFragment.shortcutMap;
                ((GaldaTraBottomSheet) readModeFragment.getCachedView(com.renreria.notes.R.id.galdaTraDetails)).setEntity(semanticEntity);
                ((BottomSheetView) readModeFragment.getCachedView(com.renreria.notes.R.id.bottomSheet)).setExpanded(readModeFragment.isTablet);
            } else {
                ((BottomSheetView) readModeFragment.getCachedView(com.renreria.notes.R.id.bottomSheet)).hide();
            }
        }
        return Unit.INSTANCE;
    }
}
