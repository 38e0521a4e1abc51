/*
 * Gives every subclass the fixed name Text. PlainText is reached through INSTANCE.
 */
package export2;

public abstract class TextKind {
    public final String name = "Text";

    public static final class PlainText extends TextKind {
        public static final PlainText INSTANCE = new PlainText();
    }
}
