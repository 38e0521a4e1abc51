/*
 * Orders toolbar entries through ToolbarView.compareItems with the fixed final argument 3. This
 * differs from the comparators that take the last argument at construction or pass 2.
 */
package toolbar.menu;

import com.renreria.uicomponents.toolbar.ToolbarView;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

public final class ToolbarPriorityComparator<T> implements Comparator {

    public final ToolbarView toolbar;

    public ToolbarPriorityComparator(ToolbarView toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public int compare(Object o1, Object o2) {

        ToolbarView.ToolbarEntry btn1 = (ToolbarView.ToolbarEntry)o1;
        ToolbarView.ToolbarEntry btn2 = (ToolbarView.ToolbarEntry)o2;

        ToolbarView toolbarView = this.toolbar;
        // A null entry fails here with an exception, before any comparison.
        Intrinsics.checkExpressionValueIsNotNull(btn1, "btn1");
        Intrinsics.checkExpressionValueIsNotNull(btn2, "btn2");
        return ToolbarView.compareItems(toolbarView, btn1, btn2, 3);
    }
}
