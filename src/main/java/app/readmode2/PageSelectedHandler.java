/*
 * Keeps the page controller and view models in step with a newly selected page number. If the
 * stored page differs from the controller's position, progress is set to 1.0 and the cached
 * pageSize is cleared. The new number is then stored in pendingCount and pushed to the controller
 * if it differs. While the panel is presented, it is reset and toggled for the current note.
 */
package app.readmode2;

import com.renreria.notes.R;
import com.renreria.notes.core.model.Note;
import com.renreria.notes.readmode.fragments.ReadModeFragment;
import com.renreria.notes.uicommon.views.RenreriaPageController;

import app.galdatra.PresentationState;
import app.galdatra.ReadModeViewModel;
import app.galdatra.GaldaTraViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/*
 * Handles page selection changes.
 */
public final class PageSelectedHandler extends Lambda implements Function1 {

    public final ReadModeFragment fragment;

    public PageSelectedHandler(ReadModeFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        final Integer pageNr = (Integer) value;

        // This check runs before pendingCount is overwritten, so it compares the previously stored
        // page with the controller's position.
        if (this.fragment.pendingCount != ((RenreriaPageController) this.fragment.getCachedView(R.id.readPageController)).getPosition()) {
            ReadModeViewModel viewModel = this.fragment.readModeViewModel;
            if (viewModel != null) {
                viewModel.mutableProgress.setValue(1.0F);
                viewModel.pageSize = null;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("readModeViewModel");
                throw null;
            }
        }

        Intrinsics.checkNotNullExpressionValue(pageNr, "pageNr");
        this.fragment.pendingCount = pageNr;
        if (((RenreriaPageController) this.fragment.getCachedView(R.id.readPageController)).getPosition() != pageNr) {
            ((RenreriaPageController) this.fragment.getCachedView(R.id.readPageController)).setPosition(pageNr);
        }

        GaldaTraViewModel viewModel1 = this.fragment.galdaTraViewModel;
        if (viewModel1 != null) {
            if (viewModel1.panelState.getValue() == PresentationState.PRESENTED) {
                ReadModeViewModel viewModel2 = this.fragment.readModeViewModel;
                if (viewModel2 != null) {
                    Note note = (Note) viewModel2.note.getValue();
                    if (note != null) {
                        // Both calls are made only while the panel is presented and a note is
                        // loaded. reset runs before togglePanel, which receives the controller's
                        // position and that note.
                        viewModel1.reset();
                        viewModel1.togglePanel(
                                ((RenreriaPageController) this.fragment.getCachedView(R.id.readPageController))
                                        .getPosition(), note);
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("readModeViewModel");
                    throw null;
                }
            }

            return Unit.INSTANCE;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("galdaTraViewModel");
            throw null;
        }
    }

}
