/*
 * A list row of text shown in one of three styles. style must not be null; the check comes after
 * the assignment but still makes construction throw. Equality uses id, text and style.
 */
package listitem;

import kotlin.jvm.internal.Intrinsics;

public final class TextItem extends ListItem {

    public final TextStyle style;
    public final int itemId;
    public final String text;

    public TextItem(int id, String text, TextStyle style) {
        super(id);
        this.itemId = id;
        this.text = text;
        this.style = style;
        Intrinsics.checkNotNullParameter(style, "style");

    }

    @Override
    public final int getId() {
        return this.itemId;
    }


    public enum TextStyle {
        TEXT,
        TITLE,
        SUBTITLE
    }

    @Override
    public String toString() {
        return "Text(id=" + itemId + ", text=" + text + ", style=" + style + ')';
    }

    @Override
    public int hashCode() {
        int result = Integer.hashCode(itemId);
        result = 31 * result + (text == null ? 0 : text.hashCode());
        // Enum hashCode is identity-based, so this value can differ between process runs, though
        // equal items still hash alike within one run.
        result = 31 * result + style.hashCode();
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof TextItem))
            return false;
        TextItem that = (TextItem) obj;
        return itemId == that.itemId &&
                Intrinsics.areEqual(text, that.text) &&
                style == that.style;
    }
}
