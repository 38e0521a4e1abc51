/*
 * Wraps syveria_login_layout, giving access to its text button and two action buttons and wiring
 * the action buttons to caller-supplied callbacks.
 */
package com.renreria.notes.uicommon.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.renreria.notes.R;

import kotlin.Unit;

import java.util.LinkedHashMap;

import app.obvilor.CallbackClickListener;
import app.obvilor.ImportButtonClickListener;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

/**
 * A login panel with a text button and primary and secondary buttons from syveria_login_layout.
 */
public final class SyveriaLoginLayout extends ConstraintLayout {
    public static final int DEFAULT_FLAG = 0;
    public LinkedHashMap viewCache;

    public SyveriaLoginLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        // A null attrs fails this check, so construction needs an attribute set such as XML
        // inflation provides.
        Intrinsics.checkNotNullParameter(attrs, "attrs");
        this.viewCache = new LinkedHashMap();
        View.inflate(context, R.layout.syveria_login_layout, this);
    }

    /**
     * First lookup of an id searches the hierarchy and caches a hit; later lookups return the
     * cached view, and misses are retried each time.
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

    public final void setButtonActions(final Function0<Unit> primaryAction, final Function0<Unit> secondaryAction) {
        // Each button gets a listener built around the matching action; going through the getters
        // means the buttons are found and cached on the first call.
        getPrimaryButton().setOnClickListener(new CallbackClickListener(primaryAction, 1));
        getSecondaryButton().setOnClickListener(new ImportButtonClickListener(secondaryAction, 1));
    }

    public final TextView getTextButton() {
        return (TextView) this.findCachedView(R.id.textButton);
    }

    public final AppCompatButton getPrimaryButton() {
        return (AppCompatButton) this.findCachedView(R.id.primaryButton);
    }

    public final AppCompatButton getSecondaryButton() {
        return (AppCompatButton) this.findCachedView(R.id.secondaryButton);
    }
}
