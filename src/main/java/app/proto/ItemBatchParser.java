package app.proto;

import ink.c;
import ink.i_2;
import ink.q_2;
import ink.z0_2;
import ink.z_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Parser for CanvasProto.Blur. It reads tags until it meets a 0 tag or an unknown-field call
 * returns false. It then freezes the points list and attaches the unknown fields.
 */
public final class ItemBatchParser extends c {

    @Override
    public final Object a(i_2 input, q_2 extensionRegistry)
            throws z_2 {
        app.proto.CanvasProto.Blur message = new app.proto.CanvasProto.Blur();
        // Throws NullPointerException when extensionRegistry is null, before any input is read.
        extensionRegistry.getClass();
        z0_2.a_2 unknownFields = z0_2.j();
        boolean done = false;
        int bitField0_ = 0;
        while (!done) {
            try {
                try {
                    int tag = input.o();
                    // Field numbers start at 1, so tag 0 never names a field, and the loop ends
                    // normally.
                    if (tag == 0) {
                        done = true;
                    } else if (tag == 10) {
                        // Tag 10 is field 1 with wire type 2 (1 << 3 | 2). If name appears more
                        // than once, the last value wins.
                        String s = input.n();

                        message.name = s;
                    } else if (tag == 18) {
                        // Bit 2 marks that points was allocated here on its first element. With no
                        // elements, the message keeps the list it started with and that list is
                        // never rewrapped.
                        if ((bitField0_ & 2) == 0) {
                            message.points =
                                    new ArrayList<app.proto.CanvasProto.Brush2>();
                            bitField0_ |= 2;
                        }
                        message
                                .points
                                .add(
                                        (app.proto.CanvasProto.Brush2)
                                                input.j(
                                                        app.proto.CanvasProto.Brush2.PARSER,
                                                        extensionRegistry));
                    } else if (tag == 29) {
                        // Tag 29 is field 3 with wire type 5, a fixed 32-bit float (3 << 3 | 5 =
                        // 29).
                        float f2 = input.h();

                        message.width = f2;
                    } else {
                        // A false result stops reading and keeps what was parsed so far.
                        if (!unknownFields.x(tag, input)) {
                            done = true;
                        }
                    }
                } catch (z_2 e) {
                    // The rethrown exception carries the message built so far.
                    e.a = message;
                    throw e;
                } catch (IOException e) {
                    z_2 invalidProtocolException = new z_2(e);
                    invalidProtocolException.a = message;
                    throw invalidProtocolException;
                }
            } catch (Throwable t) {
                // Freeze repeated fields and attach unknown fields even when parsing fails.
                if ((bitField0_ & 2) != 0) {
                    message.points = Collections.unmodifiableList(message.points);
                }
                message.unknownFields = unknownFields.build();
                throw t;
            }
        }
        // Only a list allocated by this call is wrapped, so later callers cannot add to it.
        if ((bitField0_ & 2) != 0) {
            message.points = Collections.unmodifiableList(message.points);
        }
        message.unknownFields = unknownFields.build();
        return message;
    }
}
