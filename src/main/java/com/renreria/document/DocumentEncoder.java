/*
 * Packs a document model into a zip stream of XML parts and raw asset bytes. encode calls the
 * writers in a fixed order: core and extended properties, then each page with its own rels part,
 * then assets, knowledge graph and media constraints, then [Content_Types].xml and last
 * _rels/.rels. Those last two parts must come after the rest, because the earlier writers fill
 * mimeTypesMap, contentTypes and docRelationships, which those two parts serialize. Each writer
 * rethrows checked exceptions unchecked through sneakyThrow. encode closes the zip stream, and
 * with it the caller's stream, whether writing succeeds or fails.
 */
package com.renreria.document;

import app.uim.decode.ViewFinder;

import app.settings.CommonUtils;

import com.renreria.document.converters.CorePropertiesConverter;
import com.renreria.document.converters.ExtendedPropertiesConverter;
import com.renreria.document.converters.GroupBlockConverter;
import com.renreria.document.models.CoreProperties;
import com.renreria.document.models.ExtendedProperties;
import com.renreria.document.models.Page;
import com.renreria.document.models.assets.BinaryAsset;
import com.renreria.document.models.assets.InkAsset;
import com.renreria.document.modelsxml.ContentTypes;
import com.renreria.document.modelsxml.CorePropertiesXml;
import com.renreria.document.modelsxml.ExtendedPropertiesXml;
import com.renreria.document.modelsxml.PageXml;
import com.renreria.document.modelsxml.RelationshipsParent;

import java.io.OutputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;
import org.simpleframework.xml.stream.Format;

/**
 * Writes a RenreriaDocument as a zip package. docRelationships, contentTypes and mimeTypesMap only
 * ever grow, so one instance serves a single encode. A second document would carry the first one's
 * relations and types.
 */
public final class DocumentEncoder {
    public static final Companion Companion = new Companion(null);
    private final static String PAGE_RELS_CONTENT_TYPE = "application/vnd.openxmlformats-package.relationships+xml";
    private final static String XML_MIME_TYPE = "application/xml";
    private final static String RELS_EXTENSION = "rels";
    private final static String XML_EXTENSION = "xml";
    private final static String RELS_FOLDER_NAME = "_rels";
    private final static String DOCUMENT_RELATIONS_LOCATION = "_rels/.rels";
    private final static String PAGE_RELS_NAME_PLACEHOLDER = "pages/_rels/%1$s.xml.rels";
    private final static String PAGE_RELS_FOLDER_NAME = "pages/_rels";
    private final static String PAGES_FOLDER_NAME = "pages";
    private final static String ASSETS_FOLDER_NAME = "assets/";
    private final static String METADATA_FOLDER_NAME = "metadata";
    private final static String CONTENT_TYPES_FILE_NAME = "[Content_Types].xml";
    private final static String XML_PROLOG = "<?xml version=\"1.0\" encoding=\"UTF-8\" ?>";

    private final CorePropertiesConverter corePropertiesConverter;
    private final ExtendedPropertiesConverter extendedPropertiesConverter;
    private final GroupBlockConverter groupBlockConverter;
    private final Serializer serializer;
    private final RelationshipsParent docRelationships;
    private final ContentTypes contentTypes;
    /**
     * Maps a file extension to the mime type written as a default content type. It starts with
     * "rels" and "xml", and each asset adds its own extension. As a LinkedHashMap it yields
     * defaults in first-insertion order. A later asset with a known extension replaces the mime
     * type but keeps the slot.
     */
    private Map<String, String> mimeTypesMap;

    public DocumentEncoder(CorePropertiesConverter corePropertiesConverter,
                           ExtendedPropertiesConverter extendedPropertiesConverter,
                           GroupBlockConverter groupBlockConverter) {
        // Every part written through this serializer begins with XML_PROLOG.
        this.serializer = new Persister(new Format(XML_PROLOG));
        this.docRelationships = new RelationshipsParent();
        this.contentTypes = new ContentTypes();
        this.corePropertiesConverter = corePropertiesConverter;
        Pair[] mimeTypes = {
                new Pair<>(RELS_EXTENSION, PAGE_RELS_CONTENT_TYPE),
                new Pair<>(XML_EXTENSION, XML_MIME_TYPE)};
        // mapCapacity(2) sizes the map so the two seed entries fit without a resize.
        LinkedHashMap<String, String> map = new LinkedHashMap<>(MapsKt.mapCapacity(2));
        MapsKt.putAll(map, mimeTypes);
        this.mimeTypesMap = map;
        this.extendedPropertiesConverter = extendedPropertiesConverter;
        this.groupBlockConverter = groupBlockConverter;
    }

    private void addMimeType(BinaryAsset asset) {
        String type = asset.getMimeType();
        Map<String, String> map = this.mimeTypesMap;
        String name = asset.getFileName();
        // The key is everything after the last dot. With no dot, lastIndexOf gives -1 and the
        // whole name becomes the key. So "photo.PNG" maps "PNG" as written, "a.tar.gz" maps "gz"
        // and "scan" maps "scan".
        String substring = name.substring(StringsKt.lastIndexOf(name, ".", StringsKt.getLastIndex(name), false) + 1);
        map.put(substring, type);
    }

    private void writeAssets(ZipOutputStream zipOutputStream, HashMap<String, BinaryAsset> assets) {
        try {
            // HashMap values come in no defined order, so asset entries may appear in any order in
            // the zip.
            for (BinaryAsset asset : assets.values()) {
                // This entry name, "assets/" plus the file name, must match the target that
                // writePageRelations builds for a relation to the same asset.
                ZipEntry zipEntry = new ZipEntry(ASSETS_FOLDER_NAME + asset.getFileName());
                addMimeType(asset);
                zipOutputStream.putNextEntry(zipEntry);
                // Both tests must hold. An InkAsset with another mime type, or an ink mime type on
                // a plain asset, falls through to the byte copy below.
                if (Objects.equals(asset.getMimeType(), Constants.INK_MIME_TYPE) &&
                        asset instanceof InkAsset) {
                    ViewFinder.writeInkModel(((InkAsset)asset).getInkModel(), zipOutputStream);
                } else {
                    zipOutputStream.write(CommonUtils.readAllBytes(asset.getStream()));
                }
                zipOutputStream.closeEntry();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    private void writeContentTypes(ZipOutputStream zipOutputStream) {
        try {
            // Each extension and mime pair becomes a default in contentTypes, beside the overrides
            // the property writers have already added.
            for (Map.Entry<String, String> entry : this.mimeTypesMap.entrySet()) {
                this.contentTypes.createContentType(entry.getValue(), entry.getKey());
            }
            zipOutputStream.putNextEntry(new ZipEntry(CONTENT_TYPES_FILE_NAME));
            this.serializer.write(this.contentTypes, zipOutputStream);
            zipOutputStream.closeEntry();
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    private void writeCoreProperties(ZipOutputStream zipOutputStream, CoreProperties coreProperties) {
        try {
            // With no core properties nothing is written: no entry, no document relation and no
            // override.
            if (coreProperties == null) {
                return;
            }

            CorePropertiesXml coreProps = this.corePropertiesConverter.encode(coreProperties);
            ZipEntry zipEntry = new ZipEntry(Constants.CORE_PROPS_LOCATION);
            zipOutputStream.putNextEntry(zipEntry);
            this.serializer.write(coreProps, zipOutputStream);
            zipOutputStream.closeEntry();
            this.docRelationships.addCorePropertiesRelation();

            // The override part name is the entry location with a leading slash,
            // e.g. "/props/core.xml".
            String partLocation = "/" + Constants.CORE_PROPS_LOCATION;
            this.contentTypes.createContentTypeOverride(Constants.CORE_PROPERTIES_TYPE, partLocation);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    private void writeDocumentRelations(ZipOutputStream zipOutputStream) {
        try {
            zipOutputStream.putNextEntry(new ZipEntry(DOCUMENT_RELATIONS_LOCATION));
            this.serializer.write(this.docRelationships, zipOutputStream);
            zipOutputStream.closeEntry();
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    private void writeExtendedProperties(ZipOutputStream zipOutputStream, ExtendedProperties extendedProperties) {
        try {
            if (extendedProperties == null) {
                return;
            }

            ExtendedPropertiesXml serializedExtendedProperties = this.extendedPropertiesConverter.encode(extendedProperties);
            ZipEntry zipEntry = new ZipEntry(Constants.EXTENDED_PROPS_LOCATION);
            zipOutputStream.putNextEntry(zipEntry);
            this.serializer.write(serializedExtendedProperties, zipOutputStream);
            zipOutputStream.closeEntry();
            this.docRelationships.addExtendedPropertiesRelation();

            // Same override scheme as the core properties, which gives "/props/app.xml".
            String ppo = "/" + Constants.EXTENDED_PROPS_LOCATION;
            this.contentTypes.createContentTypeOverride(Constants.EXTENDED_PROPERTIES_TYPE, ppo);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    private void writeKnowledgeGraph(ZipOutputStream zipOutputStream, String knowledgeGraph) {
        try {
            // An empty string skips both the part and its relation. The string must not be null,
            // because length() is called on it.
            if (knowledgeGraph.length() > 0) {
                zipOutputStream.putNextEntry(new ZipEntry(Constants.KNOWLEDGE_GRAPH_LOCATION));
                this.serializer.write(knowledgeGraph, zipOutputStream);
                zipOutputStream.closeEntry();
                // Only a document relation is added here. The part's content type comes from the
                // "xml" default seeded in the constructor.
                this.docRelationships.addKnowledgeGraphRelation();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    private void writeMediaConstraints(ZipOutputStream zipOutputStream, String mediaConstraints) {
        try {
            // Same rule as the knowledge graph: an empty string writes nothing, and the part
            // relies on the "xml" default.
            if (mediaConstraints.length() > 0) {
                zipOutputStream.putNextEntry(new ZipEntry(Constants.MEDIA_CONSTRAINTS_LOCATION));
                this.serializer.write(mediaConstraints, zipOutputStream);
                zipOutputStream.closeEntry();
                this.docRelationships.addMediaConstraintsRelation();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    private void writePageRelations(final ZipOutputStream zipOutputStream,
                                    String pageId,
                                    List<Relation> relations) throws Exception {

        // For page id "p1" the entry is "pages/_rels/p1.xml.rels", the rels part that pairs with
        // "pages/p1.xml".
        String format = String.format(PAGE_RELS_NAME_PLACEHOLDER, Arrays.copyOf(new Object[]{pageId}, 1));
        String dir = format;
        ZipEntry zipEntry = new ZipEntry(dir);

        RelationshipsParent relationsParent = new RelationshipsParent();

        // Each relation gets the id "rel_" plus its uuid, points at "assets/" plus the asset's
        // file name and carries the relation's type. An empty list still yields a rels part with
        // no relations.
        for (Relation relation : relations) {
            String target = ASSETS_FOLDER_NAME + relation.getAsset().getFileName();
            relationsParent.addRelation(Constants.RELATION_PREFIX + relation.getUuid(),
                    target,
                    relation.getType());
        }

        // The rels object is fully built before the entry opens, so a failure in the loop above
        // leaves no half-written entry.
        zipOutputStream.putNextEntry(zipEntry);
        this.serializer.write(relationsParent, zipOutputStream);
        zipOutputStream.closeEntry();
    }

    private void writePages(ZipOutputStream zipOutputStream, List<Page> pages) {
        try {
            // Pages are written in list order. Each one yields a page part, a document relation
            // keyed by the page id, and the page's rels part.
            for (Page page : pages) {

                String format = String.format(Constants.PAGE_NAME_PLACEHOLDER,
                        Arrays.copyOf(new Object[]{page.getId()}, 1));
                String dir = format;
                ZipEntry entry = new ZipEntry(dir);

                this.docRelationships.addPageRelation(page.getId());

                PageXml pageXml = new PageXml();
                pageXml.setId(page.getId());
                // The shared group converter turns the page's group tree into its XML form before
                // the entry opens.
                pageXml.setGroup(this.groupBlockConverter.encode(page.getGroup()));
                zipOutputStream.putNextEntry(entry);
                this.serializer.write(pageXml, zipOutputStream);
                zipOutputStream.closeEntry();

                writePageRelations(zipOutputStream, page.getId(), page.getRelations());
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public void encode(RenreriaDocument renreriaDocument, OutputStream outputStream) {
        // The ZipOutputStream wraps the caller's stream, and closing it below also closes that
        // stream.
        ZipOutputStream stream = new ZipOutputStream(outputStream);
        try {
            writeCoreProperties(stream, renreriaDocument.getCoreProperties());
            writeExtendedProperties(stream, renreriaDocument.getExtendedProperties());
            writePages(stream, renreriaDocument.getPages());
            writeAssets(stream, renreriaDocument.getAssets());
            writeKnowledgeGraph(stream, renreriaDocument.getKnowledgeGraph());
            writeMediaConstraints(stream, renreriaDocument.getMediaConstraints());
            writeContentTypes(stream);
            writeDocumentRelations(stream);

            Unit unit = Unit.INSTANCE;
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                // On failure the stream is still closed. Any exception from closing is added to
                // the original as suppressed before the original propagates.
                CloseableKt.closeFinally(stream, e);
            }
        }
        // On success the stream is closed with no cause, which writes the zip's central directory.
        CloseableKt.closeFinally(stream, null);
    }

    // Rethrows any throwable, checked ones included, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The RuntimeException return type lets callers write "throw sneakyThrow(t)", so the
        // compiler sees that the catch block ends. At those call sites T is inferred as
        // RuntimeException, so no throws clause is needed, yet the original throwable is thrown
        // unchanged.
        throw (T) thrown;
    }

    /**
     * Has no members; the marker constructor only delegates to the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

}
