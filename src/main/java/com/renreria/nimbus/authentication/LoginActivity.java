/*
 * Hosts the sign-in screens: it inflates the login layout and binds its close button, logo and
 * navigation host by hand. It locks phones to portrait and starts either the sign-up or the login
 * navigation graph, based on intent extras. The login graph gets the preset email arguments. The
 * close button is either hidden or wired to a click listener. Back and the confirm dialog's
 * positive answer both end with result code 0.
 */
package com.renreria.nimbus.authentication;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentContainerView;
import androidx.navigation.fragment.NavHostFragment;

import app.constraints.ConstraintControllers;

import app.lasso.OptionsMenuClickListener;

import com.renreria.notes.R;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

import ui.dialog.ConfirmDialogFragment;

public final class LoginActivity extends AppCompatActivity implements ConfirmDialogFragment.Callbacks {
    public ConstraintControllers binding;

    /**
     * Zero matches Activity.RESULT_CANCELED, so callers see a cancellation.
     */
    public static final int canceledResultCode = 0;

    @Override
    public final void onBackPressed() {
        setResult(canceledResultCode);
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        LayoutInflater layoutInflater = getLayoutInflater();
        View root = layoutInflater.inflate(R.layout.renreria_id_activity_login, null, false);
        // missingViewId is set to each view's id just before that view is looked up, so a failed
        // lookup falls through to the throw that names it. For example, a layout without the logo
        // reports renreriaIdLogoImage.
        int missingViewId = R.id.renreriaIdCloseIv;
        ImageView closeButton = (ImageView) root.findViewById(R.id.renreriaIdCloseIv);
        if (closeButton != null) {
            missingViewId = R.id.renreriaIdLogoImage;
            ImageView logoImage = (ImageView) root.findViewById(R.id.renreriaIdLogoImage);
            if (logoImage != null) {
                FragmentContainerView navHostContainer = (FragmentContainerView) root.findViewById(R.id.renreriaIdNavHostFragment);
                if (navHostContainer != null) {
                    ConstraintLayout layout = (ConstraintLayout) root;
                    this.binding = new ConstraintControllers(layout, closeButton, logoImage, navHostContainer);

                    setContentView(layout);

                    // Tablets, as given by the isTablet resource, follow the sensor in all
                    // orientations; other devices are held in portrait.
                    setRequestedOrientation(getResources().getBoolean(R.bool.isTablet) ? ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

                    NavHostFragment fragment = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.renreriaIdNavHostFragment);
                    // If the navigation host fragment is not found, no graph is set at all.
                    if (fragment != null) {
                        Bundle extras = getIntent().getExtras();
                        // Sign-up is chosen only when the extra is present and true; missing
                        // extras fall through to login.
                        if (extras == null ? false : extras.getBoolean("isSignUpFlow")) {
                            Bundle extrasToClear = getIntent().getExtras();
                            if (extrasToClear != null) {
                                extrasToClear.remove("isSignUpFlow");
                            }
                            fragment.getNavController().setGraph(R.navigation.renreria_id_sign_up_nav_graph, null);
                        } else {
                            Pair[] pairArr = new Pair[2];

                            Bundle emailExtras = getIntent().getExtras();

                            String string = emailExtras == null ? null : emailExtras.getString("presetEmail");

                            pairArr[0] = new Pair<>("presetEmail", string);

                            Bundle fixedExtras = getIntent().getExtras();
                            // With no extras at all, both arguments are null; with extras but no
                            // presetEmailFixed key, it defaults to false. For example, extras
                            // holding only presetEmail give that email and false.
                            Boolean presetEmailFixed = fixedExtras == null ? null : Boolean.valueOf(fixedExtras.getBoolean("presetEmailFixed", false));

                            pairArr[1] = new Pair<>("presetEmailFixed", presetEmailFixed);

                            Bundle args = BundleKt.bundleOf(pairArr);
                            fragment.getNavController().setGraph(R.navigation.renreria_id_login_nav_graph, args);
                        }
                    }

                    Bundle closeExtras = getIntent().getExtras();
                    // Hiding uses GONE, so the button takes no layout space; otherwise it gets an
                    // OptionsMenuClickListener built with 1 and this activity.
                    if (closeExtras == null ? false : closeExtras.getBoolean("closeButtonHidden")) {
                        ConstraintControllers constraintControllers = this.binding;
                        if (constraintControllers == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((ImageView) constraintControllers.trackers).setVisibility(View.GONE);
                    } else {
                        ConstraintControllers constraintControllers2 = this.binding;
                        if (constraintControllers2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((ImageView) constraintControllers2.trackers).setOnClickListener(new OptionsMenuClickListener(1, this));
                    }
                    return;
                }
                // Reached only when the navigation host view is absent.
                missingViewId = R.id.renreriaIdNavHostFragment;
            }
        }
        String resourceName = root.getResources().getResourceName(missingViewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onNegative() {
    }

    @Override
    public final void onPositive() {
        setResult(canceledResultCode);
        finish();
    }
}
