package toolbar.menu;

import com.renreria.uicomponents.toolbar.ToolbarView;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class ToolbarButtonTypeFilter extends Lambda implements Function1 {

    public static final ToolbarButtonTypeFilter INSTANCE = new ToolbarButtonTypeFilter();

    @Override
    public Object invoke(Object p1) {

        // Returns true only when the entry's visibility state is exactly 4. The filter holds no
        // state, so one shared INSTANCE is enough.
        int value = ((ToolbarView.ToolbarEntry) p1).placement.visibilityState;

        if (value == 4) {
            return true;
        } else {
            return false;
        }
    }

    public ToolbarButtonTypeFilter() {
        super(1);
    }
}
