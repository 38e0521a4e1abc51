/*
 * Writes and parses a zip extra field holding a mode, uid, gid and name. Its layout is a 4-byte
 * CRC32, 2 bytes of mode, 4 bytes of name length, 2 each of uid and gid, then the name bytes. The
 * CRC covers everything after itself. The same bytes serve both the local and the central
 * directory forms. Parsing checks the CRC and the name length, sets directory from the mode, then
 * rebuilds mode through withFileType.
 */
package zip;

import app.ink.DimensionUtils;

import java.util.zip.CRC32;
import java.util.zip.ZipException;

public final class UnicodePathExtraField implements ExtraField, Cloneable {
    public static final ZipShort HEADER_ID = new ZipShort(30062);
    @Override
    public ZipShort getHeaderId() {

        return HEADER_ID;
    }
    public int mode = 0;
    public int uid = 0;
    public int gid = 0;
    public String name = "";
    public boolean directory = false;
    public CRC32 crc = new CRC32();
    @Override
    public final ZipShort getCentralDirectoryLength() {

        // 14 is 4 bytes of CRC, 2 of mode, 4 of length, and 2 each of uid and gid, so a 5-byte
        // name gives 19. The name is encoded with getBytes, as in getLocalFileDataData.
        return new ZipShort(name.getBytes().length + 14);
    }

    @Override
    public final ZipShort getLocalFileDataLength() {

        return getCentralDirectoryLength();
    }

    @Override
    public final byte[] getCentralDirectoryData() {

        return getLocalFileDataData();
    }

    @Override
    public final byte[] getLocalFileDataData() {
        byte[] nameBytes = name.getBytes();
        int dataLen = 2 /* mode */ +
                4 /* name length */ +
                2 /* uid */ +
                2 /* gid */ +
                nameBytes.length;

        byte[] data = new byte[dataLen];

        int pos = 0;

        // Only the first two bytes of ZipShort.c's result are stored for each 16-bit value.
        data[pos++] = ZipShort.c(mode)[0];
        data[pos++] = ZipShort.c(mode)[1];

        System.arraycopy(Parser.toBytes(nameBytes.length),
                0, data, pos, 4);

        pos += 4;

        data[pos++] = ZipShort.c(uid)[0];
        data[pos++] = ZipShort.c(uid)[1];

        data[pos++] = ZipShort.c(gid)[0];
        data[pos++] = ZipShort.c(gid)[1];

        System.arraycopy(nameBytes, 0, data, pos, nameBytes.length);

        // The shared CRC32 is reset before each use so earlier calls don't leak into this
        // checksum.
        crc.reset();
        crc.update(data);
        long crcVal = crc.getValue();

        // The size is 4 plus data.length, which equals getCentralDirectoryLength.
        byte[] result = new byte[4 + data.length];

        System.arraycopy(Parser.toBytes(crcVal),
                0, result, 0, 4);

        System.arraycopy(data, 0, result, 4, data.length);

        return result;
    }

    @Override
    public Object clone() {
        try {
            UnicodePathExtraField cloned =
                    (UnicodePathExtraField) super.clone();
            // super.clone copies the field references, so without a new CRC32 the copy would share
            // checksum state with the original.
            cloned.crc = new CRC32();
            return cloned;
        } catch (CloneNotSupportedException cfe) {
            throw new RuntimeException(cfe);
        }
    }

    @Override
    public void parseFromCentralDirectoryData(int offset, int length, byte[] buffer)
            throws ZipException {
        parseFromLocalFileData(offset, length, buffer);
    }

    @Override
    public void parseFromLocalFileData(int offset, int length, byte[] buffer)
            throws ZipException {

        // Fewer than 14 bytes cannot hold the CRC and the fixed fields.
        if (length < 14) {
            throw new ZipException("extra field too short: " + length);
        }

        long givenChecksum = DimensionUtils.readLong(offset, 4, buffer);

        // Everything after the CRC, which is the fixed fields plus the name, matching what the
        // writer checksummed.
        int nameLen = length - 4;

        byte[] nameBytes = new byte[nameLen];

        System.arraycopy(buffer, offset + 4, nameBytes, 0, nameLen);

        crc.reset();
        crc.update(nameBytes);
        long realChecksum = crc.getValue();

        if (givenChecksum != realChecksum) {
            throw new ZipException("bad CRC checksum "
                    + Long.toHexString(givenChecksum)
                    + " instead of "
                    + Long.toHexString(realChecksum));
        }

        int newMode = ZipShort.d(0, nameBytes);

        long filenameLen = DimensionUtils.readLong(2, 4, nameBytes);
        // The name must fit after the 10 fixed bytes, so a 15-byte payload allows at most 5.
        if (filenameLen < 0 || filenameLen > nameBytes.length - 10) {
            throw new ZipException("bad name length " + filenameLen);
        }

        byte[] filename = new byte[(int) filenameLen];

        uid = ZipShort.d(6, nameBytes);
        gid = ZipShort.d(8, nameBytes);

        if (filename.length == 0) {
            name = "";
        } else {
            System.arraycopy(nameBytes, 10, filename, 0, filename.length);
            name = new String(filename);
        }

        directory = (newMode & 0x4000) != 0;

        mode = withFileType(mode);
        // withFileType reads the name and directory values set just above, so it must run after
        // them.
        mode = withFileType(newMode);
    }

    // Keeps the permission bits and sets the link, directory or regular file type bits.
    public int withFileType(int mode) {
        boolean isLink = name.length() != 0;
        // A non-empty name selects 0xa000. Example: mode 0x81ED with a name gives 0xA000 | 0x1ED =
        // 0xA1ED.
        int type = isLink ? 0xa000 : (directory && !isLink) ? 0x4000 : 0x8000;
        int rawPerms = mode & 4095;
        return type | rawPerms;
    }
}
