/*
 * Handles a consent checkbox toggle, with the behaviour chosen by an integer type. Type 0 asks a
 * terms screen to recompute its continue button. Type 1 records the privacy choice on a EULA
 * screen. Any other value stores the analytics opt-in in shared preferences and switches the
 * analytics helper to match. The fragment must be the class its type expects, or the cast throws
 * ClassCastException.
 */
package signup;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Button;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import app.analytics.AnalyticsHelper;
import app.syveria.ExperienceProgramFragment;
import com.renreria.nimbus.authentication.ui.signup.TermsAndConditionsFragment;
import com.renreria.notes.R;
import com.renreria.notes.onboarding.eula.views.EULAFragment;

public final class ConsentCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final int type;

    @NonNull
    public final Fragment fragment;

    public ConsentCheckListener(int primary, @NonNull Fragment secondary) {
        this.type = primary;
        this.fragment = secondary;
    }

    @Override
    public void onCheckedChanged(@NonNull CompoundButton button, boolean isChecked) {

        // type and fragment are fixed at construction, so a mismatched pair is only detected when
        // the box is first toggled.
        switch(this.type) {
            case 0:
                TermsAndConditionsFragment fragment = (TermsAndConditionsFragment) this.fragment;
                fragment.updateContinueEnabled();
                break;
            case 1:
                // requireView throws IllegalStateException if the toggle arrives after the EULA
                // fragment's view has been destroyed.
                EULAFragment fragment1 = (EULAFragment)this.fragment;
                // Only records the privacy box; the agree button still follows termsChecked
                // alone.
                fragment1.privacyChecked = isChecked;
                ((Button) fragment1.requireView().findViewById(R.id.agreeButton)).setEnabled(fragment1.termsChecked);
                break;
            default:
                ExperienceProgramFragment fragment2 = (ExperienceProgramFragment)this.fragment;
                Context context = fragment2.requireContext();
                // The preferences file is named after the package with ".pref" appended. Mode 0 is
                // MODE_PRIVATE.
                SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName()
                        + ".pref", 0);
                // apply writes to disk asynchronously. The in-memory value is visible at once, and
                // the analytics switch below does not wait for the write.
                sharedPreferences.edit().putBoolean("keyGoogleAnalyticsEnabled", isChecked).apply();
                AnalyticsHelper.getInstance();
                AnalyticsHelper.setEnabled(isChecked);
                break;
        }
    }
}
