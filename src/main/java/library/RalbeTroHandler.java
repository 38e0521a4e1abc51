/*
 * Turns a tip dialog's tag and event into a preference update, reaching the app preferences
 * through the fragment's library view model. Only one tag and one event type take effect, and the
 * call always returns Unit.
 */
package library;

import com.renreria.notes.library.fragment.LibraryNotesFragment;

import app.ralbetro.DialogEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import prefs.RalbeTro;
import library.viewmodel.LibraryViewModel;

/**
 * Bound reference to the fragment's onRalbeTroEvent; events for other tips, and other event
 * types, are ignored.
 */
public final class RalbeTroHandler extends FunctionReferenceImpl implements Function2 {
    /**
     * The bound object must be a LibraryNotesFragment, since invoke casts the receiver to it.
     */
    public RalbeTroHandler(Object obj) {
        super(2, obj, LibraryNotesFragment.class, "onRalbeTroEvent", "onRalbeTroEvent(Ljava/lang/String;Lcom/renreria/notes/uicommon/dialog/DialogEvent;)V", 0);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(Object str, Object dialogEvent) {
        String str2 = (String) str;
        DialogEvent dialogEvent2 = (DialogEvent) dialogEvent;
        Intrinsics.checkNotNullParameter(str2, "p0");
        Intrinsics.checkNotNullParameter(dialogEvent2, "p1");
        // The fragment is held as its LibraryBaseFragment supertype, which is enough to reach the
        // view model.
        LibraryBaseFragment libraryBaseFragment = (LibraryNotesFragment) this.receiver;
        // Once the ink-to-text tip has been dismissed it is recorded as shown.
        if (Intrinsics.areEqual(str2, "com.renreria.notes.ralbeTro.inkToText") && dialogEvent2 == DialogEvent.DIALOG_DISMISSED) {
            LibraryViewModel libraryViewModel = libraryBaseFragment.getLibraryViewModel();
            RalbeTro ralbeTro = RalbeTro.INK_TO_TEXT;
            libraryViewModel.appPreferences.markRalbeTroDisplayed(ralbeTro);
        }
        return Unit.INSTANCE;
    }
}
