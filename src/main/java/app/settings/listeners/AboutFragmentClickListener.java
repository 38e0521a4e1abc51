/*
 * A second About screen click listener, also keyed by an action code. Action 0 opens the terms
 * screen with is_privacy true. Any other value continues a hidden unlock gesture that only runs
 * after AboutClickListener has set isDevOptionsVisible. The gesture counts taps in the fragment's
 * shared scrollPosition, and on the fifth tap shows an input dialog to unlock developer options,
 * unless the stored preference already marks them enabled.
 */
package app.settings.listeners;

import androidx.navigation.fragment.NavHostFragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavController;

import com.renreria.notes.R;
import com.renreria.notes.settings.views.AboutFragment;
import com.renreria.notes.uicommon.dialog.InputDialogFragment;

import navigation.NavAppViewModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * On click listener for [AboutFragment]
 */
public final class AboutFragmentClickListener implements View.OnClickListener {
    public final int action;
    public final AboutFragment fragment;

    public AboutFragmentClickListener(AboutFragment aboutFragment, int action) {
        this.action = action;
        this.fragment = aboutFragment;
    }

    @Override
    public final void onClick(View view) {
        int DEFAULT_VALUE;
        AboutFragment aboutFragment;

        switch (action) {
            case 0:
                aboutFragment = this.fragment;
                DEFAULT_VALUE = AboutFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(aboutFragment, "this$0");
                NavController navController = NavHostFragment.findNavController(aboutFragment);

                // Navigate to Terms of Use with isPrivacy set to true
                Bundle termsOfUseBundle = new Bundle();
                termsOfUseBundle.putBoolean("is_privacy", true);
                navController.navigate(R.id.action_aboutFragment_to_termsOfUse, termsOfUseBundle, null);
                return;
            default:
                aboutFragment = this.fragment;
                DEFAULT_VALUE = AboutFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(aboutFragment, "this$0");
                // Until the other listener sets the flag, taps here do nothing and are not
                // counted.
                if (aboutFragment.isDevOptionsVisible) {
                    aboutFragment.scrollPosition++;
                    // Only the exact fifth tap continues; taps that bring the counter to 1 through
                    // 4 return here.
                    if (aboutFragment.scrollPosition != 5) {
                        return;
                    }

                    // Reads the persisted flag through the fragment's NavAppViewModel preferences;
                    // a missing key counts as false.
                    boolean isDevOptionsEnabled = ((NavAppViewModel) aboutFragment.viewModel.getValue())
                            .appPreferences.prefs.getBoolean("keySetDevOptionsEnabled", false);
                    // If the options are already enabled, no dialog is shown and the counter is
                    // left unchanged.
                    if (isDevOptionsEnabled) {
                        return;
                    }

                    int ZERO_VALUE = InputDialogFragment.ZERO_VALUE;
                    FragmentManager childFragmentManager = aboutFragment.getChildFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");

                    // The dialog is shown on the fragment's child fragment manager under a fixed
                    // tag, with a title, the confirm label Unlock and the localized cancel text.
                    InputDialogFragment.InputDialogLauncher.show(childFragmentManager, "com.renreria.notes.developer.options", null,
                        "Unlock Developer Options", "Unlock", aboutFragment.getString(R.string.cancel), null, null);

                    // The counter is reset after the dialog is shown, so five more taps are needed
                    // to show it again.
                    aboutFragment.scrollPosition = 0;
                    return;
                } else {
                    return;
                }
        }
    }
}
