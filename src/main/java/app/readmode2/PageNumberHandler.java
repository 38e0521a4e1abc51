/*
 * Receives page numbers and passes each one to NoteReadFragment.loadPreview. The view model's
 * isLoading flag gates the call, and an index error falls back to page 0.
 */
package app.readmode2;

import com.microsoft.appcenter.crashes.Crashes;

import notes.viewmodel.NoteViewModel2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/*
 * Loads the preview for the selected page number unless the note is still loading.
 */
public final class PageNumberHandler extends Lambda implements Function1 {
    public final NoteReadFragment owner;

    public PageNumberHandler(NoteReadFragment noteReadFragment) {
        super(1);
        owner = noteReadFragment;
    }

    @Override
    public final Object invoke(Object value) {
        Integer pageNumber = (Integer) value;
        try {
            NoteReadFragment fragment = this.owner;
            NoteViewModel2 noteViewModel = fragment.getNoteRepository();

            // While loading, the page number is dropped rather than queued, so this handler never
            // applies it later.
            if (!noteViewModel.isLoading) {
                Intrinsics.checkNotNullExpressionValue(pageNumber, "pageNr");
                NoteReadFragment.loadPreview(this.owner, pageNumber);
            }
        } catch (IndexOutOfBoundsException e) {
            Crashes.trackError(e);
            NoteReadFragment.loadPreview(this.owner, 0);
        }

        return (Unit) Unit.INSTANCE;
    }

}
