/*
 * Inflates the email-verification screen, checks that the views it needs are present, and puts a
 * click handler on the resend text. onCreateView builds the binding that onViewCreated then reads,
 * so these two callbacks must run in the framework's usual order. A missing view or an unset
 * binding ends in an exception rather than a half-built screen.
 */
package com.renreria.nimbus.authentication.ui.signup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;

import app.ui.TaggedClickListener;

import com.renreria.nimbus.authentication.ui.views.RenreriaIdHeaderView;
import com.renreria.notes.R;

import kotlin.jvm.internal.Intrinsics;

import ui.binding.TextBinding;

public final class EmailVerificationFragment extends Fragment {
    public static final int DEFAULT_ARG = 0;

    /**
     * Set only in onCreateView; it holds the root ScrollView and the resend TextView.
     */
    public TextBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.renreria_id_fragment_email_verification, null, false);
        // id always names the view being checked, so when a lookup fails, the message after the
        // chain names that first missing view.
        int id = R.id.signInDivider;
        if (view.findViewById(R.id.signInDivider) != null) {
            id = R.id.signInHeaderLayout;
            if ((RenreriaIdHeaderView) view.findViewById(R.id.signInHeaderLayout) != null) {
                id = R.id.signInLoginFormContainer;
                if ((FragmentContainerView) view.findViewById(R.id.signInLoginFormContainer) != null) {
                    id = R.id.signInNoEmailTv;
                    if ((TextView) view.findViewById(R.id.signInNoEmailTv) != null) {
                        id = R.id.signInResendTv;
                        TextView signInResendTv = (TextView) view.findViewById(R.id.signInResendTv);
                        if (signInResendTv != null) {
                            id = R.id.signInToRenreriaIdTv;
                            if ((TextView) view.findViewById(R.id.signInToRenreriaIdTv) != null) {
                                // The layout's root must be a ScrollView for this cast to succeed.
                                ScrollView root = (ScrollView) view;
                                binding = new TextBinding(root, signInResendTv);
                                return root;
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        TextBinding currentBinding = binding;
        // Fails fast with an uninitialized-property error if onCreateView has not yet set the
        // binding.
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        currentBinding.text.setOnClickListener(new TaggedClickListener(1, this));
    }
}
