/*
 * A zero-argument Kotlin function that, when invoked, navigates from the sign-up fragment along
 * action_signUp_to_login and returns Unit.
 */
package signup;

import com.renreria.nimbus.authentication.ui.signup.SignUpFragment;
import com.renreria.notes.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.navigation.fragment.FragmentKt;

public final class SignUpNavigateAction extends Lambda<Unit> implements Function0<Unit> {
    public final SignUpFragment fragment;

    public SignUpNavigateAction(SignUpFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke() {
        // findNavController throws IllegalStateException if the fragment is not hosted in a
        // navigation graph.
        FragmentKt.findNavController(this.fragment).navigate(R.id.action_signUp_to_login, null, null);
        return Unit.INSTANCE;
    }
}
