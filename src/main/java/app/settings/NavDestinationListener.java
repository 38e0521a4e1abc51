package app.settings;

import androidx.lifecycle.u_2;
import androidx.navigation.NavController;
import androidx.navigation.n_2;
import androidx.navigation.r_2;

import com.renreria.notes.settings.SettingsFragment;

import navigation.NavViewModel;

import runtime.Intrinsics;

public final class NavDestinationListener implements NavController.b_2 {

    public final SettingsFragment settingsFragment;
    public final NavController navControl;

    public NavDestinationListener(SettingsFragment fragment, r_2 navControl) {
        this.settingsFragment = fragment;
        this.navControl = navControl;
    }

    @Override
    public final void a(NavController controller, n_2 destination) {
        SettingsFragment fragment = this.settingsFragment;
        NavController navController = this.navControl;
        int i = SettingsFragment.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(navController, "$navControl");
        Intrinsics.checkNotNullParameter(controller, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(destination, "<anonymous parameter 1>");
        NavViewModel viewModel = fragment.navigationViewModel;
        // navigationViewModel must be set before the first destination change, or this throws. The
        // "throw null" is never reached.
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("navigationViewModel");
            throw null;
        }
        u_2<String> statusMessage = viewModel.statusMessage;
        n_2 current = navController.d();
        // String.valueOf turns a missing destination or a null value into the text "null".
        statusMessage.k(String.valueOf(current != null ? current.e : null));
    }
}
