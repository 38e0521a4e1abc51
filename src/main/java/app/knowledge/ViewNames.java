package app.knowledge;

import java.util.Set;

import kotlin.collections.SetsKt;

/**
 * Names of the view trees that hold recognition results (handwriting and named entities). They can
 * be produced again from the strokes, so a migrated view of this kind that turns out to be invalid
 * may be dropped instead of failing the whole model.
 */
public final class ViewNames {
    public static final Set<String> discardable = SetsKt.setOf("hwr", "ner");

    private ViewNames() {
    }
}
