/*
 * Mutable progress of a chunk decoder: the current ChunkState, the version read so far, a buffer
 * for collected bytes and the descriptors gathered.
 */
package app.uim.decode;

import java.io.ByteArrayOutputStream;

import java.util.ArrayList;

public final class DecoderState {
    public ChunkState state = ChunkState.IDLE;
    /**
     * A new state starts at version 3.1.0, since patch defaults to 0.
     */
    public byte major = (byte) 3;
    public byte minor = (byte) 1;
    public byte patch;
    public final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    public final ArrayList<ChunkDescriptor> chunkDescriptors = new ArrayList<>();

    public DecoderState() {
        state = ChunkState.IDLE;
        chunkDescriptors.clear();
    }

    /**
     * Widens each byte to int before joining; the default state prints 3.1.0.
     */
    public static String formatVersion(DecoderState state) {
        return ((int) state.major) + "." + ((int) state.minor) + "." + ((int) state.patch);
    }

    /**
     * Matches only version 3.minor.0; minor is cast to byte, so the default state passes for 1 and
     * fails for 0.
     */
    public final boolean supportsVersion(int minor) {
        return major == (byte) 3 && this.minor == (byte) minor && patch == (byte) 0;
    }

    public enum ChunkState {
        IDLE, RIFF, HEAD, PROPERTIES, INPUT_DATA, BRUSHES, INK_DATA, KNOWLEDGE_GRAPH, INK_STRUCTURE, DATA_3_0_0
    }
}
