package app.lasso.listener;

/**
 * Told when the selection overlay appears over selected strokes and when it goes away.
 */
public interface SelectionVisibleListener {
    void onSelectionVisible();

    void onSelectionHidden();
}
