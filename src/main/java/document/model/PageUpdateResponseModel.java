/*
 * Carries a response made of a list of document records and a string-to-string map, under the Gson
 * names documentInfos and createdDocumentsTempIds, with value-based equals, hashCode and toString.
 * The private fields start null and no constructor or setter here assigns them, so they get values
 * only by reflective filling, as Gson does when it reads the annotated names.
 */
package document.model;

import kotlin.jvm.internal.Intrinsics;

import app.documents.Document;
import java.util.List;
import java.util.Map;

public final class PageUpdateResponseModel {
    @com.google.gson.annotations.SerializedName("documentInfos")
    private List<Document> documentInfos = null;

    @com.google.gson.annotations.SerializedName("createdDocumentsTempIds")
    private Map<String, String> createdDocumentsTempIds = null;

    public final List<Document> getDocumentInfos() {
        return this.documentInfos;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PageUpdateResponseModel)) {
            return false;
        }
        PageUpdateResponseModel pageUpdateResponseModel = (PageUpdateResponseModel) obj;
        if (!Intrinsics.areEqual(this.documentInfos, pageUpdateResponseModel.documentInfos) || !Intrinsics.areEqual(this.createdDocumentsTempIds, pageUpdateResponseModel.createdDocumentsTempIds)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        List<Document> documentInfos = this.documentInfos;
        int tempIdsHash = 0;
        // documentInfos is multiplied by 31 before the map's hash is added, so swapping the two
        // values changes the result; a null field contributes 0.
        int hashCode = (documentInfos == null ? 0 : documentInfos.hashCode()) * 31;
        Map<String, String> createdDocumentsTempIds = this.createdDocumentsTempIds;
        if (createdDocumentsTempIds != null) {
            tempIdsHash = createdDocumentsTempIds.hashCode();
        }
        return hashCode + tempIdsHash;
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("PageUpdateResponseModel(documentInfo=");
        builder.append(this.documentInfos);
        builder.append(", createdDocumentsTempIds=");
        builder.append(this.createdDocumentsTempIds);
        builder.append(')');
        return builder.toString();
    }
}
