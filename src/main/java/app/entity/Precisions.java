/*
 * Packs five 4-bit settings into one int: position in bits 0-3, size in 4-7, rotation in 8-11,
 * scale in 12-15 and offset in 16-19. Each getter shifts right by its field's offset and masks
 * with 0xF. Each setter rejects values outside 0..15, clears its own nibble and ORs the new value
 * in, so the other fields stay as they were. The constructor requires bits 20-31 to be zero, and
 * equality and hashing use the packed int alone.
 */
package app.entity;

import kotlin.jvm.internal.Intrinsics;

public final class Precisions {

    /**
     * Packed field values; the check on bits 20-31 runs only in the constructor, not on direct
     * writes to this field.
     */
    public int bits;
    // Shift values for different fields
    public final int sizeShift = 4;
    public final int rotationShift = 8;
    public final int scaleShift = 12;
    public final int offsetShift = 16;

    public Precisions() {
        this(0);
    }

    public Precisions(int bits) {
        this.bits = bits;
        //check that bits aren't corrupted
        int v1 = (bits >> 20) & 0xF;
        int v2 = (bits >> 24) & 0xF;
        int v3 = (bits >> 28) & 0xF;
        // The three nibbles together cover bits 20 through 31, so any value above 0xFFFFF throws,
        // including every negative int; 0x00100000 fails through v1.
        if (v1 != 0 || v2 != 0 || v3 != 0) {
            throw new IllegalArgumentException("Invalid precision schema");
        }
    }

    public final int getPosition() {
        return (bits >> 0) & 0xF;
    }

    public final void setPosition(int value) {
        if (value < 0 || value > 15) {
            throw new IllegalArgumentException("Value must be in the interval [0, 15]");
        }
        // Example: bits 0x35 with value 9 gives (0x35 & ~0xF) | 9 = 0x39.
        bits = (bits & ~0xF) | (value << 0);
    }

    public final int getSize() {
        return (bits >> sizeShift) & 0xF;
    }

    public final int getRotation() {
        return (bits >> rotationShift) & 0xF;
    }

    public final void setSize(int value) {
        if (value < 0 || value > 15) {
            throw new IllegalArgumentException("Value must be in the interval [0, 15]");
        }
        // Example: bits 0x05 with setSize(3) gives (0x05 & ~0xF0) | 0x30 = 0x35, and getSize then
        // returns (0x35 >> 4) & 0xF = 3.
        bits = (bits & ~(0xF << sizeShift)) | (value << sizeShift);
    }

    public final void setRotation(int value) {
        if (value < 0 || value > 15) {
            throw new IllegalArgumentException("Value must be in the interval [0, 15]");
        }
        bits = (bits & ~(0xF << rotationShift)) | (value << rotationShift);
    }

    public final int getOffset() {
        return (bits >> offsetShift) & 0xF;
    }

    public final void setOffset(int value) {
        if (value < 0 || value > 15) {
            throw new IllegalArgumentException("Value must be in the interval [0, 15]");
        }
        bits = (bits & ~(0xF << offsetShift)) | (value << offsetShift);
    }

    public final int getScale() {
        return (bits >> scaleShift) & 0xF;
    }

    public final void setScale(int value) {
        if (value < 0 || value > 15) {
            throw new IllegalArgumentException("Value must be in the interval [0, 15]");
        }
        bits = (bits & ~(0xF << scaleShift)) | (value << scaleShift);
    }

    @Override
    public int hashCode() {
        return bits;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        // Requires the exact runtime class, so only another Precisions with identical bits
        // compares equal, in line with hashCode returning bits.
        if (!Intrinsics.areEqual(Precisions.class, o.getClass())) {
            return false;
        }
        Precisions that = (Precisions) o;
        return bits == that.bits;
    }

    @Override
    public String toString() {
        return "Precisions: {" +
                "Position: " + getPosition() +
                ", Size: " + ((bits >> sizeShift) & 0xF) +
                ", Rotation: " + ((bits >> rotationShift) & 0xF) +
                ", Offset: " + getOffset() +
                ", Scale: " + getScale() +
                '}';
    }
}
