package app.proto;

import ink.c;
import ink.i_2;
import ink.q_2;
import ink.z0_2;
import ink.z_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

/** Reads an {@link InputProto.Payload} message from its wire format. */
public final class BatchParser extends c {
    /**
     * Parses one Payload. value keeps the last occurrence, and each tag-18 record is appended to
     * samples in wire order.
     */
    @Override
    public final Object a(i_2 input, q_2 registry) throws z_2 {
        InputProto.Payload payload = new InputProto.Payload();
        registry.getClass();
        z0_2.a_2 unknownFields = z0_2.j();
        boolean read = false;
        // bit 1: the samples list was allocated here and is sealed when parsing ends
        int bitField = 0;
        while (!read) {
            try {
                try {
                    int tag = input.o();
                    if (tag == 0) {
                        read = true;
                    } else if (tag == 10) {
                        String value = input.n();
                        payload.value = value;
                    } else if (tag == 18) {
                        // The list is created only on the first sample, so a payload without
                        // samples never has its samples field replaced or wrapped.
                        if ((bitField & 1) == 0) {
                            payload.samples = new ArrayList();
                            bitField |= 1;
                        }
                        payload.samples.add((InputProto.PointerEvent2)
                                input.j(InputProto.PointerEvent2.PARSER, registry));
                    } else if (!unknownFields.x(tag, input)) {
                        read = true;
                    }
                } catch (z_2 e) {
                    e.a = payload;
                    throw e;
                } catch (IOException ioException) {
                    // The method may only throw z_2, so a checked IOException is wrapped and given
                    // the partly built payload.
                    z_2 wrapped = new z_2(ioException);
                    wrapped.a = payload;
                    throw wrapped;
                }
            } catch (Throwable t) {
                if ((bitField & 1) != 0) {
                    payload.samples = Collections.unmodifiableList(payload.samples);
                }

                payload.c_3 = unknownFields.build();
                throw t;
            }
        }
        if ((bitField & 1) != 0) {
            payload.samples = Collections.unmodifiableList(payload.samples);
        }

        payload.c_3 = unknownFields.build();
        return payload;
    }
}
