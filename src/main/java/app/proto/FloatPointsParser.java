package app.proto;

import ink.c;
import ink.d_2;
import ink.i_2;
import ink.q_2;
import ink.u_2;
import ink.x;
import ink.y_2;
import ink.z0_2;
import ink.z_2;

import java.io.IOException;

/**
 * Builds a CanvasProto.Brush2. Fields 1 to 3 hold floats, field 4 holds varints, field 5 a string
 * and field 6 a single float.
 */
public final class FloatPointsParser extends c {
    @Override
    public final Object a(i_2 codedInputStream, q_2 extensionRegistryLite) throws z_2 {
        CanvasProto.Brush2 brush2 = new CanvasProto.Brush2();
        // A null registry throws NullPointerException here.
        extensionRegistryLite.getClass();
        z0_2.a_2 newBuilder = z0_2.j();
        boolean done = false;
        int mutableBits = 0;
        while (!done) {
            try {
                try {
                    int readTag = codedInputStream.o();
                    // Repeated fields arrive either packed (length-delimited) or as single values.
                    switch (readTag) {
                        case 0:
                            break;
                        // 10 is field 1, wire type 2, a packed run; 13 is field 1, wire type 5,
                        // one 32-bit value. Both append to xValues.
                        case 10:
                            int xLimit = codedInputStream.e(codedInputStream.l());
                            // The list is only created when the run has bytes left, so an empty
                            // packed run leaves xValues untouched.
                            if ((mutableBits & 1) == 0 && codedInputStream.b() > 0) {
                                brush2.xValues = new u_2();
                                mutableBits |= 1;
                            }
                            while (codedInputStream.b() > 0) {
                                ((u_2) brush2.xValues).d(codedInputStream.h());
                            }
                            // xLimit, saved before the run, is handed back to codedInputStream.d
                            // once the run is drained; every packed case pairs these calls.
                            codedInputStream.d(xLimit);
                            continue;
                        case 13:
                            // Bit 1 owns xValues, bit 2 yValues, bit 4 zValues and bit 8 indices;
                            // the bit is set once, when that list is created.
                            if ((mutableBits & 1) == 0) {
                                brush2.xValues = new u_2();
                                mutableBits |= 1;
                            }
                            ((u_2) brush2.xValues).d(codedInputStream.h());
                            continue;
                        // Field 2, same packed/single pair as field 1 (18 and 21).
                        case 18:
                            int yLimit = codedInputStream.e(codedInputStream.l());
                            if ((mutableBits & 2) == 0 && codedInputStream.b() > 0) {
                                brush2.yValues = new u_2();
                                mutableBits |= 2;
                            }
                            while (codedInputStream.b() > 0) {
                                ((u_2) brush2.yValues).d(codedInputStream.h());
                            }
                            codedInputStream.d(yLimit);
                            continue;
                        case 21:
                            if ((mutableBits & 2) == 0) {
                                brush2.yValues = new u_2();
                                mutableBits |= 2;
                            }
                            ((u_2) brush2.yValues).d(codedInputStream.h());
                            continue;
                        // Field 3, same pair (26 and 29).
                        case 26:
                            int zLimit = codedInputStream.e(codedInputStream.l());
                            if ((mutableBits & 4) == 0 && codedInputStream.b() > 0) {
                                brush2.zValues = new u_2();
                                mutableBits |= 4;
                            }
                            while (codedInputStream.b() > 0) {
                                ((u_2) brush2.zValues).d(codedInputStream.h());
                            }
                            codedInputStream.d(zLimit);
                            continue;
                        case 29:
                            if ((mutableBits & 4) == 0) {
                                brush2.zValues = new u_2();
                                mutableBits |= 4;
                            }
                            ((u_2) brush2.zValues).d(codedInputStream.h());
                            continue;
                        // Tag 32 is field 4, wire type 0, one varint; tag 34 is its packed form.
                        // Both need codedInputStream to be an i_2.a_2, or the cast throws
                        // ClassCastException.
                        case 32:
                            if ((mutableBits & 8) == 0) {
                                brush2.indices = new x();
                                mutableBits |= 8;
                            }
                            y_2.c indices = brush2.indices;
                            i_2.a_2 decoder = (i_2.a_2) codedInputStream;
                            ((x) indices).d(decoder.l());
                            continue;
                        case 34:
                            int indicesLimit = codedInputStream.e(codedInputStream.l());
                            if ((mutableBits & 8) == 0 && codedInputStream.b() > 0) {
                                brush2.indices = new x();
                                mutableBits |= 8;
                            }
                            while (codedInputStream.b() > 0) {
                                ((x) brush2.indices).d(((i_2.a_2) codedInputStream).l());
                            }
                            codedInputStream.d(indicesLimit);
                            continue;
                        // Tag 42 is field 5, a string; the last occurrence wins.
                        case 42:
                            brush2.name = codedInputStream.n();
                            continue;
                        // Tag 53 is field 6, wire type 5: 6 << 3 | 5 = 53.
                        case 53:
                            brush2.weight = codedInputStream.h();
                            continue;
                        default:
                            // Unknown tags go to newBuilder; a false result ends parsing like tag
                            // 0.
                            if (!newBuilder.x(readTag, codedInputStream)) {
                                break;
                            }
                            continue;
                    }
                    done = true;
                } catch (z_2 e) {
                    e.a = brush2;
                    throw e;
                } catch (IOException ioException) {
                    z_2 invalidProtocolException = new z_2(ioException);
                    invalidProtocolException.a = brush2;
                    throw invalidProtocolException;
                }
            } catch (Throwable throwable) {
                // Clears flag a only on lists this call created, on both the failing and the
                // normal path.
                if ((mutableBits & 1) != 0) {
                    ((d_2) brush2.xValues).a = false;
                }
                if ((mutableBits & 2) != 0) {
                    ((d_2) brush2.yValues).a = false;
                }
                if ((mutableBits & 4) != 0) {
                    ((d_2) brush2.zValues).a = false;
                }
                if ((mutableBits & 8) != 0) {
                    ((d_2) brush2.indices).a = false;
                }
                brush2.c_3 = newBuilder.build();
                throw throwable;
            }
        }
        if ((mutableBits & 1) != 0) {
            ((d_2) brush2.xValues).a = false;
        }
        if ((mutableBits & 2) != 0) {
            ((d_2) brush2.yValues).a = false;
        }
        if ((mutableBits & 4) != 0) {
            ((d_2) brush2.zValues).a = false;
        }
        if ((mutableBits & 8) != 0) {
            ((d_2) brush2.indices).a = false;
        }
        brush2.c_3 = newBuilder.build();
        return brush2;
    }
}
