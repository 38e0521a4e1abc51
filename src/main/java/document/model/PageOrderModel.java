/*
 * Pairs a document id with an ordered list of page ids under the keys documentId and pages, with
 * value-style hashCode, equals and toString.
 */
package document.model;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class PageOrderModel {
    @SerializedName("documentId")
    private String documentId;
    @SerializedName("pages")
    private List<String> pages;

    /**
     * Keeps the given list itself, so later changes by the caller are visible here.
     */
    public PageOrderModel(String documentId, ArrayList<String> pages) {
        this.documentId = documentId;
        this.pages = pages;
    }

    /**
     * Example: documentId "a" (hash 97) and null pages give 97 * 31 = 3007.
     */
    public int hashCode() {
        int hashCode = this.documentId.hashCode() * 31;
        List<String> list = this.pages;
        return hashCode + (list == null ? 0 : list.hashCode());
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PageOrderModel)) {
            return false;
        }
        PageOrderModel pageOrderModel = (PageOrderModel) other;
        // List equality is order-sensitive, so pages [p1, p2] and [p2, p1] are unequal.
        if (Intrinsics.areEqual(this.documentId, pageOrderModel.documentId)) {
            return Intrinsics.areEqual(this.pages, pageOrderModel.pages);
        }
        return false;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("PageOrderModel(documentId=");
        sb.append(this.documentId);
        sb.append(", pages=");
        sb.append(this.pages);
        sb.append(')');
        return sb.toString();
    }
}
