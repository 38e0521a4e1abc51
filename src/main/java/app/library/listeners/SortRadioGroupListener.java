/*
 * Bridges RadioGroup selection changes into SortMenuView. It stores the checked id as the view's
 * selected sort type, then forwards that id with the view's current ascending flag to the view's
 * sort option listener.
 */
package app.library.listeners;

import android.widget.RadioGroup;

import com.renreria.notes.library.view.SortMenuView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Listens to sort option changed
 */
public final class SortRadioGroupListener implements RadioGroup.OnCheckedChangeListener {
    public final SortMenuView sortMenuView;

    public SortRadioGroupListener(SortMenuView view) {
        sortMenuView = view;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        SortMenuView menuView = this.sortMenuView;
        int DEFAULT_INDEX = SortMenuView.DEFAULT_INDEX;

        Intrinsics.checkNotNullParameter(menuView, "this$0");

        // This is stored before notifying, so the listener and the view agree on the current type.
        // With no listener set, the change is still recorded.
        menuView.selectedSortType = i;
        SortMenuView.SortOptionListener onSortOptionChangedListener = menuView.onSortOptionChangedListener;
        if (onSortOptionChangedListener != null) {
            onSortOptionChangedListener.onSortOptionChanged(i, menuView.ascendingOrder);
        }
    }
}
