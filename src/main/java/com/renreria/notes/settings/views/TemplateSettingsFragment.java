/*
 * Template settings page showing a horizontal list of templates, whose adapter starts from the
 * stored default template index. onViewCreated reads keyDefaultTemplate through a lazily created
 * PreferencesStore and builds the TemplateAdapter. It then wires the adapter and a
 * LinearLayoutManager to the templatesRV list found through findCachedView. The cache is cleared
 * when the view is destroyed.
 */
package com.renreria.notes.settings.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import pages.TemplateAdapter;
import pages.UnitIntCallback;
import prefs.PreferencesStore;

import com.renreria.notes.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

import java.util.LinkedHashMap;

public final class TemplateSettingsFragment extends Fragment {
   public LinkedHashMap viewCache = new LinkedHashMap();
   /**
    * Created on the first getValue(), which happens in onViewCreated, so requireContext() runs
    * only once the fragment is attached.
    */
   public final Lazy preferencesProvider = LazyKt.lazy(new Function0() {
      @Override
      public Object invoke() {
         return new PreferencesStore(TemplateSettingsFragment.this.requireContext());
      }
   });

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View view = inflater.inflate(R.layout.fragment_template_settings, container, false);
      return view;
   }

   @Override
   public final void onDestroyView() {
      super.onDestroyView();
      this.viewCache.clear();
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      // Orientation 0 is LinearLayoutManager.HORIZONTAL, and false keeps the items in normal, not
      // reversed, order.
      RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext(), 0, false);
      RecyclerView templatesView = (RecyclerView) this.findCachedView(R.id.templatesRV);
      // If keyDefaultTemplate was never stored, the adapter receives 0.
      RecyclerView.Adapter adapter = new TemplateAdapter(((PreferencesStore) this.preferencesProvider.getValue()).prefs.getInt("keyDefaultTemplate", 0), true, UnitIntCallback.INSTANCE);
      templatesView.setAdapter(adapter);
      // This second lookup is served from viewCache, so it returns the same list without searching
      // the layout again.
      templatesView = (RecyclerView) this.findCachedView(R.id.templatesRV);
      templatesView.setLayoutManager(layoutManager);
   }

   // Only the templates list is looked up here, so its id is used whatever is passed.
   public final View findCachedView(int viewId) {
      Integer templatesId = R.id.templatesRV;
      LinkedHashMap viewCache = this.viewCache;
      Integer key = templatesId;
      View result = (View) viewCache.get(key);
      // If getView() is null or holds no templates list, the method returns null without caching, and the
      // next call searches again.
      if (result == null) {
         View root = this.getView();
         if (root != null) {
            result = root.findViewById(templatesId.intValue());
            if (result != null) {
               viewCache.put(templatesId, result);
               return result;
            }
         }

         result = null;
      }

      return result;
   }
}
