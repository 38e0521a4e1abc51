/*
 * Lays out one child view per item of an ItemViewAdapter in a GridLayout and tracks a single
 * selected child. setAdapter stores the adapter, registers an observer that rebuilds the grid on
 * every change or invalidation, and builds it once right away through fillGrid. fillGrid places
 * each view in a cell derived from the orientation and the row or column count, sets its margins
 * and attaches the shared click and long-click listeners. Those listeners find the view's index
 * and route it to selectChild or to the item callbacks. If one of the two counts is 0, it is
 * derived from the item count and the other count.
 */
package com.renreria.uicomponents.grid;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridLayout;
import android.widget.ImageView;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class AdaptableGrid extends GridLayout {
    public static final int DEFAULT_INDEX;
    public ItemViewAdapter adapter;
    public int horizontalItemSpacing;
    public Function2<? super View, ? super Integer, Unit> onItemClickListener;
    public Function2<? super View, ? super Integer, Unit> onItemLongClickListener;
    public Function3<? super AdaptableGrid, ? super View, ? super Integer, Boolean> onItemSelectedListener;
    /**
     * Holds -1 whenever no child is selected, including after every rebuild.
     */
    public int selectedIndex = -1;
    public int sideMargin;
    public int verticalItemSpacing;

    // A click on the selected child reports a click, a click on any other child selects it.
    public final View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public final void onClick(View view) {
            // Finds the view's index by identity, so a view that is not a child of this grid does
            // nothing.
            int childCount = AdaptableGrid.this.getChildCount();
            int i = 0;
            while (i < childCount) {
                if (view != AdaptableGrid.this.getChildAt(i)) {
                    i++;
                    continue;
                }
                if (view.isSelected()) {
                    Function2<View, Integer, Unit> onItemClickListener = AdaptableGrid.this.getOnItemClickListener();
                    if (onItemClickListener != null) {
                        onItemClickListener.invoke(view, i);
                    }
                } else {
                    AdaptableGrid.this.selectChild(i);
                }
                break;
            }
        }
    };

    public final View.OnLongClickListener itemLongClickListener = new View.OnLongClickListener() {
        @Override
        public final boolean onLongClick(View view) {
            int childCount = AdaptableGrid.this.getChildCount();
            int i = 0;
            while (i < childCount) {
                if (view != AdaptableGrid.this.getChildAt(i)) {
                    i++;
                    continue;
                }
                Function2<View, Integer, Unit> onItemLongClickListener = AdaptableGrid.this.getOnItemLongClickListener();
                if (onItemLongClickListener != null) {
                    onItemLongClickListener.invoke(view, i);
                }
                break;
            }
            // Returning true reports the long press as handled, so no click follows it.
            return true;
        }
    };

    static {
        DEFAULT_INDEX = 0;
    }

    public AdaptableGrid(Context context) {
        this(context, (AttributeSet) null, 6);
    }

    public AdaptableGrid(final Context context, final AttributeSet attributeSet) {
        this(context, attributeSet, 4);
    }

    /**
     * The parameter n is a flag mask: when bit 2 is set the attribute set is ignored, so the
     * one-argument constructor (6) passes null and the two-argument one (4) keeps its attributes;
     * the default style is always 0.
     */
    public AdaptableGrid(final Context context, final AttributeSet attributeSet, final int n) {
        super(context, (n & 2) != 0 ? null : attributeSet, 0);
    }

    /**
     * Only the parameter's item count is read; the views themselves always come from this.adapter.
     * Throws IllegalStateException when this.adapter is null or when createItemView returns null
     * for any item.
     */
    public final void fillGrid(BaseAdapter adapter) {
        ItemViewAdapter itemAdapter = this.adapter;
        if (itemAdapter != null) {
            ImageView firstView = itemAdapter.createItemView(0, this);
            if (firstView != null) {
                addView(firstView);
                int count = adapter.getCount();
                // With no children left, selectChild(-1) takes its out-of-range branch and resets
                // selectedIndex to -1.
                removeAllViewsInLayout();
                selectChild(-1);
                int rowCount = getRowCount();
                int columnCount = getColumnCount();
                int i = 0;
                while (i < count) {
                    int row;
                    int column;
                    // Vertical fills each column top to bottom: with 3 rows, item 4 lands at row
                    // 1, column 1. Horizontal fills each row left to right: with 4 columns, item 5
                    // lands at row 1, column 1.
                    if (getOrientation() == VERTICAL) {
                        row = i % rowCount;
                        column = i / rowCount;
                    } else {
                        row = i / columnCount;
                        column = i % columnCount;
                    }
                    ItemViewAdapter currentAdapter = this.adapter;
                    if (currentAdapter != null) {
                        View itemView = currentAdapter.createItemView(i, this);
                        if (itemView != null) {
                            // Outer edges get the side margin, inner edges the item spacing.
                            int left = column == 0 ? sideMargin : 0;
                            int top = row == 0 ? sideMargin : 0;
                            // With 2 columns, column 0 gets sideMargin on the left and
                            // horizontalItemSpacing on the right, and column 1 gets 0 on the left
                            // and sideMargin on the right.
                            int right = column < columnCount - 1 ? horizontalItemSpacing : sideMargin;
                            int bottom = row < rowCount - 1 ? verticalItemSpacing : sideMargin;
                            GridLayout.LayoutParams params;
                            if (itemView.getLayoutParams() != null) {
                                params = generateLayoutParams(itemView.getLayoutParams());
                            } else {
                                params = generateDefaultLayoutParams();
                            }
                            params.rowSpec = GridLayout.spec(row);
                            params.columnSpec = GridLayout.spec(column);
                            params.setMargins(left, top, right, bottom);
                            itemView.setLayoutParams(params);
                            itemView.setOnClickListener(itemClickListener);
                            itemView.setOnLongClickListener(itemLongClickListener);
                            // Children are added without a layout request each; one requestLayout
                            // after the loop covers them all. Spacing and margin setters take
                            // effect only on the next fillGrid.
                            addViewInLayout(itemView, i, params, true);
                            i++;
                            continue;
                        }
                    }
                    throw new IllegalStateException("The adapter should be initialized first !");
                }
                requestLayout();
                return;
            }
        }
        throw new IllegalStateException("The adapter should be initialized first !");
    }

    /**
     * Any n outside 0 until the child count, such as -1, clears every selection and sets
     * selectedIndex to -1. Selecting the child that is already selected returns early, without
     * calling the listener.
     */
    public final void selectChild(int n) {
        int childCount = this.getChildCount();
        int i;
        int childCount2;
        View child;
        int n2;
        for (i = 0;i < childCount; ++i) {
            child = this.getChildAt(i);
            if (i != n && child.isSelected()) {
                child.setSelected(false);
            }
        }
        childCount2 = this.getChildCount();
        if (0 <= n && childCount2 > n) {
            View child2 = this.getChildAt(n);
            if (child2.isSelected()) {
                return;
            }
            child2.setSelected(true);
            this.selectedIndex = n;
            Function3<? super AdaptableGrid, ? super View, ? super Integer, Boolean> onItemSelectedListener = this.onItemSelectedListener;
            if (onItemSelectedListener != null) {
                // The listener's Boolean result is not used.
                final Boolean handled = onItemSelectedListener.invoke(this, child2, n);
            }
            // The listener may have changed selection states; this pass forces only child n to be
            // selected and redraws each child whose state it changes.
            for (n2 = this.getChildCount(), i = 0; i < n2; ++i) {
                final View child3 = this.getChildAt(i);
                int n3;
                if (i == n) {
                    n3 = 1;
                }
                else {
                    n3 = 0;
                }
                if (child3.isSelected() == (n3 == 0)) {
                    child3.setSelected((boolean)(n3 != 0));
                    child3.invalidate();
                }
            }
        }
        else {
            this.selectedIndex = -1;
        }
    }

    @Override
    public int getColumnCount() {
        ItemViewAdapter  adapter = this.adapter;

        // When no column count is set, it becomes the ceiling of item count over rows: 10 items in
        // 3 rows give (10 + 3 - 1) / 3 = 4 columns.
        if (super.getColumnCount() == 0 && adapter != null) {
            return (adapter.getCount() + super.getRowCount() - 1) / super.getRowCount();
        }
        return super.getColumnCount();
    }

    public final int getHorizontalItemSpacing() {
        return this.horizontalItemSpacing;
    }

    @SuppressWarnings("unchecked")
    public final Function2<View, Integer, Unit> getOnItemClickListener() {
        // The listener is stored with wildcard types, so it is cast to the concrete types callers
        // invoke it with.
        return (Function2<View, Integer, Unit>) this.onItemClickListener;
    }

    @SuppressWarnings("unchecked")
    public final Function2<View, Integer, Unit> getOnItemLongClickListener() {
        return (Function2<View, Integer, Unit>) this.onItemLongClickListener;
    }

    @SuppressWarnings("unchecked")
    public final Function3<AdaptableGrid, View, Integer, Boolean> getOnItemSelectedListener() {
        return (Function3<AdaptableGrid, View, Integer, Boolean>) this.onItemSelectedListener;
    }

    @Override
    public int getRowCount() {
        ItemViewAdapter adapter = this.adapter;

        // Mirrors getColumnCount: 10 items in 4 columns give (10 + 4 - 1) / 4 = 3 rows.
        if (super.getRowCount() == 0 && adapter != null) {
            return (adapter.getCount() + super.getColumnCount() - 1) / super.getColumnCount();
        }
        return super.getRowCount();
    }

    public final int getSelectedIndex() {
        return this.selectedIndex;
    }

    public final int getSideMargin() {
        return this.sideMargin;
    }

    public final int getVerticalItemSpacing() {
        return this.verticalItemSpacing;
    }

    /**
     * Any change or invalidation of the current adapter rebuilds the whole grid. The grid is also built
     * right away.
     */
    public final void setAdapter(final ItemViewAdapter adapter) {
        this.adapter = adapter;
        adapter.registerDataSetObserver((DataSetObserver)new DataSetObserver() {
            @Override
            public final void onChanged() {
                super.onChanged();
                // Observers stay registered on earlier adapters, so this identity check keeps a
                // replaced adapter from rebuilding the grid.
                if (AdaptableGrid.this.adapter == adapter) {
                    AdaptableGrid.this.fillGrid(adapter);
                }
            }

            @Override
            public final void onInvalidated() {
                super.onInvalidated();
                if (AdaptableGrid.this.adapter == adapter) {
                    AdaptableGrid.this.fillGrid(adapter);
                }
            }
        });
        fillGrid(adapter);
    }

    public final void setHorizontalItemSpacing(int n) {
        this.horizontalItemSpacing = n;
    }

    public final void setOnItemClickListener(final Function2<? super View,? super Integer, Unit> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public final void setOnItemLongClickListener(final Function2<? super View,? super Integer, Unit> onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    public final void setOnItemSelectedListener(final Function3<? super AdaptableGrid, ? super View, ? super Integer, Boolean> onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    public final void setSideMargin(int sideMargin) {
        this.sideMargin = sideMargin;
    }

    public final void setVerticalItemSpacing(int n) {
        this.verticalItemSpacing = n;
    }

    public abstract static class ItemViewAdapter extends BaseAdapter
    {
        /**
         * Must return a view for every position in range; fillGrid treats null as an error.
         */
        public abstract ImageView createItemView(final int p0, final ViewGroup p1);

        @Override
        public final View getView(final int n, View convertView, final ViewGroup viewGroup) {

            View itemView = this.createItemView(n, viewGroup);

            return itemView;
        }
    }
}
