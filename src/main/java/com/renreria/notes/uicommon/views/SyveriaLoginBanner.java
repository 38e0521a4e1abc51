/*
 * Banner with a text view and primary and secondary buttons from login_banner, exposing the text
 * view and letting callers attach click listeners to the two buttons.
 */
package com.renreria.notes.uicommon.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.renreria.notes.R;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

public final class SyveriaLoginBanner extends ConstraintLayout {
    public LinkedHashMap viewCache;

    public SyveriaLoginBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        // A null attrs fails this check, so the banner can only be constructed with an attribute
        // set, as XML inflation supplies.
        Intrinsics.checkNotNullParameter(attrs, "attrs");
        this.viewCache = new LinkedHashMap();
        View.inflate(context, R.layout.login_banner, this);
    }

    /**
     * Caches each found child by id; ids not found are looked up again next time and yield null.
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

    public final TextView getBannerText() {
        // Returned so callers can change the banner text directly.
        return (TextView) this.findCachedView(R.id.bannerText);
    }

    public final void setPrimaryClickListener(final View.OnClickListener onClickListener) {
        // Assumes primaryButton exists in the layout; a missing id would make the cast view null
        // and this call throw.
        Intrinsics.checkNotNullParameter(onClickListener, "listener");
        ((AppCompatButton) this.findCachedView(R.id.primaryButton)).setOnClickListener(onClickListener);
    }

    public final void setSecondaryClickListener(final View.OnClickListener onClickListener) {
        Intrinsics.checkNotNullParameter(onClickListener, "listener");
        ((AppCompatButton) this.findCachedView(R.id.secondaryButton)).setOnClickListener(onClickListener);
    }
}
