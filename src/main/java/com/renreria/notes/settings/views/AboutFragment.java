package com.renreria.notes.settings.views;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.ralbetro.DialogButtonClick;
import app.settings.listeners.AboutClickListener;
import app.settings.listeners.AboutFragmentClickListener;

import com.renreria.notes.R;

import kotlin.Lazy;
import kotlin.LazyKt;

import navigation.NavAppViewModel;

/**
 * About screen: app version, terms of use, privacy policy and the analytics program. Five taps on
 * the version reveal the developer-options unlock; after that, five taps on the title open the
 * unlock dialog, whose confirmation turns developer options on (keySetDevOptionsEnabled), which
 * shows the QA entry in the settings menu.
 */
public final class AboutFragment extends Fragment {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Taps counted toward the developer-options reveal and unlock.
     */
    public int scrollPosition;
    public boolean isDevOptionsVisible;
    public final Lazy<NavAppViewModel> viewModel = LazyKt.lazy(() ->
            new ViewModelProvider(requireActivity()).get(NavAppViewModel.class));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getChildFragmentManager().setFragmentResultListener("com.renreria.notes.developer.options", this, (requestKey, result) -> {
            if (result.getSerializable("com.renreria.notes.dialog.renameDialogEvent") == DialogButtonClick.POSITIVE_CLICK) {
                viewModel.getValue().appPreferences.prefs.edit().putBoolean("keySetDevOptionsEnabled", true).apply();
            }
        });
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_about, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView version = view.findViewById(R.id.aboutVersion);
        try {
            version.setText(requireContext().getPackageManager().getPackageInfo(requireContext().getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            version.setText(null);
        }
        version.setOnClickListener(new AboutClickListener(this, 1));
        view.findViewById(R.id.aboutTitle).setOnClickListener(new AboutFragmentClickListener(this, 1));
        view.findViewById(R.id.aboutTermsOfUse).setOnClickListener(new AboutClickListener(this, 0));
        view.findViewById(R.id.aboutPrivacyPolicy).setOnClickListener(new AboutFragmentClickListener(this, 0));
        view.findViewById(R.id.aboutExperienceProgram).setOnClickListener(new AboutClickListener(this, 2));
    }
}
