/*
 * A no-argument callback that, when invoked, cleans up ink files through
 * EditModeFragment.deleteUnusedInkFiles. It passes the view model's current note and the two old
 * file paths. The paths sit in ObjectRef holders that are read only at invoke time, so values
 * stored in them after construction are the ones used. If the fragment's editModeViewModel is
 * still null, invoke throws an uninitialized-property error and nothing is deleted.
 */
package editmode2;

import app.edit.EditModeViewModel;

import com.renreria.notes.edit.EditModeFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class EditModeUpdater extends Lambda implements Function0 {
    public final EditModeFragment $fragment;
    public final ObjectRef<String> $oldInkFilepath;
    public final ObjectRef<String> $oldNoteFilepath;

    public EditModeUpdater(EditModeFragment fragment, ObjectRef<String> oldInkFilepath, ObjectRef<String> oldNoteFilepath) {
        super(0);
        this.$fragment = fragment;
        this.$oldInkFilepath = oldInkFilepath;
        this.$oldNoteFilepath = oldNoteFilepath;
    }

    @Override
    public final Object invoke() {
        EditModeFragment fragment = this.$fragment;
        EditModeViewModel editModeViewModel = fragment.editModeViewModel;
        if (editModeViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editModeViewModel");
            throw null;
        }
        EditModeFragment.deleteUnusedInkFiles(fragment, editModeViewModel.getNote(), this.$oldInkFilepath.element, this.$oldNoteFilepath.element);
        return Unit.INSTANCE;
    }
}
