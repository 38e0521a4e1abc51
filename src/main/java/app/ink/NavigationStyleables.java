package app.ink;

import com.renreria.notes.R;

/**
 * Attribute sets of the library navigation views, read with obtainStyledAttributes. Each array
 * lists its attributes in ascending id order, which is the order the views read them by index.
 */
public final class NavigationStyleables {

    /** LibraryNavigationDrawer: 0 the child selected at start. */
    public static final int[] LIBRARY_NAVIGATION_DRAWER = {R.attr.drawerSelectedItem};

    /** LibraryNavigationRail: 0 the child selected at start. */
    public static final int[] LIBRARY_NAVIGATION_RAIL = {R.attr.railSelectedItem};

    /**
     * NavigationPanelItemView: 0 icon, 1 content visible, 2 add button shown, 3 subtitle, 4 title,
     * 5 tooltip.
     */
    public static final int[] NAVIGATION_PANEL_ITEM = {
            R.attr.panelItemIcon,
            R.attr.panelItemIsContentVisible,
            R.attr.panelItemShowAddButton,
            R.attr.panelItemSubtitle,
            R.attr.panelItemTitle,
            R.attr.panelItemTooltip,
    };

    /** SortMenuView: 0 sort type index, 1 ascending. */
    public static final int[] sortMenuAttrs = {R.attr.sortMenuOrderBy, R.attr.sortMenuOrderByAscending};

    private NavigationStyleables() {
    }
}
