/*
 * Builds one row of the export dialog by inflating a layout into this ConstraintLayout, then
 * filling its icon and title from styled attributes. The one- and two-argument constructors pass
 * through to the three-argument one, whose int is a bit mask and not a style attribute: when bit 2
 * is set, the attribute set is discarded. Both child views must be present in the inflated layout,
 * or construction throws.
 */
package com.renreria.notes.uicommon.views.export;

import app.ink.StyleableAttrs;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.renreria.notes.R;

import java.util.LinkedHashMap;

/**
 * Export dialog item
 */
public final class ExportItemView extends ConstraintLayout {
    public ExportItemView(Context context, AttributeSet attributeSet, int i) {
        super(context, (i & 2) != 0 ? null : attributeSet, 0);
        // bit 2 of the mask means no attribute set was given
        if ((i & 2) != 0) {
            // Clearing the local too means the styled-attribute lookup below falls back to theme
            // defaults instead of reading the caller's attributes.
            attributeSet = null;
        }
        new LinkedHashMap();
        LayoutInflater.from(context).inflate(R.layout.export_dialog_item, this);
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(this, R.id.exportItemIcon);
        if (imageView != null) {
            TextView textView = (TextView) ViewBindings.findChildViewById(this, R.id.exportItemTitle);
            if (textView != null) {
                TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(attributeSet, StyleableAttrs.EXPORT_ITEM_VIEW, 0, 0);
                try {
                    // Index 0 is read as the icon and index 1 as the title, so these reads follow
                    // the order of the attribute array; an attribute that is not set gives null,
                    // which leaves the icon or text empty.
                    Drawable drawable = obtainStyledAttributes.getDrawable(0);
                    String string = obtainStyledAttributes.getString(1);
                    imageView.setImageDrawable(drawable);
                    textView.setText(string);
                } finally {
                    // Recycling in finally hands the TypedArray back even if one of the setters
                    // throws.
                    obtainStyledAttributes.recycle();
                }
                setEnabled(true);
                return;
            }
            // The icon is checked first, so a layout that lacks both views reports the icon.
            throw new NullPointerException("Missing required view with ID: " + getResources().getResourceName(R.id.exportItemTitle));
        }
        throw new NullPointerException("Missing required view with ID: " + getResources().getResourceName(R.id.exportItemIcon));
    }

    public ExportItemView(Context context, AttributeSet attributeSet) {
        // 4 & 2 is 0, so the given attribute set is kept.
        this(context, attributeSet, 4);
    }

    public ExportItemView(Context context) {
        // 6 & 2 is 2, so the attribute set is treated as absent.
        this(context, null, 6);
    }
}
