package ui.dialog;

import android.os.BaseBundle;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.renreria.notes.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

/**
 * Instances hold no state. Values live in the fragment's arguments under the property name.
 * (The measurement flag supplier R8 had merged into this class is left to its library.)
 */
public final class BundleArgumentDelegate {
    public static final int[] navActionAttrs = {android.R.attr.id, R.attr.destination, R.attr.enterAnim, R.attr.exitAnim,
            R.attr.launchSingleTop, R.attr.popEnterAnim, R.attr.popExitAnim, R.attr.popUpTo, R.attr.popUpToInclusive};
    public static final int[] navArgumentAttrs = {android.R.attr.name, android.R.attr.defaultValue, R.attr.argType, R.attr.nullable};
    public static final int[] deepLinkAttrs = {android.R.attr.autoVerify, R.attr.action, R.attr.mimeType, R.attr.uri};
    public static final int[] navGraphAttrs = {R.attr.startDestination};
    public static final int[] navigatorAttrs = {android.R.attr.label, android.R.attr.id};
    public static final BundleArgumentDelegate INSTANCE = new BundleArgumentDelegate();
    public static final int[] titledViewAttrs = {R.attr.subtitleText, R.attr.titleText};

    // Reads the property's value from the fragment's argument bundle.
    public Object getValue(Object thisRef, KProperty property) {
        Fragment fragment = (Fragment) thisRef;
        Intrinsics.checkNotNullParameter(fragment, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        BaseBundle arguments = fragment.getArguments();
        // Gives null when the fragment has no arguments or the key is absent.
        return arguments == null ? null : arguments.getString(property.getName());
    }

    // Stores the value in the fragment's argument bundle, creating the bundle when missing.
    public void setValue(Object thisRef, Object value, KProperty property) {
        Fragment fragment = (Fragment) thisRef;
        String text = (String) value;
        Intrinsics.checkNotNullParameter(fragment, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        if (fragment.getArguments() == null) {
            fragment.setArguments(new Bundle());
        }

        BaseBundle arguments = fragment.getArguments();
        if (arguments != null) {
            // A null text is stored as null and reads back as null. For ConfirmDialogFragment,
            // that omits the matching button.
            arguments.putString(property.getName(), text);
        }
    }
}
