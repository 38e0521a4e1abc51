/*
 * Describes the navigation from the splash screen to onboarding. It carries a fixed action id plus
 * two integers, destinationNavId and lastPageButtonLabelResId, which are packed into a Bundle
 * under those same names. Equality and hashing use exactly these two ints, so two actions with
 * equal arguments compare equal.
 */
package splash.navigation;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.renreria.notes.R;

public final class SplashToOnBoardingAction implements NavDirections {
    public final int destinationNavId;
    public final int lastPageButtonLabelResId;

    public SplashToOnBoardingAction( int destinationNavId,  int lastPageButtonLabelResId) {
        this.destinationNavId = destinationNavId;
        this.lastPageButtonLabelResId = lastPageButtonLabelResId;
    }

    @Override
    public int getActionId() {
        return R.id.action_splashFragment_to_onBoardingFragment;
    }

    @Override
    public Bundle getArguments() {
        // A new Bundle is built on every call, so changing a returned Bundle does not affect the
        // action or later calls.
        Bundle bundle = new Bundle();
        bundle.putInt("destinationNavId", this.destinationNavId);
        bundle.putInt("lastPageButtonLabelResId", this.lastPageButtonLabelResId);
        return bundle;
    }

    public SplashToOnBoardingAction() {
        // Both arguments default to 0.
        this(0, 0);
    }

    @Override
    public String toString() {
        return new StringBuilder("ActionSplashFragmentToOnBoardingFragment(destinationNavId=")
                .append(this.destinationNavId).append(", lastPageButtonLabelResId=").append(this.lastPageButtonLabelResId).append(')').toString();
    }

    @Override
    public int hashCode() {
        Integer hash = this.destinationNavId;
        Integer labelResId = this.lastPageButtonLabelResId;

        // Integer.hashCode returns the int itself, so the result is destinationNavId * 31 +
        // lastPageButtonLabelResId. For example, (3, 5) gives 3 * 31 + 5 = 98.
        hash = Integer.valueOf(hash.hashCode() * 31 + labelResId.hashCode());
        return hash.intValue();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof SplashToOnBoardingAction)) {
            return false;
        } else {
            SplashToOnBoardingAction other = (SplashToOnBoardingAction)o;
            return this.destinationNavId != other.destinationNavId
                    ? false
                    : this.lastPageButtonLabelResId == other.lastPageButtonLabelResId;
        }
    }

}
