/*
 * On true, sets the nav controller's flag to true; on false it does nothing. The true path needs
 * templateViewModel to be initialized, else it throws UninitializedPropertyAccessException. A null
 * value throws NullPointerException at the check.
 */
package editmode2;

import com.renreria.notes.edit.EditModeFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EnableTemplateOnToggle extends Lambda<Unit> implements Function1<Boolean, Unit> {

    public EnableTemplateOnToggle(EditModeFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Boolean bool) {
        Intrinsics.checkNotNullExpressionValue(bool, "it");
        if (bool.booleanValue()) {
            if (this.fragment.templateViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("templateViewModel");
                throw null;
            }
            this.fragment.getNavController().setFlag(true);
        }
        return Unit.INSTANCE;
    }

    public final EditModeFragment fragment;
}
