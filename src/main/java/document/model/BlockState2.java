/*
 * Holds one block of a page as Gson reads and writes it: string-typed type, id and geometry
 * fields, a string map, and a byte payload that is transient and so outside Gson's reflection. A
 * full constructor sets every field, a mask constructor nulls chosen arguments, and the no-arg
 * constructor runs the mask path with all bits set. hashCode, equals and toString cover all eleven
 * fields; BlockStateSerializer writes the JSON form explicitly, and PageRootModel holds these
 * blocks as its children.
 */
package document.model;

import java.util.Arrays;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class BlockState2 {
    /**
     * Numeric-looking values such as height, x and y are kept as strings and never parsed in this
     * class.
     */
    @SerializedName("height")
    private String height;
    @SerializedName("id")
    private String id;
    @SerializedName("payloadId")
    private String payloadId;
    /**
     * Public and mutable; hashCode and toString read its contents through Arrays, and
     * BlockStateSerializer never writes it.
     */
    public transient byte[] payload;
    @SerializedName("scale")
    private String scale;
    @SerializedName("transform")
    private String transform;
    @SerializedName("type")
    private String type;
    @SerializedName("width")
    private String width;
    @SerializedName("x")
    private String x;
    @SerializedName("y")
    private String y;
    @SerializedName("data")
    private Map<String, String> data;

    /**
     * 2047 is 0x7FF, which sets bits 0x1, 0x2 and 0x10 through 0x400, so every nullable argument
     * becomes null; bits 0x4 and 0x8 are not tested. The result has all eleven fields null.
     */
    public BlockState2() {
        this(null, null, null, null, null, null, null, null, null, 2047);
    }

    /**
     * Stores the payload array reference as given, so later changes to the caller's array show up
     * in this object.
     */
    public BlockState2(String type, String id, String payloadId, byte[] payload, String x, String y, String width, String height, String scale, String transform, Map<String, String> data) {
        this.type = type;
        this.id = id;
        this.payloadId = payloadId;
        this.payload = payload;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.scale = scale;
        this.transform = transform;
        this.data = data;
    }

    // Each set bit of mask replaces the matching argument with null; payloadId and payload are always null.
    public BlockState2(String type, String id, String x, String y, String width, String height, String scale, String transform, Map<String, String> data, int mask) {
        // Example: mask 0x11 nulls type and x and keeps id, y, width, height, scale, transform and
        // data.
        this((mask & 1) != 0 ? null : type, (mask & 2) != 0 ? null : id, null, null, (mask & 0x10) != 0 ? null : x,
                (mask & 0x20) != 0 ? null : y, (mask & 0x40) != 0 ? null : width, (mask & 0x80) != 0 ? null : height,
                (mask & 0x100) != 0 ? null : scale, (mask & 0x200) != 0 ? null : transform, (mask & 0x400) != 0 ? null : data);
    }

    /**
     * Every field has a getter except payload, which is read through the public field.
     */
    public final Map<String, String> getData() {
        return this.data;
    }

    public final String getHeight() {
        return this.height;
    }

    public final String getId() {
        return this.id;
    }

    public final String getPayloadId() {
        return this.payloadId;
    }

    public final String getScale() {
        return this.scale;
    }

    public final String getTransform() {
        return this.transform;
    }

    public final String getType() {
        return this.type;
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
     * Folds the eleven fields in constructor order with multiplier 31, a null field adding 0; with
     * every field null the result is 0, and with only data set it equals data.hashCode().
     */
    public int hashCode() {
        String type = this.type;
        int zero = 0;
        int hash1 = (type == null ? 0 : type.hashCode()) * 31;
        String id = this.id;
        int hash2 = (hash1 + (id == null ? 0 : id.hashCode())) * 31;
        String payloadId = this.payloadId;
        int hash3 = (hash2 + (payloadId == null ? 0 : payloadId.hashCode())) * 31;
        byte[] payload = this.payload;
        int hash4 = (hash3 + (payload == null ? 0 : Arrays.hashCode(payload))) * 31;
        String x = this.x;
        int hash5 = (hash4 + (x == null ? 0 : x.hashCode())) * 31;
        String y = this.y;
        int hash6 = (hash5 + (y == null ? 0 : y.hashCode())) * 31;
        String width = this.width;
        int hash7 = (hash6 + (width == null ? 0 : width.hashCode())) * 31;
        String height = this.height;
        int hash8 = (hash7 + (height == null ? 0 : height.hashCode())) * 31;
        String scale = this.scale;
        int hash9 = (hash8 + (scale == null ? 0 : scale.hashCode())) * 31;
        String transform = this.transform;
        int hash10 = (hash9 + (transform == null ? 0 : transform.hashCode())) * 31;
        Map<String, String> data = this.data;
        return hash10 + (data != null ? data.hashCode() : zero);
    }

    /**
     * Checks the same eleven fields in constructor order and returns false at the first mismatch.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BlockState2)) {
            return false;
        }
        BlockState2 blockState = (BlockState2) other;
        if (!Intrinsics.areEqual(this.type, blockState.type) || !Intrinsics.areEqual(this.id, blockState.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.payloadId, blockState.payloadId) || !Intrinsics.areEqual(this.payload, blockState.payload) || !Intrinsics.areEqual(this.x, blockState.x)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.y, blockState.y) || !Intrinsics.areEqual(this.width, blockState.width) || !Intrinsics.areEqual(this.height, blockState.height)) {
            return false;
        }
        if (Intrinsics.areEqual(this.scale, blockState.scale) && Intrinsics.areEqual(this.transform, blockState.transform)) {
            return Intrinsics.areEqual(this.data, blockState.data);
        }
        return false;
    }

    @Override
    public String toString() {
        // The label reads BlockState, not the class name, and a null payload prints as null
        // through Arrays.toString.
        StringBuilder sb = new StringBuilder("BlockState(type=");
        sb.append(this.type);
        sb.append(", id=");
        sb.append(this.id);
        sb.append(", payloadId=");
        sb.append(this.payloadId);
        sb.append(", payload=");
        sb.append(Arrays.toString(this.payload));
        sb.append(", x=");
        sb.append(this.x);
        sb.append(", y=");
        sb.append(this.y);
        sb.append(", width=");
        sb.append(this.width);
        sb.append(", height=");
        sb.append(this.height);
        sb.append(", scale=");
        sb.append(this.scale);
        sb.append(", transform=");
        sb.append(this.transform);
        sb.append(", data=");
        sb.append(this.data);
        sb.append(')');
        return sb.toString();
    }
}
