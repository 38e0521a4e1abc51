/*
 * Immutable record of one chunk's three-part version plus its content and compression types. It is
 * compared and hashed by value, so descriptors can be matched against each other or kept in
 * collections such as the list in DecoderState. All fields are final and set once in the
 * constructor.
 */
package app.uim.decode;

import chunk.CompressionType;
import chunk.ContentType;

public final class ChunkDescriptor {
    public final byte versionMajor;
    public final byte versionMinor;
    public final byte versionPatch;
    public final ContentType contentType;
    public final CompressionType compressionType;

    public ChunkDescriptor(
            byte versionMajor,
            byte versionMinor,
            byte versionPatch,
            ContentType contentType,
            CompressionType compressionType) {
        this.versionMajor = versionMajor;
        this.versionMinor = versionMinor;
        this.versionPatch = versionPatch;
        this.contentType = contentType;
        this.compressionType = compressionType;
    }

    /**
     * Enum fields are compared with !=, which is correct for enum constants and lets two null
     * types count as equal.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof ChunkDescriptor)) {
            return false;
        }
        ChunkDescriptor other = (ChunkDescriptor) o;
        if (this.versionMajor != other.versionMajor) {
            return false;
        } else if (this.versionMinor != other.versionMinor) {
            return false;
        } else if (this.versionPatch != other.versionPatch) {
            return false;
        } else if (this.contentType != other.contentType) {
            return false;
        } else if (this.compressionType != other.compressionType) {
            return false;
        }
        return true;
    }

    /**
     * Combines the fields with multiplier 31 in declaration order; for version 3.1.0 the version
     * part alone gives (3*31+1)*31+0 = 2914 before the enum hashes are added. contentType and
     * compressionType must be non-null here, although equals accepts nulls.
     */
    @Override
    public final int hashCode() {
        int result = Byte.hashCode(versionMajor);
        result = 31 * result + Byte.hashCode(versionMinor);
        result = 31 * result + Byte.hashCode(versionPatch);
        result = 31 * result + contentType.hashCode();
        result = 31 * result + compressionType.hashCode();
        return result;
    }

    /**
     * Bytes are appended as signed decimals, so a version byte above 127 prints as a negative
     * number.
     */
    @Override
    public final String toString() {
        return new StringBuilder("ChunkDescriptor(versionMajor=").append(versionMajor).append(", versionMinor=").append(versionMinor).append(", versionPatch=").append(versionPatch).append(", contentType=").append(contentType).append(", compressionType=").append(compressionType).append(')').toString();
    }
}
