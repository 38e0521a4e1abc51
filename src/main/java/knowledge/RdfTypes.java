package knowledge;

/**
 * rdf:type values of the recognition tree's nodes in the older graph form.
 */
public final class RdfTypes {
    public static final String TEXT_LINE = "will://segmentation/3.0/TextLine";
    public static final String WORD_OF_STROKES = "will://segmentation/3.0/WordOfStrokes";

    private RdfTypes() {
    }
}
