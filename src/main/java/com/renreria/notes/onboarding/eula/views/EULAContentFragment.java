/*
 * Shows a legal document in a WebView, choosing it from the "EulaType" argument and falling back
 * to MS_APP_PRIVACY_POLICY. For the enum constant at ordinal 2, it installs its own toolbar as the
 * support action bar, with an up arrow and the document title. It also enables the options menu,
 * so onOptionsItemSelected pops the back stack. For any other type, it removes the action bar and
 * hides the toolbar. The NavController is resolved lazily on first use, and views are found
 * through a cache that is cleared when the view is destroyed.
 */
package com.renreria.notes.onboarding.eula.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewKt;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;

import com.renreria.notes.R;

import kotlin.Lazy;
import kotlin.LazyKt;

import java.io.Serializable;
import java.util.LinkedHashMap;

import paging.EulaDocument;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class EULAContentFragment extends Fragment {
    public static final int ZERO_INDEX = 0;
    public LinkedHashMap viewCache;
    /**
     * Resolved through NavControllerLazy on the first getValue call, after the fragment is
     * attached, not during construction.
     */
    public final Lazy navController$delegate;
    public EULAContentFragment() {
        super();
        this.viewCache = new LinkedHashMap();

        this.navController$delegate = LazyKt.lazy(new NavControllerLazy());
    }

    @Override
    public View onCreateView( LayoutInflater inflater,  ViewGroup container,  Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_e_u_l_a_content, container, false);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.viewCache.clear();
    }

    @Override
    public final boolean onOptionsItemSelected( MenuItem item) {
        ((NavController) this.navController$delegate.getValue()).popBackStack();
        // Every menu item, including the up arrow, pops the back stack; the item is still reported
        // as not consumed.
        return false;
    }

    @Override
    public void onViewCreated( View view,  Bundle savedInstanceState) {
        Bundle arguments = this.getArguments();
        Serializable serializable;
        if (arguments != null) {
            serializable = arguments.getSerializable("EulaType");
        } else {
            serializable = null;
        }

        // A missing bundle, a missing key or a value of another type all yield null here and fall
        // back to the default document.
        EulaDocument eulaType = serializable instanceof EulaDocument ? (EulaDocument) serializable : null;
        if (eulaType == null) {
            eulaType = EulaDocument.MS_APP_PRIVACY_POLICY;
        }

        ((WebView)this.findCachedView(R.id.termsOfUseWebView)).loadUrl(this.requireContext().getString(eulaType.getContentPathRes()));
        if (eulaType.ordinal() == 2) {
            ((AppCompatActivity) this.requireActivity()).setSupportActionBar((Toolbar) this.findCachedView(R.id.eulaToolbar));
            ActionBar actionBar = ((AppCompatActivity) this.requireActivity()).getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
            }

            if (actionBar != null) {
                actionBar.setDisplayShowHomeEnabled(true);
            }

            if (actionBar != null) {
                actionBar.setTitle(this.requireContext().getString(eulaType.getTitleRes()));
            }

            ViewGroup eulaToolBar = (Toolbar) this.findCachedView(R.id.eulaToolbar);
            // Each TextView child of the toolbar is made multi-line and enlarged, so the title set
            // above can wrap instead of being cut to one line.
            int childCount = eulaToolBar.getChildCount();
            // Upper bound is inclusive; getChildAt returns null past the last child.
            if (childCount >= 0) {
                int index = 0;

                while (true) {
                    View child = eulaToolBar.getChildAt(index);
                    if (child instanceof TextView) {
                        TextView title = (TextView) child;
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

            // Without this, onOptionsItemSelected would not be called when the up arrow is
            // pressed.
            setHasOptionsMenu(true);
        } else {
            ((AppCompatActivity) this.requireActivity()).setSupportActionBar(null);
            Toolbar eulaToolBar = (Toolbar) this.findCachedView(R.id.eulaToolbar);
            // setVisible(false) sets the toolbar to GONE, so it takes no layout space.
            ViewKt.setVisible(eulaToolBar, false);
        }
    }

    /**
     * Returns null when getView() is null or the id is absent. Only views that were found are cached.
     */
    public final View findCachedView( int id) {
        LinkedHashMap cache = this.viewCache;
        View view = (View) cache.get(id);

        if (view == null) {
            View root = this.getView();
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
        public final Object invoke() {
            // Looks up the controller of the nav host that contains this fragment.
            return FragmentKt.findNavController(EULAContentFragment.this);
        }
    }

}
