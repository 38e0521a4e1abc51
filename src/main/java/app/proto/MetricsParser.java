package app.proto;

import ink.c;
import ink.i_2;
import ink.q_2;
import ink.z0_2;
import ink.z_2;

import java.io.IOException;

/**
 * Parser for CanvasProto.Bounds, which has sixteen float fields, m00 to m33. There are no lists,
 * so nothing needs freezing.
 */
public final class MetricsParser extends c {

    @Override
    public final Object a(i_2 input, q_2 extensionRegistry)
            throws z_2 {
        app.proto.CanvasProto.Bounds message = new app.proto.CanvasProto.Bounds();
        // Throws NullPointerException when extensionRegistry is null.
        extensionRegistry.getClass();
        z0_2.a_2 unknownFields = z0_2.j();
        boolean done = false;

        while (!done) {
            try {
                try {
                    int tag = input.o();
                    // Each case tag is n << 3 | 5 (fixed 32-bit) for field n from 1 to 16. For
                    // example, 13 = 1 << 3 | 5 and 133 = 16 << 3 | 5. The same field sent with any
                    // other wire type falls to default.
                    switch (tag) {
                        case 0:
                            done = true;
                            break;

                        case 13:
                            float f1 = input.h();

                            // A repeated tag overwrites the earlier float.
                            message.m00 = f1;
                            break;

                        case 21:
                            float f2 = input.h();

                            message.m01 = f2;
                            break;

                        case 29:
                            float f3 = input.h();

                            message.m02 = f3;
                            break;

                        case 37:
                            float f4 = input.h();

                            message.m03 = f4;
                            break;

                        case 45:
                            float f5 = input.h();

                            message.m10 = f5;
                            break;

                        case 53:
                            float f6 = input.h();

                            message.m11 = f6;
                            break;

                        case 61:
                            float f7 = input.h();

                            message.m12 = f7;
                            break;

                        case 69:
                            float f8 = input.h();

                            message.m13 = f8;
                            break;

                        case 77:
                            float f9 = input.h();

                            message.m20 = f9;
                            break;

                        case 85:
                            float f10 = input.h();

                            message.m21 = f10;
                            break;

                        case 93:
                            float f11 = input.h();

                            message.m22 = f11;
                            break;

                        case 101:
                            float f12 = input.h();

                            message.m23 = f12;
                            break;

                        case 109:
                            float f13 = input.h();

                            message.m30 = f13;
                            break;

                        case 117:
                            float f14 = input.h();

                            message.m31 = f14;
                            break;

                        case 125:
                            float f15 = input.h();

                            message.m32 = f15;
                            break;

                        // 133 is the only tag above 127, so it is the only one that takes two
                        // varint bytes on the wire.
                        case 133:
                            float f16 = input.h();

                            message.m33 = f16;
                            break;

                        // Unmatched tags go to unknownFields. A false result stops reading.
                        default:
                            if (!unknownFields.x(tag, input)) {
                                done = true;
                            }
                            break;
                    }


                } catch (z_2 e) {
                    // The exception carries the floats read so far.
                    e.a = message;
                    throw e;
                } catch (IOException e) {
                    // Other I/O failures are rewrapped with the partial message.
                    z_2 invalidProtocolException = new z_2(e);
                    invalidProtocolException.a = message;
                    throw invalidProtocolException;
                }
            } catch (Throwable t) {
                // Attach unknown fields even when parsing fails.
                message.unknownFields = unknownFields.build();
                throw t;
            }
        }
        message.unknownFields = unknownFields.build();
        return message;
    }
}
