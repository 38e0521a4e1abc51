package app.proto;

import ink.c;
import ink.i_2;
import ink.q_2;
import ink.z0_2;
import ink.z_2;

import java.io.IOException;

/** Reads an {@link InputProto.Bounds} message from its wire format. */
public final class VectorParser extends c {
    /**
     * Parses one Bounds. left, top, right and bottom are fields 1 to 4 with wire type 5, tags 13
     * to 37 in steps of 8, and each keeps its last value.
     */
    @Override
    public final Object a(i_2 input, q_2 registry) throws z_2 {
        InputProto.Bounds bounds = new InputProto.Bounds();
        registry.getClass();
        z0_2.a_2 unknownFields = z0_2.j();
        boolean read = false;
        while (!read) {
            try {
                try {
                    int tag = input.o();
                    if (tag == 0) {
                        read = true;
                    } else if (tag == 13) {
                        bounds.left = input.h();
                    } else if (tag == 21) {
                        bounds.top = input.h();
                    } else if (tag == 29) {
                        bounds.right = input.h();
                    } else if (tag == 37) {
                        bounds.bottom = input.h();
                    } else if (!unknownFields.x(tag, input)) {
                        read = true;
                    }
                } catch (z_2 e) {
                    e.a = bounds;
                    throw e;
                } catch (IOException ioException) {
                    z_2 wrapped = new z_2(ioException);
                    wrapped.a = bounds;
                    throw wrapped;
                }
            } catch (Throwable t) {
                // Runs on every failure, including ones the inner catches let through, so the
                // bounds always gets its unknown fields before the rethrow.
                bounds.c_3 = unknownFields.build();
                throw t;
            }
        }
        bounds.c_3 = unknownFields.build();
        return bounds;
    }
}
