/*
 * Shows the login screen: it inflates a layout with a header, a sign-up prompt and a container,
 * places a LoginFormFragment in that container, and forwards the presetEmail and presetEmailFixed
 * arguments to it. The child form is added only once and is found again by its tag after
 * recreation. When the email is fixed, the sign-up prompt is hidden; otherwise it becomes a link
 * that navigates to the sign-up destination.
 */
package com.renreria.nimbus.authentication.ui.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.navigation.fragment.FragmentKt;

import com.renreria.nimbus.authentication.ui.views.RenreriaIdHeaderView;
import com.renreria.notes.R;

import databinding.RenreriaIdFragmentLoginBinding;
import app.ink.DimensionUtils;
import password.LinkSpec;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LoginFragment extends Fragment {
    public RenreriaIdFragmentLoginBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without a parent and not attached; the returned root is cast to
        // ConstraintLayout below.
        View view = inflater.inflate(R.layout.renreria_id_fragment_login, null, false);

        // i tracks the ID being looked up, so the exception names the first view that is missing.
        int i = R.id.signInDontHaveAccountTv;
        TextView textView = (TextView) view.findViewById(i);
        if (textView != null) {
            i = R.id.signInHeaderLayout;
            RenreriaIdHeaderView renreriaIdHeaderView = (RenreriaIdHeaderView) view.findViewById(i);
            if (renreriaIdHeaderView != null) {
                i = R.id.signInLoginFormContainer;
                FragmentContainerView fragmentContainerView = (FragmentContainerView) view.findViewById(i);
                if (fragmentContainerView != null) {
                    this.binding = new RenreriaIdFragmentLoginBinding((ConstraintLayout) view, textView, renreriaIdHeaderView, fragmentContainerView);
                    return view;
                }
            }
        }
        String concat = "Missing required view with ID: ".concat(view.getResources().getResourceName(i));
        throw new NullPointerException(concat);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        FragmentManager fragmentManager = getChildFragmentManager();
        // The tag lookup finds a form restored by the child fragment manager, so a new one is
        // added only when none exists yet.
        Fragment formFragment = fragmentManager.findFragmentByTag("loginFormFragment");
        if (formFragment == null) {
            Bundle bundle = getArguments();
            // Absent arguments give a null email and a false fixed flag, and both are still put in
            // the child's bundle.
            String presetEmail = bundle != null ? bundle.getString("presetEmail") : null;
            Bundle bundle2 = getArguments();
            boolean z = bundle2 != null && bundle2.getBoolean("presetEmailFixed");
            LoginFormFragment loginFormFragment = new LoginFormFragment();
            loginFormFragment.setArguments(BundleKt.bundleOf(new Pair<>("presetEmail", presetEmail), new Pair<>("presetEmailFixed", Boolean.valueOf(z))));
            FragmentManager childManager = getChildFragmentManager();
            FragmentTransaction transaction = childManager.beginTransaction();
            transaction.add(R.id.signInLoginFormContainer, loginFormFragment, "loginFormFragment");
            // commitAllowingStateLoss does not throw if the state is already saved; the add may
            // then be lost when that state is restored.
            transaction.commitAllowingStateLoss();
        }

        Bundle bundle3 = getArguments();
        boolean z2 = bundle3 != null && bundle3.getBoolean("presetEmailFixed");

        // The fixed flag is read again here because it must also apply when the form already
        // existed and the block above was skipped.
        if (z2) {
            RenreriaIdFragmentLoginBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((TextView) binding.dontHaveAccountTv).setVisibility(8);
        } else {
            // Defined locally so it can reach the enclosing fragment; invoke navigates along
            // action_login_to_signUp with no arguments and returns Unit, as Function0 requires.
            final class NavigateToSignUpAction extends Lambda implements Function0 {
                public NavigateToSignUpAction() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    FragmentKt.findNavController(LoginFragment.this).navigate(R.id.action_login_to_signUp, null, null);
                    return Unit.INSTANCE;
                }
            }

            RenreriaIdFragmentLoginBinding binding2 = this.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextView textView = (TextView) binding2.dontHaveAccountTv;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.signInDontHaveAccountTv");
            String label = getString(R.string.authentication_dont_have_account_label);
            Intrinsics.checkNotNullExpressionValue(label, "getString(R.string.authe\u2026_dont_have_account_label)");
            String linkText = getString(R.string.authentication_sign_up_label);
            Intrinsics.checkNotNullExpressionValue(linkText, "getString(R.string.authentication_sign_up_label)");
            // setLinkSpan gets the full label and a LinkSpec pairing the sign-up text with the
            // navigation action above.
            DimensionUtils.setLinkSpan(textView, label, new LinkSpec(linkText, new NavigateToSignUpAction()));
        }
    }
}
