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
 * Parser for CanvasProto.Layer: a name plus a repeated items list, frozen before the message is
 * returned or attached to an exception.
 */
public final class SectionParser extends c {

    @Override
    public final Object a(i_2 input, q_2 extensionRegistry)
            throws z_2 {
        app.proto.CanvasProto.Layer message = new app.proto.CanvasProto.Layer();
        // Throws NullPointerException when extensionRegistry is null.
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
                        // Tag 10 is field 1 with wire type 2. The last name wins.
                        String s = input.n();

                        message.name = s;
                    } else if (tag == 18) {
                        // Bit 2 marks that items was allocated here. Tag 18 is field 2 with wire
                        // type 2, and elements keep their input order.
                        if ((bitField0_ & 2) == 0) {
                            message.items =
                                    new ArrayList<app.proto.CanvasProto.ClipStyle>();
                            bitField0_ |= 2;
                        }
                        message
                                .items
                                .add(
                                        (app.proto.CanvasProto.ClipStyle)
                                                input.j(
                                                        app.proto.CanvasProto.ClipStyle.PARSER,
                                                        extensionRegistry));
                    } else {
                        // A false result stops reading.
                        if (!unknownFields.x(tag, input)) {
                            done = true;
                        }
                    }
                } catch (z_2 e) {
                    e.a = message;
                    throw e;
                } catch (IOException e) {
                    // The I/O failure is rewrapped and carries the partial message.
                    z_2 invalidProtocolException = new z_2(e);
                    invalidProtocolException.a = message;
                    throw invalidProtocolException;
                }
            } catch (Throwable t) {
                // Freeze repeated fields and attach unknown fields even when parsing fails.
                if ((bitField0_ & 2) != 0) {
                    message.items = Collections.unmodifiableList(message.items);
                }
                message.unknownFields = unknownFields.build();
                throw t;
            }
        }
        // With no items read, the starting list is left as is.
        if ((bitField0_ & 2) != 0) {
            message.items = Collections.unmodifiableList(message.items);
        }
        message.unknownFields = unknownFields.build();
        return message;
    }
}
