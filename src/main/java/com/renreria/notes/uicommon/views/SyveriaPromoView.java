/*
 * Promo card that fills its title and details text views from XML attributes at construction and
 * lets callers replace either text later.
 */
package com.renreria.notes.uicommon.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ink.StyleableAttrs;

import com.renreria.notes.R;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

public final class SyveriaPromoView extends ConstraintLayout {
    /**
     * Values read from XML at construction; setTitle and setDescription change the displayed text
     * but not these fields.
     */
    public String details;
    public String title;
    public LinkedHashMap viewCache;

    public SyveriaPromoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        // attrs may not be null, so the view needs an attribute set as XML inflation provides.
        Intrinsics.checkNotNullParameter(attrs, "attrs");
        this.viewCache = new LinkedHashMap();
        View.inflate(context, R.layout.syveria_promo_view, this);
        // Index 1 of the styled array holds the title and index 0 the details; an unset attribute
        // reads as null, which leaves that TextView empty.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, StyleableAttrs.syveriaPromoView, 0, 0);
        try {
            this.title = a.getString(1);
            this.details = a.getString(0);
            ((TextView) this.findCachedView(R.id.promoTitle)).setText((CharSequence) this.title);
            ((TextView) this.findCachedView(R.id.promoDetails)).setText((CharSequence) this.details);
        } finally {
            // Recycled in finally so the TypedArray is released even if a lookup or setText
            // throws.
            a.recycle();
        }
    }

    /**
     * Same lazy id-to-view cache as the sibling views; misses are not stored.
     */
    public final View findCachedView(int id) {
        LinkedHashMap cv = this.viewCache;
        View view = (View) cv.get(id);
        if (view == null) {
            view = this.findViewById(id);
            if (view != null) {
                cv.put(id, view);
            } else {
                view = null;
            }
        }
        return view;
    }

    public final void setDescription(final String description) {
        Intrinsics.checkNotNullParameter(description, "description");
        ((TextView) this.findCachedView(R.id.promoDetails)).setText((CharSequence) description);
    }

    public final void setTitle(final String title) {
        Intrinsics.checkNotNullParameter(title, "title");
        ((TextView) this.findCachedView(R.id.promoTitle)).setText((CharSequence) title);
    }
}
