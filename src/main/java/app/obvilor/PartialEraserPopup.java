/*
 * An eraser popup that switches its content between the full and the partial eraser.
 * updateEraserMode animates the sample canvas children in or out and marks which of the two
 * buttons is selected. The popup adds no layout params or width, so the sheet and popup keep
 * default sizes. The animation helper is built from the content view's context the first time a
 * mode is set.
 */
package app.obvilor;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import app.browse.view.AnimationHelper;
import androidx.core.view.ViewGroupKt;
import com.renreria.notes.R;
import java.util.List;
import kotlin.sequences.SequencesKt;
import kotlin.jvm.internal.Intrinsics;

public final class PartialEraserPopup extends EraserPopupController {
    /**
     * Created on the first updateEraserMode call and reused after that, together with the
     * animations it caches.
     */
    public AnimationHelper sampleAnimations;

    @Override
    public final ViewGroup.LayoutParams createLayoutParams() {
        return null;
    }

    @Override
    public final Integer resolveWidth(final Context context) {
        return null;
    }

    public final void updateEraserMode(final View view, final boolean b) {
        if (this.sampleAnimations == null) {
            final Context context = view.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "contentView.context");
            this.sampleAnimations = new AnimationHelper(context);
        }
        if (b) {
            final AnimationHelper sampleAnimations = this.sampleAnimations;
            Intrinsics.checkNotNull(sampleAnimations);
            final List childViews = SequencesKt.toList(ViewGroupKt.getChildren((ConstraintLayout)view.findViewById(R.id.partialEraserSampleCanvas)));
            // Each animation is loaded once and cached on the helper; if loading yields null, the
            // children are left unanimated.
            if (sampleAnimations.inAnimation == null) {
                sampleAnimations.inAnimation = AnimationUtils.loadAnimation(sampleAnimations.context, R.anim.fade_in_animate_up);
            }
            final Animation inAnimation = sampleAnimations.inAnimation;
            if (inAnimation != null) {
                // The third argument is true for the fade-in here and false for the fade-out
                // below.
                AnimationHelper.applyAnimation(childViews, inAnimation, true);
            }
        }
        else {
            final AnimationHelper sampleAnimations2 = this.sampleAnimations;
            Intrinsics.checkNotNull(sampleAnimations2);
            final List childViews2 = SequencesKt.toList(ViewGroupKt.getChildren((ConstraintLayout)view.findViewById(R.id.partialEraserSampleCanvas)));
            if (sampleAnimations2.outAnimation == null) {
                sampleAnimations2.outAnimation = AnimationUtils.loadAnimation(sampleAnimations2.context, R.anim.fade_out_animate_down);
            }
            final Animation outAnimation = sampleAnimations2.outAnimation;
            if (outAnimation != null) {
                AnimationHelper.applyAnimation(childViews2, outAnimation, false);
            }
        }
        final ImageView imageView = view.findViewById(R.id.fullEraserBtn);
        boolean selected = false;
        // The full eraser button is selected when b is false and the partial one when b is true,
        // so after each call exactly one of the two is selected.
        imageView.setSelected(b ^ true);
        final ImageView imageView2 = view.findViewById(R.id.partialEraserBtn);
        if (b) {
            selected = true;
        }
        imageView2.setSelected(selected);
    }
}
