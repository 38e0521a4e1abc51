/*
 * Wraps one UUID as an entity identifier that can be made at random, parsed from text or built
 * from 16 raw bytes. Text may be the dashed UUID form or the same 32 hex digits without dashes.
 * toString produces the dashless form, so its output parses back to an equal id. The byte
 * constructor reads the first half differently by host byte order. Equality and hash code depend
 * on the UUID alone.
 */
package app.identity;

import java.nio.ByteOrder;
import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

public final class EntityId {

    /**
     * Only state of the object, set once by each constructor.
     */
    public final UUID uuid;

    public EntityId() {
        UUID uuid = UUID.randomUUID();
        Intrinsics.checkNotNullExpressionValue(uuid, "randomUUID()");
        this.uuid = uuid;
    }

    public EntityId(String strId) {
        Intrinsics.checkNotNullParameter(strId, "strId");
        UUID createdId;

        // An empty string fails here with its own message before any parsing is tried, and null is
        // already rejected by the parameter check.
        if (!(strId.length() > 0)) {
            throw new IllegalArgumentException("Empty string cannot be parsed as identifier.".toString());
        }

        try {
            createdId = UUID.fromString(strId);
        } catch (Exception e) {
            // Fallback for the dashless form: dashes go after characters 8, 12, 16 and 20, so
            // "0123456789abcdef0123456789abcdef" becomes "01234567-89ab-cdef-0123-456789abcdef".
            // Any other length, or a 32-character string that still fails, throws
            // IllegalArgumentException.
            if (strId.length() == 32) {
                try {
                    StringBuilder sb = new StringBuilder();
                    sb.append(StringsKt.slice(strId, RangesKt.until(0, 8))).append('-');
                    sb.append(StringsKt.slice(strId, RangesKt.until(8, 12))).append('-');
                    sb.append(StringsKt.slice(strId, RangesKt.until(12, 16))).append('-');
                    sb.append(StringsKt.slice(strId, RangesKt.until(16, 20))).append('-');
                    sb.append(StringsKt.slice(strId, RangesKt.until(20, 32)));

                    createdId = UUID.fromString(sb.toString());
                } catch (Exception err) {
                    throw new IllegalArgumentException("The string " + strId + " is not a properly formatted UUID.");
                }
            } else {
                throw new IllegalArgumentException(("The string " + strId + " is not a properly formatted UUID.").toString());
            }
        }

        Intrinsics.checkNotNullExpressionValue(createdId, "createdId");
        this.uuid = createdId;
    }

    public EntityId(byte[] bytes) {
        if (!(bytes.length == 16)) {
            throw new IllegalArgumentException(Intrinsics.stringPlus("Unexpected length. Expected 16, but got ", bytes.length).toString());
        }

        // Most significant half: bytes 00 01 02 03 04 05 06 07 give 0x0001020304050607 on a
        // big-endian host, but 0x0302010005040706 on a little-endian one.
        long p1;
        if (!Intrinsics.areEqual(ByteOrder.nativeOrder(), ByteOrder.LITTLE_ENDIAN)) {
            p1 = Bytes.readLong(bytes, 0);
        } else {
            // Little-endian host: bytes 0-3, 4-5 and 6-7 are each read in reversed order
            p1 = ((long) (bytes[3] & 0xFF)) << 56
                    | ((long) (bytes[2] & 0xFF)) << 48
                    | ((long) (bytes[1] & 0xFF)) << 40
                    | ((long) (bytes[0] & 0xFF)) << 32
                    | ((long) (bytes[5] & 0xFF)) << 24
                    | ((long) (bytes[4] & 0xFF)) << 16
                    | ((long) (bytes[7] & 0xFF)) << 8
                    | ((long) (bytes[6] & 0xFF));
        }

        // The least significant half is always read big-endian from bytes 8 to 15, whatever the
        // host order.
        long p2;
        int idx = 8;

        p2 = ((long) (bytes[idx + 7] & 0xFF)) << 0
                | ((long) (bytes[idx + 6] & 0xFF)) << 8
                | ((long) (bytes[idx + 5] & 0xFF)) << 16
                | ((long) (bytes[idx + 4] & 0xFF)) << 24
                | ((long) (bytes[idx + 3] & 0xFF)) << 32
                | ((long) (bytes[idx + 2] & 0xFF)) << 40
                | ((long) (bytes[idx + 1] & 0xFF)) << 48
                | ((long) (bytes[idx + 0] & 0xFF)) << 56;

        this.uuid = new UUID(p1, p2);
    }

    /**
     * Returns the 36-character dashed form, while toString gives the same digits without dashes.
     */
    public String asString() {
        String id = this.uuid.toString();
        Intrinsics.checkNotNullExpressionValue(id, "id.toString()");
        return id;
    }

    @Override
    public boolean equals(Object other) {
        if (other == null) {
            return false;
        }

        // Only another EntityId can compare equal, and then the two UUIDs decide.
        if (!Intrinsics.areEqual(EntityId.class, other.getClass())) {
            return false;
        }

        EntityId identifier = (EntityId)other;
        return Intrinsics.areEqual(this.uuid, identifier.uuid);
    }

    @Override
    public int hashCode() {
        return this.uuid.hashCode();
    }

    @Override
    public String toString() {
        String id = this.uuid.toString();
        Intrinsics.checkNotNullExpressionValue(id, "id.toString()");
        return StringsKt.replace(id, "-", "", false);
    }

    public static final class Bytes {
        /**
         * Reads eight bytes from idx as a big-endian long, so idx + 7 must lie inside the array;
         * bytes 0A 0B 0C 0D 0E 0F 10 11 give 0x0A0B0C0D0E0F1011.
         */
        public static final long readLong(byte[] bArr, int idx) {
            long p0 = ((long) (bArr[idx + 7] & 0xFF)) << 0
                    | ((long) (bArr[idx + 6] & 0xFF)) << 8
                    | ((long) (bArr[idx + 5] & 0xFF)) << 16
                    | ((long) (bArr[idx + 4] & 0xFF)) << 24
                    | ((long) (bArr[idx + 3] & 0xFF)) << 32
                    | ((long) (bArr[idx + 2] & 0xFF)) << 40
                    | ((long) (bArr[idx + 1] & 0xFF)) << 48
                    | ((long) (bArr[idx + 0] & 0xFF)) << 56;
            return p0;
        }
    }
}
