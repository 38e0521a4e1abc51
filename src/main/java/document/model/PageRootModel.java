/*
 * Describes the root of a downloaded page: its id, string-typed position and size, and the list of
 * BlockState2 children. With no setters and a constructor that sets everything to null, its values
 * come from Gson filling the private fields when the JSON is read; the class exposes them through
 * getters and value-style hashCode, equals and toString.
 */
package document.model;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class PageRootModel {
    /**
     * Each child is a full BlockState2, whose transient payload Gson leaves null on reading.
     */
    @SerializedName("children")
    private List<BlockState2> children;
    @SerializedName("height")
    private String height;
    @SerializedName("id")
    private String id;
    @SerializedName("width")
    private String width;
    @SerializedName("x")
    private String x;
    @SerializedName("y")
    private String y;

    /**
     * Gson can use this no-arg constructor to create instances before filling fields from JSON.
     */
    public PageRootModel() {
        this.id = null;
        this.x = null;
        this.y = null;
        this.width = null;
        this.height = null;
        this.children = null;
    }

    public final List<BlockState2> getChildren() {
        return this.children;
    }

    public final String getHeight() {
        return this.height;
    }

    public final String getId() {
        return this.id;
    }

    public final String getWidth() {
        return this.width;
    }

    public final String getX() {
        return this.x;
    }

    public final String getY() {
        return this.y;
    }

    /**
     * Folds id, x, y, width and height with multiplier 31, then adds the children list hash, which
     * combines each block's hashCode.
     */
    public int hashCode() {
        int zero = 0;
        int hash1 = (this.id == null ? 0 : this.id.hashCode()) * 31;
        String x = this.x;
        int hash2 = (hash1 + (x == null ? 0 : x.hashCode())) * 31;
        String y = this.y;
        int hash3 = (hash2 + (y == null ? 0 : y.hashCode())) * 31;
        String width = this.width;
        int hash4 = (hash3 + (width == null ? 0 : width.hashCode())) * 31;
        String height = this.height;
        int hash5 = (hash4 + (height == null ? 0 : height.hashCode())) * 31;

        List<BlockState2> list = this.children;

        return hash5 + (list != null ? list.hashCode() : zero);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PageRootModel)) {
            return false;
        }
        PageRootModel pageRootModel = (PageRootModel) other;
        // Compares id and x, then y, width and height, and lastly children, stopping at the first
        // mismatch.
        if (!Intrinsics.areEqual(this.id, pageRootModel.id) || !Intrinsics.areEqual(this.x, pageRootModel.x)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.y, pageRootModel.y) || !Intrinsics.areEqual(this.width, pageRootModel.width) || !Intrinsics.areEqual(this.height, pageRootModel.height)) {
            return false;
        }
        return Intrinsics.areEqual(this.children, pageRootModel.children);
    }

    /**
     * Children print through their own toString, so payload bytes appear in the output.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("PageRootModel(id=");
        sb.append(this.id);
        sb.append(", x=");
        sb.append(this.x);
        sb.append(", y=");
        sb.append(this.y);
        sb.append(", width=");
        sb.append(this.width);
        sb.append(", height=");
        sb.append(this.height);
        sb.append(", children=");
        sb.append(this.children);
        sb.append(')');
        return sb.toString();
    }
}
