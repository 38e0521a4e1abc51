/*
 * Holds the login fragment's root ConstraintLayout, the no-account text, the header view and the
 * container for the login form. The root is a public field, and all four views are passed in by
 * the caller.
 */
package databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.renreria.nimbus.authentication.ui.views.RenreriaIdHeaderView;

/**
 * View binding of layout renreria_id_fragment_login.
 */
public final class RenreriaIdFragmentLoginBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView dontHaveAccountTv;
    @NonNull
    public final RenreriaIdHeaderView headerLayout;
    @NonNull
    public final FragmentContainerView loginFormContainer;

    /**
     * Parameters carry a signIn prefix that the fields drop, for example signInHeaderLayout is
     * stored as headerLayout.
     */
    public RenreriaIdFragmentLoginBinding(@NonNull ConstraintLayout rootView, @NonNull TextView signInDontHaveAccountTv,
            @NonNull RenreriaIdHeaderView signInHeaderLayout, @NonNull FragmentContainerView signInLoginFormContainer) {
        this.rootView = rootView;
        this.dontHaveAccountTv = signInDontHaveAccountTv;
        this.headerLayout = signInHeaderLayout;
        this.loginFormContainer = signInLoginFormContainer;
    }
}
