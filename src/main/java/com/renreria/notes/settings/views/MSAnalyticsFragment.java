/*
 * Shows the analytics opt-in page: a WebView loads the page named by the experience_program_link
 * string, and a checkbox shows the stored analytics flag and gets a PreferenceToggleListener.
 * Views are looked up through findCachedView and kept in viewCache until onDestroyView clears it,
 * so lookups after the view is recreated search the new layout.
 */
package com.renreria.notes.settings.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;

import androidx.fragment.app.Fragment;

import app.settings.listeners.PreferenceToggleListener;
import prefs.PreferencesStore;

import com.renreria.notes.R;

import java.util.LinkedHashMap;

public final class MSAnalyticsFragment extends Fragment {
   public LinkedHashMap viewCache = new LinkedHashMap();
   public static final int defaultIndex = 0;

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View view = inflater.inflate(R.layout.fragment_google_analytics, container, false);
      return view;
   }

   @Override
   public final void onDestroyView() {
      super.onDestroyView();
      this.viewCache.clear();
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      PreferencesStore preferencesStore = new PreferencesStore(requireContext());
      ((WebView) this.findCachedView(R.id.analyticsInfoWV)).loadUrl(getString(R.string.experience_program_link));
      ((CheckBox) this.findCachedView(R.id.googleAnalyticsSwitch)).setOnCheckedChangeListener(new PreferenceToggleListener(0, preferencesStore));
      // The listener is attached before setChecked. If the stored flag (false when unset) differs
      // from the box's current state, this first setChecked also reaches the listener.
      CheckBox switchCB = (CheckBox) this.findCachedView(R.id.googleAnalyticsSwitch);
      boolean analyticsEnabled = preferencesStore.prefs.getBoolean("keyGoogleAnalyticsEnabled", false);
      switchCB.setChecked(analyticsEnabled);
   }

   /**
    * Returns the cached view for this id, or else finds it through getView() and caches it. If getView() is null
    * or holds no such view, the method returns null and caches nothing, so the next call searches
    * again.
    */
   public final View findCachedView(int viewId) {
      LinkedHashMap viewCache = this.viewCache;

      Integer key = viewId;
      // Keys are boxed ids, and a cached view is returned without calling getView().
      View view = (View) viewCache.get(key);
         if (view == null) {
            View root = this.getView();

            if (root != null) {
               view = root.findViewById(viewId);
               if (view != null) {
                  viewCache.put(key, view);
                  return view;
               }
            }

            view = null;
         }

      return view;
   }
}
