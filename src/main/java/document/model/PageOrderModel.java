package document.model;

import java.util.ArrayList;
import java.util.List;

import qf.i_2;

import z5.b_2;

/**
 * The new page order of one document, given as a list of page identifiers.
 */
public final class PageOrderModel {
    @b_2("documentId")
    private String documentId;
    @b_2("pages")
    private List<String> pages;

    public PageOrderModel(String documentId, ArrayList<String> pages) {
        this.documentId = documentId;
        this.pages = pages;
    }

    public int hashCode() {
        // documentId must be non-null, or this throws NullPointerException. A null pages list adds
        // 0.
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
        if (i_2.c(this.documentId, pageOrderModel.documentId)) {
            return i_2.c(this.pages, pageOrderModel.pages);
        }
        return false;
    }

    @Override
    public String toString() {
        StringBuilder sb = android.support.v4.media.a_2.b("PageOrderModel(documentId=");
        sb.append(this.documentId);
        sb.append(", pages=");
        sb.append(this.pages);
        sb.append(')');
        return sb.toString();
    }
}
