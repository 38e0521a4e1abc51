/*
 * A content-free list item with id 0; EMPTY is one shared instance.
 */
package listitem;

public final class Blank extends ListItem {
    public static final Blank EMPTY = new Blank();

    public Blank() {
        super(0);
    }
}
