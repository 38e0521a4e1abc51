package app.proto;

import ink.c;
import ink.i_2;
import ink.q_2;
import ink.z0_2;
import ink.z_2;

import java.io.IOException;

/** Reads an {@link InputProto.PointerState} message from its wire format. */
public final class ColorParser extends c {
    /**
     * Parses one PointerState. mode is field 1 as a varint (tag 8), and first to eighth are fields
     * 2 to 9 with wire type 5, tags 21 to 77 in steps of 8.
     */
    @Override
    public final Object a(i_2 input, q_2 registry) throws z_2 {
        InputProto.PointerState state = new InputProto.PointerState();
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
                        state.mode = input.m();
                    } else if (tag == 21) {
                        state.first = input.h();
                    } else if (tag == 29) {
                        state.second = input.h();
                    } else if (tag == 37) {
                        state.third = input.h();
                    } else if (tag == 45) {
                        state.fourth = input.h();
                    } else if (tag == 53) {
                        state.fifth = input.h();
                    } else if (tag == 61) {
                        state.sixth = input.h();
                    } else if (tag == 69) {
                        state.seventh = input.h();
                    } else if (tag == 77) {
                        state.eighth = input.h();
                    } else if (!unknownFields.x(tag, input)) {
                        read = true;
                    }
                } catch (z_2 e) {
                    e.a = state;
                    throw e;
                } catch (IOException ioException) {
                    z_2 wrapped = new z_2(ioException);
                    wrapped.a = state;
                    throw wrapped;
                }
            } catch (Throwable t) {
                // Unknown fields are set before the rethrow, so the state attached to the
                // exception carries whatever was skipped so far.
                state.c_3 = unknownFields.build();
                throw t;
            }

        }
        state.c_3 = unknownFields.build();
        return state;
    }
}
