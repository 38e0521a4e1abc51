package app.lasso;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.fragment.FragmentKt;

import app.syveria.SyveriaPlusLoginFragment;

import com.renreria.nimbus.authentication.models.requests.SignUpRequest;
import com.renreria.nimbus.authentication.ui.signup.SignUpFragment;
import com.renreria.nimbus.authentication.ui.signup.TermsAndConditionsFragment;
import com.renreria.notes.R;

/**
 * Click listener shared by several buttons; kind picks the branch and the type of target.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ActionClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 4:
                ((SignUpFragment) this.target).onContinueClicked();
                return;
            case 5: {
                // Terms accepted: the request goes on to the profile step, carrying the answer of
                // the email notice checkbox as the marketing consent.
                TermsAndConditionsFragment fragment = (TermsAndConditionsFragment) this.target;
                SignUpRequest request = (SignUpRequest) fragment.requireArguments().getParcelable("signUpRequest");
                boolean consent = fragment.binding.emailNoticeCheckBox.isChecked();
                Bundle args = new Bundle();
                args.putParcelable("signUpRequest", SignUpRequest.copy$default(request, null, null, null, null, null, null, consent, 63));
                FragmentKt.findNavController(fragment).navigate(R.id.profileCreation, args, null);
                return;
            }
            default: {
                // Skips the login page of the onboarding pager.
                SyveriaPlusLoginFragment fragment = (SyveriaPlusLoginFragment) this.target;
                fragment.getOnBoardingViewModel().currentIndex.setValue(4);
                return;
            }
        }
    }
}
