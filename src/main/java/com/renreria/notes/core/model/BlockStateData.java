/*
 * A singleton holding the type strings for blocks and images, plus checks on a BlockState's type
 * and data. An image block's data map marks it as background or foreground under the image-type
 * key. The two builder methods produce that map and the two predicates read it back.
 */
package com.renreria.notes.core.model;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class BlockStateData {

    public static final String IMAGE_TYPE_KEY = "image-type";
    public static final String IMAGE_TYPE_BACKGROUND = "background";
    public static final String IMAGE_TYPE_FOREGROUND = "foreground";

    public static final String BLOCK_TYPE_TEXT = "text";
    public static final String BLOCK_TYPE_INK = "ink";
    public static final String BLOCK_TYPE_IMAGE = "image";
    public static final String BLOCK_TYPE_EMBED = "embed";

    public static final BlockStateData INSTANCE = new BlockStateData();

    private BlockStateData() {}

    /**
     * Each call returns a new mutable map, so a caller can change it without affecting other
     * callers.
     */
    public final HashMap<String, String> getImageBackgroundData() {
        return MapsKt.hashMapOf(new Pair[]{new Pair<>(IMAGE_TYPE_KEY, IMAGE_TYPE_BACKGROUND)});
    }

    public final HashMap<String, String> getImageForegroundData() {
        return MapsKt.hashMapOf(new Pair<>(IMAGE_TYPE_KEY, IMAGE_TYPE_FOREGROUND));
    }

    /**
     * areEqual is null-safe, so a block with a null type is neither ink nor image.
     */
    public final boolean isInkBlock(@NotNull BlockState blockState) {
        return Intrinsics.areEqual(blockState.getType(), BLOCK_TYPE_INK);
    }

    public final boolean isImageBlock(@NotNull BlockState blockState) {
        return Intrinsics.areEqual(blockState.getType(), BLOCK_TYPE_IMAGE);
    }

    /**
     * True only for an image block whose image-type value contains background as a case-sensitive
     * substring; a missing data map or key gives false. Example: a value of background-tiled
     * passes, Background does not.
     */
    public final boolean isBackgroundImage(@NotNull BlockState blockState) {
        if (!isImageBlock(blockState)) {
            return false;
        }
        Map<String, String> data = blockState.getData();
        String imageType = data != null ? data.get(IMAGE_TYPE_KEY) : null;
        return imageType != null && StringsKt.contains(imageType, IMAGE_TYPE_BACKGROUND, false);
    }

    public final boolean isForegroundImage(@NotNull BlockState blockState) {
        if (!isImageBlock(blockState)) {
            return false;
        }
        Map<String, String> data = blockState.getData();
        String imageType = data != null ? data.get(IMAGE_TYPE_KEY) : null;
        return imageType != null && StringsKt.contains(imageType, IMAGE_TYPE_FOREGROUND, false);
    }
}
