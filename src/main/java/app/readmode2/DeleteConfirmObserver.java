/*
 * Starts note deletion when a true Boolean is observed: it logs a "Delete Started" analytics event
 * and opens a confirmation dialog on the fragment. False does nothing. The dialog gets a tag
 * string plus title, message, confirm and cancel labels from string resources.
 */
package app.readmode2;

import app.ink.LazyKt;

import app.analytics.AnalyticsHelper;
import app.galdatra.ReadModeViewModel;
import com.renreria.notes.R;
import com.renreria.notes.readmode.fragments.ReadModeFragment;
import com.renreria.notes.uicommon.input.KeyShortcut;

import java.util.Map;

public final class DeleteConfirmObserver extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final ReadModeFragment fragment;

    public DeleteConfirmObserver(ReadModeFragment readModeFragment) {
        super(1);
        this.fragment = readModeFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean bool = (Boolean) obj;
        if (bool.booleanValue()) {
            // The trailing 6 is the Kotlin default-argument mask for trackEvent$default, so the
            // parameters left out take their default values.
            AnalyticsHelper.trackEvent$default(AnalyticsHelper.getInstance(), "Delete Started", null, 6);
            ReadModeFragment readModeFragment = this.fragment;
            Map<ReadModeViewModel.ReadModeAction, KeyShortcut> map = ReadModeFragment.shortcutMap;
            LazyKt.showConfirmDialog(readModeFragment, "com.renreria.notes.dialog.deleteNote", R.string.delete_note_button_label, R.string.delete_note_dialog_message, R.string.delete, R.string.cancel, null);
        }
        return kotlin.Unit.INSTANCE;
    }
}
