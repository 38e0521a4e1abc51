package app.uim.decode;

import androidx.fragment.app.p0_2;

import java.util.ArrayList;

public final class DecoderState {
    public ChunkState state = ChunkState.IDLE;
    /**
     * A new state starts at version 3.1.0, since versionPatch defaults to 0.
     */
    public byte versionMajor = (byte) 3;
    public byte versionMinor = (byte) 1;
    public byte versionPatch;
    public final p0_2 buffer = new p0_2();
    public final ArrayList chunks = new ArrayList();

    public DecoderState() {
        state = ChunkState.IDLE;
        chunks.clear();
    }

    public static String versionString(DecoderState state) {
        return ((int) state.versionMajor) + "." + ((int) state.versionMinor) + "." + ((int) state.versionPatch);
    }

    public final boolean isVersion(int minor) {
        // True only for 3.minor.0; minor is narrowed to a byte first, so 257 matches 1.
        return versionMajor == (byte) 3 && versionMinor == (byte) minor && versionPatch == (byte) 0;
    }

    public enum ChunkState {
        IDLE, RIFF, HEAD, PROPERTIES, INPUT_DATA, BRUSHES, INK_DATA, KNOWLEDGE_GRAPH, INK_STRUCTURE, DATA_3_0_0
    }
}
