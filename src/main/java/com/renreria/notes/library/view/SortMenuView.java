/*
 * Provides a sort menu whose radio group picks the sort field and whose label toggles between
 * ascending and descending order. The constructor inflates the layout, reads the initial field and
 * order from styled attributes, and applies them through setSelectedSortType and
 * setAscendingOrder. Only after that does it attach the click and checked-change listeners. Child
 * views are looked up through findCachedView, which memoizes successful lookups in viewCache.
 */
package com.renreria.notes.library.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ink.NavigationStyleables;
import app.ui.TaggedClickListener;
import app.library.listeners.SortRadioGroupListener;

import com.renreria.notes.R;

import java.util.LinkedHashMap;

public final class SortMenuView extends ConstraintLayout {
    public static final int DEFAULT_INDEX = 0;
    public boolean ascendingOrder;
    public int selectedSortType;
    public LinkedHashMap viewCache;
    public SortMenuView(Context context) {
        // Mask 6 has bit 2 set, so the three-argument constructor drops the attribute set.
        this(context, null, 6);
    }

    public SortMenuView(Context context, AttributeSet attributeSet) {
        // Mask 4 leaves bit 2 clear, so the given attribute set is kept.
        this(context, attributeSet, 4);
    }

    public SortMenuView(Context context, AttributeSet attributeSet, int defaultsMask) {
        super(context, (defaultsMask & 2) != 0 ? null : attributeSet, 0);
        // Bit 2 of the mask means the attribute set was left at its default.
        if ((defaultsMask & 2) != 0) {
            attributeSet = null;
        }
        this.viewCache = new LinkedHashMap();
        TaggedClickListener orderClick = new TaggedClickListener(12, this);
        SortRadioGroupListener radioBtnListener = new SortRadioGroupListener(this);
        this.ascendingOrder = true;
        int sortType = R.id.creationDateRadioBtn;
        this.selectedSortType = R.id.creationDateRadioBtn;
        // Inflation must come before the setters below, which look up the radio group and label
        // and cast them without a null check.
        View.inflate(context, R.layout.library_sort_menu_layout, this);
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attributeSet, NavigationStyleables.sortMenuAttrs, 0, 0);
        try {
            // Attribute 0 picks the field: 0 or any unlisted value keeps creation date, 1 selects
            // modified date, 2 selects alphabetical.
            int orderIndex = typedArray.getInt(0, 0);
            if (orderIndex != 0) {
                if (orderIndex != 1) {
                    if (orderIndex == 2) {
                        sortType = R.id.alphabeticalRadioBtn;
                    }
                } else {
                    sortType = R.id.modifiedDateRadioBtn;
                }
            }

            this.setSelectedSortType(sortType);
            // Attribute 1 falls back to ascending when absent.
            this.setAscendingOrder(typedArray.getBoolean(1, true));
        } finally {
            typedArray.recycle();
        }

        // Listeners are attached only after the initial values are applied, so the constructor's
        // own check() call does not notify radioBtnListener.
        TextView orderItem = (TextView) this.findCachedView(R.id.orderItemTextView);
        if (orderItem != null) {
            orderItem.setOnClickListener(orderClick);
        }
        ((RadioGroup)this.findCachedView(R.id.sortRadioGroup)).setOnCheckedChangeListener(radioBtnListener);
    }

    public final View findCachedView(int id) {
        LinkedHashMap cache = this.viewCache;
        // Only non-null lookups are cached, so a missing id is searched again on every call.
        View view = (View) cache.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                cache.put(id, view);
            }
        }
        return view;
    }

    /**
     * Sets text and activated state together, so the label is activated exactly when it reads
     * ascending.
     */
    public final void updateOrderLabel(boolean ascending) {
        if (ascending) {
            ((TextView)this.findCachedView(R.id.orderItemTextView)).setText(this.getResources().getString(R.string.ascending));
            ((TextView)this.findCachedView(R.id.orderItemTextView)).setActivated(ascending);
        } else {
            ((TextView)this.findCachedView(R.id.orderItemTextView)).setText(this.getResources().getString(R.string.descending));
            ((TextView)this.findCachedView(R.id.orderItemTextView)).setActivated(ascending);
        }
    }

    public final void setAscendingOrder(boolean value) {
        this.ascendingOrder = value;
        this.updateOrderLabel(value);
    }

    public final void setOnSortOptionChangedListener( final SortOptionListener listener) {
        this.onSortOptionChangedListener = listener;
    }

    /**
     * RadioGroup.check notifies an attached checked-change listener, so calls made after
     * construction also reach radioBtnListener.
     */
    public final void setSelectedSortType(int value) {
        this.selectedSortType = value;
        ((RadioGroup)this.findCachedView(R.id.sortRadioGroup)).check(this.selectedSortType);
    }

    public SortOptionListener onSortOptionChangedListener;

    public interface SortOptionListener {
        void onSortOptionChanged(int sortType, boolean ascending);
    }
}
