/*
 * Holds one downloaded page as Gson reads it: the JSON id under pageId and the page's root model,
 * with getters and value-style hashCode, equals and toString.
 */
package document.model;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class PageSyncDownloadModel {
    /**
     * The JSON key is id while the field is pageId.
     */
    @SerializedName("id")
    private String pageId;
    @SerializedName("pageRoot")
    private PageRootModel pageRoot;

    /**
     * Both fields start null, so a JSON object without either key leaves that field null.
     */
    public PageSyncDownloadModel() {
        this.pageId = null;
        this.pageRoot = null;
    }

    public final String getPageId() {
        return this.pageId;
    }

    public final PageRootModel getPageRoot() {
        return this.pageRoot;
    }

    /**
     * Example: pageId "a" (hash 97) with a null pageRoot gives 97 * 31 = 3007; both null gives 0.
     */
    public int hashCode() {
        int hash1 = (this.pageId == null ? 0 : this.pageId.hashCode()) * 31;
        PageRootModel pageRootModel = this.pageRoot;
        return hash1 + (pageRootModel == null ? 0 : pageRootModel.hashCode());
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PageSyncDownloadModel)) {
            return false;
        }
        PageSyncDownloadModel pageSyncDownloadModel = (PageSyncDownloadModel) other;
        if (Intrinsics.areEqual(this.pageId, pageSyncDownloadModel.pageId)) {
            return Intrinsics.areEqual(this.pageRoot, pageSyncDownloadModel.pageRoot);
        }
        return false;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("PageSyncDownloadModel(pageId=");
        sb.append(this.pageId);
        sb.append(", pageRoot=");
        sb.append(this.pageRoot);
        sb.append(')');
        return sb.toString();
    }
}
