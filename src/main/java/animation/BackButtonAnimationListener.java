/*
 * Disables the fragment's picker view when an animation starts and enables it again when the
 * animation ends, so the picker takes no input while the animation runs. Each callback fetches the
 * picker view from the fragment at call time and skips it when it is null. Repeat events only
 * check their argument.
 */
package animation;

import android.view.View;
import android.view.animation.Animation;

import kotlin.jvm.internal.Intrinsics;

public final class BackButtonAnimationListener implements Animation.AnimationListener {
    public final ObviLorFragment fragment;

    public BackButtonAnimationListener(ObviLorFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
        // A null animation throws here before the picker is touched.
        Intrinsics.checkParameterIsNotNull(animation, "animation");
        View pickerView = this.fragment.getPickerView();
        if (pickerView != null) {
            pickerView.setEnabled(true);
        }
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation animation) {
        Intrinsics.checkParameterIsNotNull(animation, "animation");
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation animation) {
        Intrinsics.checkParameterIsNotNull(animation, "animation");
        View pickerView = this.fragment.getPickerView();
        if (pickerView != null) {
            pickerView.setEnabled(false);
        }
    }
}
