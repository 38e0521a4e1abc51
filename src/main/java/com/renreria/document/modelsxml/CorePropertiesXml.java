/*
 * Maps the package core-properties part to XML with the Simple XML library. The root element is
 * coreProperties in the cp namespace and declares the dc, dcterms and xsi prefixes, and each field
 * becomes a child element in the namespace its own annotation names. Callers fill the text fields
 * through setters and the two dates through the objects the getters return, and then the
 * serializer writes the whole tree.
 */
package com.renreria.document.modelsxml;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Root;

/**
 * The core properties part (props/core.xml) in the OPC core-properties schema: text fields in the
 * cp and dc namespaces, dates as dcterms elements with an xsi:type. The two date elements always
 * exist, so the converter can fill them.
 */
@Root(name = "coreProperties")
@Namespace(reference = "http://schemas.openxmlformats.org/package/2006/metadata/core-properties", prefix = "cp")
@NamespaceList({
        // Declaring these prefixes on the root lets child elements in the dc and dcterms
        // namespaces reuse them, so each element does not declare its own namespace.
        @Namespace(reference = "http://purl.org/dc/elements/1.1/", prefix = "dc"),
        @Namespace(reference = "http://purl.org/dc/terms/", prefix = "dcterms"),
        @Namespace(reference = "http://www.w3.org/2001/XMLSchema-instance", prefix = "xsi")
})
public final class CorePropertiesXml {

    // Every element here has required set to false. A field left null is left out of the written
    // XML, and reading does not fail when the element is missing.
    @Element(required = false)
    @Namespace(reference = "http://schemas.openxmlformats.org/package/2006/metadata/core-properties")
    private String category;

    @Element(required = false)
    @Namespace(reference = "http://schemas.openxmlformats.org/package/2006/metadata/core-properties")
    private String contentStatus;

    // Unlike the text fields, this is built at construction, so getCreated on a new instance
    // returns an object the caller can fill. There is no setter, so filling it in place is the
    // only way to change it.
    @Element(required = false)
    @Namespace(reference = "http://purl.org/dc/terms/")
    private DateTimeElement created = new DateTimeElement();

    @Element(required = false)
    @Namespace(reference = "http://purl.org/dc/elements/1.1/")
    private String creator;

    @Element(required = false)
    @Namespace(reference = "http://purl.org/dc/elements/1.1/")
    private String description;

    @Element(required = false)
    @Namespace(reference = "http://schemas.openxmlformats.org/package/2006/metadata/core-properties")
    private String keywords;

    @Element(required = false)
    @Namespace(reference = "http://schemas.openxmlformats.org/package/2006/metadata/core-properties")
    private String lastModifiedBy;

    @Element(required = false)
    @Namespace(reference = "http://purl.org/dc/terms/")
    private DateTimeElement modified = new DateTimeElement();

    @Element(required = false)
    @Namespace(reference = "http://schemas.openxmlformats.org/package/2006/metadata/core-properties")
    private String revision;

    @Element(required = false)
    @Namespace(reference = "http://purl.org/dc/elements/1.1/")
    private String subject;

    @Element(required = false)
    @Namespace(reference = "http://purl.org/dc/elements/1.1/")
    private String title;

    // Returns the field itself, so changes made to the returned element show up when this object
    // is serialized.
    public final DateTimeElement getCreated() {
        return this.created;
    }

    public final DateTimeElement getModified() {
        return this.modified;
    }

    // Passing null leaves the element out of the output.
    public final void setCategory(String category) {
        this.category = category;
    }

    public final void setContentStatus(String contentStatus) {
        this.contentStatus = contentStatus;
    }

    public final void setCreator(String creator) {
        this.creator = creator;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public final void setLastModifiedBy(String lastModifiedBy) {
        this.lastModifiedBy = lastModifiedBy;
    }

    public final void setRevision(String revision) {
        this.revision = revision;
    }

    public final void setSubject(String subject) {
        this.subject = subject;
    }

    public final void setTitle(String title) {
        this.title = title;
    }
}
