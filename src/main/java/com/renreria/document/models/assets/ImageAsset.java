/*
 * A BinaryAsset fixed to the IMAGE kind, built either from a stream kept as given or from an
 * InkModel written into memory.
 */
package com.renreria.document.models.assets;

import java.io.InputStream;

import ink.model2.InkModel;

public final class ImageAsset extends BinaryAsset {
    public ImageAsset(InkModel inkModel, String fileName, String mimeType) {
        super(inkModel, fileName, mimeType, BinaryAssetType.IMAGE);
    }

    public ImageAsset(InputStream stream, String fileName, String mimeType) {
        super(stream, fileName, mimeType, BinaryAssetType.IMAGE);
    }
}
