/*
 * One click listener class serving two behaviours, chosen by lambdaId. Id 0 clears the delete
 * state and stores keyTouchSeen as true in preferences. Any other id sets lock to true and records
 * an analytics event for activating the page manipulations module. Both branches throw if the
 * fragment's view model is not yet set.
 */
package editmode2;

import android.view.View;

import app.analytics.AnalyticsHelper;
import app.edit.EditModeViewModel;
import com.renreria.notes.edit.EditModeFragment;
import com.renreria.notes.uicommon.input.KeyShortcut;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class ModuleClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 for the first case, and any other value, not only 1, for
     * the default.
     */
    public final int lambdaId;
    public final EditModeFragment fragment;

    public ModuleClickListener(EditModeFragment editModeFragment, int i) {
        this.lambdaId = i;
        this.fragment = editModeFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.lambdaId) {
            case 0:
                EditModeFragment editModeFragment = this.fragment;
                Map<EditModeViewModel.EditModeShortcut, KeyShortcut> map = EditModeFragment.shortcutMap;
                Intrinsics.checkNotNullParameter(editModeFragment, "this$0");
                EditModeViewModel editModeViewModel = editModeFragment.editModeViewModel;
                if (editModeViewModel != null) {
                    editModeViewModel.deleteLiveData.setValue(Boolean.FALSE);
                    // apply writes the preference asynchronously, so the click does not wait on
                    // disk; the delete state is changed before it.
                    editModeViewModel.prefs.prefs.edit().putBoolean("keyTouchSeen", true).apply();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("editModeViewModel");
                throw null;
            default:
                EditModeFragment editModeFragment2 = this.fragment;
                Map<EditModeViewModel.EditModeShortcut, KeyShortcut> map2 = EditModeFragment.shortcutMap;
                Intrinsics.checkNotNullParameter(editModeFragment2, "this$0");
                EditModeViewModel editModeViewModel2 = editModeFragment2.editModeViewModel;
                if (editModeViewModel2 != null) {
                    editModeViewModel2.lockLiveData.setValue(Boolean.TRUE);
                    // Only the event name is supplied through the $default entry point; the
                    // remaining arguments are left to the helper's defaults.
                    AnalyticsHelper.trackEvent$default(editModeFragment2.analytics, "Page manipulations module activation", null, 6);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("editModeViewModel");
                throw null;
        }
    }
}
