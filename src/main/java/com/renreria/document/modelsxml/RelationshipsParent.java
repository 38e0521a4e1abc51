/*
 * Builds and reads the package-level relationships list of a document package. For writing, the
 * add methods append RelationshipsChild entries to one list, which Simple XML serializes inline
 * under a Relationships root; each add prefixes the target with a slash. For reading, getRelation
 * finds the /_rels/.rels part in an OPC package and passes its stream to parse. Parse drives a
 * pull parser through readRelationships and readRelationship to build Relationship values, then
 * closes the stream. Reading never touches the relationships field, so the written list and the
 * read result stay separate.
 */
package com.renreria.document.modelsxml;

import android.util.Xml;

import com.renreria.document.models.Relationship;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;

import org.apache.poi.openxml4j.opc.OPCPackage;
import org.apache.poi.openxml4j.opc.PackagePartName;
import org.apache.poi.openxml4j.opc.PackagingURIHelper;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

@Root(name = "Relationships")
@Namespace(reference = "http://schemas.openxmlformats.org/package/2006/relationships")
public final class RelationshipsParent {

    /**
     * Backing list for serialization; addRelation appends to it and getRelationships returns it
     * directly, so every caller shares this one instance.
     */
    private List<RelationshipsChild> relationships = new ArrayList<>();

    /**
     * Reads the three attributes of the current start tag by their unprefixed names; an absent
     * attribute comes back as null. The parser is left on that start tag.
     */
    private Relationship readRelationship(XmlPullParser parser)
            throws IOException, XmlPullParserException {
        String id = parser.getAttributeValue(null, "Id");
        String target = parser.getAttributeValue(null, "Target");
        String type = parser.getAttributeValue(null, "Type");
        return new Relationship(id, target, type);
    }

    /**
     * Expects the parser on the Relationships start tag. The loop stops at the first end tag not
     * named Relationship, which is the closing Relationships tag. End tags of Relationship
     * entries, including self-closing ones, keep the loop going, and only Relationship start tags
     * produce an entry. For example, a root with two Relationship children yields a list of two.
     */
    private List<Relationship> readRelationships(XmlPullParser parser)
            throws XmlPullParserException, IOException {
        List<Relationship> relationships = new ArrayList<Relationship>();
        parser.require(XmlPullParser.START_TAG, "", "Relationships");

        while (parser.nextTag() != XmlPullParser.END_TAG || Intrinsics.areEqual(parser.getName(), "Relationship")) {
            if (parser.getEventType() != XmlPullParser.START_TAG || !Intrinsics.areEqual(parser.getName(), "Relationship")) {
                continue;
            }
            relationships.add(readRelationship(parser));
        }
        return relationships;
    }

    /**
     * Each fixed add appends a new entry on every call, so calling one twice gives two entries
     * with the same Id.
     */
    public final void addCorePropertiesRelation() {
        addRelation(
                "core-properties",
                "props/core.xml",
                "application/vnd.openxmlformats-package.core-properties+xml"
        );
    }

    public final void addExtendedPropertiesRelation() {
        addRelation(
                "extended-properties",
                "props/app.xml",
                "application/vnd.willfileformat.extended-properties+xml"
        );
    }

    public final void addKnowledgeGraphRelation() {
        addRelation(
                "knowledge-graph",
                "metadata/knowledge-graph.xml",
                "http://schemas.willdocformat.org/2020/relationships/knowledge-graph"
        );
    }

    public final void addMediaConstraintsRelation() {
        addRelation(
                "media-constraints",
                "props/media-constraints.xml",
                "http://schemas.willdocformat.org/2020/relationships/media-constraints"
        );
    }

    /**
     * For example, id "abc" gives Id "page_abc" and Target "/pages/abc.xml".
     */
    public final void addPageRelation(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        addRelation(
                "page_" + id,
                String.format("pages/%1$s.xml", id),
                "http://schemas.willdocformat.org/2020/relationships/page"
        );
    }

    /**
     * The target gets a "/" prefix, so "props/core.xml" becomes "/props/core.xml". The
     * method returns the backing list itself, not a copy.
     */
    public final List<RelationshipsChild> addRelation(String id, String target, String type) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(target, "target");
        RelationshipsChild relationship = new RelationshipsChild(id, "/" + target, type);
        this.relationships.add(relationship);
        return this.relationships;
    }

    /**
     * Reads the package's /_rels/.rels part. If the package has no such part, the empty list is returned
     * and no stream is opened. Checked exceptions pass through rethrow unchanged.
     */
    public final List<Relationship> getRelation(
            OPCPackage opcPackage
    ) {
        try {
            Intrinsics.checkNotNullParameter(opcPackage, "opcPackage");
            PackagePartName partName = PackagingURIHelper.createPartName(new URI("/_rels/.rels"));
            List<Relationship> list = CollectionsKt.emptyList();

            if (!opcPackage.containPart(partName)) {
                return list;
            }

            // The stream is closed inside parse, both on success and on failure.
            InputStream inputStream = opcPackage.getPart(partName).getInputStream();
            return parse(inputStream);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @ElementList(inline = true)
    public final List<RelationshipsChild> getRelationships() {
        return this.relationships;
    }

    public final List<Relationship> parse(InputStream inputStream)
            throws XmlPullParserException, IOException {
        Intrinsics.checkNotNullParameter(inputStream, "inputStream");
        List<Relationship> list;
        try {
            XmlPullParser parser = Xml.newPullParser();
            Intrinsics.checkNotNullExpressionValue(parser, "newPullParser()");
            // With namespace processing off, tag names are matched as written, and the require
            // call in readRelationships looks for an empty namespace.
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            parser.setInput(inputStream, null);
            // Moves to the root start tag, past the XML declaration and any whitespace, so
            // readRelationships starts on Relationships.
            parser.nextTag();
            list = readRelationships(parser);
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                // The stream goes to closeFinally together with the thrown exception before that
                // exception continues to propagate.
                CloseableKt.closeFinally(inputStream, e);
            }
        }
        // Reached only after a successful read, so the stream is closed with no exception to
        // attach.
        CloseableKt.closeFinally(inputStream, null);
        return list;
    }

    @ElementList(inline = true)
    public final void setRelationships(List<RelationshipsChild> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.relationships = list;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
