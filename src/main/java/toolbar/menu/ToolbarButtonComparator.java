/*
 * Orders toolbar entries by passing each pair to ToolbarView.compareItems with the fixed final
 * argument 2. This is the same value that the inline comparators in ToolbarMenuInflater and
 * ToolbarMoreMenuListener pass, so all three give the same order.
 */
package toolbar.menu;

import com.renreria.uicomponents.toolbar.ToolbarView;

import java.util.Comparator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ToolbarButtonComparator<T> implements Comparator {
    public final ToolbarView toolbar;
    public final List buttonList;
    public final kotlin.jvm.functions.Function0 onLayoutDone;

    public ToolbarButtonComparator(ToolbarView toolbar, List buttonList, kotlin.jvm.functions.Function0 onLayoutDone) {
        this.toolbar = toolbar;
        this.buttonList = buttonList;
        this.onLayoutDone = onLayoutDone;
    }

    @Override
    public int compare(Object o1, Object o2) {
        ToolbarView.ToolbarEntry btn1 = (ToolbarView.ToolbarEntry)o1;
        ToolbarView.ToolbarEntry btn2 = (ToolbarView.ToolbarEntry)o2;
        ToolbarView toolbarView = this.toolbar;
        // A null entry throws here, before compareItems is reached.
        Intrinsics.checkExpressionValueIsNotNull(btn1, "btn1");
        Intrinsics.checkExpressionValueIsNotNull(btn2, "btn2");
        return ToolbarView.compareItems(toolbarView, btn1, btn2, 2);
    }
}
