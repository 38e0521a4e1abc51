/*
 * Listener for an alpha animator that leaves the animated view at alpha 0 when a run finishes on
 * its own, but not when the run was cancelled.
 */
package com.renreria.uicomponents.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;

public final class FadeOutListener extends AnimatorListenerAdapter {
    public boolean cancelled;

    @Override
    public void onAnimationCancel(Animator animator) {
        this.cancelled = true;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Animator calls onAnimationEnd right after onAnimationCancel, so this flag keeps a
        // cancelled run from forcing alpha to 0.
        if (!this.cancelled) {
            ObjectAnimator objectAnimator = animator instanceof ObjectAnimator ? (ObjectAnimator) animator : null;
            View view = null;
            Object target = objectAnimator != null ? objectAnimator.getTarget() : null;
            if (target instanceof View) {
                view = (View) target;
            }
            if (view != null) {
                view.setAlpha(0.0f);
            }
        }
        // Reset on every end so the next start of the same animator begins uncancelled.
        this.cancelled = false;
    }
}
