/*
 * Carries the two integer navigation arguments of the onboarding pages screen and rebuilds them
 * from a Bundle.
 */
package onboardingpages;

import android.os.Bundle;

import androidx.navigation.NavArgs;

public final class OnBoardingPagesFragmentArgs implements NavArgs {
	public final int destinationNavId;
	public final int lastPageButtonLabelResId;

	public OnBoardingPagesFragmentArgs(int destinationNavId, int lastPageButtonLabelResId) {
		this.destinationNavId = destinationNavId;
		this.lastPageButtonLabelResId = lastPageButtonLabelResId;
	}

	public static OnBoardingPagesFragmentArgs fromBundle(Bundle bundle) {
		// Sets the loader the Bundle uses when it unparcels its contents.
		bundle.setClassLoader(OnBoardingPagesFragmentArgs.class.getClassLoader());
		// A missing key gives 0 rather than throwing, and the label id below works the same way.
		int destinationNavId = bundle.containsKey("destinationNavId") ? bundle.getInt("destinationNavId") : 0;
		int lastPageButtonLabelResId = bundle.containsKey("lastPageButtonLabelResId") ? bundle.getInt("lastPageButtonLabelResId") : 0;
		return new OnBoardingPagesFragmentArgs(destinationNavId, lastPageButtonLabelResId);
	}
}
