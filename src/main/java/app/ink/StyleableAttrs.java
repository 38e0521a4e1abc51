package app.ink;

import com.renreria.notes.R;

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

    private StyleableAttrs() {
    }
}
