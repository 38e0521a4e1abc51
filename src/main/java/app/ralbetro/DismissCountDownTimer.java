/*
 * Counts down the tip dialog's remaining display time. It records the remainder in the fragment on
 * each 100 ms tick and dismisses the dialog when the time runs out.
 */
package app.ralbetro;

import android.os.CountDownTimer;

public final class DismissCountDownTimer extends CountDownTimer {
    public final RalbeTroDialogFragment dialog;

    public DismissCountDownTimer(RalbeTroDialogFragment ralbeTroDialogFragment, long j) {
        super(j, 100L);
        this.dialog = ralbeTroDialogFragment;
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        // Zeroed before dismissing so a later onResume starts no new timer.
        this.dialog.timeLeftMillis = 0L;
        this.dialog.dismiss();
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long j) {
        this.dialog.timeLeftMillis = j;
    }
}
