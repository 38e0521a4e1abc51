/*
 * Copies the label of the navigation controller's current destination into the settings fragment's
 * view model each time navigation changes destination. The listener keeps the fragment and a
 * controller from construction, and on every change it writes the label into the view model's
 * status message.
 */
package app.settings;

import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavHostController;

import com.renreria.notes.settings.SettingsFragment;

import navigation.NavViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class NavDestinationListener implements NavController.OnDestinationChangedListener {

    public final SettingsFragment settingsFragment;
    public final NavController navControl;

    public NavDestinationListener(SettingsFragment fragment, NavHostController navControl) {
        this.settingsFragment = fragment;
        this.navControl = navControl;
    }

    @Override
    public final void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        SettingsFragment fragment = this.settingsFragment;
        NavController navController = this.navControl;
        int i = SettingsFragment.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(navController, "$navControl");
        Intrinsics.checkNotNullParameter(controller, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(destination, "<anonymous parameter 1>");
        NavViewModel viewModel = fragment.navigationViewModel;
        // The fragment's view model must be set before any destination change, or an
        // uninitialized-property exception is thrown; the throw null after it is never reached.
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("navigationViewModel");
            throw null;
        }
        MutableLiveData<String> statusMessage = viewModel.statusMessage;
        // The label is read from the stored controller, not the controller argument. A null
        // destination or a null label both become the text "null" through String.valueOf.
        NavDestination current = navController.getCurrentDestination();
        statusMessage.setValue(String.valueOf(current != null ? current.getLabel() : null));
    }
}
