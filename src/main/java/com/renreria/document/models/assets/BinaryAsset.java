/*
 * Wraps a document's binary content as an input stream, with a file name, a MIME type and an asset
 * kind. The content comes either from a caller's stream, kept as given, or from an InkModel that
 * ViewFinder writes into a byte array exposed as a ByteArrayInputStream. Every constructor rejects
 * null arguments and blank names or MIME types before any field is set. The three-argument
 * constructors use the BINARY kind.
 */
package com.renreria.document.models.assets;

import app.uim.decode.ViewFinder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import ink.model2.InkModel;

public class BinaryAsset {
    /**
     * One stream object serves the whole life of the asset, so whatever one reader consumes is
     * gone for the next reader.
     */
    private final InputStream stream;
    private final String fileName;
    private final String mimeType;

    private final BinaryAssetType binaryAssetType;

    public BinaryAsset(InputStream stream, String fileName, String mimeType) {
        this(stream, fileName, mimeType, BinaryAssetType.BINARY);
    }

    public BinaryAsset(InkModel inkModel, String fileName, String mimeType) {
        this(inkModel, fileName, mimeType, BinaryAssetType.BINARY);
    }

    /**
     * StringsKt.isBlank is true for empty and whitespace-only text, so a name like "  " fails.
     * mimeType is tested first, so when both are blank the message names mimeType.
     */
    public BinaryAsset(InputStream stream, String fileName, String mimeType, BinaryAssetType binaryAssetType) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        Intrinsics.checkNotNullParameter(mimeType, "mimeType");
        Intrinsics.checkNotNullParameter(binaryAssetType, "binaryAssetType");
        if (StringsKt.isBlank(mimeType)) {
            throw new IllegalArgumentException("Invalid value " + mimeType + " for parameter mimeType");
        }
        if (StringsKt.isBlank(fileName)) {
            throw new IllegalArgumentException("Invalid value " + fileName + " for parameter fileName");
        }
        this.stream = stream;
        this.fileName = fileName;
        this.mimeType = mimeType;
        this.binaryAssetType = binaryAssetType;
    }

    public BinaryAsset(InkModel inkModel, String fileName, String mimeType, BinaryAssetType binaryAssetType) {
        Intrinsics.checkNotNullParameter(inkModel, "inkModel");
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        Intrinsics.checkNotNullParameter(mimeType, "mimeType");
        Intrinsics.checkNotNullParameter(binaryAssetType, "binaryAssetType");
        if (StringsKt.isBlank(mimeType)) {
            throw new IllegalArgumentException("Invalid value " + mimeType + " for parameter mimeType");
        }
        if (StringsKt.isBlank(fileName)) {
            throw new IllegalArgumentException("Invalid value " + fileName + " for parameter fileName");
        }
        // Serialize the ink model into memory and expose it as a stream
        ByteArrayOutputStream stream = new ByteArrayOutputStream(1024);
        // The buffer created above starts at 1024 bytes and grows as needed, so large models still
        // fit.
        ViewFinder.write(inkModel, stream);
        byte[] bytes = stream.toByteArray();
        // The bytes are fixed here, so later changes to the InkModel object do not reach this
        // stream.
        this.stream = new ByteArrayInputStream(bytes);
        this.fileName = fileName;
        this.mimeType = mimeType;
        this.binaryAssetType = binaryAssetType;
    }

    public final BinaryAssetType getBinaryAssetType() {
        return this.binaryAssetType;
    }

    public final String getFileName() {
        return this.fileName;
    }

    public final String getMimeType() {
        return this.mimeType;
    }

    /**
     * Returns the stored stream itself, so all callers share one read position.
     */
    public final InputStream getStream() {
        return this.stream;
    }
}
