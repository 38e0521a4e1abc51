package app.proto;

import ink.c;
import ink.i_2;
import ink.q_2;
import ink.z0_2;
import ink.z_2;

import java.io.IOException;

/** Reads an {@link InputProto.PointerEvent} message from its wire format. */
public final class PointParser extends c {
    /**
     * Parses one PointerEvent. pointerId and toolType are varints (tags 8, 16), and pressure and
     * tilt are fields 3 and 4 with wire type 5.
     */
    @Override
    public final Object a(i_2 input, q_2 registry) throws z_2 {
        InputProto.PointerEvent position = new InputProto.PointerEvent();
        registry.getClass();
        z0_2.a_2 unknownFields = z0_2.j();
        boolean read = false;
        while (!read) {
            try {
                try {
                    int tag = input.o();
                    if (tag == 0) {
                        read = true;
                    } else if (tag == 8) {
                        // The cast requires input to be an i_2.a_2. Otherwise a ClassCastException
                        // skips the two inner catches and the event is not attached to it.
                        position.pointerId = ((i_2.a_2) input).l();
                    } else if (tag == 16) {
                        position.toolType = ((i_2.a_2) input).l();
                    } else if (tag == 29) {
                        position.pressure = input.h();
                    } else if (tag == 37) {
                        position.tilt = input.h();
                    } else if (tag == 802) {
                        // Tag 802 is field 100 with wire type 2 (100 << 3 | 2), so its tag takes
                        // two varint bytes on the wire.
                        position.metadata = input.g();
                    } else if (!unknownFields.x(tag, input)) {
                        read = true;
                    }
                } catch (z_2 e) {
                    e.a = position;
                    throw e;
                } catch (IOException ioException) {
                    z_2 wrapped = new z_2(ioException);
                    wrapped.a = position;
                    throw wrapped;
                }
            } catch (Throwable t) {
                position.c_3 = unknownFields.build();
                throw t;
            }
        }
        position.c_3 = unknownFields.build();
        return position;
    }
}
