/*
 * Filter predicate that keeps only ExportItemView instances out of a view sequence.
 */
package ui.export;

import android.view.View;

import com.renreria.notes.uicommon.views.export.ExportItemView;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class ExportItemPredicate extends Lambda implements Function1 {
    public static final ExportItemPredicate INSTANCE = new ExportItemPredicate();

    public ExportItemPredicate() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        View view = (View) o;
        // Returns a boxed Boolean, and a null input gives false.
        return view instanceof ExportItemView;
    }

}
