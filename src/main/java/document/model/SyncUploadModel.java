/*
 * Packages one page change for upload: the document and page ids plus the page's block state
 * before and after the change. Gson serializes them as documentId, pageId, beforeUpdate and
 * afterUpdate. The only constructor takes all four values, and just the after state and the page
 * id have getters.
 */
package document.model;

import kotlin.jvm.internal.Intrinsics;

public final class SyncUploadModel {
    @com.google.gson.annotations.SerializedName("documentId")
    private String documentId;

    @com.google.gson.annotations.SerializedName("pageId")
    private String pageId;

    /**
     * The Java names differ from the JSON names: beforePageState travels as beforeUpdate and
     * afterPageState as afterUpdate.
     */
    @com.google.gson.annotations.SerializedName("beforeUpdate")
    private BlockModel beforePageState;

    @com.google.gson.annotations.SerializedName("afterUpdate")
    private BlockModel afterPageState;

    public SyncUploadModel(String documentId, String pageId, BlockModel beforePageState, BlockModel afterPageState) {
        this.documentId = documentId;
        this.pageId = pageId;
        this.beforePageState = beforePageState;
        this.afterPageState = afterPageState;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SyncUploadModel)) {
            return false;
        }
        SyncUploadModel syncUploadModel = (SyncUploadModel) obj;
        if (!Intrinsics.areEqual(this.documentId, syncUploadModel.documentId) || !Intrinsics.areEqual(this.pageId, syncUploadModel.pageId) || !Intrinsics.areEqual(this.beforePageState, syncUploadModel.beforePageState) || !Intrinsics.areEqual(this.afterPageState, syncUploadModel.afterPageState)) {
            return false;
        }
        return true;
    }

    public final BlockModel getAfterPageState() {
        return this.afterPageState;
    }

    public final String getPageId() {
        return this.pageId;
    }

    public final int hashCode() {
        // documentId is dereferenced without a null check, so hashCode requires a non-null
        // documentId. The other three fields contribute 0 when null, and equals and toString
        // accept a null documentId.
        int hashCode = this.documentId.hashCode() * 31;
        String pageId = this.pageId;
        int afterPageStateHash = 0;
        int hashCode2 = (hashCode + (pageId == null ? 0 : pageId.hashCode())) * 31;
        BlockModel beforePageState = this.beforePageState;
        int hashCode3 = (hashCode2 + (beforePageState == null ? 0 : beforePageState.hashCode())) * 31;
        BlockModel afterPageState = this.afterPageState;
        // Both states are hashed through BlockModel.hashCode, so a change in any field of either
        // block changes this value.
        if (afterPageState != null) {
            afterPageStateHash = afterPageState.hashCode();
        }
        return hashCode3 + afterPageStateHash;
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("SyncUploadModel(documentId=");
        builder.append(this.documentId);
        builder.append(", pageId=");
        builder.append(this.pageId);
        builder.append(", beforePageState=");
        builder.append(this.beforePageState);
        builder.append(", afterPageState=");
        builder.append(this.afterPageState);
        builder.append(')');
        return builder.toString();
    }
}
