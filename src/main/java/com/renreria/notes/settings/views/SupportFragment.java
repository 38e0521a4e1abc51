/*
 * Support settings page. Its list comes from one of two XML files, chosen by a stored flag, and
 * each tapped item opens a web page through an ACTION_VIEW intent. Taps arrive on the adapter's
 * itemSelected LiveData. The observer maps the id to a link and an analytics Type, sends a Support
 * Clicked event with that payload, then starts the activity. The PreferencesStore used for the XML
 * choice is created lazily on first use.
 */
package com.renreria.notes.settings.views;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;

import app.analytics.AnalyticsHelper;
import app.ui2.SettingsBaseFragment;
import app.settings.listeners.LiveDataObserverCallback;
import prefs.PreferencesStore;
import settings.SettingsAdapter;

import com.renreria.notes.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.HashMap;
import java.util.LinkedHashMap;

public final class SupportFragment extends SettingsBaseFragment {
   public LinkedHashMap viewCache = new LinkedHashMap();
   /**
    * Built on the first getValue(), so requireContext() is not called while the fragment is being constructed.
    */
   public final Lazy preferencesProvider = LazyKt.lazy(new Function0() {
      @Override
      public Object invoke() {
         // requireContext() runs at first access, so the first getValue() must happen while the
         // fragment is attached.
         return new PreferencesStore(SupportFragment.this.requireContext());
      }
   });
   public static final int defaultIndex = 0;

   @Override
   public final void onDestroyView() {
      super.onDestroyView();
      this.clearEntries();
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      SettingsAdapter adapter = this.settingsAdapter;
      if (adapter != null) {
         LiveData clickEvents = adapter.itemSelected;
         if (clickEvents != null) {
            // Registered with the view lifecycle, so taps stop being handled once the view is
            // destroyed.
            clickEvents.observe(this.getViewLifecycleOwner(), new LiveDataObserverCallback(3, new Function1() {
               @Override
               public Object invoke(Object value) {
                  Integer clickId = (Integer) value;
                  // Feedback and semantic ink taps log their own event before the shared one,
                  // while customer support logs only Support Clicked. For example, a tap on
                  // support_feedback sends Support Feedback Pressed, then Support Clicked with
                  // Type set to Feedback.
                  HashMap analyticsEventPayload = new HashMap();
                  Uri clickWebLink;
                  if (clickId != null && clickId.intValue() == R.id.support_customer) {
                     analyticsEventPayload.put("Type", "Customer support");
                     clickWebLink = Uri.parse("https://vendor.example/support");
                  } else if (clickId != null && clickId.intValue() == R.id.support_feedback) {
                     AnalyticsHelper.getInstance().trackEvent("Support Feedback Pressed");
                     analyticsEventPayload.put("Type", "Feedback");
                     clickWebLink = Uri.parse("https://survey.quantilope.com/ACCOUNT_ID/FEEDBACK_SURVEY_ID/FEEDBACK_LINK_ID");
                  } else if (clickId != null && clickId.intValue() == R.id.support_semantic_ink) {
                     AnalyticsHelper.getInstance().trackEvent("Support Semantic Ink Pressed");
                     analyticsEventPayload.put("Type", "Semantic Ink");
                     clickWebLink = Uri.parse("https://survey.quantilope.com/ACCOUNT_ID/SEMANTIC_INK_SURVEY_ID/SEMANTIC_INK_LINK_ID");
                  } else {
                     // Any id not listed above, null included, throws here before any analytics or
                     // navigation, so every item in both support XML files needs a branch.
                     throw new IllegalArgumentException("'id' of this type is not supported");
                  }

                  Fragment fragment = SupportFragment.this;
                  AnalyticsHelper.getInstance().trackEvent("Support Clicked", analyticsEventPayload);
                  // ACTION_VIEW with an https Uri passes the link to whichever app handles it.
                  Intent intent = new Intent("android.intent.action.VIEW", clickWebLink);
                  fragment.startActivity(intent);
                  return Unit.INSTANCE;
               }
            }));
         }
      }

   }

   @Override
   public final void clearEntries() {
      this.viewCache.clear();
   }

   @Override
   public final int getXmlResId() {
      // The layout depends on keyIsGaldaTraSupported. When the key is unset, the plain support
      // list is used.
      return ((PreferencesStore) this.preferencesProvider.getValue()).prefs.getBoolean("keyIsGaldaTraSupported", false) ? R.xml.settings_support_semantic : R.xml.settings_support;
   }
}
