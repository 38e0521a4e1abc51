package app.ink;

import com.renreria.notes.R;

import app.brush.Brush;
import app.ink.spline.FloatList;
import app.tool.PenPresets;
import shape.VectorTool;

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

    /** count points on a circle of the given radius around the origin, as x, y pairs. */
    public static FloatList circlePoints(int count, float radius) {
        return Brush.Factory.createCircle(count, radius);
    }

    /** The URI of the vector brush of the tool with this name. */
    public static String brushName(String toolName) {
        return "notesapp://notes.example/brush/" + toolName;
    }

    /**
     * The preset tool whose brush has this URI. A brush the app does not know (for example from
     * an imported file) is drawn with the ballpen.
     */
    public static VectorTool toolFromUri(String uri) {
        VectorTool[] tools = {PenPresets.ballpen, PenPresets.highlighter, PenPresets.fountainPen, PenPresets.eraser,
                PenPresets.lasso, PenPresets.fineliner, PenPresets.colorChanger};
        for (VectorTool tool : tools) {
            if (tool.path.uri.equals(uri)) {
                return tool;
            }
        }
        return PenPresets.ballpen;
    }
}
