/*
 * Two-integer callback that forwards its width and height unchanged to
 * EditModeFragment.saveToolThickness for the fragment given at construction.
 */
package editmode2;

import com.renreria.notes.edit.EditModeFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ForwardPairToolC extends Lambda<Unit> implements Function2<Integer, Integer, Unit> {

    public ForwardPairToolC(EditModeFragment fragment) {
        // The 2 is the lambda's arity, one for each Integer argument.
        super(2);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Integer width, Integer height) {
        EditModeFragment.saveToolThickness(this.fragment, width, height);
        return Unit.INSTANCE;
    }

    public final EditModeFragment fragment;
}
