/*
 * Shows a cancelable tip dialog whose message and optional title come from the fragment arguments,
 * anchored to a target view through a RalbeTroDialog built in onCreateDialog. An optional positive
 * timeout dismisses it automatically. onCreateDialog fixes the remaining time, onResume starts a
 * DismissCountDownTimer that records each tick in timeLeftMillis, onPause stops and drops that
 * timer, and onSaveInstanceState keeps the remainder across recreation. Touching the content
 * dismisses the dialog, and each dismissal posts DIALOG_DISMISSED under the request key when one
 * is given.
 */
package app.ralbetro;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.core.os.BundleKt;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentKt;

import app.ink.LazyKt;

import callout.CalloutDrawable;

import com.renreria.notes.R;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;

public final class RalbeTroDialogFragment extends DialogFragment {
    public static final int DEFAULT_VIEW_ID;
    /**
     * Null whenever no countdown is running; onResume creates it, and onPause and onDismiss clear
     * it.
     */
    public DismissCountDownTimer countDownTimer;
    /**
     * Non-null only when the arguments hold a positive timeout; onResume checks it to decide
     * whether a countdown applies.
     */
    public Long timeoutMillis;
    /**
     * Remaining auto-dismiss time in milliseconds, updated on every tick and set to 0 when the
     * countdown ends.
     */
    public long timeLeftMillis;
    public LinkedHashMap tipCache;

    static {
        DEFAULT_VIEW_ID = 0;
    }

    public RalbeTroDialogFragment() {
        this.tipCache = new LinkedHashMap();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setCancelable(true);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the dialog, not the container, hosts the inflated layout.
        return layoutInflater.inflate(R.layout.teaching_tip_dialog, viewGroup, false);
    }

    @Override
    public final void onDestroyView() {
        // Releases the touch listener and timer before super.onDestroyView(), so no touch or tick reaches the
        // fragment after that point.
        View view = this.getView();
        if (view != null) {
            view.setOnTouchListener(null);
        }
        CountDownTimer countDownTimer = this.countDownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroyView();
        this.tipCache.clear();
    }

    @Override
    public final void onPause() {
        super.onPause();
        CountDownTimer countDownTimer = this.countDownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Cleared so that onResume builds a new timer from timeLeftMillis. Restarting this one would
        // begin again from its full duration.
        this.countDownTimer = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Without a timeout no timer is created, so the dialog stays until it is touched or
        // cancelled.
        if (this.timeoutMillis != null) {
            CountDownTimer countDownTimer = this.countDownTimer;
            if (countDownTimer != null) {
                // Cancelling any existing timer first keeps two countdowns from both trying to
                // dismiss the dialog.
                countDownTimer.cancel();
            }
            long j = this.timeLeftMillis;
            // A remainder of 0, as set by onFinish, starts nothing. Example: a 5000 ms timeout
            // paused after about 3000 ms resumes with roughly 2000 ms, the last value a 100 ms
            // tick stored.
            this.countDownTimer = j > 0 ? new DismissCountDownTimer(this, j) : null;
            CountDownTimer countDownTimer2 = this.countDownTimer;
            if (countDownTimer2 != null) {
                countDownTimer2.start();
            }
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Saved so that onCreateDialog can resume the countdown instead of starting it over.
        bundle.putLong("com.renreria.notes.state.timeLeft", this.timeLeftMillis);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        Bundle arguments = this.getArguments();
        String string = arguments != null ? arguments.getString("com.renreria.notes.dialog.message") : null;
        if (string == null) {
            // The message is required; without it no content can be shown, so this throws.
            throw new IllegalArgumentException("Required value was null.".toString());
        }
        Bundle arguments2 = this.getArguments();
        String string2 = arguments2 != null ? arguments2.getString("com.renreria.notes.dialog.title") : null;
        TextView textView = (TextView) view.findViewById(R.id.contentTitle);
        ((TextView) view.findViewById(R.id.contentText)).setText(string);
        if (string2 == null) {
            Intrinsics.checkNotNullExpressionValue(textView, "title");
            LazyKt.setVisibleOrGone(textView, false);
        } else {
            textView.setText(string2);
        }
        // Any touch on the content dismisses the dialog through DialogTouchListener.
        view.setOnTouchListener(new DialogTouchListener(this));
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
        super.onDismiss(dialogInterface);
        CountDownTimer countDownTimer = this.countDownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Dropped on dismissal so a late finish cannot call dismiss again.
        this.countDownTimer = null;
        DialogEvent dialogEvent = DialogEvent.DIALOG_DISMISSED;
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            String string = arguments.getString("com.renreria.notes.dialog.requestKey");
            if (string != null) {
                // The result is posted only when the arguments name a request key. The enum
                // travels under the dialogEvent key to whatever listener is registered for that
                // key.
                FragmentKt.setFragmentResult(this, string, BundleKt.bundleOf(new Pair<>("com.renreria.notes.dialog.dialogEvent", dialogEvent)));
            }
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        // Long.MIN_VALUE marks an absent timeout, because getLong needs a default value.
        Long valueOf = Long.valueOf(requireArguments().getLong("com.renreria.notes.dialog.timeout", Long.MIN_VALUE));
        long timeout = valueOf.longValue();
        long j = 0L;
        // Only a set, positive timeout enables auto-dismiss
        if (!(timeout != Long.MIN_VALUE && timeout > 0L)) {
            valueOf = null;
        }
        this.timeoutMillis = valueOf;
        if (valueOf != null) {
            long longValue = valueOf.longValue();
            // A saved remaining time takes priority over the configured timeout. Without a
            // timeout, timeLeftMillis stays 0 and onResume starts no timer.
            j = bundle != null ? bundle.getLong("com.renreria.notes.state.timeLeft", longValue) : longValue;
        }
        // Example: a timeout of 3000 gives 3000 on first creation, and after recreation with 1200
        // saved it gives 1200.
        this.timeLeftMillis = j;
        RalbeTroDialog ralbeTroDialog = new RalbeTroDialog(requireContext());
        // A missing target id reads as 0 and a missing parent id as -1; both are handed to the
        // dialog as anchorId and containerId.
        int i = requireArguments().getInt("com.renreria.notes.dialog.targetViewId");
        int i2 = requireArguments().getInt("com.renreria.notes.dialog.parentViewId", -1);
        ralbeTroDialog.anchorId = i;
        ralbeTroDialog.containerId = i2;
        ralbeTroDialog.keepOnOutsideTouch = false;
        Window window = ralbeTroDialog.getWindow();
        if (window != null) {
            window.addFlags(262176);
        }
        // The indicator arrow is on unless the arguments turn it off; a dialog without a callout
        // drawable skips this step.
        boolean z = requireArguments().getBoolean("com.renreria.notes.dialog.useIndicator", true);
        CalloutDrawable calloutDrawable = ralbeTroDialog.quickActionDrawable;
        if (calloutDrawable != null) {
            calloutDrawable.setArrowEnabled(z);
        }
        return ralbeTroDialog;
    }
}
