/*
 * Ignores its Unit argument and passes the loading_loaded_text string to the fragment's
 * updateProgressView together with true.
 */
package editmode2;

import com.renreria.notes.R;
import com.renreria.notes.edit.EditModeFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShowLoadedMessage extends Lambda<Unit> implements Function1<Unit, Unit> {

    public ShowLoadedMessage(EditModeFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Unit unit) {
        // Read from the fragment's resources, so the fragment must be attached to a context when
        // this runs.
        String str = this.fragment.getResources().getString(R.string.loading_loaded_text);
        Intrinsics.checkNotNullExpressionValue(str, "resources.getString(R.string.loading_loaded_text)");
        this.fragment.updateProgressView(str, true);
        return Unit.INSTANCE;
    }

    public final EditModeFragment fragment;
}
