/*
 * Describes one stored document as Gson maps it, and exposes its id through the DocumentInfo
 * interface along with a few read-only fields and one mutable flag, canSyncByPages. The
 * constructor sets only documentId, modified and versionNumber, and a bit mask lets the caller
 * take the default for the last two instead of the passed value. Every other field starts as null,
 * 0 or false. Equality and hashing cover all twelve fields, canSyncByPages included, so calling
 * the setter changes how the object compares and hashes.
 */
package app.documents;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class Document implements DocumentInfo {
    @SerializedName("created")
    private final String created;
    @SerializedName("documentId")
    private final String documentId;
    @SerializedName("documentLocale")
    private final String documentLocale;
    @SerializedName("documentTitle")
    private final String documentTitle;
    @SerializedName("lastUploadDate")
    private final String lastUploadDate;
    @SerializedName("modified")
    private final String modified;
    @SerializedName("previewUrl")
    private final String previewUrl;
    @SerializedName("temporaryOPCLink")
    private final String temporaryOPCLink;
    @SerializedName("thumbAndPreviewVersion")
    private final int thumbAndPreviewVersion;
    @SerializedName("thumbUrl")
    private final String thumbUrl;
    @SerializedName("versionNumber")
    private final int versionNumber;
    /**
     * The only non-final field; setCanSyncByPages changes it after construction.
     */
    @SerializedName("canSyncByPages")
    private boolean canSyncByPages;

    public Document(String documentId, String modified, int versionNumber, int defaultMask) {
        // set bits of defaultMask select the default value instead of the passed argument
        this.created = null;
        this.documentId = documentId;
        this.documentLocale = null;
        this.documentTitle = null;
        this.lastUploadDate = null;
        // Bit 32 selects the default for modified, so a mask of 32 stores null whatever string is
        // passed.
        this.modified = (defaultMask & 32) != 0 ? (String)null : modified;
        this.previewUrl = null;
        this.temporaryOPCLink = null;
        this.thumbAndPreviewVersion = 0;
        this.thumbUrl = null;
        // Bit 1024 selects the default for versionNumber; a mask of 1056 (32 + 1024) stores null
        // and 0 for modified and versionNumber, while a mask of 0 keeps both arguments.
        this.versionNumber = (defaultMask & 1024) != 0 ? 0 : versionNumber;
        this.canSyncByPages = false;
    }

    /**
     * @return documentId
     */
    @Override
    public String getDocumentId() {
        return this.documentId;
    }

    public boolean getCanSyncByPages() {
        return canSyncByPages;
    }

    public String getCreated() {
        return created;
    }

    public String getDocumentLocale() {
        return documentLocale;
    }

    public String getModified() {
        return modified;
    }

    public String getTemporaryOPCLink() {
        return temporaryOPCLink;
    }

    public int getVersionNumber() {
        return versionNumber;
    }

    public void setCanSyncByPages(boolean canSyncByPages) {
        this.canSyncByPages = canSyncByPages;
    }

    /**
     * Checks the fields in declaration order, comparing strings null-safely and primitives
     * directly, and returns false at the first difference.
     */
    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Document)) {
            return false;
        }
        final Document otherDocument = (Document) other;
        if (!Intrinsics.areEqual(this.created, otherDocument.created)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.documentId, otherDocument.documentId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.documentLocale, otherDocument.documentLocale)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.documentTitle, otherDocument.documentTitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastUploadDate, otherDocument.lastUploadDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.modified, otherDocument.modified)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.previewUrl, otherDocument.previewUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.temporaryOPCLink, otherDocument.temporaryOPCLink)) {
            return false;
        }
        if (this.thumbAndPreviewVersion != otherDocument.thumbAndPreviewVersion) {
            return false;
        }
        if (!Intrinsics.areEqual(this.thumbUrl, otherDocument.thumbUrl)) {
            return false;
        }
        if (this.versionNumber != otherDocument.versionNumber) {
            return false;
        }
        return this.canSyncByPages == otherDocument.canSyncByPages;
    }

    /**
     * Starts from created's hash (0 when null) and folds in each later field with a factor of 31,
     * in the same order as equals; Integer.hashCode returns the int itself, and the flag adds 1 or
     * 0.
     */
    @Override
    public int hashCode() {
        int createdHash = this.created != null ? this.created.hashCode() : 0;
        int result = createdHash;
        result = 31 * result + this.documentId.hashCode();
        result = 31 * result + (this.documentLocale != null ? this.documentLocale.hashCode() : 0);
        result = 31 * result + (this.documentTitle != null ? this.documentTitle.hashCode() : 0);
        result = 31 * result + (this.lastUploadDate != null ? this.lastUploadDate.hashCode() : 0);
        result = 31 * result + (this.modified != null ? this.modified.hashCode() : 0);
        result = 31 * result + (this.previewUrl != null ? this.previewUrl.hashCode() : 0);
        result = 31 * result + (this.temporaryOPCLink != null ? this.temporaryOPCLink.hashCode() : 0);
        result = 31 * result + Integer.hashCode(this.thumbAndPreviewVersion);
        result = 31 * result + (this.thumbUrl != null ? this.thumbUrl.hashCode() : 0);
        result = 31 * result + Integer.hashCode(this.versionNumber);
        result = 31 * result + (this.canSyncByPages ? 1 : 0);
        return result;
    }

    /**
     * Lists all twelve fields in declaration order, the temporary link and the URLs included.
     */
    public String toString() {
        return "Document(created=" + this.created + ", documentId=" + this.documentId + ", documentLocale=" + this.documentLocale + ", documentTitle=" + this.documentTitle + ", lastUploadDate=" + this.lastUploadDate + ", modified=" + this.modified + ", previewUrl=" + this.previewUrl + ", temporaryOPCLink=" + this.temporaryOPCLink + ", thumbAndPreviewVersion=" + this.thumbAndPreviewVersion + ", thumbUrl=" + this.thumbUrl + ", versionNumber=" + this.versionNumber + ", canSyncByPages=" + this.canSyncByPages + ')';
    }
}
