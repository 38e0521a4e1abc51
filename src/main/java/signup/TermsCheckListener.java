/*
 * Handles a terms checkbox toggle. Type 0 asks a terms screen to recompute its continue button.
 * Any other type records the choice on a EULA screen and sets its agree button to match. The
 * fragment must be the class its type expects, or the cast throws ClassCastException.
 */
package signup;

import android.widget.Button;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.renreria.nimbus.authentication.ui.signup.TermsAndConditionsFragment;
import com.renreria.notes.R;
import com.renreria.notes.onboarding.eula.views.EULAFragment;

public final class TermsCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final int type;

    @NonNull
    public final Fragment fragment;

    public TermsCheckListener(int primary, @NonNull Fragment secondary) {
        this.type = primary;
        this.fragment = secondary;
    }

    @Override
    public void onCheckedChanged(@NonNull CompoundButton button, boolean isChecked) {

        switch(this.type) {
            case 0:
                TermsAndConditionsFragment fragment = (TermsAndConditionsFragment) this.fragment;
                fragment.updateContinueEnabled();
                break;
            default:
                EULAFragment fragment1 = (EULAFragment)this.fragment;
                // The field is stored before the button update that reads it. Unchecking disables
                // the agree button whatever the privacy box holds.
                fragment1.termsChecked = isChecked;
                ((Button) fragment1.requireView().findViewById(R.id.agreeButton)).setEnabled(fragment1.termsChecked);
                break;
        }
    }
}
