/*
 * Holds two integer navigation arguments, a destination nav id and a last-page button label
 * resource id, read from a Bundle and compared by value over both fields.
 */
package app.onboarding;

import android.os.Bundle;

import androidx.navigation.NavArgs;

public final class OnBoardingFragmentArgs implements NavArgs {
	public final int destinationNavId;
	public final int lastPageButtonLabelResId;

	public OnBoardingFragmentArgs() {
		this(0, 0);
	}

	public OnBoardingFragmentArgs(int destinationNavId, int lastPageButtonLabelResId) {
		this.destinationNavId = destinationNavId;
		this.lastPageButtonLabelResId = lastPageButtonLabelResId;
	}

	public static final OnBoardingFragmentArgs fromBundle(Bundle bundle) {
		// Sets the bundle's class loader to this class's loader before any value is read from it.
		bundle.setClassLoader(OnBoardingFragmentArgs.class.getClassLoader());
		// A missing key falls back to 0 instead of failing, so an empty bundle yields args (0, 0),
		// the same as the no-argument constructor.
		int destinationNavId = bundle.containsKey("destinationNavId") ? bundle.getInt("destinationNavId") : 0;
		int lastPageButtonLabelResId = bundle.containsKey("lastPageButtonLabelResId") ? bundle.getInt("lastPageButtonLabelResId") : 0;
		return new OnBoardingFragmentArgs(destinationNavId, lastPageButtonLabelResId);
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof OnBoardingFragmentArgs)) {
			return false;
		}
		OnBoardingFragmentArgs onBoardingFragmentArgs = (OnBoardingFragmentArgs) other;
		if (this.destinationNavId == onBoardingFragmentArgs.destinationNavId && this.lastPageButtonLabelResId == onBoardingFragmentArgs.lastPageButtonLabelResId) {
			return true;
		}
		return false;
	}

	@Override
	public final int hashCode() {
		// Combines both ids as 31 * a + b, so ids 2 and 5 hash to 67, in step with equals
		// comparing the same two fields.
		return (Integer.hashCode(this.destinationNavId) * 31) + Integer.hashCode(this.lastPageButtonLabelResId);
	}

	@Override
	public final String toString() {
		StringBuilder builder = new StringBuilder("OnBoardingFragmentArgs(destinationNavId=");
		builder.append(this.destinationNavId);
		builder.append(", lastPageButtonLabelResId=");
		return builder.append(this.lastPageButtonLabelResId).append(')').toString();
	}
}
