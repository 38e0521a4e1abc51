/*
 * Orders toolbar entries through ToolbarView.compareItems, passing the priority given at
 * construction as the last argument. It orders entries exactly as ToolbarOrderComparator and
 * ToolbarSortComparator do for the same toolbar and priority.
 */
package toolbar.menu;

import com.renreria.uicomponents.toolbar.ToolbarView;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

public final class ToolbarIndexComparator<T> implements Comparator {

    public final ToolbarView toolbar;
    public final int priority;

    public ToolbarIndexComparator(ToolbarView toolbar, int priority) {
        this.toolbar = toolbar;
        this.priority = priority;
    }

    @Override
    public int compare(Object o1, Object o2) {
        ToolbarView.ToolbarEntry btn1 = (ToolbarView.ToolbarEntry)o1;
        ToolbarView.ToolbarEntry btn2 = (ToolbarView.ToolbarEntry)o2;
        ToolbarView toolbarView = this.toolbar;
        // Null entries throw here instead of reaching compareItems.
        Intrinsics.checkExpressionValueIsNotNull(btn1, "btn1");
        Intrinsics.checkExpressionValueIsNotNull(btn2, "btn2");
        return ToolbarView.compareItems(toolbarView, btn1, btn2, this.priority);
    }
}
