// Stand-in for the unserved library androidx.recyclerview:recyclerview-selection (no registry
// serves it); written from the app's callers.
package androidx.recyclerview.selection;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Tracks the selected keys of a RecyclerView and tells its observers when they change.
 *
 * Touch input: a long press on an item whose details are in the selection hotspot selects it; while
 * anything is selected, a tap on an item toggles it. Those gestures are kept from the item views, so
 * their click listeners do not fire. A tap with nothing selected is left to the item views.
 */
public class SelectionTracker<K> {

    private static final String STATE_KEY_PREFIX = "androidx.recyclerview.selection:";

    private final String selectionId;
    private final RecyclerView recyclerView;
    private final ItemKeyProvider<K> keyProvider;
    private final StorageStrategy<K> storage;
    private final SelectionPredicate<K> predicate;
    private final Selection<K> selection = new Selection<>();
    private final List<SelectionObserver<K>> observers = new ArrayList<>();

    SelectionTracker(String selectionId, RecyclerView recyclerView, ItemKeyProvider<K> keyProvider,
                     StorageStrategy<K> storage, SelectionPredicate<K> predicate) {
        this.selectionId = selectionId;
        this.recyclerView = recyclerView;
        this.keyProvider = keyProvider;
        this.storage = storage;
        this.predicate = predicate;
    }

    public void addObserver(SelectionObserver<K> observer) {
        observers.add(observer);
    }

    /**
     * The live selection; it changes as the tracker selects and deselects keys.
     */
    public Selection<K> getSelection() {
        return selection;
    }

    public boolean isSelected(K key) {
        return selection.contains(key);
    }

    /**
     * Selects key unless the predicate refuses it. With a single-selection predicate the other
     * keys are deselected first. Returns true when the selection changed.
     */
    public boolean select(K key) {
        if (key == null || selection.keys.contains(key) || !predicate.canSetStateForKey(key, true)) {
            return false;
        }
        if (!predicate.canSelectMultiple() && !selection.keys.isEmpty()) {
            clearKeys();
        }
        selection.keys.add(key);
        itemChanged(key);
        notifySelectionChanged();
        return true;
    }

    private boolean deselect(K key) {
        if (key == null || !selection.keys.contains(key) || !predicate.canSetStateForKey(key, false)) {
            return false;
        }
        selection.keys.remove(key);
        itemChanged(key);
        notifySelectionChanged();
        return true;
    }

    /**
     * Deselects every key. Returns false when nothing was selected.
     */
    public boolean clearSelection() {
        if (selection.keys.isEmpty()) {
            return false;
        }
        clearKeys();
        notifySelectionChanged();
        return true;
    }

    private void clearKeys() {
        List<K> old = new ArrayList<>(selection.keys);
        selection.keys.clear();
        for (K key : old) {
            itemChanged(key);
        }
    }

    public void onSaveInstanceState(Bundle state) {
        if (selection.keys.isEmpty()) {
            return;
        }
        state.putBundle(STATE_KEY_PREFIX + selectionId, storage.asBundle(selection));
    }

    /**
     * Restores the keys saved by onSaveInstanceState under this tracker's id. A null bundle, or one
     * without this tracker's state, restores nothing.
     */
    public void onRestoreInstanceState(Bundle state) {
        if (state == null) {
            return;
        }
        Bundle saved = state.getBundle(STATE_KEY_PREFIX + selectionId);
        if (saved == null) {
            return;
        }
        Selection<K> restored = storage.asSelection(saved);
        if (restored == null || restored.keys.isEmpty()) {
            return;
        }
        for (K key : restored.keys) {
            if (predicate.canSetStateForKey(key, true)) {
                selection.keys.add(key);
                itemChanged(key);
            }
        }
        notifySelectionChanged();
    }

    private void itemChanged(K key) {
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        int position = keyProvider.getPosition(key);
        if (adapter != null && position >= 0 && position < adapter.getItemCount()) {
            adapter.notifyItemChanged(position);
        }
    }

    private void notifySelectionChanged() {
        for (SelectionObserver<K> observer : new ArrayList<>(observers)) {
            observer.onSelectionChanged();
        }
    }

    /**
     * Toggles the item under the event. Returns true when a selectable item was there.
     */
    private boolean toggleItemAt(ItemDetailsLookup.ItemDetails<K> details) {
        if (!isSelectable(details)) {
            return false;
        }
        K key = details.getSelectionKey();
        if (selection.keys.contains(key)) {
            deselect(key);
        } else {
            select(key);
        }
        return true;
    }

    private boolean isSelectable(ItemDetailsLookup.ItemDetails<K> details) {
        return details != null && details.getSelectionKey() != null
                && predicate.canSetStateAtPosition(details.getPosition(), true);
    }

    /**
     * Receives the RecyclerView's touch events and turns long presses and taps into selection
     * changes.
     */
    private final class TouchHandler extends GestureDetector.SimpleOnGestureListener
            implements RecyclerView.OnItemTouchListener {

        private final ItemDetailsLookup<K> detailsLookup;
        private final int[] toolTypes;
        private final GestureDetector detector;
        private boolean consumeGesture;

        TouchHandler(ItemDetailsLookup<K> detailsLookup, int[] toolTypes) {
            this.detailsLookup = detailsLookup;
            this.toolTypes = toolTypes;
            this.detector = new GestureDetector(recyclerView.getContext(), this);
        }

        private boolean acceptsTool(MotionEvent e) {
            if (toolTypes == null || toolTypes.length == 0) {
                return true;
            }
            int toolType = e.getToolType(0);
            for (int type : toolTypes) {
                if (type == toolType) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            if (!acceptsTool(e)) {
                return false;
            }
            if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
                consumeGesture = false;
            }
            detector.onTouchEvent(e);
            return consumeGesture;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            detector.onTouchEvent(e);
            int action = e.getActionMasked();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                consumeGesture = false;
            }
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }

        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            ItemDetailsLookup.ItemDetails<K> details = detailsLookup.getItemDetails(e);
            if (!isSelectable(details) || !details.inSelectionHotspot(e)) {
                return;
            }
            select(details.getSelectionKey());
            // The item views must not see the rest of this gesture as a click.
            consumeGesture = true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            if (selection.keys.isEmpty()) {
                return false;
            }
            if (toggleItemAt(detailsLookup.getItemDetails(e))) {
                consumeGesture = true;
                return true;
            }
            return false;
        }
    }

    /**
     * Hears about changes of the selection.
     */
    public abstract static class SelectionObserver<K> {

        /**
         * Called after every change of the selection, including a restore.
         */
        public void onSelectionChanged() {
        }
    }

    /**
     * Decides which keys and positions may be selected, and whether more than one may be.
     */
    public abstract static class SelectionPredicate<K> {

        public abstract boolean canSetStateForKey(K key, boolean nextState);

        public abstract boolean canSetStateAtPosition(int position, boolean nextState);

        public abstract boolean canSelectMultiple();
    }

    /**
     * Builds a tracker for one RecyclerView and attaches its touch handling.
     */
    public static final class Builder<K> {

        private final String selectionId;
        private final RecyclerView recyclerView;
        private final ItemKeyProvider<K> keyProvider;
        private final ItemDetailsLookup<K> detailsLookup;
        private final StorageStrategy<K> storage;
        private SelectionPredicate<K> predicate;
        private int[] toolTypes;

        public Builder(String selectionId, RecyclerView recyclerView, ItemKeyProvider<K> keyProvider,
                       ItemDetailsLookup<K> detailsLookup, StorageStrategy<K> storage) {
            this.selectionId = selectionId;
            this.recyclerView = recyclerView;
            this.keyProvider = keyProvider;
            this.detailsLookup = detailsLookup;
            this.storage = storage;
        }

        public Builder<K> withSelectionPredicate(SelectionPredicate<K> predicate) {
            this.predicate = predicate;
            return this;
        }

        /**
         * Only events from these tool types (MotionEvent.TOOL_TYPE_*) drive selection.
         */
        public Builder<K> withGestureTooltypes(int... toolTypes) {
            this.toolTypes = toolTypes;
            return this;
        }

        public SelectionTracker<K> build() {
            SelectionPredicate<K> chosen = predicate != null ? predicate : new SelectionPredicate<K>() {
                @Override
                public boolean canSetStateForKey(K key, boolean nextState) {
                    return true;
                }

                @Override
                public boolean canSetStateAtPosition(int position, boolean nextState) {
                    return true;
                }

                @Override
                public boolean canSelectMultiple() {
                    return true;
                }
            };
            SelectionTracker<K> tracker = new SelectionTracker<>(selectionId, recyclerView, keyProvider, storage, chosen);
            recyclerView.addOnItemTouchListener(tracker.new TouchHandler(detailsLookup, toolTypes));
            return tracker;
        }
    }
}
