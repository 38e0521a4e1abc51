/*
 * Callback on whether a user is present: when true, it publishes the fragment's service type as a
 * login event on the authentication view model and pops the fragment's navigation back stack; when
 * false, it does nothing.
 */
package app.ui2;

import androidx.navigation.fragment.NavHostFragment;

import app.auth.AuthenticationViewModel;
import app.auth.ExportOption;
import com.renreria.notes.commonfragments.fragments.SyveriaSignInFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UserPresenceHandler extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final SyveriaSignInFragment fragment;

    public UserPresenceHandler(SyveriaSignInFragment syveriaSignInFragment) {
        super(1);
        this.fragment = syveriaSignInFragment;
    }

    @Override
    public final Unit invoke(Boolean hasUser) {
        // A null Boolean throws here rather than being treated as false.
        Intrinsics.checkNotNullExpressionValue(hasUser, "hasUser");
        if (hasUser.booleanValue()) {
            AuthenticationViewModel authenticationViewModel = this.fragment.authenticationViewModel;
            if (authenticationViewModel != null) {
                // serviceType is read from the fragment's value holder and must not be null, or
                // the check below throws before any event is sent.
                ExportOption serviceType = (ExportOption) this.fragment.serviceType.getValue();
                Intrinsics.checkNotNullParameter(serviceType, "serviceType");
                authenticationViewModel.getLoginEvent().setValue(serviceType);
                // Pops the current destination from the nav controller that hosts this fragment,
                // after the login event has been set.
                NavHostFragment.findNavController(this.fragment).popBackStack();
                return Unit.INSTANCE;
            }
            // Reached only when a user is present but the fragment's authenticationViewModel is
            // null.
            Intrinsics.throwUninitializedPropertyAccessException("authenticationViewModel");
            throw null;
        }
        return Unit.INSTANCE;
    }
}
