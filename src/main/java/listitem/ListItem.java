/*
 * Base list row holding an int id that is fixed at construction.
 */
package listitem;

public abstract class ListItem {

    public final int id;

    public ListItem(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
