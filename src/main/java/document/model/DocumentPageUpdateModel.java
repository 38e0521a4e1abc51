/*
 * Groups the lists of one update request: page sync entries, page order changes, background
 * updates and core properties, each under its own JSON key. The documentId field is transient, so
 * Gson leaves it out of the JSON, yet hashCode, equals and toString all include it. Construction
 * goes through a mask constructor that can null any of the four lists, and two getters hand back
 * stored lists.
 */
package document.model;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class DocumentPageUpdateModel {
    /**
     * Public and left null by the constructor, so it is set only by assignment from outside the
     * class.
     */
    public transient String documentId;
    @SerializedName("coreProperties")
    private List<CoreProperties2> coreProperties;
    /**
     * The JSON key is sync although the field is named pageStateModels.
     */
    @SerializedName("sync")
    private List<SyncUploadModel> pageStateModels;
    @SerializedName("pageReorder")
    private List<PageOrderModel> pageOrder;
    @SerializedName("updateBackground")
    private List<UpdateBackgroundModel> updateBackground;

    /**
     * 31 is 0b11111; bits 2, 4, 8 and 16 null all four lists, and bit 1 is not tested, so every
     * field starts null.
     */
    public DocumentPageUpdateModel() {
        this(null, null, null, null, 31);
    }

    // Each set bit of mask (from 2 upwards) replaces the matching list with null.
    public DocumentPageUpdateModel(ArrayList<SyncUploadModel> pageStateModels, ArrayList<PageOrderModel> pageOrder, ArrayList<UpdateBackgroundModel> updateBackground, ArrayList<CoreProperties2> coreProperties, int mask) {
        // Example: mask 6 nulls the sync and reorder lists and keeps the background and
        // core-property lists.
        ArrayList<SyncUploadModel> pageStates = (mask & 2) != 0 ? null : pageStateModels;
        ArrayList<PageOrderModel> order = (mask & 4) != 0 ? null : pageOrder;
        ArrayList<UpdateBackgroundModel> backgrounds = (mask & 8) != 0 ? null : updateBackground;
        ArrayList<CoreProperties2> properties = (mask & 0x10) != 0 ? null : coreProperties;
        // documentId has no constructor argument and always starts null.
        this.documentId = null;
        this.pageStateModels = pageStates;
        this.pageOrder = order;
        this.updateBackground = backgrounds;
        this.coreProperties = properties;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it alter this model.
     */
    public final List<SyncUploadModel> getPageStateModels() {
        return this.pageStateModels;
    }

    public final List<UpdateBackgroundModel> getUpdateBackground() {
        return this.updateBackground;
    }

    /**
     * Folds documentId, the sync, order and background lists, then core properties, with
     * multiplier 31; all null gives 0.
     */
    public int hashCode() {
        String documentId = this.documentId;
        int zero = 0;
        int hash1 = (documentId == null ? 0 : documentId.hashCode()) * 31;
        List<SyncUploadModel> pageStates = this.pageStateModels;
        int hash2 = (hash1 + (pageStates == null ? 0 : pageStates.hashCode())) * 31;
        List<PageOrderModel> order = this.pageOrder;
        int hash3 = (hash2 + (order == null ? 0 : order.hashCode())) * 31;
        List<UpdateBackgroundModel> backgrounds = this.updateBackground;
        int hash4 = (hash3 + (backgrounds == null ? 0 : backgrounds.hashCode())) * 31;
        List<CoreProperties2> properties = this.coreProperties;
        if (properties != null) {
            zero = properties.hashCode();
        }
        return hash4 + zero;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DocumentPageUpdateModel)) {
            return false;
        }
        DocumentPageUpdateModel documentPageUpdateModel = (DocumentPageUpdateModel) other;
        if (!Intrinsics.areEqual(this.documentId, documentPageUpdateModel.documentId) || !Intrinsics.areEqual(this.pageStateModels, documentPageUpdateModel.pageStateModels)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pageOrder, documentPageUpdateModel.pageOrder) || !Intrinsics.areEqual(this.updateBackground, documentPageUpdateModel.updateBackground)) {
            return false;
        }
        return Intrinsics.areEqual(this.coreProperties, documentPageUpdateModel.coreProperties);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("DocumentPageUpdateModel(documentId=");
        sb.append(this.documentId);
        sb.append(", pageStateModels=");
        sb.append(this.pageStateModels);
        sb.append(", pageOrder=");
        sb.append(this.pageOrder);
        sb.append(", updateBackground=");
        sb.append(this.updateBackground);
        sb.append(", coreProperties=");
        sb.append(this.coreProperties);
        sb.append(')');
        return sb.toString();
    }
}
