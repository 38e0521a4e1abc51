package app.proto;

import ink.c;
import ink.i_2;
import ink.q_2;
import ink.z0_2;
import ink.z_2;

import java.io.IOException;

/** Reads an {@link InputProto.Config} message from its wire format. */
public final class LabelParser extends c {
    /**
     * Parses one Config. All three fields are length-delimited: tags 10, 18 and 26 are fields 1 to
     * 3 with wire type 2. A repeated field keeps its last value.
     */
    @Override
    public final Object a(i_2 input, q_2 registry) throws z_2 {
        InputProto.Config config = new InputProto.Config();
        registry.getClass();
        z0_2.a_2 unknownFields = z0_2.j();
        boolean read = false;
        while (!read) {
            try {
                try {
                    int tag = input.o();
                    if (tag == 0) {
                        read = true;
                    } else if (tag == 10) {
                        config.firstType = input.g();
                    } else if (tag == 18) {
                        config.secondType = input.g();
                    } else if (tag == 26) {
                        config.thirdType = input.g();
                    } else if (!unknownFields.x(tag, input)) {
                        read = true;
                    }
                } catch (z_2 e) {
                    e.a = config;
                    throw e;
                } catch (IOException ioException) {
                    z_2 wrapped = new z_2(ioException);
                    wrapped.a = config;
                    throw wrapped;
                }
            } catch (Throwable t) {
                // Sets unknown fields even when parsing fails, so the config attached to the
                // exception carries what was read up to the failure.
                config.c_3 = unknownFields.build();
                throw t;
            }
        }
        config.c_3 = unknownFields.build();
        return config;
    }
}
