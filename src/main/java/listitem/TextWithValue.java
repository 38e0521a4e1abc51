/*
 * An immutable list row that pairs a text with a value string and an optional value color.
 * withValue derives a changed row by building a new instance that keeps the id, text and color and
 * replaces only the value. equals, hashCode and toString cover all four fields, with null fields
 * compared and hashed without failing.
 */
package listitem;

import kotlin.jvm.internal.Intrinsics;

public final class TextWithValue extends ListItem {

    public final Integer valueTextColor;
    public final int itemId;
    public final String text;
    public final String value;

    public TextWithValue(int id, String text, String value, Integer valuesTextColor) {
        super(id);
        this.itemId = id;
        this.text = text;
        this.value = value;
        this.valueTextColor = valuesTextColor;
    }

    /**
     * The given item is left unchanged; a row with id 5 and value "off" yields a separate row with
     * id 5, the same text and color, and the new value.
     */
    public static TextWithValue withValue(TextWithValue item, String value) {
        int id = item.itemId;
        String text = item.text;
        Integer valueTextColor = item.valueTextColor;
        return new TextWithValue(id, text, value, valueTextColor);
    }

    @Override
    public final int getId() {
        return this.itemId;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("TextWithValue(id=").append(this.itemId).append(", text=").append(this.text).append(", value=").append(this.value).append(", valueTextColor=").append(this.valueTextColor).append(')');
        return builder.toString();
    }

    @Override
    public final int hashCode() {
        // Folds id, text, value and color with multiplier 31, counting nulls as 0; id 2 with
        // everything else null gives 2 * 31^3 = 59582.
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
        field = this.value;
        if (field != null) {
            fieldHash = field.hashCode();
        } else {
            fieldHash = 0;
        }

        result = (result + fieldHash) * 31;
        Integer color = this.valueTextColor;
        if (color != null) {
            colorHash = color.hashCode();
        }

        return result + colorHash;
    }

    @Override
    public final boolean equals(Object p) {
        if (this != p) {
            if (p instanceof TextWithValue) {
                TextWithValue other = (TextWithValue)p;
                // All four fields must match, and a null text, value or color matches only a null
                // on the other side.
                if (this.itemId == other.itemId && Intrinsics.areEqual(this.text, other.text) && Intrinsics.areEqual(this.value, other.value) && Intrinsics.areEqual(this.valueTextColor, other.valueTextColor)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
