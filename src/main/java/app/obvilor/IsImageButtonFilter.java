/*
 * A single shared predicate over views that returns a boxed true only for ImageButton instances
 * and their subclasses, usable wherever a one-argument function on a view is expected.
 */
package app.obvilor;

import android.view.View;
import android.widget.ImageButton;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class IsImageButtonFilter extends Lambda implements Function1 {
    public static final IsImageButtonFilter INSTANCE;

    static {
        INSTANCE = new IsImageButtonFilter();
    }

    public IsImageButtonFilter() {
        super(1);
    }

    @Override
    public final Object invoke(final Object o) {
        final View view = (View)o;
        Intrinsics.checkNotNullParameter(view, "it");
        return view instanceof ImageButton;
    }
}
