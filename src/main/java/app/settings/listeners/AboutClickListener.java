/*
 * One click listener class serves several About screen views, choosing its behaviour by an action
 * code fixed at construction. Action 1 counts taps in the fragment and turns on
 * isDevOptionsVisible on the fifth tap. Action 0 opens the terms screen with is_privacy false. Any
 * other value opens the analytics screen. Navigation goes through the NavController found from the
 * fragment.
 */
package app.settings.listeners;

import androidx.navigation.fragment.NavHostFragment;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;

import com.renreria.notes.R;
import com.renreria.notes.settings.views.AboutFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * On click listener for [AboutFragment]
 */
public final class AboutClickListener implements View.OnClickListener {
    /**
     * Selects the onClick branch; every value other than 0 and 1 takes the analytics branch.
     */
    public final int action;
    public final AboutFragment fragment;

    public AboutClickListener(AboutFragment aboutFragment, int action) {
        this.action = action;
        this.fragment = aboutFragment;
    }

    @Override
    public final void onClick(View view) {
        int DEFAULT_VALUE;
        AboutFragment aboutFragment;

        switch (action) {
            case 1:
                aboutFragment = this.fragment;
                DEFAULT_VALUE = AboutFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(aboutFragment, "this$0");
                // scrollPosition is shared with AboutFragmentClickListener, which counts its own
                // taps on the same field once the flag is set. For example, after taps 1–4 the
                // counter is 4; the fifth tap resets it to 0 and sets the flag. After that, taps
                // here only keep raising the counter.
                aboutFragment.scrollPosition++;
                if (aboutFragment.scrollPosition == 5 && !aboutFragment.isDevOptionsVisible) {
                    aboutFragment.scrollPosition = 0;
                    aboutFragment.isDevOptionsVisible = true;
                }
                return;
            case 0:
                aboutFragment = this.fragment;
                DEFAULT_VALUE = AboutFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(aboutFragment, "this$0");
                NavController termsNavController = NavHostFragment.findNavController(aboutFragment);

                // Navigate to Terms of Use with isPrivacy set to false
                Bundle termsOfUseBundle = new Bundle();
                // AboutFragmentClickListener navigates to the same destination with true, so this
                // flag alone tells the two pages apart.
                termsOfUseBundle.putBoolean("is_privacy", false);
                termsNavController.navigate(R.id.action_aboutFragment_to_termsOfUse, termsOfUseBundle, null);
                return;
            default:
                aboutFragment = this.fragment;
                DEFAULT_VALUE = AboutFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(aboutFragment, "this$0");
                NavController analyticsNavController = NavHostFragment.findNavController(aboutFragment);
                // The analytics destination receives an empty argument bundle.
                Bundle bundle = new Bundle();
                analyticsNavController.navigate(R.id.action_aboutFragment_to_googleAnalytics, bundle, null);
                return;
        }
    }
}
