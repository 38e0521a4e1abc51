/*
 * Shows a progress bar with a text label, inflated from loading_layout and bound through
 * LoadingLayoutBinding; the label can come from an XML attribute or from setProgressText.
 */
package com.renreria.notes.uicommon.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.ink.StyleableAttrs;

import com.renreria.notes.R;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

import databinding.LoadingLayoutBinding;

public final class LoadingView extends ConstraintLayout {
    public final LoadingLayoutBinding binding;

    public LoadingView(Context context) {
        this(context, null, 6);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public LoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 4);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public LoadingView(Context context, AttributeSet attrs, int i) {
        // Bit 2 of i replaces attrs with null, and attrSet repeats that choice for reading the
        // styled attributes.
        super(context, (i & 2) != 0 ? null : attrs, 0);
        AttributeSet attrSet = (i & 2) != 0 ? null : attrs;
        Intrinsics.checkNotNullParameter(context, "context");
        new LinkedHashMap();

        // Inflated without attaching and then added explicitly, so the root ConstraintLayout of
        // the layout becomes a child of this view.
        View inf1 = LayoutInflater.from(context).inflate(R.layout.loading_layout, this, false);
        this.addView(inf1);
        ConstraintLayout lv = (ConstraintLayout) inf1;
        // missingId tracks the view currently being looked for, so the exception below names the
        // first required view not found; text found but no progress bar gives the progressBar
        // name.
        int missingId = R.id.loadingText;
        TextView tv = (TextView) ViewBindings.findChildViewById(inf1, R.id.loadingText);
        if (tv != null) {
            missingId = R.id.progressBar;
            ProgressBar pv = (ProgressBar) ViewBindings.findChildViewById(inf1, R.id.progressBar);
            if (pv != null) {
                this.binding = new LoadingLayoutBinding(lv, tv, pv);
                TypedArray a = context.getTheme().obtainStyledAttributes(attrSet, StyleableAttrs.loadingView, 0, 0);
                try {
                    // Index 0 of the styled array is the label text; when the attribute is unset
                    // it is null and the text is left alone.
                    final String text = a.getString(0);
                    if (text != null) {
                        this.setProgressText(text);
                    }
                } finally {
                    // Recycled in finally so the TypedArray is returned even if setting the text
                    // throws.
                    a.recycle();
                }
                return;
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(inf1.getResources().getResourceName(missingId)));
    }

    public final void setProgressText(final String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        ((TextView) this.binding.loadingText).setText((CharSequence) text);
    }
}
