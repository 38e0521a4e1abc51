/*
 * Holds the predicate strings as constants, so that code matching statements, such as a
 * KnowledgeGraph.findTriple call, compares against one shared spelling.
 */
package knowledge;

/**
 * Predicates of the recognition and named-entity statements in the older (non-root-segment)
 * graph form.
 */
public final class KnowledgePredicates {
    /**
     * The only predicate here in the segmentation namespace; all the others below sit under the
     * semantic namespace.
     */
    public static final String CONTENT = "will://segmentation/3.0/hasContent";
    public static final String NAMED_ENTITY = "will://semantic/3.0/hasNamedEntityDefinition";
    public static final String CONFIDENCE = "will://semantic/3.0/hasConfidence";
    public static final String ARTICLE_URL = "will://semantic/3.0/hasArticleUrl";
    public static final String LABEL = "will://semantic/3.0/hasLabel";
    public static final String PROVIDED_ONTOLOGY_TYPE = "will://semantic/3.0/hasProvidedOntologyType";
    public static final String SOURCE = "will://semantic/3.0/hasSource";
    public static final String ABSTRACT_TEXT = "will://semantic/3.0/hasAbstractText";
    public static final String URI = "will://semantic/3.0/hasUri";
    public static final String THUMBNAIL_URL = "will://semantic/3.0/hasThumbnailUrl";
    public static final String DESCRIPTION = "will://semantic/3.0/hasDescription";

    /**
     * Private, so the class is never instantiated and only its constants are used.
     */
    private KnowledgePredicates() {
    }
}
