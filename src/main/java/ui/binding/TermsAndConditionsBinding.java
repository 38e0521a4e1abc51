/*
 * Holds the views of the sign-up terms step: the root layout, the continue button, three
 * checkboxes (terms, privacy policy, email notice) and the texts beside the first two. The
 * constructor sets them once.
 */
package ui.binding;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of layout renreria_id_fragment_terms_and_conditions.
 */
public final class TermsAndConditionsBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final Button continueButton;
    @NonNull
    public final CheckBox emailNoticeCheckBox;
    @NonNull
    public final CheckBox privacyPolicyCheckBox;
    @NonNull
    public final TextView privacyPolicyText;
    @NonNull
    public final CheckBox termsCheckBox;
    @NonNull
    public final TextView termsText;

    /**
     * The parameter names match the ids the shown sign-up test looks these views up by
     * (signUpTermCheckbox, signUpPrivacyPolicyCheckbox, signUpContinueBtn), while the fields use
     * shorter names. Any code that refers to them must therefore use the field names, not the ids.
     */
    public TermsAndConditionsBinding(@NonNull ConstraintLayout rootView, @NonNull Button signUpContinueBtn,
            @NonNull CheckBox signUpEmailNoticeCheckbox, @NonNull CheckBox signUpPrivacyPolicyCheckbox,
            @NonNull TextView signUpPrivacyPolicyTv, @NonNull CheckBox signUpTermCheckbox,
            @NonNull TextView signUpTermTv) {
        this.rootView = rootView;
        this.continueButton = signUpContinueBtn;
        this.emailNoticeCheckBox = signUpEmailNoticeCheckbox;
        this.privacyPolicyCheckBox = signUpPrivacyPolicyCheckbox;
        this.privacyPolicyText = signUpPrivacyPolicyTv;
        this.termsCheckBox = signUpTermCheckbox;
        this.termsText = signUpTermTv;
    }
}
