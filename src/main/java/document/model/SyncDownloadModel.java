/*
 * Holds one downloaded document as Gson reads it: an id, page models, a string-valued asset map, a
 * page-order list and core properties, each starting null until deserialization fills the
 * annotated names. Only assets, core properties and pages have getters. The id and page order are
 * read here just by equals, hashCode and toString.
 */
package document.model;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Map;

public final class SyncDownloadModel {
    @com.google.gson.annotations.SerializedName("id")
    private String documentId = null;

    @com.google.gson.annotations.SerializedName("pages")
    private List<PageSyncDownloadModel> pages = null;

    @com.google.gson.annotations.SerializedName("assets")
    private Map<String, String> assets = null;
    /**
     * Being transient, it is left out of Gson output and stays null after Gson reads a document,
     * so any code that loads the raw asset bytes must assign this public field itself.
     */
    public transient Map<String, byte[]> assetsBinaries = null;

    @com.google.gson.annotations.SerializedName("pageOrder")
    private List<String> pageOrder = null;

    @com.google.gson.annotations.SerializedName("coreProperties")
    private CoreProperties2 coreProperties = null;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SyncDownloadModel)) {
            return false;
        }
        SyncDownloadModel syncDownloadModel = (SyncDownloadModel) obj;
        // All six fields are checked, the transient byte map included, so two models read from
        // identical JSON stop being equal once only one of them has binaries attached.
        if (!Intrinsics.areEqual(this.documentId, syncDownloadModel.documentId) || !Intrinsics.areEqual(this.pages, syncDownloadModel.pages) || !Intrinsics.areEqual(this.assets, syncDownloadModel.assets) || !Intrinsics.areEqual(this.assetsBinaries, syncDownloadModel.assetsBinaries) || !Intrinsics.areEqual(this.pageOrder, syncDownloadModel.pageOrder) || !Intrinsics.areEqual(this.coreProperties, syncDownloadModel.coreProperties)) {
            return false;
        }
        return true;
    }

    public final Map<String, String> getAssets() {
        return this.assets;
    }

    public final CoreProperties2 getCoreProperties() {
        return this.coreProperties;
    }

    public final List<PageSyncDownloadModel> getPages() {
        return this.pages;
    }

    public final int hashCode() {
        String documentId = this.documentId;
        int corePropertiesHash = 0;
        // Follows the same field order as equals, with 31 as the multiplier. Each null field adds
        // 0, so a model with every field null hashes to 0.
        int hashCode = (documentId == null ? 0 : documentId.hashCode()) * 31;
        List<PageSyncDownloadModel> pages = this.pages;
        int hashCode2 = (hashCode + (pages == null ? 0 : pages.hashCode())) * 31;
        Map<String, String> assets = this.assets;
        int hashCode3 = (hashCode2 + (assets == null ? 0 : assets.hashCode())) * 31;
        Map<String, byte[]> assetsBinaries = this.assetsBinaries;
        int hashCode4 = (hashCode3 + (assetsBinaries == null ? 0 : assetsBinaries.hashCode())) * 31;
        List<String> pageOrder = this.pageOrder;
        int hashCode5 = (hashCode4 + (pageOrder == null ? 0 : pageOrder.hashCode())) * 31;
        CoreProperties2 coreProperties = this.coreProperties;
        if (coreProperties != null) {
            corePropertiesHash = coreProperties.hashCode();
        }
        return hashCode5 + corePropertiesHash;
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("SyncDownloadModel(documentId=");
        builder.append(this.documentId);
        builder.append(", pages=");
        builder.append(this.pages);
        builder.append(", assets=");
        builder.append(this.assets);
        builder.append(", assetsBinaries=");
        builder.append(this.assetsBinaries);
        builder.append(", pageOrder=");
        builder.append(this.pageOrder);
        builder.append(", coreProperties=");
        builder.append(this.coreProperties);
        builder.append(')');
        return builder.toString();
    }
}
