package chunk;

/**
 * How the payload of a UIM chunk is compressed; stored as the fifth byte of a chunk descriptor in
 * the HEAD chunk.
 */
public enum CompressionType {
    NONE((byte) 0),
    ZIP((byte) 1),
    LZMA((byte) 2);

    private final byte value;

    CompressionType(byte value) {
        this.value = value;
    }

    public final byte getValue() {
        return this.value;
    }
}
