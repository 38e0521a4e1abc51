/*
 * Inflates a header layout into a vertical LinearLayout, binds its title and subtitle TextViews,
 * and fills them from XML attributes when those are given. A blank or absent subtitle hides the
 * subtitle view. The two shorter constructors delegate to the three-argument one with a defaults
 * mask.
 */
package com.renreria.nimbus.authentication.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import binding.ContentBinding;

import com.renreria.notes.R;

import kotlin.text.StringsKt;

import ui.dialog.BundleArgumentDelegate;

public final class RenreriaIdHeaderView extends LinearLayout {

    public ContentBinding binding;

    // The third argument is a mask of defaulted parameters; bit 2 drops the attributes.
    public RenreriaIdHeaderView(Context context, AttributeSet attrs, int defaultsMask) {
        // Bit 2 of the mask replaces the attributes with null, both for the superclass and for the
        // local below, so no styling is read: mask 6 gives 6 & 2 = 2 (dropped), mask 4 gives 4 & 2
        // = 0 (kept).
        super(context, (defaultsMask & 2) != 0 ? null : attrs, 0);
        if ((defaultsMask & 2) != 0) {
            attrs = null;
        }

        LayoutInflater.from(context).inflate(R.layout.renreria_id_header_layout, this);
        // Tracks which lookup failed. It starts as the subtitle ID and switches to the title ID
        // once the subtitle is found, so the exception names the first missing view.
        int missingViewId = R.id.signUpSubtitleTv;
        TextView subtitleView = (TextView) findViewById(R.id.signUpSubtitleTv);
        if (subtitleView != null) {
            missingViewId = R.id.signUpTitleTv;
            TextView titleView = (TextView) findViewById(R.id.signUpTitleTv);
            if (titleView != null) {
                binding = new ContentBinding(this, subtitleView, titleView);
                setOrientation(LinearLayout.VERTICAL);

                if (attrs != null) {
                    // Index 1 of the styled array feeds the title and index 0 the subtitle.
                    TypedArray styledAttributes = context.obtainStyledAttributes(attrs, BundleArgumentDelegate.titledViewAttrs, 0, 0);
                    ((TextView) binding.titleView).setText(styledAttributes.getString(1));
                    String subtitle = styledAttributes.getString(0);
                    if (subtitle == null || StringsKt.isBlank(subtitle)) {
                        ((TextView) binding.subtitleView).setVisibility(View.GONE);
                    } else {
                        ((TextView) binding.subtitleView).setText(subtitle);
                    }
                    // Recycling must come after both reads, because the array cannot be used
                    // afterwards.
                    styledAttributes.recycle();
                }
                // Returning here skips the throw, so the code below is reached only when a view
                // was not found.
                return;
            }
        }
        String resourceName = getResources().getResourceName(missingViewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public RenreriaIdHeaderView(Context context, AttributeSet attrs) {
        // Mask 4 leaves bit 2 clear, so the given attributes are applied.
        this(context, attrs, 4);
    }

    public RenreriaIdHeaderView(Context context) {
        // Mask 6 sets bit 2, so the attribute set is null either way.
        this(context, null, 6);
    }
}
