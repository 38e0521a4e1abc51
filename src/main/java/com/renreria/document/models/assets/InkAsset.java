/*
 * An ink asset that keeps both the raw stream and a parsed InkModel. From a model, BinaryAsset
 * writes the bytes. From a stream, the bytes are read, the stream is rewound, and ViewFinder.read
 * parses them.
 */
package com.renreria.document.models.assets;

import app.uim.decode.ViewFinder;

import app.settings.CommonUtils;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

import kotlin.jvm.internal.Intrinsics;

import ink.model2.InkModel;

public final class InkAsset extends BinaryAsset {
    private InkModel inkModel;

    public InkAsset(InkModel inkModel, String fileName, String mimeType) {
        super(inkModel, fileName, mimeType, BinaryAssetType.INK);
        this.inkModel = inkModel;
    }

   public InkAsset(InputStream stream, String fileName, String mimeType) {
      // The BufferedInputStream wrapper gives the private constructor mark and reset support, and
      // this wrapper is what BinaryAsset stores.
      this(new BufferedInputStream(stream), fileName, mimeType);
   }

   private InkAsset(BufferedInputStream stream, String fileName, String mimeType) {
      super(stream, fileName, mimeType, BinaryAssetType.INK);
      // A mark limit of Integer.MAX_VALUE keeps every byte read after it buffered, so reset
      // returns the stored stream to its start for later readers.
      stream.mark(Integer.MAX_VALUE);
      byte[] bytes = CommonUtils.readAllBytes(stream);
      try {
         stream.reset();
      } catch (IOException e) {
         throw new UncheckedIOException(e);
      }
      this.inkModel = ViewFinder.read(bytes);
   }

    public final InkModel getInkModel() {
        return this.inkModel;
    }

    /**
     * Replaces only the model; the stream still holds the bytes captured at construction.
     */
    public final void setInkModel(InkModel inkModel) {
        Intrinsics.checkNotNullParameter(inkModel, "<set-?>");
        this.inkModel = inkModel;
    }
}
