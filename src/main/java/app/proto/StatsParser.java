package app.proto;

import ink.c;
import ink.i_2;
import ink.q_2;
import ink.z0_2;
import ink.z_2;

import java.io.IOException;

/** Reads an {@link InputProto.Matrix4} message (sixteen floats) from its wire format. */
public final class StatsParser extends c {
    /**
     * Parses one Matrix4. Each of value1 to value16 is a field of wire type 5, and a repeated
     * field keeps its last value.
     */
    @Override
    public final Object a(i_2 input, q_2 registry) throws z_2 {
        InputProto.Matrix4 m4 = new InputProto.Matrix4();
        registry.getClass();
        z0_2.a_2 unknownFields = z0_2.j();
        boolean read = false;
        while (!read) {
            try {
                try {
                    int tag = input.o();
                    switch (tag) {
                        case 0:
                            read = true;
                            break;
                        // Tags are field << 3 | 5, so field 1 is 13 and each following field adds
                        // 8, up to 125 for field 15.
                        case 13:
                            m4.value1 = input.h();
                            break;
                        case 21:
                            m4.value2 = input.h();
                            break;
                        case 29:
                            m4.value3 = input.h();
                            break;
                        case 37:
                            m4.value4 = input.h();
                            break;
                        case 45:
                            m4.value5 = input.h();
                            break;
                        case 53:
                            m4.value6 = input.h();
                            break;
                        case 61:
                            m4.value7 = input.h();
                            break;
                        case 69:
                            m4.value8 = input.h();
                            break;
                        case 77:
                            m4.value9 = input.h();
                            break;
                        case 85:
                            m4.value10 = input.h();
                            break;
                        case 93:
                            m4.value11 = input.h();
                            break;
                        case 101:
                            m4.value12 = input.h();
                            break;
                        case 109:
                            m4.value13 = input.h();
                            break;
                        case 117:
                            m4.value14 = input.h();
                            break;
                        case 125:
                            m4.value15 = input.h();
                            break;
                        // Field 16 gives tag 133 (16 << 3 | 5). That is above 127, so it is the
                        // only tag here that needs two varint bytes.
                        case 133:
                            m4.value16 = input.h();
                            break;
                        // A value field sent with a different wire type matches no case and goes
                        // to unknownFields, leaving that value as it was when the Matrix4 was
                        // created.
                        default:
                            if (!unknownFields.x(tag, input)) {
                                read = true;
                            }
                    }
                } catch (z_2 e) {
                    e.a = m4;
                    throw e;
                } catch (IOException ioException) {
                    z_2 wrapped = new z_2(ioException);
                    wrapped.a = m4;
                    throw wrapped;
                }
            } catch (Throwable t) {
                m4.c_3 = unknownFields.build();
                throw t;
            }

        }
        m4.c_3 = unknownFields.build();
        return m4;
    }
}
