package app.onboarding;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import app.ink.LazyKt;

import com.renreria.notes.R;
import com.renreria.notes.onboarding.WhatsNewFragment;
import com.renreria.notes.onboarding.fte.views.OnBoardingPagesFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Clears focus from the pager's first child when the newly focused view is not
 * the one found under the same id in the pager's page list.
 */
public final class FocusChangeListener implements ViewTreeObserver.OnGlobalFocusChangeListener {

	public final Fragment fragment;
	// 0 for a WhatsNewFragment, anything else for an OnBoardingPagesFragment.
	public final int mode;

	public FocusChangeListener(int mode, Fragment fragment) {
		this.mode = mode;
		this.fragment = fragment;
	}

	/**
	 * @param oldFocus View which lose the Focus.
	 * @param newFocus View which will get Focus.
	 */
	@Override
	public final void onGlobalFocusChanged(View oldFocus, View newFocus) {
		// Any mode other than 0 casts the fragment to OnBoardingPagesFragment, so passing a
		// WhatsNewFragment with such a mode throws ClassCastException.
		switch (mode) {
			case 0: {
				WhatsNewFragment whatsNewFragment = (WhatsNewFragment) fragment;
				View focusChild = null;
				// Each lookup may return null, and every use checks for it. In that case
				// focusChild stays null and nothing is cleared.
				ViewGroup recyclerView = (ViewPager2) whatsNewFragment.requireView().findViewById(R.id.onBoardingPager);
				if (recyclerView != null) {
					focusChild = recyclerView.getChildAt(0);
				}
				// When no view gains focus, nothing is cleared.
				if (newFocus != null) {
					ViewPager2 viewPager = (ViewPager2) whatsNewFragment.requireView().findViewById(R.id.onBoardingPager);
					View recyclerView2 = null;
					if (viewPager != null) {
						recyclerView2 = LazyKt.getCurrentPageView(viewPager);
					}
					// The view found under newFocus's id is searched only inside the pager's page
					// list, so a view with the same id elsewhere is not matched.
					if (!Intrinsics.areEqual(recyclerView2 != null ? recyclerView2.findViewById(newFocus.getId()) : null, newFocus) && focusChild != null) {
						focusChild.clearFocus();
						return;
					}
					return;
				}
				return;
			}
			default: {
				OnBoardingPagesFragment onBoardingPagesFragment = (OnBoardingPagesFragment) fragment;
				View focusChild1 = null;
				// Both branches must keep the same steps.
				ViewGroup recyclerView3 = (ViewPager2) onBoardingPagesFragment.requireView().findViewById(R.id.onBoardingPager);
				if (recyclerView3 != null) {
					focusChild1 = recyclerView3.getChildAt(0);
				}
				if (newFocus != null) {
					ViewPager2 viewPager2 = (ViewPager2) onBoardingPagesFragment.requireView().findViewById(R.id.onBoardingPager);
					View recyclerView4 = null;
					if (viewPager2 != null) {
						recyclerView4 = LazyKt.getCurrentPageView(viewPager2);
					}
					if (!Intrinsics.areEqual(recyclerView4 != null ? recyclerView4.findViewById(newFocus.getId()) : null, newFocus) && focusChild1 != null) {
						focusChild1.clearFocus();
						return;
					}
					return;
				}
				return;
			}
		}
	}
}
