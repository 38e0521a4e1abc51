/*
 * Drives the read-mode views from the semantic panel's PresentationState, then invalidates the
 * options menu. PRESENTED shows the semantic tabs and page controller and turns export loading
 * off. HIDDEN hides the tabs, turns export loading off unless GaldaTra loading is true, posts an
 * empty selection for the current note, and shows the page controller. REQUESTED turns export
 * loading on with the semantic loading text and hides the page controller. A null state throws
 * IllegalArgumentException.
 */
package app.readmode2;

import app.ink.LazyKt;

import com.google.android.material.tabs.TabLayout;
import com.renreria.notes.core.model.Note;
import com.renreria.notes.readmode.fragments.ReadModeFragment;
import com.renreria.notes.uicommon.views.LoadingView;
import com.renreria.notes.uicommon.views.RenreriaPageController;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import app.notes.model.NoteGaldaTraData;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.galdatra.PresentationState;
import app.galdatra.GaldaTraViewModel;

public final class SemanticStateObserver extends Lambda implements Function1 {
    public final ReadModeFragment $readModeFragment;

    public SemanticStateObserver(ReadModeFragment readModeFragment) {
        super(1);
        this.$readModeFragment = readModeFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        PresentationState presentationState = (PresentationState) obj;
        // Null is rejected before any view is touched, so the menu is not invalidated for it.
        if (presentationState == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
        }
        if (presentationState == PresentationState.PRESENTED) {
            TabLayout tabLayout = (TabLayout) this.$readModeFragment.getCachedView(com.renreria.notes.R.id.semanticTabs);
            Intrinsics.checkNotNullExpressionValue(tabLayout, "semanticTabs");
            LazyKt.setVisibleOrGone(tabLayout, true);
            // Presenting results ends the loading shown during REQUESTED.
            ReadModeFragment.setExportLoading(this.$readModeFragment, false);
            RenreriaPageController renreriaPageController = (RenreriaPageController) this.$readModeFragment.getCachedView(com.renreria.notes.R.id.readPageController);
            Intrinsics.checkNotNullExpressionValue(renreriaPageController, "readPageController");
            LazyKt.setVisibleOrGone(renreriaPageController, true);
        } else if (presentationState == PresentationState.HIDDEN) {
            TabLayout tabLayout2 = (TabLayout) this.$readModeFragment.getCachedView(com.renreria.notes.R.id.semanticTabs);
            Intrinsics.checkNotNullExpressionValue(tabLayout2, "semanticTabs");
            LazyKt.setVisibleOrGone(tabLayout2, false);
            ReadModeFragment readModeFragment = this.$readModeFragment;
            // Export loading stays on only when the GaldaTra loading value is exactly true; false
            // or null turns it off.
            if (!Intrinsics.areEqual((Boolean) readModeFragment.galdaTraViewModel.getLoading().getValue(), Boolean.TRUE)) {
                ReadModeFragment.setExportLoading(readModeFragment, false);
            }
            GaldaTraViewModel galdaTraViewModel = this.$readModeFragment.galdaTraViewModel;
            if (galdaTraViewModel != null) {
                Note note = galdaTraViewModel.getCurrentNote();
                // A missing current note gives id -1, so the posted selection still carries an id.
                long id = note != null ? note.getId() : -1L;
                EmptyList emptyList = EmptyList.INSTANCE;
                // An empty entity list with null for the last field replaces the previous
                // selection. postValue delivers it to observers later on the main thread rather
                // than immediately.
                galdaTraViewModel.mutableSelection.postValue(new NoteGaldaTraData(id, emptyList, null));
                RenreriaPageController renreriaPageController2 = (RenreriaPageController) this.$readModeFragment.getCachedView(com.renreria.notes.R.id.readPageController);
                Intrinsics.checkNotNullExpressionValue(renreriaPageController2, "readPageController");
                LazyKt.setVisibleOrGone(renreriaPageController2, true);
            } else {
                // galdaTraViewModel must be set before any HIDDEN state arrives, or this
                // throws.
                Intrinsics.throwUninitializedPropertyAccessException("galdaTraViewModel");
                throw null;
            }
        } else if (presentationState == PresentationState.REQUESTED) {
            // Loading is turned on before the progress text is set, so the indicator is active
            // when its text changes.
            ReadModeFragment.setExportLoading(this.$readModeFragment, true);
            LoadingView loadingView = (LoadingView) this.$readModeFragment.getCachedView(com.renreria.notes.R.id.loadingIndicator);
            String progressText = this.$readModeFragment.getString(com.renreria.notes.R.string.loading_semantic_text);
            Intrinsics.checkNotNullExpressionValue(progressText, "getString(R.string.loading_semantic_text)");
            loadingView.setProgressText(progressText);
            RenreriaPageController renreriaPageController3 = (RenreriaPageController) this.$readModeFragment.getCachedView(com.renreria.notes.R.id.readPageController);
            Intrinsics.checkNotNullExpressionValue(renreriaPageController3, "readPageController");
            // The page controller stays hidden while the request loads; PRESENTED and HIDDEN show
            // it again.
            LazyKt.setVisibleOrGone(renreriaPageController3, false);
        }
        // Runs after PRESENTED, HIDDEN, REQUESTED and any other non-null state; other states skip
        // all view changes and only reach this call.
        this.$readModeFragment.requireActivity().invalidateOptionsMenu();
        return Unit.INSTANCE;
    }
}
