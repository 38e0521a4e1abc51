/*
 * On a highlight click, finds the entity with that id in the list given at construction and
 * records an analytics event. It then selects the entity in the page view model and hides both the
 * page controller and the browse bottom sheet.
 */
package app.readmode2;

import android.view.View;

import com.renreria.notes.R;
import com.renreria.notes.core.model.SemanticEntity;
import com.renreria.notes.readmode.view.HighlightedNoteView;
import com.renreria.notes.uicommon.views.galdaTra.BottomSheetView;

import java.util.List;

import app.analytics.AnalyticsHelper;
import app.ink.LazyKt;
import kotlin.jvm.internal.Intrinsics;

/*
 * Selects the semantic entity whose highlight was clicked.
 */
public final class SemanticEntitySelectionListener implements HighlightedNoteView.HighlightClickListener {

    public final NoteReadFragment owner;
    public final List<SemanticEntity> entities;

    public SemanticEntitySelectionListener(List<SemanticEntity> entities, NoteReadFragment owner) {
        this.entities = entities;
        this.owner = owner;
    }

    @Override
    public final void onHighlightClicked(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        SemanticEntity clickedEntity = null;
        // A linear search that takes the first match, so duplicate ids resolve to the earliest
        // entity in the list.
        for (SemanticEntity entity : this.entities) {
            if (Intrinsics.areEqual(entity.getId(), id)) {
                clickedEntity = entity;
                break;
            }
        }
        // An id with no matching entity is ignored, with no event and no UI change.
        if (clickedEntity != null) {
            AnalyticsHelper.trackEvent$default(AnalyticsHelper.getInstance(), "Selected Semantic Highlight", null, 6);
            NoteReadFragment fragment = this.owner;
            fragment.getPageViewModel().selectEntity(clickedEntity);
            // These views are found through the activity rather than the fragment's cached views,
            // so they must exist in the activity's view hierarchy.
            View pageController = fragment.requireActivity().findViewById(R.id.readPageController);
            Intrinsics.checkNotNullExpressionValue(pageController, "requireActivity().findVi\u2026(R.id.readPageController)");
            LazyKt.setVisibleOrGone(pageController, false);
            ((BottomSheetView) fragment.requireActivity().findViewById(R.id.browsePageBottomSheet)).hide();
        }

    }
}
