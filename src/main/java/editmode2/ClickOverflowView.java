/*
 * Ignores its Unit argument and triggers the fragment's colorButton as if it had been clicked;
 * when that button is null nothing happens.
 */
package editmode2;

import android.view.View;

import com.renreria.notes.edit.EditModeFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ClickOverflowView extends Lambda<Unit> implements Function1<Unit, Unit> {

    public ClickOverflowView(EditModeFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Unit unit) {
        Intrinsics.checkNotNullParameter(unit, "it");
        View view = this.fragment.colorButton;
        if (view != null) {
            // callOnClick runs only the attached click listener, without the press feedback of a
            // real touch.
            view.callOnClick();
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }

    public final EditModeFragment fragment;
}
