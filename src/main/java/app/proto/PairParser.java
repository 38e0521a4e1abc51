package app.proto;

import ink.c;
import ink.i_2;
import ink.q_2;
import ink.z0_2;
import ink.z_2;

import java.io.IOException;

/** Reads an {@link InputProto.NameLabel} message from its wire format. */
public final class PairParser extends c {
    /**
     * Parses one NameLabel. name is field 1 (tag 10) and label is field 2 (tag 18), both
     * length-delimited. A repeated field keeps its last value.
     */
    @Override
    public final Object a(i_2 input, q_2 registry) throws z_2 {
        InputProto.NameLabel label = new InputProto.NameLabel();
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
                        label.name = input.n();
                    } else if (tag == 18) {
                        label.label = input.n();
                    } else if (!unknownFields.x(tag, input)) {
                        // When unknownFields refuses a tag, the loop ends and anything after it in
                        // the input is left unread.
                        read = true;
                    }
                } catch (z_2 e) {
                    e.a = label;
                    throw e;
                } catch (IOException ioException) {
                    z_2 wrapped = new z_2(ioException);
                    wrapped.a = label;
                    throw wrapped;
                }
            } catch (Throwable t) {
                label.c_3 = unknownFields.build();
                throw t;
            }
        }
        label.c_3 = unknownFields.build();
        return label;
    }
}
