/*
 * Describes a background update for a document: position and size as strings, a scale, a
 * transform, a string map of extra data, a payload id, and a list of per-page info records
 * attached afterwards through setUpdateInfo. The raw payload bytes sit in a public transient array
 * that Gson skips, so only payloadId appears in JSON. The eight-argument constructor leaves type,
 * id, transform, payload and updateInfo null. Every field, the byte array included, feeds equals,
 * hashCode and toString.
 */
package document.model;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class UpdateBackgroundModel {
    @com.google.gson.annotations.SerializedName("documentId")
    private String documentId;

    @com.google.gson.annotations.SerializedName("type")
    private String type;

    @com.google.gson.annotations.SerializedName("id")
    private String id;

    @com.google.gson.annotations.SerializedName("payloadId")
    private String payloadId;
    /**
     * Being transient, it is neither written nor read by Gson, so it is set only by code that
     * assigns this public field directly.
     */
    public transient byte[] payload;

    @com.google.gson.annotations.SerializedName("x")
    private String x;

    @com.google.gson.annotations.SerializedName("y")
    private String y;

    @com.google.gson.annotations.SerializedName("width")
    private String width;

    @com.google.gson.annotations.SerializedName("height")
    private String height;

    @com.google.gson.annotations.SerializedName("scale")
    private String scale;

    @com.google.gson.annotations.SerializedName("transform")
    private String transform;

    @com.google.gson.annotations.SerializedName("data")
    private Map<String, String> data;

    @com.google.gson.annotations.SerializedName("updateInfo")
    private List<UpdateBackgroundInfoModel> updateInfo;

    public UpdateBackgroundModel(String documentId, String payloadId, String x, String y, String width, String height, String scale, HashMap data) {
        this.documentId = documentId;
        this.type = null;
        this.id = null;
        this.payloadId = payloadId;
        this.payload = null;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.scale = scale;
        this.transform = null;
        // Stores the caller's map itself, not a copy, so later changes the caller makes to that
        // map show through in equals, hashCode and serialization.
        this.data = data;
        this.updateInfo = null;
    }

    // The no-argument constructor is not supported.
    public UpdateBackgroundModel() {
        throw null;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateBackgroundModel)) {
            return false;
        }
        UpdateBackgroundModel updateBackgroundModel = (UpdateBackgroundModel) obj;
        if (!Intrinsics.areEqual(this.documentId, updateBackgroundModel.documentId) || !Intrinsics.areEqual(this.type, updateBackgroundModel.type) || !Intrinsics.areEqual(this.id, updateBackgroundModel.id) || !Intrinsics.areEqual(this.payloadId, updateBackgroundModel.payloadId) || !Intrinsics.areEqual(this.payload, updateBackgroundModel.payload) || !Intrinsics.areEqual(this.x, updateBackgroundModel.x) || !Intrinsics.areEqual(this.y, updateBackgroundModel.y) || !Intrinsics.areEqual(this.width, updateBackgroundModel.width) || !Intrinsics.areEqual(this.height, updateBackgroundModel.height) || !Intrinsics.areEqual(this.scale, updateBackgroundModel.scale) || !Intrinsics.areEqual(this.transform, updateBackgroundModel.transform) || !Intrinsics.areEqual(this.data, updateBackgroundModel.data) || !Intrinsics.areEqual(this.updateInfo, updateBackgroundModel.updateInfo)) {
            return false;
        }
        return true;
    }

    public final String getPayloadId() {
        return this.payloadId;
    }

    /**
     * Returns the stored list itself, which stays null until setUpdateInfo runs.
     */
    public final List<UpdateBackgroundInfoModel> getUpdateInfo() {
        return this.updateInfo;
    }

    public final int hashCode() {
        // documentId is dereferenced with no null check, so hashCode requires a non-null
        // documentId. The twelve other fields contribute 0 when null.
        int hashCode = this.documentId.hashCode() * 31;
        String type = this.type;
        int updateInfoHash = 0;
        int hashCode2 = (hashCode + (type == null ? 0 : type.hashCode())) * 31;
        String id = this.id;
        int hashCode3 = (hashCode2 + (id == null ? 0 : id.hashCode())) * 31;
        String payloadId = this.payloadId;
        int hashCode4 = (hashCode3 + (payloadId == null ? 0 : payloadId.hashCode())) * 31;
        byte[] payload = this.payload;
        // The payload is hashed by content through Arrays.hashCode, so two arrays holding the same
        // bytes give the same contribution.
        int hashCode5 = (hashCode4 + (payload == null ? 0 : Arrays.hashCode(payload))) * 31;
        String x = this.x;
        int hashCode6 = (hashCode5 + (x == null ? 0 : x.hashCode())) * 31;
        String y = this.y;
        int hashCode7 = (hashCode6 + (y == null ? 0 : y.hashCode())) * 31;
        String width = this.width;
        int hashCode8 = (hashCode7 + (width == null ? 0 : width.hashCode())) * 31;
        String height = this.height;
        int hashCode9 = (hashCode8 + (height == null ? 0 : height.hashCode())) * 31;
        String scale = this.scale;
        int hashCode10 = (hashCode9 + (scale == null ? 0 : scale.hashCode())) * 31;
        String transform = this.transform;
        int hashCode11 = (hashCode10 + (transform == null ? 0 : transform.hashCode())) * 31;
        Map<String, String> data = this.data;
        int hashCode12 = (hashCode11 + (data == null ? 0 : data.hashCode())) * 31;
        List<UpdateBackgroundInfoModel> updateInfo = this.updateInfo;
        if (updateInfo != null) {
            updateInfoHash = updateInfo.hashCode();
        }
        return hashCode12 + updateInfoHash;
    }

    /**
     * Replaces the list reference with the ArrayList passed in, storing it as given, so the caller
     * keeps a live handle to the same list.
     */
    public final void setUpdateInfo(ArrayList updateInfo) {
        this.updateInfo = updateInfo;
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("UpdateBackgroundModel(documentId=");
        builder.append(this.documentId);
        builder.append(", type=");
        builder.append(this.type);
        builder.append(", id=");
        builder.append(this.id);
        builder.append(", payloadId=");
        builder.append(this.payloadId);
        builder.append(", payload=");
        // Arrays.toString prints the payload as a bracketed list of signed byte values, or "null"
        // when unset, so a large payload makes a long string.
        builder.append(Arrays.toString(this.payload));
        builder.append(", x=");
        builder.append(this.x);
        builder.append(", y=");
        builder.append(this.y);
        builder.append(", width=");
        builder.append(this.width);
        builder.append(", height=");
        builder.append(this.height);
        builder.append(", scale=");
        builder.append(this.scale);
        builder.append(", transform=");
        builder.append(this.transform);
        builder.append(", data=");
        builder.append(this.data);
        builder.append(", updateInfo=");
        builder.append(this.updateInfo);
        builder.append(')');
        return builder.toString();
    }
}
