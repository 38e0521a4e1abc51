/*
 * Shows the consent step of sign-up. onCreateView builds the binding. onViewCreated turns two text
 * views into labels whose link opens the privacy policy or terms URL in a custom tab, attaches
 * listeners to the terms and privacy checkboxes, and sets the continue button's click listener.
 * updateContinueEnabled enables continue only when both of those boxes are checked, and it runs
 * once during setup so the button matches the boxes from the start.
 */
package com.renreria.nimbus.authentication.ui.signup;

import app.ink.DimensionUtils;
import app.lasso.ActionClickListener;
import app.ink.spline.NoteUtils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.renreria.nimbus.authentication.ui.views.RenreriaIdHeaderView;
import com.renreria.notes.R;

import password.LinkSpec;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import signup.ConsentCheckListener;
import signup.TermsCheckListener;

import ui.binding.TermsAndConditionsBinding;

public final class TermsAndConditionsFragment extends Fragment {
    public static final int DEFAULT_STATE = 0;
    /**
     * Null until onCreateView succeeds. onViewCreated and updateContinueEnabled both read it
     * directly.
     */
    public TermsAndConditionsBinding binding;

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        // Inflated with no parent. The root is cast to ConstraintLayout below, so the layout's
        // root must be one.
        View view = inflater.inflate(R.layout.renreria_id_fragment_terms_and_conditions, null, false);
        // id holds the ID being looked up, so a null lookup leaves it naming the missing view for
        // the exception at the end.
        int id = R.id.signUpContinueBtn;
        Button button = (Button) view.findViewById(R.id.signUpContinueBtn);
        if (button != null) {
            id = R.id.signUpEmailNoticeCheckbox;
            CheckBox emailNoticeCheckbox = (CheckBox) view.findViewById(R.id.signUpEmailNoticeCheckbox);
            if (emailNoticeCheckbox != null) {
                id = R.id.signUpEmailNoticeTv;
                TextView emailNoticeText = (TextView) view.findViewById(R.id.signUpEmailNoticeTv);
                if (emailNoticeText != null) {
                    id = R.id.signUpHeaderLayout;
                    RenreriaIdHeaderView headerLogo = (RenreriaIdHeaderView) view.findViewById(R.id.signUpHeaderLayout);
                    if (headerLogo != null) {
                        id = R.id.signUpPrivacyPolicyCheckbox;
                        CheckBox checkBox = (CheckBox) view.findViewById(R.id.signUpPrivacyPolicyCheckbox);
                        if (checkBox != null) {
                            id = R.id.signUpPrivacyPolicyTv;
                            TextView textView = (TextView) view.findViewById(R.id.signUpPrivacyPolicyTv);
                            if (textView != null) {
                                id = R.id.signUpTermCheckbox;
                                CheckBox checkBox2 = (CheckBox) view.findViewById(R.id.signUpTermCheckbox);
                                if (checkBox2 != null) {
                                    id = R.id.signUpTermTv;
                                    TextView textView2 = (TextView) view.findViewById(R.id.signUpTermTv);
                                    if (textView2 != null) {
                                        ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                        // The email notice text view and the header are checked
                                        // for presence only. Neither is stored in the binding.
                                        this.binding = new TermsAndConditionsBinding(constraintLayout, button, emailNoticeCheckbox, checkBox, textView, checkBox2, textView2);
                                        return constraintLayout;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        String string = getString(R.string.authentication_privacy_policy_label);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.authe…ion_privacy_policy_label)");
        // The local class captures the enclosing fragment, so the URL string is read when the link
        // is tapped, not during setup.
        final class PrivacyPolicyAction extends Lambda<Unit> implements Function0<Unit> {
            PrivacyPolicyAction() {
                super(0);
            }

            @Override
            public final Unit invoke() {
                String string2 = TermsAndConditionsFragment.this.getString(R.string.privacy_policy_url);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.privacy_policy_url)");
                NoteUtils.openUrlInCustomTab(TermsAndConditionsFragment.this, string2);
                return Unit.INSTANCE;
            }
        }
        LinkSpec linkSpec = new LinkSpec(string, new PrivacyPolicyAction());

        TextView textView = binding.privacyPolicyText;
        Intrinsics.checkNotNullExpressionValue(textView, "signUpPrivacyPolicyTv");

        // Both labels use the same format string. Only the LinkSpec differs, and it supplies each
        // label's link text and tap action.
        String string2 = getString(R.string.authentication_terms_check_box_format);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.authe…n_terms_check_box_format)");
        DimensionUtils.setLinkSpanStyled(textView, string2, linkSpec);

        String string3 = getString(R.string.authentication_terms_label);
        Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.authentication_terms_label)");
        final class TermsAction extends Lambda<Unit> implements Function0<Unit> {
            TermsAction() {
                super(0);
            }

            @Override
            public final Unit invoke() {
                String string5 = TermsAndConditionsFragment.this.getString(R.string.terms_of_use_url);
                Intrinsics.checkNotNullExpressionValue(string5, "getString(R.string.terms_of_use_url)");
                NoteUtils.openUrlInCustomTab(TermsAndConditionsFragment.this, string5);
                return Unit.INSTANCE;
            }
        }
        LinkSpec linkSpec2 = new LinkSpec(string3, new TermsAction());

        TextView textView2 = binding.termsText;
        Intrinsics.checkNotNullExpressionValue(textView2, "signUpTermTv");
        String string4 = getString(R.string.authentication_terms_check_box_format);
        Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.authe…n_terms_check_box_format)");
        DimensionUtils.setLinkSpanStyled(textView2, string4, linkSpec2);

        CheckBox checkBox = binding.termsCheckBox;
        // Listeners go on the terms and privacy boxes only. The email notice box gets none here.
        checkBox.setOnCheckedChangeListener(new ConsentCheckListener(0, this));
        CheckBox checkBox2 = binding.privacyPolicyCheckBox;
        checkBox2.setOnCheckedChangeListener(new TermsCheckListener(0, this));
        // Runs once before any user change, so the button starts disabled unless both boxes are
        // already checked.
        updateContinueEnabled();

        binding.continueButton.setOnClickListener(new ActionClickListener(5, this));
    }

    public final void updateContinueEnabled() {
        Button button = binding.continueButton;
        // For example, terms checked and privacy unchecked gives false, and the button stays
        // disabled. The email notice box plays no part in this result.
        button.setEnabled(binding.termsCheckBox.isChecked() && binding.privacyPolicyCheckBox.isChecked());
    }
}
