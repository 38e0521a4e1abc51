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
 * Parser for CanvasProto.ImageData. It has two scalar fields and one repeated field, touches.
 * Unknown fields are attached on both the success path and the failure path.
 */
public final class RecordParser extends c {

    @Override
    public final Object a(i_2 input, q_2 extensionRegistry)
            throws z_2 {
        app.proto.CanvasProto.ImageData message = new app.proto.CanvasProto.ImageData();
        // Throws NullPointerException when extensionRegistry is null, before any input is read.
        extensionRegistry.getClass();
        z0_2.a_2 unknownFields = z0_2.j();
        boolean done = false;
        int bitField0_ = 0;
        while (!done) {
            try {
                try {
                    int tag = input.o();
                    if (tag == 0) {
                        done = true;
                    } else if (tag == 10) {
                        // Tag 10 is field 1 with wire type 2. A repeated id overwrites the earlier
                        // one.
                        String s = input.n();

                        message.id = s;
                    } else if (tag == 16) {
                        // Tag 16 is field 2 as a varint (2 << 3 | 0). The cast requires input to
                        // be an i_2.a_2. Any other type throws ClassCastException, which is not
                        // wrapped by the IOException handler.
                        int i = ((i_2.a_2) input).l();

                        message.type = i;
                    } else if (tag == 26) {
                        // Bit 4 marks that touches was allocated here. Elements keep their input
                        // order.
                        if ((bitField0_ & 4) == 0) {
                            message.touches =
                                    new ArrayList<app.proto.CanvasProto.ClipStyle>();
                            bitField0_ |= 4;
                        }
                        message
                                .touches
                                .add(
                                        (app.proto.CanvasProto.ClipStyle)
                                                input.j(
                                                        app.proto.CanvasProto.ClipStyle.PARSER,
                                                        extensionRegistry));
                    } else {
                        // A false result ends the loop without an error.
                        if (!unknownFields.x(tag, input)) {
                            done = true;
                        }
                    }
                } catch (z_2 e) {
                    e.a = message;
                    throw e;
                } catch (IOException e) {
                    // Other I/O failures are rewrapped in z_2, and the wrapper carries the partial
                    // message.
                    z_2 invalidProtocolException = new z_2(e);
                    invalidProtocolException.a = message;
                    throw invalidProtocolException;
                }
            } catch (Throwable t) {
                // Freeze repeated fields and attach unknown fields even when parsing fails.
                if ((bitField0_ & 4) != 0) {
                    message.touches = Collections.unmodifiableList(message.touches);
                }
                message.unknownFields = unknownFields.build();
                throw t;
            }
        }
        // Wrapping happens only when at least one touches element was read.
        if ((bitField0_ & 4) != 0) {
            message.touches = Collections.unmodifiableList(message.touches);
        }
        message.unknownFields = unknownFields.build();
        return message;
    }
}
