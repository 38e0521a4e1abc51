/*
 * Shows or hides a list of views with one shared Animation, and sets each view's final visibility
 * when the animation ends. The static applyAnimation first installs an end listener on the
 * animation, then starts it only on the views whose visibility has to change. Visibility 0 is
 * VISIBLE and 8 is GONE. An instance only stores a Context and two animation slots.
 */
package app.browse.view;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AnimationHelper {
    public Animation inAnimation;
    public final Context context;
    public Animation outAnimation;

    public AnimationHelper(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }


    /**
     * setAnimationListener keeps a single listener, so calling this replaces any listener already
     * on the animation. Null entries in views are skipped throughout.
     */
    public static void applyAnimation(final List<View> views, Animation animation, final boolean isIn) {
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override // android.view.animation.Animation.AnimationListener
            public final void onAnimationRepeat(Animation animation2) {
                Intrinsics.checkNotNullParameter(animation2, "animation");
            }

            @Override // android.view.animation.Animation.AnimationListener
            public final void onAnimationStart(Animation animation2) {
                Intrinsics.checkNotNullParameter(animation2, "animation");
            }

            @Override // android.view.animation.Animation.AnimationListener
            public final void onAnimationEnd(Animation animation2) {
                Intrinsics.checkNotNullParameter(animation2, "animation");
                // Turning off fill-after lets the views drop the animation's final transform once
                // it is cleared.
                animation2.setFillAfter(false);
                if (isIn) {
                    for (View view : views) {
                        if (view != null) {
                            view.clearAnimation();
                        }

                    }
                    return;
                }
                // When hiding, each non-null view is cleared and then set GONE, so it stays hidden
                // after the out animation.
                for (View view2 : views) {
                    if (view2 != null) {
                        view2.clearAnimation();
                    }
                    if (view2 == null) {
                        continue;
                    }
                    view2.setVisibility(8);
                }
            }
        });
        // When showing, a hidden view is made visible before startAnimation so the in animation
        // can be drawn.
        if (isIn) {
            for (View view : views) {
                // Animate views that are not yet visible; visible ones are shown without animation
                if (!(view != null && view.getVisibility() == 0)) {
                    if (view != null) {
                        view.setVisibility(0);
                    }
                    if (view != null) {
                        view.startAnimation(animation);
                    }
                } else {
                    view.setAnimation(null);
                    view.setVisibility(0);
                }
            }
            return;
        }
        // Hiding only touches views that are visible now. A view whose current animation has
        // already started is hidden at once. Any other visible view gets the out animation and is
        // set GONE by the listener.
        for (View view2 : views) {
            if (view2 != null && view2.getVisibility() == 0) {
                Animation currentAnimation = view2.getAnimation();
                if (currentAnimation != null && currentAnimation.hasStarted()) {
                    view2.setAnimation(null);
                    view2.setVisibility(8);
                } else {
                    view2.startAnimation(animation);
                }
            }
        }
    }
}
