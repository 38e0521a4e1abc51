package app.uim.decode;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.util.ArrayList;

import androidx.navigation.m;
import app.sensor.StrokeSpline;
import ink.model2.InkModel;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

/**
 * Reads and writes ink files (UIM: a RIFF container with form type UINK) of an InkModel. The container's
 * chunks are handed to a UimDecoder one by one, in stored order.
 */
public final class ViewFinder {
    private ViewFinder() {
    }

    /**
     * Decodes a whole UIM file. Throws when the bytes are not a RIFF/UINK container or a chunk is
     * out of order or malformed.
     */
    public static InkModel decodeInkModel(byte[] bytes) {
        Intrinsics.checkNotNullParameter(bytes, "bytes");
        InkModel inkModel = new InkModel();
        UimDecoder decoder = new UimDecoder(new DecoderState(), null, new m(), inkModel, new ArrayList<StrokeSpline>());
        ByteReader reader = new ByteReader(bytes, 0);
        String riff = reader.readString();
        // The declared size counts everything after the size field, starting with the form type.
        long declaredSize = readSize(reader);
        String form = reader.readString();
        decoder.startContainer(riff, form);
        long end = Math.min(bytes.length, 8L + declaredSize);
        while (reader.position + 8 <= end) {
            String fcc = reader.readString();
            int size = (int) readSize(reader);
            if (size < 0 || reader.position + size > bytes.length) {
                throw new IllegalArgumentException("Chunk " + fcc + " of " + size + " bytes runs past the end of the file.");
            }
            byte[] data = new byte[size];
            System.arraycopy(bytes, reader.position, data, 0, size);
            reader.position += size;
            // RIFF chunks start on even offsets, so an odd-sized chunk is followed by a pad byte.
            if ((size & 1) != 0) {
                reader.position++;
            }
            if ("LIST".equals(fcc)) {
                decoder.rejectList(fcc, new String(data, 0, Math.min(4, size), Charsets.UTF_8));
            }
            decoder.decodeChunk(fcc, data);
        }
        return inkModel;
    }

    /** Same as decodeInkModel. */
    public static InkModel readInkModel(byte[] bytes) {
        return decodeInkModel(bytes);
    }

    /** Same as decodeInkModel. */
    public static InkModel decode(byte[] bytes) {
        return decodeInkModel(bytes);
    }

    /** Same as decodeInkModel. */
    public static InkModel parse(byte[] bytes) {
        return decodeInkModel(bytes);
    }

    /** Same as decodeInkModel. */
    public static InkModel read(byte[] bytes) {
        return decodeInkModel(bytes);
    }

    /** Writes the model as a UIM file, in the form decodeInkModel reads. */
    public static void writeInkModel(InkModel inkModel, OutputStream stream) {
        Intrinsics.checkNotNullParameter(inkModel, "inkModel");
        Intrinsics.checkNotNullParameter(stream, "stream");
        try {
            UimEncoder.write(inkModel, stream);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Same as writeInkModel. */
    public static void write(InkModel inkModel, OutputStream stream) {
        writeInkModel(inkModel, stream);
    }

    /** Reads a 32-bit little-endian unsigned size. */
    private static long readSize(ByteReader reader) {
        long b0 = reader.readByte() & 0xFF;
        long b1 = reader.readByte() & 0xFF;
        long b2 = reader.readByte() & 0xFF;
        long b3 = reader.readByte() & 0xFF;
        return b0 | (b1 << 8) | (b2 << 16) | (b3 << 24);
    }
}
