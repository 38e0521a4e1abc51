/*
 * Broadcast receiver that reacts only to the system date-changed action and passes it on to its
 * owner's onDateChanged.
 */
package app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

import library.DateChangedListener;

/**
 * Tells the owning screen when the system date has changed.
 */
public abstract class DateChangeReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // A null or other action does nothing. The cast below requires the concrete receiver to be
        // a DateChangedListener, or it throws ClassCastException.
        if (Intrinsics.areEqual(action, Intent.ACTION_DATE_CHANGED)) {
            ((DateChangedListener) this).owner.onDateChanged();
        }
    }
}
