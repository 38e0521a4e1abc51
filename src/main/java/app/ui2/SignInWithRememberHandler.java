/*
 * No-argument callback that starts login from the fragment's host activity, passing true as the
 * second argument; SignInWithoutRememberHandler does the same with false.
 */
package app.ui2;

import com.renreria.notes.commonfragments.fragments.SyveriaSignInFragment;
import app.auth.AuthenticationViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SignInWithRememberHandler extends Lambda<Unit> implements Function0<Unit> {
    public final SyveriaSignInFragment fragment;

    public SignInWithRememberHandler(SyveriaSignInFragment syveriaSignInFragment) {
        super(0);
        this.fragment = syveriaSignInFragment;
    }

    @Override
    public final Unit invoke() {
        AuthenticationViewModel authenticationViewModel = this.fragment.authenticationViewModel;
        if (authenticationViewModel != null) {
            // requireActivity throws if the fragment is not attached to an activity at call time.
            authenticationViewModel.startLoginFromActivity(this.fragment.requireActivity(), true);
            return Unit.INSTANCE;
        }
        // Reached when the fragment's authenticationViewModel is still null: the call throws
        // instead of returning.
        Intrinsics.throwUninitializedPropertyAccessException("authenticationViewModel");
        throw null;
    }
}
