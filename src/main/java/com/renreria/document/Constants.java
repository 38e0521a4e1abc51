/*
 * Holds the shared names for the document package: zip entry paths, relationship type URIs,
 * content types and id prefixes. The encoder and relation code read them as static fields. The
 * private constructor means INSTANCE is the only instance, though no field needs one.
 */
package com.renreria.document;

public final class Constants {
    public static final Constants INSTANCE = new Constants();

    public static final String PAGE_ID_PREFIX = "page_";
    /**
     * String.format fills this with the page id as its only argument, so id "p1" gives the entry
     * "pages/p1.xml".
     */
    public static final String PAGE_NAME_PLACEHOLDER = "pages/%1$s.xml";
    public static final String PAGE_RELATION_TYPE = "http://schemas.willdocformat.org/2020/relationships/page";
    public static final String DOCUMENT_RELATIONS_LOCATION = "_rels/.rels";
    /**
     * Used as the zip entry name, and with a leading slash as the part name of the content type
     * override.
     */
    public static final String CORE_PROPS_LOCATION = "props/core.xml";
    public static final String EXTENDED_PROPS_LOCATION = "props/app.xml";
    public static final String KNOWLEDGE_GRAPH_LOCATION = "metadata/knowledge-graph.xml";
    public static final String MEDIA_CONSTRAINTS_LOCATION = "props/media-constraints.xml";
    /**
     * The encoder writes an asset through the ink model writer only when the asset's mime type
     * equals this string and the asset is an InkAsset.
     */
    public static final String INK_MIME_TYPE = "application/vnd.renreria.will.universal-ink-model+riff";
    public static final String XML_IMAGE_TYPE = "http://schemas.willdocformat.org/2020/relationships/image";
    public static final String XML_INK_TYPE = "http://schemas.willdocformat.org/2020/relationships/universal-ink";
    public static final String XML_BINARY_TYPE = "http://schemas.willdocformat.org/2020/relationships/binary";
    /**
     * Put in front of a relation's uuid to form the relationship id in a page's rels part, giving
     * "rel_" followed by the uuid text.
     */
    public static final String RELATION_PREFIX = "rel_";

    public static final String KNOWLEDGE_GRAPH_ID = "knowledge-graph";
    public static final String KNOWLEDGE_GRAPH_NAMESPACE = "http://schemas.willdocformat.org/2020/relationships/knowledge-graph";
    public static final String MEDIA_CONSTRAINTS_ID = "media-constraints";
    public static final String MEDIA_CONSTRAINTS_NAMESPACE = "http://schemas.willdocformat.org/2020/relationships/media-constraints";
    public static final String CORE_PROPERTIES_ID = "core-properties";
    public static final String CORE_PROPERTIES_SCHEMA = "http://schemas.openxmlformats.org/package/2006/metadata/core-properties";
    public static final String CORE_PROPERTIES_TYPE = "application/vnd.openxmlformats-package.core-properties+xml";
    public static final String EXTENDED_PROPERTIES_ID = "extended-properties";
    public static final String EXTENDED_PROPERTIES_SCHEMA = "http://schemas.willdocformat.org/2020/relationships/extended-properties";
    public static final String EXTENDED_PROPERTIES_TYPE = "application/vnd.willfileformat.extended-properties+xml";

    private Constants() {
    }
}
