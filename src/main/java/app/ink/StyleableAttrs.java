package app.ink;

import android.graphics.Path;

import com.renreria.notes.R;

import app.ink.spline.FloatList;

import java.util.List;

/**
 * Attribute sets of the common views, read with obtainStyledAttributes. Each array lists its
 * attributes in ascending id order, which is the order the views read them by index.
 */
public final class StyleableAttrs {

    /** LoadingView: 0 loadingText. */
    public static final int[] loadingView = {R.attr.loadingText};

    /**
     * RenreriaTemplateLayout: 0 description, 1 dropdown text, 2 image, 3 primary button enabled,
     * 4 primary button text, 5 primary button visible, 6 secondary button text, 7 secondary button
     * visible, 8 text button text, 9 title.
     */
    public static final int[] RENRERIA_TEMPLATE_LAYOUT = {
            R.attr.templateDescription,
            R.attr.templateDropdownText,
            R.attr.templateImage,
            R.attr.templatePrimaryButtonEnabled,
            R.attr.templatePrimaryButtonText,
            R.attr.templatePrimaryButtonVisible,
            R.attr.templateSecondaryButtonText,
            R.attr.templateSecondaryButtonVisible,
            R.attr.templateTextButtonText,
            R.attr.templateTitle,
    };

    /** RenreriaDropdownChooser: 0 hint, 1 items (string array), 2 selected item color. */
    public static final int[] RENRERIA_DROPDOWN_CHOOSER = {
            R.attr.dropdownHint,
            R.attr.dropdownItems,
            R.attr.dropdownSelectedItemColor,
    };

    /** SyveriaPromoView: 0 details, 1 title. */
    public static final int[] syveriaPromoView = {R.attr.promoDetails, R.attr.promoTitle};

    /** ExportItemView: 0 icon, 1 text. */
    public static final int[] EXPORT_ITEM_VIEW = {R.attr.exportItemIcon, R.attr.exportItemText};

    public StyleableAttrs() {
    }

    /**
     * One closed contour per polygon (x, y pairs), filled with the non-zero rule so that
     * overlapping polygons form one shape.
     */
    public static Path toPath(List<FloatList> polygons) {
        Path path = new Path();
        path.setFillType(Path.FillType.WINDING);
        for (FloatList polygon : polygons) {
            if (polygon.size < 2) {
                continue;
            }
            path.moveTo(polygon.get(0), polygon.get(1));
            for (int i = 2; i + 1 < polygon.size; i += 2) {
                path.lineTo(polygon.get(i), polygon.get(i + 1));
            }
            path.close();
        }
        return path;
    }
}
