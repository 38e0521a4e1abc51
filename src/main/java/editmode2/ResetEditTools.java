/*
 * No-argument action that calls setupColorPicker on its fragment. HandleToolSelection stores it as
 * the pending cancel action and runs it right away.
 */
package editmode2;

import com.renreria.notes.edit.EditModeFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResetEditTools extends Lambda<Unit> implements Function0<Unit> {

    public ResetEditTools(EditModeFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke() {
        this.fragment.setupColorPicker();
        return Unit.INSTANCE;
    }

    public final EditModeFragment fragment;
}
