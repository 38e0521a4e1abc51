package chunk;

/**
 * How the payload of a UIM chunk is encoded; stored as the fourth byte of a chunk descriptor in the
 * HEAD chunk.
 */
public enum ContentType {
    BINARY((byte) 0),
    PROTOBUF((byte) 1),
    JSON((byte) 2),
    TEXT((byte) 3);

    private final byte value;

    ContentType(byte value) {
        this.value = value;
    }

    public final byte getValue() {
        return this.value;
    }
}
