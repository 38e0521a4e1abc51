/*
 * An immutable list row with a text, a description and a text color held as a boxed Integer, so
 * the color may be null. The id goes both to the base class and to itemId, which getId and the
 * value methods read. equals and hashCode cover id, text, description and color, and null fields
 * match only other nulls.
 */
package listitem;

import kotlin.jvm.internal.Intrinsics;

public final class TextButton extends ListItem {

    public final int itemId;
    public final String text;
    public final Integer textColor;
    public final String description;

    public TextButton(int id, String text, String description, Integer textColor) {
        super(id);
        this.itemId = id;
        this.text = text;
        this.description = description;
        this.textColor = textColor;
    }

    @Override
    public final int getId() {
        return this.itemId;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("TextButton(id=").append(this.itemId).append(", text=").append(this.text).append(", description=").append(this.description).append(", textColor=").append(this.textColor).append(')');
        return builder.toString();
    }

    @Override
    public final int hashCode() {
        // A 31-based fold with nulls counted as 0: id 1 with every other field null gives ((1 * 31
        // + 0) * 31 + 0) * 31 + 0 = 29791.
        int result = Integer.hashCode(this.itemId) * 31;
        String field = this.text;
        int colorHash = 0;
        int fieldHash;
        if (field != null) {
            fieldHash = field.hashCode();
        } else {
            fieldHash = 0;
        }

        result = (result + fieldHash) * 31;
        field = this.description;
        if (field != null) {
            fieldHash = field.hashCode();
        } else {
            fieldHash = 0;
        }

        result = (result + fieldHash) * 31;
        Integer color = this.textColor;
        if (color != null) {
            colorHash = color.hashCode();
        }

        return result + colorHash;
    }

    @Override
    public final boolean equals(Object p) {
        if (this != p) {
            if (p instanceof TextButton) {
                TextButton other = (TextButton)p;
                // The colors go through areEqual, so two Integer objects are compared by value,
                // not by identity.
                if (this.itemId == other.itemId && Intrinsics.areEqual(this.text, other.text) && Intrinsics.areEqual(this.description, other.description) && Intrinsics.areEqual(this.textColor, other.textColor)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
