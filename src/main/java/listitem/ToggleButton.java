/*
 * An immutable list row holding only an id and a label text, with equals, hashCode and toString
 * based on both. The id is kept in the base class and again in itemId, which these methods read.
 */
package listitem;

import kotlin.jvm.internal.Intrinsics;

public final class ToggleButton extends ListItem {

    public final int itemId;
    public final String text;

    public ToggleButton(int id, String text) {
        super(id);
        this.itemId = id;
        this.text = text;
    }

    @Override
    public final int getId() {
        return this.itemId;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("ToggleButton(id=").append(this.itemId).append(", text=").append(this.text).append(')');
        return builder.toString();
    }

    @Override
    public final int hashCode() {
        // The id times 31 plus the text's hash, or plus 0 for null text: id 3 with null text
        // hashes to 93.
        int result = Integer.hashCode(this.itemId) * 31;
        String field = this.text;
        int fieldHash;
        if (field != null) {
            fieldHash = field.hashCode();
        } else {
            fieldHash = 0;
        }

        return result + fieldHash;
    }

    @Override
    public final boolean equals(Object p) {
        if (this != p) {
            if (p instanceof ToggleButton) {
                ToggleButton other = (ToggleButton)p;
                // Past the identity shortcut, both the id and the text must match, and a null text
                // matches only a null one.
                if (this.itemId == other.itemId && Intrinsics.areEqual(this.text, other.text)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
