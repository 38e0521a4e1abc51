/*
 * Maps the extendedProperties root, in its own namespace, to four child elements: app id, app
 * version, document locale and format specification version. Each is a plain string held through
 * an annotated getter and setter pair, starting empty and never set to null.
 */
package com.renreria.document.modelsxml;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

import kotlin.jvm.internal.Intrinsics;

@Namespace(
   reference = "http://schemas.willdocformat.org/2020/relationships/extended-properties"
)
@Root(
   name = "extendedProperties"
)
public final class ExtendedPropertiesXml {
    private String appId = "";
    private String appVersion = "";
    private String documentLocale = "";
    private String documentFormatSpecificationVersion = "";

    @Element
    public final String getAppId() {
        return this.appId;
    }

    @Element
    public final String getAppVersion() {
        return this.appVersion;
    }

    @Element
    public final String getDocumentFormatSpecificationVersion() {
        return this.documentFormatSpecificationVersion;
    }

    @Element
    public final String getDocumentLocale() {
        return this.documentLocale;
    }

    /**
     * Each setter carries the same annotation as its getter, so Simple treats the pair as one
     * property.
     */
    @Element
    public final void setAppId(String appId) {
        Intrinsics.checkNotNullParameter(appId, "<set-?>");
        this.appId = appId;
    }

    @Element
    public final void setAppVersion(String appVersion) {
        Intrinsics.checkNotNullParameter(appVersion, "<set-?>");
        this.appVersion = appVersion;
    }

    @Element
    public final void setDocumentFormatSpecificationVersion(String documentFormatSpecificationVersion) {
        Intrinsics.checkNotNullParameter(documentFormatSpecificationVersion, "<set-?>");
        this.documentFormatSpecificationVersion = documentFormatSpecificationVersion;
    }

    @Element
    public final void setDocumentLocale(String documentLocale) {
        Intrinsics.checkNotNullParameter(documentLocale, "<set-?>");
        this.documentLocale = documentLocale;
    }
}
