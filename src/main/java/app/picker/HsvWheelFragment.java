/*
 * A fragment that shows an HSV colour wheel next to a colour-mixture view. Once the view exists,
 * the wheel starts from HsvColor.copy of the mixed colour and reports its changes to this
 * fragment. A reset from the mixture view goes back into the wheel and to the listener, if there
 * is one. Child views are fetched through findCachedView, whose id-to-view map onStart empties
 * through onStarted.
 */
package app.picker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renreria.notes.R;
import com.renreria.uicomponents.colors.model.HsvColor;
import com.renreria.uicomponents.colors.picker.ColorMixtureView;
import com.renreria.uicomponents.colors.picker.wheel.HsvWheelPickerView;

import animation.ObviLorFragment;

import app.colorpicker.ColorPickerListener;
import app.settings.CommonUtils;

import kotlin.Unit;

import java.util.HashMap;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class HsvWheelFragment extends ObviLorFragment {
   public static final int DEFAULT_INDEX;
   /**
    * Created on the first findCachedView call and null until then, which onStarted allows for.
    */
   public HashMap viewCache;

   static {
      DEFAULT_INDEX = 0;
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      LayoutInflater themedInflater = CommonUtils.getThemedLayoutInflater(this, inflater);
      // attachToRoot is false because the fragment machinery attaches the returned view, not
      // inflate.
      View view = themedInflater.inflate(R.layout.fragment_hsv_wheel_picker, group, false);
      return view;
   }

   @Override
   public final void onStart() {
      super.onStart();
      // Clears the view cache on every start, so no lookup carries over from an earlier start.
      this.onStarted();
   }

   @Override
   public final void onViewCreated(View view, Bundle bundle) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, bundle);
      HsvWheelPickerView wheelView = (HsvWheelPickerView)this.findCachedView(R.id.colorWheelView);
      HsvColor color = HsvColor.copy(this.getMixedColor());
      wheelView.setColor(color);
      HsvWheelPickerView listenedWheelView = (HsvWheelPickerView)this.findCachedView(R.id.colorWheelView);
      listenedWheelView.setColorChangedListener(this);
      ColorMixtureView mixtureView = (ColorMixtureView)this.findCachedView(R.id.colorMixtureView);
      mixtureView.setMixedColorResetListener(new Function1() {
         @Override
         public final Object invoke(Object value) {
            HsvColor resetColor = (HsvColor)value;
            Intrinsics.checkNotNullParameter(resetColor, "color");
            ((HsvWheelPickerView)HsvWheelFragment.this.findCachedView(R.id.colorWheelView)).setColor(resetColor);
            ColorPickerListener listener = HsvWheelFragment.this.getListener();
            // getListener may return null, and then the reset only updates the wheel.
            if(listener != null) {
               listener.onColorChanged(resetColor);
            }

            // A Function1 callback must return an Object, and Unit.INSTANCE stands for no result.
            return Unit.INSTANCE;
         }
      });
   }

   @Override
   public final void onStarted() {
      HashMap cache = this.viewCache;
      if(cache != null) {
         cache.clear();
      }
   }

   @Override
   public final View getPickerView() {
      // Returns null when getView() is null, because findCachedView then finds nothing.
      HsvWheelPickerView wheelView = (HsvWheelPickerView)this.findCachedView(R.id.colorWheelView);
      return (View)wheelView;
   }

   /**
    * Returns null, and caches nothing, while getView() is null. Otherwise the first lookup of an id
    * is kept until onStarted clears the cache.
    */
   public final View findCachedView(int id) {
      if(this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View view = (View)this.viewCache.get(id);
      if(view == null) {
         View rootView = this.getView();
         if(rootView == null) {
            return null;
         }

         view = rootView.findViewById(id);
         // A missing id stores null, which the next get treats as not cached, so the search runs
         // again.
         this.viewCache.put(id, view);
      }

      return view;
   }
}
