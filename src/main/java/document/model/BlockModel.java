/*
 * Holds one block's id, position, size and child list under the Gson names id, x, y, width, height
 * and children, and gives it value semantics. The no-argument constructor passes six nulls to the
 * full constructor. equals, hashCode and toString all read the same six fields in the same order,
 * so equal instances hash alike as long as the child elements do.
 */
package document.model;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class BlockModel {

    @com.google.gson.annotations.SerializedName("id")
    private String blockId;

    @com.google.gson.annotations.SerializedName("x")
    private String x;

    @com.google.gson.annotations.SerializedName("y")
    private String y;

    @com.google.gson.annotations.SerializedName("width")
    private String width;

    @com.google.gson.annotations.SerializedName("height")
    private String height;

    @com.google.gson.annotations.SerializedName("children")
    private List<BlockState2> children;

    public BlockModel() {
        // Every field starts null, and Gson can then fill it from the annotated JSON names.
        this(null, null, null, null, null, null);
    }

    public BlockModel(String blockId, String x, String y, String width, String height, List<BlockState2> children) {
        this.blockId = blockId;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.children = children;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BlockModel)) {
            return false;
        }
        BlockModel blockModel = (BlockModel) obj;
        // Compares the six fields with null-tolerant equality, stopping at the first mismatch; two
        // nulls count as equal.
        if (!Intrinsics.areEqual(this.blockId, blockModel.blockId) || !Intrinsics.areEqual(this.x, blockModel.x) || !Intrinsics.areEqual(this.y, blockModel.y) || !Intrinsics.areEqual(this.width, blockModel.width) || !Intrinsics.areEqual(this.height, blockModel.height) || !Intrinsics.areEqual(this.children, blockModel.children)) {
            return false;
        }
        return true;
    }

    public final List<BlockState2> getChildren() {
        return this.children;
    }

    public final int hashCode() {
        String blockId = this.blockId;
        int childrenHash = 0;
        // Each step multiplies the running value by 31 before the next field is added, and a null
        // field adds 0. With blockId "a" (hash 97) and all else null, the result is 97 times 31 to
        // the fifth, 2777027647, which wraps in int arithmetic to -1517939649.
        int hashCode = (blockId == null ? 0 : blockId.hashCode()) * 31;
        String x = this.x;
        int hashCode2 = (hashCode + (x == null ? 0 : x.hashCode())) * 31;
        String y = this.y;
        int hashCode3 = (hashCode2 + (y == null ? 0 : y.hashCode())) * 31;
        String width = this.width;
        int hashCode4 = (hashCode3 + (width == null ? 0 : width.hashCode())) * 31;
        String height = this.height;
        int hashCode5 = (hashCode4 + (height == null ? 0 : height.hashCode())) * 31;
        List<BlockState2> children = this.children;
        if (children != null) {
            childrenHash = children.hashCode();
        }
        return hashCode5 + childrenHash;
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("PageSyncUploadModel(blockId=");
        builder.append(this.blockId);
        builder.append(", x=");
        builder.append(this.x);
        builder.append(", y=");
        builder.append(this.y);
        builder.append(", width=");
        builder.append(this.width);
        builder.append(", height=");
        builder.append(this.height);
        builder.append(", children=");
        builder.append(this.children);
        builder.append(')');
        return builder.toString();
    }
}
