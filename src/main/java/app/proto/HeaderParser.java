package app.proto;

import ink.c;
import ink.i_2;
import ink.q_2;
import ink.z0_2;
import ink.z_2;

import java.io.IOException;

/**
 * Parser for CanvasProto.Brush5, which has three string fields. It has no repeated fields, so no
 * bit mask is needed.
 */
public final class HeaderParser extends c {

    @Override
    public final Object a(i_2 input, q_2 extensionRegistry)
            throws z_2 {
        app.proto.CanvasProto.Brush5 message = new app.proto.CanvasProto.Brush5();
        // Throws NullPointerException when extensionRegistry is null.
        extensionRegistry.getClass();
        z0_2.a_2 unknownFields = z0_2.j();
        boolean done = false;

        while (!done) {
            try {
                try {
                    int tag = input.o();
                    if (tag == 0) {
                        done = true;
                    } else if (tag == 10) {
                        // Tags 10, 18 and 26 are fields 1, 2 and 3, all with wire type 2. A
                        // repeated tag overwrites the earlier string.
                        String s = input.n();

                        message.firstValue = s;
                    } else if (tag == 18) {
                        String s = input.n();

                        message.secondValue = s;
                    } else if (tag == 26) {
                        String s = input.n();

                        message.thirdValue = s;
                    } else {
                        // A false result stops reading.
                        if (!unknownFields.x(tag, input)) {
                            done = true;
                        }
                    }
                } catch (z_2 e) {
                    // The exception carries the partial message.
                    e.a = message;
                    throw e;
                } catch (IOException e) {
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
