package menu;

/**
 * One button of the page browser's menu: the view id it reports when clicked and its icon.
 */
public final class MenuItem {
    public final int id;
    public final int iconRes;

    public MenuItem(int id, int iconRes) {
        this.id = id;
        this.iconRes = iconRes;
    }
}
