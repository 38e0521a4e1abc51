/*
 * Holds the OPC data for a document, which Gson fills from the documentId, url, temporaryOPCLink
 * and versionNumber keys, since the class declares no constructor or setters. Only url and
 * versionNumber can be read from outside, but equals and hashCode cover all four fields.
 */
package app.documents;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

/**
 * Document OPC data.
 */
public final class DocumentOpc {
    @SerializedName("documentId")
    private String documentId;
    @SerializedName("url")
    private String url;
    @SerializedName("temporaryOPCLink")
    private String temporaryOPCLink;
    @SerializedName("versionNumber")
    private int versionNumber;

    public final String getUrl() {
        return this.url;
    }

    public final int getVersionNumber() {
        return this.versionNumber;
    }

    /**
     * Compares documentId, url and temporaryOPCLink null-safely, then versionNumber directly, and
     * returns false at the first difference.
     */
    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DocumentOpc)) {
            return false;
        }
        final DocumentOpc otherDocument = (DocumentOpc) other;
        if (!Intrinsics.areEqual(this.documentId, otherDocument.documentId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.url, otherDocument.url)) {
            return false;
        }
        if (!Intrinsics.areEqual(temporaryOPCLink, otherDocument.temporaryOPCLink)) {
            return false;
        }
        return versionNumber == otherDocument.versionNumber;
    }

    /**
     * Starts from documentId's hash, then folds in url, temporaryOPCLink and versionNumber with a
     * factor of 31, adding 0 for a null string.
     */
    @Override
    public int hashCode() {
        int urlHash = this.url != null ? this.url.hashCode() : 0;
        int result = this.documentId.hashCode();
        result = 31 * result + urlHash;
        result = 31 * result + (this.temporaryOPCLink != null ? this.temporaryOPCLink.hashCode() : 0);
        result = 31 * result + Integer.hashCode(this.versionNumber);
        return result;
    }

    public String toString() {
        return "DocumentOpc(documentId=" + this.documentId + ", url=" + this.url + ", temporaryOPCLink=" + this.temporaryOPCLink + ", versionNumber=" + this.versionNumber + ')';
    }
}
