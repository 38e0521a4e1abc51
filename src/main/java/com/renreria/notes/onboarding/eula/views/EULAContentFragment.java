package com.renreria.notes.onboarding.eula.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;

import app.ink.CommonExtensions;
import app.ink.FragmentArgsKt;

import com.renreria.notes.R;

import app.io.f_2;

import ff.Lazy;

import java.io.Serializable;
import java.util.LinkedHashMap;

import nc.EulaDocument;

import pf.Function0;

import qf.Lambda;

/**
 * Shows a EULA document in a WebView. The document is chosen by the "EulaType" argument.
 */
public final class EULAContentFragment extends Fragment {
    public static final int ZERO_INDEX = 0;
    public LinkedHashMap viewCache;
    public final Lazy navController$delegate;
    public EULAContentFragment() {
        super();
        this.viewCache = new LinkedHashMap();

        // Resolved lazily on first use, not at construction.
        this.navController$delegate = CommonExtensions.createLazy(new NavControllerLazy());
    }

    @Override
    public View onCreateView( LayoutInflater inflater,  ViewGroup container,  Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_e_u_l_a_content, container, false);
    }

    /**
     * Empties the view cache, so no view found before this call is returned afterwards.
     */
    @Override
    public final void P() {
        Y = true;
        this.viewCache.clear();
    }

    @Override
    public final boolean T( MenuItem item) {
        ((NavController) this.navController$delegate.a()).j();
        return false;
    }

    @Override
    public void onViewCreated( View view,  Bundle savedInstanceState) {
        Bundle arguments = this.f;
        Serializable serializable;
        // If the arguments are missing, the key is missing or the value has the wrong type, all
        // three fall back to MS_APP_PRIVACY_POLICY.
        if (arguments != null) {
            serializable = arguments.getSerializable("EulaType");
        } else {
            serializable = null;
        }

        EulaDocument eulaType = serializable instanceof EulaDocument ? (EulaDocument) serializable : null;
        if (eulaType == null) {
            eulaType = EulaDocument.MS_APP_PRIVACY_POLICY;
        }

        ((WebView)this.findCachedView(R.id.termsOfUseWebView)).loadUrl(this.m0().getString(eulaType.getContentPathRes()));
        // The branch is chosen by enum ordinal. Reordering the EulaDocument constants changes
        // which document gets the toolbar.
        if (eulaType.ordinal() == 2) {
            ((f_2) this.k0()).z((Toolbar) this.findCachedView(R.id.eulaToolbar));
            d.a_2 actionBar = ((f_2) this.k0()).y();
            // The action bar can be null, so each call is guarded.
            if (actionBar != null) {
                actionBar.n(true);
            }

            if (actionBar != null) {
                actionBar.o(true);
            }

            if (actionBar != null) {
                actionBar.v(this.m0().getString(eulaType.getTitleRes()));
            }

            ViewGroup eulaToolBar = (Toolbar) this.findCachedView(R.id.eulaToolbar);
            int childCount = eulaToolBar.getChildCount();
            // Upper bound is inclusive; getChildAt returns null past the last child.
            if (childCount >= 0) {
                int index = 0;

                while (true) {
                    View child = eulaToolBar.getChildAt(index);
                    if (child instanceof TextView) {
                        TextView title = (TextView) child;
                        // Lets a long title wrap instead of staying on one line.
                        title.setSingleLine(false);
                        title.setTextSize(20.0F);
                        title.setTypeface(null, 1);
                    }
                    if (index == childCount) {
                        break;
                    }
                    index++;
                }
            }

            r0();
        } else {
            ((f_2) this.k0()).z(null);
            Toolbar eulaToolBar = (Toolbar) this.findCachedView(R.id.eulaToolbar);
            CommonExtensions.setVisibleOrGone(eulaToolBar, false);
        }
    }

    /**
     * Returns null when b1 is null or the id is absent. Only views that were found are cached.
     */
    public final View findCachedView( int id) {
        LinkedHashMap cache = this.viewCache;
        View view = (View) cache.get(id);

        if (view == null) {
            View root = this.b1;
            if (root != null) {
                view = root.findViewById(id);
                if (view != null) {
                    cache.put(id, view);
                    return view;
                }
            }

            view = null;
        }

        return view;
    }

    final class NavControllerLazy extends Lambda implements Function0 {
        public NavControllerLazy() {
            super(0);
        }

        @Override
        public final Object a() {
            return FragmentArgsKt.findNavController(EULAContentFragment.this);
        }
    }

}
