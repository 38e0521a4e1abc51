/*
 * Defers cleanup of ink files for the current note until invoked. It holds the fragment and two
 * shared string references. At invoke time it reads the note from the view model and the current
 * title and subtitle values, then passes them to the fragment's static deleteUnusedInkFiles.
 */
package editmode2;

import app.edit.EditModeViewModel;
import com.renreria.notes.edit.EditModeFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class LoadNoteLambda extends Lambda implements Function0 {
    public final EditModeFragment fragment;
    /**
     * Both references are read at invoke time, not at construction, so later writes to their
     * element are seen by the cleanup.
     */
    public final ObjectRef<String> subtitleRef;
    public final ObjectRef<String> titleRef;


    public LoadNoteLambda(EditModeFragment fragment, ObjectRef<String> objectRef, ObjectRef<String> objectRef2) {
        super(0);
        this.fragment = fragment;
        this.titleRef = objectRef;
        this.subtitleRef = objectRef2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        EditModeViewModel editModeViewModel = this.fragment.editModeViewModel;
        if (editModeViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editModeViewModel");
            throw null;
        }
        EditModeFragment.deleteUnusedInkFiles(this.fragment, editModeViewModel.getNote(), this.titleRef.element, this.subtitleRef.element);
        return Unit.INSTANCE;
    }
}
