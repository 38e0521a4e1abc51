/*
 * A no-argument Kotlin function object that calls reset on the held fragment each time it is
 * invoked, then returns Unit.
 */
package editmode2;

import com.renreria.notes.edit.EditModeFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentResetLambda extends Lambda implements Function0 {
    public final EditModeFragment fragment;

    public FragmentResetLambda(EditModeFragment editModeFragment) {
        // super(0) gives the Kotlin Lambda base an arity of zero arguments.
        super(0);
        this.fragment = editModeFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.fragment.reset();
        return Unit.INSTANCE;
    }
}
