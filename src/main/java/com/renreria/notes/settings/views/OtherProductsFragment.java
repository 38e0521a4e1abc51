/*
 * Static settings page that only inflates fragment_other_products and attaches no listeners. Its
 * view cache is emptied when the view is destroyed, so no view from an old layout outlives it.
 */
package com.renreria.notes.settings.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.renreria.notes.R;

import java.util.LinkedHashMap;

public final class OtherProductsFragment extends Fragment {
   public LinkedHashMap viewCache = new LinkedHashMap();

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View view = inflater.inflate(R.layout.fragment_other_products, container, false);
      return view;
   }

   @Override
   public final void onDestroyView() {
      super.onDestroyView();
      this.viewCache.clear();
   }
}
