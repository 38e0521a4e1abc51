/*
 * Shows the touch-disabled banner when the value is true and hides it when false. Both the banner
 * view and the value must be non-null, or the checks throw NullPointerException.
 */
package editmode2;

import android.view.View;

import androidx.core.view.ViewKt;

import com.renreria.notes.R;
import com.renreria.notes.edit.EditModeFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SetTouchBannerVisibility extends Lambda<Unit> implements Function1<Boolean, Unit> {

    public SetTouchBannerVisibility(EditModeFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Boolean bool) {
        View findViewCached = this.fragment.findViewCached(R.id.touchDisbledBanner);
        Intrinsics.checkNotNullExpressionValue(findViewCached, "touchDisbledBanner");
        Intrinsics.checkNotNullExpressionValue(bool, "isVisible");
        // When hidden the banner is set to GONE, so it takes no layout space.
        ViewKt.setVisible(findViewCached, bool.booleanValue());
        return Unit.INSTANCE;
    }

    public final EditModeFragment fragment;
}
