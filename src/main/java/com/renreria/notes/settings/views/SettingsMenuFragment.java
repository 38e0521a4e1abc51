/*
 * Root settings menu. It picks a destination from the tapped item id and navigates there, and it
 * also navigates when a login event asks for ExportOption.SYVERIA. On view creation it gets the
 * NavViewModel from the activity's ViewModelStore and sets initial visibility flags that differ
 * between tablet and phone. It then observes the adapter's itemSelected and the authentication
 * login event, both with the view lifecycle. Each navigation from the item list first sets
 * offlineLive to true and topicsVisibleLive to false.
 */
package com.renreria.notes.settings.views;

import app.auth.AuthenticationViewModel;
import app.auth.ExportOption;
import app.ui2.SettingsBaseFragment;
import app.settings.listeners.LiveDataObserverCallback;
import navigation.NavViewModel;
import navigation.NavViewModelFactory;
import app.nimbus.CallbackObserver;
import prefs.PreferencesStore;
import settings.SettingsAdapter;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.fragment.FragmentKt;

import com.renreria.notes.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.LinkedHashMap;

public final class SettingsMenuFragment extends SettingsBaseFragment {
   public LinkedHashMap viewCache = new LinkedHashMap();
   /**
    * Assigned in onViewCreated and read by NavigationObserver, so it must be set before any item
    * event arrives.
    */
   public NavViewModel navigationViewModel;
   public static final int defaultIndex = 0;

   @Override
   public final void onDestroyView() {
      super.onDestroyView();
      this.clearEntries();
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      final FragmentActivity activity = this.requireActivity();
      PreferencesStore preferencesStore = new PreferencesStore(this.requireContext());
      NavViewModelFactory factory = new NavViewModelFactory(activity, preferencesStore, savedInstanceState);
      ViewModelStore store = this.requireActivity().getViewModelStore();
      // Because the activity's store is used, every fragment that asks this store gets the same
      // NavViewModel instance. The factory, with its savedInstanceState, runs only when no
      // instance exists yet.
      ViewModel viewModel = (new ViewModelProvider(store, factory)).get(NavViewModel.class);
      NavViewModel navViewModel = (NavViewModel) viewModel;
      this.navigationViewModel = navViewModel;
      Boolean visible;
      // isTablet is a boolean resource, so this branch follows the device's resource qualifiers.
      // Tablets post false to offlineLive, which is delivered later on the main thread; phones set
      // topicsVisibleLive to true at once.
      if (this.requireContext().getResources().getBoolean(R.bool.isTablet)) {
         navViewModel = this.navigationViewModel;

         visible = Boolean.FALSE;
         navViewModel.offlineLive.postValue(visible);
      } else {
         navViewModel = this.navigationViewModel;

         visible = Boolean.TRUE;
         navViewModel.topicsVisibleLive.setValue(visible);
      }

      SettingsAdapter adapter = this.settingsAdapter;
      if (adapter != null) {
         final class NavigationObserver extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object value) {
               Integer itemId = (Integer) value;
               ActionOnlyNavDirections destination = null;

               // Each branch compares the boxed id by value. A null or unlisted id leaves
               // destination null, and the event is ignored.
               if (itemId != null && itemId.intValue() == R.id.settings_general) {
                  destination = new ActionOnlyNavDirections(R.id.action_settings_to_syveriaSettings);
               } else if (itemId != null && itemId.intValue() == R.id.settings_input) {
                  destination = new ActionOnlyNavDirections(R.id.action_settings_to_inputSettingsFragment);
               } else if (itemId != null && itemId.intValue() == R.id.settings_products) {
                  destination = new ActionOnlyNavDirections(R.id.action_settings_to_otherProducts);
               } else if (itemId != null && itemId.intValue() == R.id.settings_support) {
                  destination = new ActionOnlyNavDirections(R.id.action_settings_to_supportFragment);
               } else if (itemId != null && itemId.intValue() == R.id.settings_about) {
                  destination = new ActionOnlyNavDirections(R.id.action_settings_to_aboutFragment);
               } else if (itemId != null && itemId.intValue() == R.id.settings_qa) {
                  destination = new ActionOnlyNavDirections(R.id.action_settings_to_QAFragment);
               } else if (itemId != null && itemId.intValue() == R.id.settings_templates) {
                  destination = new ActionOnlyNavDirections(R.id.action_settings_to_templateSettingsFragment);
               }

               if (destination != null) {
                  // offlineLive is posted, so observers see the new value after this call returns,
                  // while topicsVisibleLive is set synchronously before navigate runs.
                  SettingsMenuFragment.this.navigationViewModel.offlineLive.postValue(Boolean.TRUE);
                  SettingsMenuFragment.this.navigationViewModel.topicsVisibleLive.setValue(Boolean.FALSE);
                  // ActionOnlyNavDirections carries no arguments, so navigate gets an empty
                  // argument Bundle and no NavOptions.
                  FragmentKt.findNavController(SettingsMenuFragment.this).navigate(destination.getActionId(), destination.getArguments(), null);
               }

               return Unit.INSTANCE;
            }

            NavigationObserver() {
               super(1);
            }
         }

         LiveData itemSelected = adapter.itemSelected;
         if (itemSelected != null) {
            // The observer lives only as long as the view, so a recreated view registers its own
            // and the old one is dropped.
            itemSelected.observe(this.getViewLifecycleOwner(), new LiveDataObserverCallback(2, new NavigationObserver()));
         }
      }

      AuthenticationViewModel authViewModel = this.getAuthenticationViewModel();
      // Opens Syveria settings when a login event carries ExportOption.SYVERIA.
      final class SyveriaObserver extends Lambda implements Function1 {
         @Override
         public final Object invoke(Object value) {
            ExportOption destinationType = (ExportOption) value;
            if (destinationType == ExportOption.SYVERIA) {
               FragmentKt.findNavController(SettingsMenuFragment.this).navigate(R.id.action_settings_to_syveriaSettings, new Bundle(), null);
               // Passing null afterwards cannot navigate again, because null never equals
               // SYVERIA.
               authViewModel.getLoginEvent().setValue(null);
            }
            return Unit.INSTANCE;
         }

         public SyveriaObserver() {
            super(1);
         }
      }
      // Values other than SYVERIA are ignored, and in that case the event is not reset.
      authViewModel.getLoginEvent().observe(this.getViewLifecycleOwner(), new CallbackObserver(5, new SyveriaObserver()));
   }

   @Override
   public final void clearEntries() {
      this.viewCache.clear();
   }

   @Override
   public final int getXmlResId() {
      // Menu entries come from settings_base, and their item ids must match the ids handled in
      // NavigationObserver.
      return R.xml.settings_base;
   }
}
