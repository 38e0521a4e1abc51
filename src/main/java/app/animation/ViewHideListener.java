/*
 * Hides the given view once an animation ends; start and repeat events do nothing, so the view
 * stays visible while the animation runs.
 */
package app.animation;

import android.view.View;
import android.view.animation.Animation;

public final class ViewHideListener implements Animation.AnimationListener {
    public final View view;

    public ViewHideListener(View view) {
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // 8 is View.GONE, so the view also stops taking layout space.
        this.view.setVisibility(8);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
