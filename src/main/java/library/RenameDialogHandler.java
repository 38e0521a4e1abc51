/*
 * Bound reference that forwards a rename dialog's tag, event and entered text to the fragment's
 * onRenameResult.
 */
package library;

import com.renreria.notes.library.fragment.LibraryNotesFragment;

import app.ralbetro.DialogResultListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class RenameDialogHandler extends FunctionReferenceImpl implements Function3 {
    /**
     * The bound object must be a LibraryNotesFragment.
     */
    public RenameDialogHandler(Object obj) {
        super(3, obj, LibraryNotesFragment.class, "onRenameDialogEvent", "onRenameDialogEvent(Ljava/lang/String;Lcom/renreria/notes/uicommon/dialog/DialogEvent;Ljava/lang/String;)V", 0);
    }

    @Override // kotlin.jvm.functions.Function3
    public final Unit invoke(Object str, Object dialogEvent, Object str2) {
        String str3 = (String) str;
        Intrinsics.checkNotNullParameter(str3, "p0");
        // Only the tag and event are null-checked; the text may be null and is passed on as is,
        // and the event is cast to DialogResultListener.
        Intrinsics.checkNotNullParameter(dialogEvent, "p1");
        ((LibraryNotesFragment) this.receiver).onRenameResult(str3, (DialogResultListener) dialogEvent, (String) str2);
        return Unit.INSTANCE;
    }
}
