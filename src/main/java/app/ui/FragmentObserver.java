/*
 * Routes LiveData updates to one of five fragments, chosen by the type code given at construction.
 * Each case casts the fragment and the emitted value to the types that fragment needs. Depending
 * on the case, it closes the activity after a login, toggles a search clear button, opens the
 * country picker, shows the password strength, or enables a page's primary button. A mismatch
 * between the type code and the fragment or value type fails with a ClassCastException.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import app.syveria.InkToTextPageFragment;
import app.syveria.OnBoardingPageFragment;

import com.renreria.nimbus.authentication.ui.login.LoginFormFragment;
import com.renreria.nimbus.authentication.ui.signup.CountryPickerDialogFragment;
import com.renreria.nimbus.authentication.ui.signup.ProfileCreationFragment;
import com.renreria.nimbus.authentication.ui.signup.SignUpFragment;

import databinding.RenreriaIdDialogCountryPickerBinding;

import kotlin.jvm.internal.Intrinsics;

import password.PasswordStrength;

import ui.binding.FormBinding;

import java.util.ArrayList;
import java.util.List;

public final class FragmentObserver implements Observer {

    public final int type;

    public final Fragment fragment;

    public FragmentObserver(int type, Fragment fragment) {
        this.type = type;
        this.fragment = fragment;
    }

    // The type selects which fragment's observer this instance stands for.
    @Override
    public final void onChanged(Object object) {
        // Codes 0 to 3 are matched explicitly, and every other code falls to the default case.
        switch (this.type) {
            case 0: {
                Fragment loginFragment = (LoginFormFragment) this.fragment;
                Boolean isLogged = (Boolean) object;
                // Only a true value acts. When getActivity() returns null, nothing happens.
                if (isLogged) {
                    Activity activity = loginFragment.getActivity();
                    if (activity != null) {
                        // The result code is handed to the activity before finish(), so the caller
                        // receives it.
                        activity.setResult(65356);
                        activity.finish();
                    }
                }
                return;
            }
            case 1: {
                CountryPickerDialogFragment pickerFragment = (CountryPickerDialogFragment) this.fragment;
                Boolean hasActiveSearch = (Boolean) object;
                RenreriaIdDialogCountryPickerBinding binding = pickerFragment.binding;
                if (binding == null) {
                    // The binding is read before it has been assigned, so this throws; the
                    // following throw is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ImageView clearButton = (ImageView) binding.clearButton;
                // 0 and 8 are View.VISIBLE and View.GONE, so the clear button is shown only while
                // a search is active.
                clearButton.setVisibility(hasActiveSearch.booleanValue() ? 0 : 8);
                return;
            }
            case 2: {
                Fragment profileFragment = (ProfileCreationFragment) this.fragment;
                List list = (List) object;
                CountryPickerDialogFragment dialog = new CountryPickerDialogFragment();
                // Makes the profile fragment the dialog's target with request code 0.
                dialog.setTargetFragment(profileFragment, 0);
                Bundle bundle = new Bundle();
                // The emitted list is copied into an ArrayList, which putParcelableArrayList
                // requires.
                bundle.putParcelableArrayList("countriesListArgs", new ArrayList<>(list));
                dialog.setArguments(bundle);
                // The dialog is shown through the profile fragment's parent manager under a fixed
                // tag.
                dialog.show(profileFragment.getParentFragmentManager(), "CountrySelectDialogFragment");
                return;
            }
            case 3: {
                SignUpFragment signUpFragment = (SignUpFragment) this.fragment;
                PasswordStrength passwordStrength = (PasswordStrength) object;
                // NONE hides the strength indicator entirely. Any other strength shows it with
                // that strength's colour and message resources.
                if (passwordStrength == PasswordStrength.NONE) {
                    signUpFragment.setPasswordStrengthVisibility(8);
                } else {
                    signUpFragment.setPasswordStrengthVisibility(0);
                    FormBinding binding = signUpFragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The documentsError view of the form binding is reused as the strength label.
                    TextView strengthText = binding.documentsError;
                    Context context = signUpFragment.requireContext();
                    strengthText.setTextColor(ContextCompat.getColor(context, passwordStrength.colorRes));
                    strengthText.setText(signUpFragment.getString(passwordStrength.messageRes));
                }
                return;
            }
            default: {
                OnBoardingPageFragment pageFragment = (InkToTextPageFragment) this.fragment;
                String result = (String) object;
                // The button is enabled only while the emitted string is non-null.
                pageFragment.getTemplateLayout().getPrimaryButton().setEnabled(result != null);
                return;
            }
        }
    }
}
