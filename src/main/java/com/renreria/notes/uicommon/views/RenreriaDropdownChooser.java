/*
 * Button that opens a list dialog of string items and can follow a pick with a confirmation dialog
 * that cannot be cancelled. The items, the color for a chosen item and the initial text come from
 * XML attributes. A click shows the list only once an adapter exists, set through setItems or
 * setAdapter. Both dialogs are kept in fields, and their showing flags and the pending value are
 * written to a SavedState so that onRestoreInstanceState can reopen them. Both dialogs are
 * dismissed when the view leaves its window.
 */
package com.renreria.notes.uicommon.views;

import app.ink.StyleableAttrs;

import android.app.Dialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Window;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;

import dropdown.ConfirmationListener;
import app.templates.ui.DropdownChooserAdapter;
import dropdown.DropdownKeyListener;

import com.renreria.notes.R;

import ui.dialog.DialogClickDispatcher;

import androidx.core.content.ContextCompat;

public final class RenreriaDropdownChooser extends AppCompatButton {
    public static final int DEFAULT_VALUE = 0;
    private String[] items;
    public int selectedItemColor;
    public boolean hasConfirmation;
    public ArrayAdapter<String> adapter;
    public Dialog dialog;
    public AlertDialog alertDialog;
    public boolean dropdownShowing;
    public boolean confirmationShowing;
    public String selectedItem;
    public OnItemSelectedListener onItemSelectedListener;

    public RenreriaDropdownChooser(Context context) {
        // Mask 6 has bit 2 set, so attrs is treated as null.
        this(context, null, 6);
    }

    public RenreriaDropdownChooser(Context context, AttributeSet attrs) {
        // Mask 4 leaves bit 2 clear, so the given attrs are kept.
        this(context, attrs, 4);
    }

    // Bit 2 of defaultsMask makes attrs default to null.
    public RenreriaDropdownChooser(Context context, AttributeSet attrs, int defaultsMask) {
        super(context, (defaultsMask & 2) != 0 ? null : attrs, 0);
        if ((defaultsMask & 2) != 0) {
            attrs = null;
        }
        // The view's state is only saved and restored if it also has an id.
        setSaveEnabled(true);
        // Both default style arguments are 0, so values come only from attrs and the theme. Index
        // 0 is read as text, index 1 as a string-array resource and index 2 as the chosen-item
        // color.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, StyleableAttrs.RENRERIA_DROPDOWN_CHOOSER, DEFAULT_VALUE, DEFAULT_VALUE);
        try {
            // -1 marks a missing attribute. An array found here builds the adapter at once, so
            // clicks work with no further setup.
            int itemsId = a.getResourceId(1, -1);
            if (itemsId != -1) {
                setItems(getContext().getResources().getStringArray(itemsId));
            }
            // Falls back to black when the attribute is absent.
            selectedItemColor = a.getColor(2, ContextCompat.getColor(context, android.R.color.black));

            String hint = a.getString(0);
            if (hint != null) {
                setText(hint);
            }
        } finally {
            // Recycled in finally so the TypedArray is returned even if a lookup throws.
            a.recycle();
        }
        // Clicks are ignored while there is no adapter, so a chooser with no items does nothing.
        setOnClickListener(v -> {
            if (adapter != null) {
                showDropdownDialog();
            }
        });
    }

    /**
     * Sizes the dialog as a fraction of the screen, with each fraction read as a float from a
     * dimension resource. For example, a 1080 px wide screen with a width fraction of 0.9 gives
     * (int) 972.0 = 972 px. Nothing changes if the dialog has no window.
     */
    private void setDropDownDialogSize(Dialog dialog) {
        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        int screenWidth = metrics.widthPixels;
        int screenHeight = metrics.heightPixels;

        TypedValue tv = new TypedValue();
        getResources().getValue(R.dimen.drop_down_dialog_screen_width_ration, tv, true);
        float rationWidth = tv.getFloat();

        getResources().getValue(R.dimen.drop_down_dialog_screen_height_ration, tv, true);
        float rationHeight = tv.getFloat();

        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout((int) (screenWidth * rationWidth), (int) (screenHeight * rationHeight));
        }
    }

    /**
     * Records itemValue as the pending choice before showing, so onSaveInstanceState can store it
     * and the confirmation can be rebuilt after recreation.
     */
    public final void showConfirmationDialog(int position, String itemValue) {
        selectedItem = itemValue;

        ConfirmationListener listener = new ConfirmationListener(this, itemValue, position);

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        // Not cancelable, so back or an outside tap cannot close it. Only the two buttons can, and
        // they share one listener.
        builder.setCancelable(false);
        builder.setTitle(R.string.change_language_label);
        builder.setMessage(R.string.change_language_dialog_description);
        builder.setPositiveButton(R.string.change, new DialogClickDispatcher(2, listener));
        builder.setNegativeButton(R.string.cancel, new DialogClickDispatcher(2, listener));
        Dialog dialog = builder.create();
        dialog.show();
        // Kept so onDetachedFromWindow can dismiss it.
        this.dialog = dialog;
        confirmationShowing = true;
    }

    /**
     * Each call builds a new dialog from the current adapter and replaces the alertDialog
     * reference.
     */
    public final void showDropdownDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setAdapter(adapter, new DialogClickDispatcher(3, this));
        builder.setOnKeyListener(new DropdownKeyListener(this));
        AlertDialog dialog = builder.create();
        dialog.show();
        // The screen-ratio size is applied to the window after show().
        setDropDownDialogSize(dialog);
        alertDialog = dialog;
        dropdownShowing = true;
    }

    public final String[] getItems() {
        return items;
    }

    /**
     * A null array only clears items, and the previous adapter, if any, stays in use.
     */
    public final void setItems(String[] items) {
        this.items = items;

        if (items != null) {
            adapter = new DropdownChooserAdapter(items, this, getContext());
        }
    }

    /**
     * Changes only the shown text and its color. The selectedItem field stored in saved state is
     * set by showConfirmationDialog instead.
     */
    public final void setSelectedItem(String item) {
        setText(item);
        setTextColor(selectedItemColor);
    }

    public final ArrayAdapter<String> getAdapter() {
        return adapter;
    }

    public final void setAdapter(ArrayAdapter<String> adapter) {
        this.adapter = adapter;
    }

    public final boolean getHasConfirmation() {
        return hasConfirmation;
    }

    public final void setHasConfirmation(boolean hasConfirmation) {
        this.hasConfirmation = hasConfirmation;
    }

    public final void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    public final int getSelectedItemColor() {
        return selectedItemColor;
    }

    public final void setSelectedItemColor(int selectedItemColor) {
        this.selectedItemColor = selectedItemColor;
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Dismiss listeners are cleared first so dismissing here during teardown does not run
        // them.
        AlertDialog alertDialog = this.alertDialog;
        if (alertDialog != null) {
            alertDialog.setOnDismissListener(null);
            alertDialog.dismiss();
        }

        Dialog dialog = this.dialog;
        if (dialog != null) {
            dialog.setOnDismissListener(null);
            dialog.dismiss();
        }
    }

    @Override
    public final void onRestoreInstanceState(Parcelable state) {
        // The cast expects the state produced by onSaveInstanceState below. A null state skips all
        // reopening.
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState != null ? savedState.getSuperState() : null);

        if (savedState != null) {
            if (savedState.dropdownShowing) {
                showDropdownDialog();
            }

            // Reopens the confirmation only when the saved value is still in the adapter. For
            // example, items {"a", "b"} with a saved "b" give position 1, while a missing value or
            // a null adapter gives -1 and no dialog.
            if (savedState.confirmationShowing) {
                int itemPosition = adapter != null ? adapter.getPosition(savedState.selectedItem) : -1;
                if (savedState.selectedItem != null && itemPosition != -1) {
                    showConfirmationDialog(itemPosition, savedState.selectedItem);
                }
            }
        }
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        // BaseSavedState rejects a null super state, so EMPTY_STATE is used when the superclass
        // saves nothing.
        Parcelable superState = super.onSaveInstanceState();
        if (superState == null) {
            superState = BaseSavedState.EMPTY_STATE;
        }
        SavedState savedState = new SavedState(superState);

        savedState.dropdownShowing = dropdownShowing;
        savedState.confirmationShowing = confirmationShowing;
        savedState.selectedItem = selectedItem;

        return savedState;
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int position, String itemValue);
    }

    public static final class SavedState extends BaseSavedState {

        /**
         * Required by Parcelable so the system can rebuild a SavedState from a parcel.
         */
        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel source) {
                return new SavedState(source);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
        public boolean dropdownShowing;
        public boolean confirmationShowing;
        public String selectedItem;

        public SavedState(Parcelable superState) {
            super(superState);
        }

        public SavedState(Parcel source) {
            super(source);

            // Booleans are stored inverted: writeToParcel writes 0 for true, so reading 0 gives
            // true. The read and write sides must change together, and fields must be read in the
            // order they are written.
            dropdownShowing = source.readInt() == 0;
            confirmationShowing = source.readInt() == 0;
            selectedItem = source.readString();
        }

        @Override
        public final void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);

            out.writeInt(!dropdownShowing ? 1 : 0);
            out.writeInt(!confirmationShowing ? 1 : 0);
            out.writeString(selectedItem);
        }
    }
}
