/*
 * Holds a document id, version number and two URLs read from JSON by Gson, with value equality
 * over all four fields.
 */
package app.response;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class DocumentUploadResponse {

    @SerializedName("documentId")
    private String documentId;

    @SerializedName("versionNumber")
    private int versionNumber;

    /**
     * The JSON keys will2JsonUrl and will2FileUrl map onto the field names jsonUrl and fileUrl, so
     * renaming a field leaves the JSON format unchanged while changing the annotation does not.
     */
    @SerializedName("will2JsonUrl")
    private String jsonUrl;

    @SerializedName("will2FileUrl")
    private String fileUrl;

    public String getDocumentId() {
        return documentId;
    }

    public int getVersionNumber() {
        return versionNumber;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DocumentUploadResponse)) return false;

        DocumentUploadResponse that = (DocumentUploadResponse) o;

        if (!Intrinsics.areEqual(documentId, that.documentId)) return false;

        if (versionNumber != that.versionNumber) return false;

        // The URL fields may be null; null matches only null, the same rule areEqual applies to
        // documentId above.
        if (!(jsonUrl != null ? jsonUrl.equals(that.jsonUrl) : that.jsonUrl == null))
            return false;
        return fileUrl != null ? fileUrl.equals(that.fileUrl) : that.fileUrl == null;
    }

    @Override
    public int hashCode() {
        int result = documentId.hashCode();
        result = 31 * result + versionNumber;
        result = 31 * result + (jsonUrl != null ? jsonUrl.hashCode() : 0);
        result = 31 * result + (fileUrl != null ? fileUrl.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // The printed labels are not the JSON keys for every field: versionNumber prints as
        // version.
        return "DocumentUploadResponse(documentId=" + documentId +
                ", version=" + versionNumber +
                ", will2JsonUrl=" + jsonUrl +
                ", will2FileUrl=" + fileUrl +
                ')';
    }
}
