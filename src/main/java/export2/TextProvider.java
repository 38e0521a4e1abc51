/*
 * Identifies text providers by lower-case name strings. Each of the two provider subclasses passes
 * a fixed name and is reached through its own shared INSTANCE.
 */
package export2;

public abstract class TextProvider {
    public final String name;

    /**
     * The name is whatever string the subclass passes, and nothing here checks it.
     */
    public TextProvider(String name) {
        this.name = name;
    }

    public static final class TextRazorProvider extends TextProvider {
        public static final TextRazorProvider INSTANCE = new TextRazorProvider();

        public TextRazorProvider() {
            super("textrazor");
        }
    }

    public static final class BaiduProvider extends TextProvider {
        public static final BaiduProvider INSTANCE = new BaiduProvider();

        public BaiduProvider() {
            super("baidu");
        }
    }
}
