/*
 * Holds a fixed list of brush identifier strings for each preset subclass. RenreriaBrushes
 * supplies two identifiers through a shared INSTANCE.
 */
package export2;

import kotlin.collections.CollectionsKt;

import java.util.List;

public abstract class BrushPresets {
    public final List<String> brushes;

    /**
     * The list is stored as given; the constructor does not copy it.
     */
    public BrushPresets(List list) {
        this.brushes = list;
    }

    public static final class RenreriaBrushes extends BrushPresets {
        public static final RenreriaBrushes INSTANCE = new RenreriaBrushes();

        public RenreriaBrushes() {
            super(CollectionsKt.listOf(new String[]{"brush:renreria:ballpen", "brush:renreria:fountainPen"}));
        }
    }
}
