/*
 * Shows the HSV sliders picker inside a fragment and keeps it linked to a color mixture view. The
 * layout is inflated with a themed inflater. onViewCreated then gives the sliders a starting
 * color, registers the fragment as their change listener, and lets the mixture view's reset
 * callback push its color back into the sliders. View lookups go through a lazily built id-to-view
 * map, which onDestroyView clears through onStarted so that a later view hierarchy is searched
 * afresh.
 */
package app.colors.sliders;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import animation.ObviLorFragment;

import app.settings.CommonUtils;

import com.renreria.notes.R;
import com.renreria.uicomponents.colors.model.HsvColor;
import com.renreria.uicomponents.colors.picker.ColorMixtureView;
import com.renreria.uicomponents.colors.picker.sliders.HsvSlidersView;

import kotlin.Unit;

import java.util.HashMap;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class HsvSlidersFragment extends ObviLorFragment {
	/**
	 * Maps view ids, boxed as Integer, to looked-up views; it stays null until the first
	 * getCachedView call.
	 */
	public HashMap viewCache;

	/**
	 * {@inheritDoc}
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Intrinsics.checkParameterIsNotNull(inflater, "inflater");
		// attachToRoot is false, so the container only supplies layout parameters and the fragment
		// machinery adds the view itself.
		return CommonUtils.getThemedLayoutInflater(this, inflater).inflate(R.layout.fragment_hsv_sliders_picker, container, false);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Clearing here drops the references to destroyed views; without it, a recreated view
		// would be served stale entries from the old hierarchy.
		this.onStarted();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		Intrinsics.checkParameterIsNotNull(view, "view");
		// The sliders receive HsvColor.copy of the mixed color, while the reset callback below
		// passes its color on exactly as it receives it.
		super.onViewCreated(view, savedInstanceState);
		((HsvSlidersView) this.getCachedView(R.id.slidersView)).setColor(HsvColor.copy(getMixedColor()));
		((HsvSlidersView) this.getCachedView(R.id.slidersView)).setColorChangedListener(this);
		((ColorMixtureView) this.getCachedView(R.id.colorMixtureView)).setMixedColorResetListener(new Function1<HsvColor, Unit>() {
			@Override
			public Unit invoke(HsvColor color) {
				// Null check on the color handed over by the mixture view before the sliders take
				// it.
				Intrinsics.checkParameterIsNotNull(color, "color");
				((HsvSlidersView) HsvSlidersFragment.this.getCachedView(R.id.slidersView)).setColor(color);
				return Unit.INSTANCE;
			}
		});
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void onStarted() {
		// Only empties the map; the map is kept and refilled by later getCachedView calls.
		HashMap cache = this.viewCache;
		if (cache != null) {
			cache.clear();
		}

	}

	@Override
	public View getPickerView() {
		// Null when the fragment has no view yet, since getCachedView returns null in that case.
		return (HsvSlidersView) this.getCachedView(R.id.slidersView);
	}

	/**
	 * Returns null without caching anything when getView() is null. A null search result is stored
	 * but is not treated as a hit, so later calls search again.
	 */
	public View getCachedView(int view) {
		if (this.viewCache == null) {
			this.viewCache = new HashMap();
		}

		// The int id is autoboxed, so the lookup uses an Integer key.
		View cachedView = (View) this.viewCache.get(view);
		if (cachedView == null) {
			View rootView = this.getView();
			if (rootView == null) {
				return null;
			}

			cachedView = rootView.findViewById(view);
			// Stores the result even when findViewById found nothing.
			this.viewCache.put(view, cachedView);
		}

		return cachedView;
	}
}
