/*
 * Shows a confirmation alert whose title, message and two button labels are read from the
 * fragment's arguments, and reports button clicks to a Callbacks owner. Each text comes from a
 * BundleArgumentDelegate keyed by a property name in $$delegatedProperties, so it reads as null
 * until that key is set in the arguments. Clicks go through DialogClickDispatcher and
 * NegativeClickDispatcher with kind 0, which call onPositive and onNegative on the owner that
 * onCreateDialog resolves.
 */
package ui.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class ConfirmDialogFragment extends DialogFragment {
    /**
     * Order matters: index 0 is the title, 1 the message, 2 the left button and 3 the right
     * button, matching the indices used in onCreateDialog; each property name is also the
     * arguments key.
     */
    public static final KProperty<Object>[] $$delegatedProperties;
    public static final ConfirmDialogFragment.Companion Companion;
    public final BundleArgumentDelegate titleDelegate = new BundleArgumentDelegate();
    public final BundleArgumentDelegate messageDelegate = new BundleArgumentDelegate();
    public final BundleArgumentDelegate leftBtnDelegate = new BundleArgumentDelegate();
    public final BundleArgumentDelegate rightBtnDelegate = new BundleArgumentDelegate();

    static {
        KProperty[] properties = new KProperty[4];
        MutablePropertyReference1Impl titleProperty = new MutablePropertyReference1Impl(ConfirmDialogFragment.class, "titleString", "getTitleString()Ljava/lang/String;", 0);
        properties[0] = Reflection.mutableProperty1(titleProperty);
        properties[1] = new MutablePropertyReference1Impl(ConfirmDialogFragment.class, "messageString", "getMessageString()Ljava/lang/String;", 0);
        properties[2] = new MutablePropertyReference1Impl(ConfirmDialogFragment.class, "leftBtnString", "getLeftBtnString()Ljava/lang/String;", 0);
        properties[3] = new MutablePropertyReference1Impl(ConfirmDialogFragment.class, "rightBtnString", "getRightBtnString()Ljava/lang/String;", 0);
        $$delegatedProperties = properties;
        Companion = new ConfirmDialogFragment.Companion();
    }

    /**
     * The parent fragment is used over the activity when both implement Callbacks. When neither
     * does, callbacks stays null and both dispatchers skip the call.
     */
    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        // Callbacks come from the parent fragment, else from the hosting activity.
        Fragment parent = this.getParentFragment();
        boolean parentIsCallbacks = parent instanceof Callbacks;
        Callbacks callbacks = null;
        Callbacks parentCallbacks;
        if (parentIsCallbacks) {
            parentCallbacks = (Callbacks) parent;
        } else {
            parentCallbacks = null;
        }

        if (parentCallbacks == null) {
            FragmentActivity activity = this.getActivity();
            if (activity instanceof Callbacks) {
                callbacks = (Callbacks) activity;
            }
        } else {
            callbacks = parentCallbacks;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        BundleArgumentDelegate delegate = this.titleDelegate;
        KProperty<Object>[] properties = $$delegatedProperties;
        String title = (String) delegate.getValue(this, properties[0]);
        builder.setTitle(title);
        String message = (String) messageDelegate.getValue(this, properties[1]);
        builder.setMessage(message);
        // A button is added only when its label is set, so a null label leaves that button out.
        // The left label becomes the positive button and the right label the negative one.
        if ((String) leftBtnDelegate.getValue(this, properties[2]) != null) {
            String leftText = (String) leftBtnDelegate.getValue(this, properties[2]);
            DialogClickDispatcher leftListener = new DialogClickDispatcher(0, callbacks);
            builder.setPositiveButton(leftText, leftListener);
        }

        if ((String) rightBtnDelegate.getValue(this, properties[3]) != null) {
            String rightText = (String) rightBtnDelegate.getValue(this, properties[3]);
            NegativeClickDispatcher rightListener = new NegativeClickDispatcher(0, callbacks);
            builder.setNegativeButton(rightText, rightListener);
        }

        return builder.create();
    }

    public static final class Companion {
    }

    /**
     * Implemented by the parent fragment or the hosting activity to receive the two button clicks.
     */
    public interface Callbacks {
        void onPositive();

        void onNegative();
    }
}
