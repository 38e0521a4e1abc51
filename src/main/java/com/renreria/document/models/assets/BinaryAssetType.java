/*
 * Asset kinds with explicit integer codes 0 to 2, read through getValue.
 */
package com.renreria.document.models.assets;

public enum BinaryAssetType {
   BINARY(0),
   IMAGE(1),
   INK(2);

   private final int value;

   private BinaryAssetType(int value) {
      this.value = value;
   }

   public final int getValue() {
      return this.value;
   }
}
