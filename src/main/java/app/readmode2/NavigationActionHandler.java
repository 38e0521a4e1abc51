/*
 * Turns a navigation target from the view model into a move of the note pager or of the semantic
 * tabs. Note moves are bounds-checked here and animated. Tab moves pass the neighbouring index to
 * selectSemanticTab without a check here. A null target does nothing.
 */
package app.readmode2;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.renreria.notes.R;
import com.renreria.notes.readmode.fragments.ReadModeFragment;

import app.galdatra.ReadModeViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/*
 * Handles navigation actions triggered by the view model.
 */
public final class NavigationActionHandler extends Lambda implements Function1 {
    public final ReadModeFragment fragment;

    public NavigationActionHandler(ReadModeFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        ReadModeViewModel.NavigationTarget target = (ReadModeViewModel.NavigationTarget) value;
        if (target != null) {
            switch (target) {
                case NEXT_NOTE:
                    final int nextItem = ((ViewPager2) fragment.getCachedView(R.id.galdaTraPager)).getCurrentItem() + 1;
                    RecyclerView.Adapter adapter = ((ViewPager2) fragment.getCachedView(R.id.galdaTraPager)).getAdapter();
                    // Without an adapter the count is 0, so nextItem is never below it and no move
                    // happens. For example, current item 4 with 5 notes gives nextItem 5, which is
                    // not below 5, so the last page stays put.
                    int maxNote = adapter != null ? adapter.getItemCount() : 0;

                    if (nextItem < maxNote) {
                        ((ViewPager2) fragment.getCachedView(R.id.galdaTraPager)).setCurrentItem(nextItem, true);
                    }

                    break;
                case PREVIOUS_NOTE:
                    final int previousItem = ((ViewPager2) fragment.getCachedView(R.id.galdaTraPager)).getCurrentItem() - 1;
                    // On the first page previousItem is -1, so the move is skipped.
                    if (previousItem >= 0) {
                        ((ViewPager2) fragment.getCachedView(R.id.galdaTraPager)).setCurrentItem(previousItem, true);
                    }

                    break;
                case NEXT_SEMANTIC_TAB:
                    // From tab 2 this requests tab 3; from the last tab it requests a position one
                    // past the end.
                    fragment.selectSemanticTab(((TabLayout) fragment.getCachedView(R.id.semanticTabs)).getSelectedTabPosition() + 1);
                    break;
                case PREVIOUS_SEMANTIC_TAB:
                    fragment.selectSemanticTab(((TabLayout) fragment.getCachedView(R.id.semanticTabs)).getSelectedTabPosition() - 1);
                    break;
                default:
                    break;
            }
        }

        return Unit.INSTANCE;
    }
}
