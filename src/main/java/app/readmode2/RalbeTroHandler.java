/*
 * Maps each RalbeTro value to a call to showIndicatorMessage. EDIT_NOTE passes its string key,
 * text and R.id.edit; SEMANTIC_INK passes its string key, text and R.id.galdaTra. Each call ends
 * with 5000L, and any other value shows nothing.
 */
package app.readmode2;

import com.renreria.notes.R;
import com.renreria.notes.readmode.fragments.ReadModeFragment;

import app.ink.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import prefs.RalbeTro;

/*
 * Handles teaching tip display requests.
 */
public final class RalbeTroHandler extends Lambda implements Function1 {

    public final ReadModeFragment fragment;

    public RalbeTroHandler(ReadModeFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        RalbeTro ralbeTro = (RalbeTro) value;
        ReadModeFragment fragment = this.fragment;
        // A null value throws a null-pointer exception here, before the switch would unbox it.
        Intrinsics.checkNotNullExpressionValue(ralbeTro, "ralbeTro");

        switch (ralbeTro) {
            case EDIT_NOTE:
                // Each case passes its own string key alongside its text resource and view id.
                LazyKt.showIndicatorMessage(fragment,
                        "com.renreria.notes.ralbeTro.editNote",
                        R.string.ralbetro_edit_text, null, R.id.edit, null, null, 5000L);
                break;
            case SEMANTIC_INK:
                LazyKt.showIndicatorMessage(fragment,
                        "com.renreria.notes.ralbeTro.galdaTra",
                        R.string.ralbetro_semantic_text, null, R.id.galdaTra, null, null, 5000L);
                break;
            default:
                break;
        }

        return Unit.INSTANCE;
    }
}
