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
 * Parser for CanvasProto.Drawing. It reads a single header, merging it when it repeats, and a
 * repeated items list.
 */
public final class EnvelopeParser extends c {

    @Override
    public final Object a(i_2 input, q_2 extensionRegistry)
            throws z_2 {
        CanvasProto.Drawing message = new CanvasProto.Drawing();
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
                        // A repeated occurrence is merged into the header read so far.
                        CanvasProto.Header original = message.header;
                        app.proto.CanvasProto.Header.StrokeSetBuilder builder = null;
                        if (original != null) {
                            // The earlier header is turned into a builder before the new one is
                            // read, so the merge starts from the earlier fields.
                            builder = original.toBuilder();
                        }
                        // If reading the new header throws, message.header still holds the earlier
                        // value.
                        CanvasProto.Header current =
                                (CanvasProto.Header)
                                        input.j(CanvasProto.Header.PARSER, extensionRegistry);
                        message.header = current;
                        if (builder != null) {
                            builder.mergeStrokeSet(current);
                            // The merged result replaces the header just read. buildPartial does
                            // not enforce required fields.
                            message.header = builder.buildPartial();
                        }
                    } else if (tag == 18) {
                        // Bit 2 marks that items was allocated here. Tag 18 is field 2 with wire
                        // type 2.
                        if ((bitField0_ & 2) == 0) {
                            message.items = new ArrayList<CanvasProto.Snapshot>();
                            bitField0_ |= 2;
                        }
                        message.items.add(
                                (CanvasProto.Snapshot)
                                        input.j(CanvasProto.Snapshot.PARSER, extensionRegistry));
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
                    // The I/O failure is rewrapped with the partial message.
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
        // Only a list allocated in this call is wrapped.
        if ((bitField0_ & 2) != 0) {
            message.items = Collections.unmodifiableList(message.items);
        }
        message.unknownFields = unknownFields.build();
        return message;
    }
}
