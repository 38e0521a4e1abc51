/*
 * When the rename flag turns true, logs a rename-start analytics event and opens an input dialog
 * prefilled with the current note's title. A false value does nothing.
 */
package app.readmode2;

import com.renreria.notes.R;
import com.renreria.notes.core.model.Note;
import com.renreria.notes.readmode.fragments.ReadModeFragment;

import app.analytics.AnalyticsHelper;
import app.ink.LazyKt;
import app.galdatra.ReadModeViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/*
 * Initializes the rename dialog when requested.
 */
public final class RenameNoteDialogHandler extends Lambda implements Function1 {

    public final ReadModeFragment fragment;

    public RenameNoteDialogHandler(ReadModeFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        Boolean isPresented = (Boolean) value;
        Intrinsics.checkNotNullExpressionValue(isPresented, "isPresented");
        if (isPresented) {
            AnalyticsHelper analytics = AnalyticsHelper.getInstance();
            AnalyticsHelper.trackEvent$default(analytics, "Note Rename Started", null, 6);

            ReadModeFragment fragment = this.fragment;

            Integer cancelTextRes = R.string.cancel;
            ReadModeViewModel viewModel = fragment.readModeViewModel;
            if (viewModel != null) {
                Note note = (Note) viewModel.note.getValue();
                // With no note loaded, the dialog opens with null as its default input.
                String defaultInput = note != null ? note.getTitle() : null;
                // The dialog gets its own string key, the title and rename text resources, the
                // cancel label and the current title.
                LazyKt.showInputDialog(fragment,
                        "com.renreria.notes.dialog.renameNote",
                        R.string.rename_note_dialog_title,
                        R.string.rename, cancelTextRes, defaultInput);
            } else {
                // If readModeViewModel is not yet set, this throws after the analytics event has
                // already been sent.
                Intrinsics.throwUninitializedPropertyAccessException("readModeViewModel");
                throw null;
            }

            return (Unit) Unit.INSTANCE;
        }

        return (Unit) Unit.INSTANCE;
    }
}
