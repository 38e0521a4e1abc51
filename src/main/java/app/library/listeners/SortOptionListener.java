/*
 * Converts a checked sort radio button id and an ascending flag into a SortOrder and passes it to
 * the stored callback. SortMenuView calls onSortOptionChanged whenever the selection or the
 * direction changes.
 */
package app.library.listeners;

import com.renreria.notes.R;
import com.renreria.notes.library.view.SortMenuView;

import app.document.SortOrder;

import library.SortTypeSelectedHandler;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

/**
 * Implementation of SortMenuView.SortOptionListener interface to handle sort options selection.
 */
public final class SortOptionListener implements SortMenuView.SortOptionListener {
    public final Function1<SortOrder, Unit> callback;

    public SortOptionListener(SortTypeSelectedHandler onSortTypeSelected) {
        callback = onSortTypeSelected;
    }

    @Override
    public final void onSortOptionChanged(int checkedId, boolean isAscending) {
        // Any id other than the three known buttons falls back to sorting by creation date. For
        // example, the -1 that a RadioGroup reports when it is cleared still produces a usable
        // order.
        SortOrder sortOrder = checkedId == R.id.creationDateRadioBtn
                ? new SortOrder.SortByCreated(isAscending)
                : checkedId == R.id.modifiedDateRadioBtn
                    ? new SortOrder.SortByModified(isAscending)
                    : checkedId == R.id.alphabeticalRadioBtn
                        ? new SortOrder.SortByTitle(isAscending)
                        : new SortOrder.SortByCreated(isAscending);

        callback.invoke(sortOrder);
    }
}
