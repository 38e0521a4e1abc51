/*
 * When the flag is true, logs a "New Note Created" analytics event and opens the name-assignment
 * input dialog. The dialog is prefilled with the current note's title. A false flag does nothing.
 * On the true path editModeViewModel must be initialized, but the event is logged before that
 * check, so it is recorded even when the call then throws.
 */
package editmode2;

import app.analytics.AnalyticsHelper;
import com.renreria.notes.R;
import com.renreria.notes.core.model.Note;
import com.renreria.notes.edit.EditModeFragment;
import app.edit.EditModeViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.ink.LazyKt;

/**
 * Handle showing note name assign dialog for newly created notes
 */
public final class ShowNewNoteDialog extends Lambda<Unit> implements Function1<Boolean, Unit> {

    public ShowNewNoteDialog(EditModeFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Boolean bool) {
        Intrinsics.checkNotNullExpressionValue(bool, "displayDialog");
        if (bool.booleanValue()) {
            AnalyticsHelper.trackEvent$default(this.fragment.analytics, "New Note Created", null, 6);
            EditModeFragment fragment = this.fragment;
            EditModeFragment fragment2 = this.fragment;
            EditModeViewModel editModeViewModel = fragment2.editModeViewModel;
            // Stays null when the view model has no note, so the dialog then opens without
            // prefilled text.
            String str = null;
            if (editModeViewModel != null) {
                Note note = editModeViewModel.getNote();
                if (note != null) {
                    str = note.getTitle();
                }
                // The tag string names this dialog; the title and button come from resources.
                LazyKt.showInputDialog(fragment, "com.renreria.notes.dialog.assignNoteName", R.string.new_note, R.string.save_label, null, str);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("editModeViewModel");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }

    public final EditModeFragment fragment;
}
