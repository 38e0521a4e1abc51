/*
 * Bound reference to the library fragment's delete dialog handler, taking the dialog tag and the
 * button clicked. A positive click deletes the selected notes, and any other button only logs a
 * cancellation analytics event. Either way the view model's deleteDialogPresented is then set to
 * false, so the dialog is no longer marked as shown.
 */
package library;

import com.renreria.notes.library.fragment.LibraryNotesFragment;

import app.analytics.AnalyticsHelper;
import app.ralbetro.DialogButtonClick;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class DeleteDialogHandler extends FunctionReferenceImpl implements Function2 {
    public DeleteDialogHandler(Object obj) {
        // The bound object must be a LibraryNotesFragment, since invoke casts the receiver to it.
        super(2, obj, LibraryNotesFragment.class, "onDeleteDialogEvent", "onDeleteDialogEvent(Ljava/lang/String;Lcom/renreria/notes/uicommon/dialog/DialogButtonEvent;)V", 0);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(Object str, Object dialogButtonEvent) {
        String str2 = (String) str;
        DialogButtonClick dialogButtonEvent2 = (DialogButtonClick) dialogButtonEvent;
        Intrinsics.checkNotNullParameter(str2, "p0");
        Intrinsics.checkNotNullParameter(dialogButtonEvent2, "p1");
        LibraryNotesFragment libraryNotesFragment = (LibraryNotesFragment) this.receiver;
        if (dialogButtonEvent2 == DialogButtonClick.POSITIVE_CLICK) {
            libraryNotesFragment.deleteSelected();
        } else {
            AnalyticsHelper.trackEvent$default(AnalyticsHelper.getInstance(), "Delete Note canceled", null, 6);
        }
        libraryNotesFragment.getLibraryViewModel().deleteDialogPresented.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
