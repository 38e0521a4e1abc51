/*
 * Reads forward through a byte array with a public cursor that each call advances, throwing
 * ArrayIndexOutOfBoundsException once it passes the end.
 */
package app.uim.decode;

import kotlin.text.Charsets;

public final class ByteReader {
    public final byte[] data;
    public int position;

    public ByteReader(byte[] data, int position) {
        this.data = data;
        this.position = position;
    }

    public final byte readByte() {
        return data[position++];
    }

    /**
     * Consumes exactly four bytes in array order and decodes them as UTF-8.
     */
    public final String readString() {
        return new String(new byte[] {
                readByte(),
                readByte(),
                readByte(),
                readByte()}, Charsets.UTF_8);
        
    }
}
