package app.proto;

import ink.c;
import ink.i_2;
import ink.q_2;
import ink.z0_2;
import ink.z_2;

import java.io.IOException;

/**
 * Parser for CanvasProto.StrokeItem: an id, five varint ints and a single sensorData message that
 * is merged when it repeats.
 */
public final class TagParser extends c {

    @Override
    public final Object a(i_2 input, q_2 extensionRegistry)
            throws z_2 {
        CanvasProto.StrokeItem message = new CanvasProto.StrokeItem();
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
                        // Tag 10 is field 1 with wire type 2. The last id wins.
                        String s = input.n();

                        message.id = s;
                    } else if (tag == 16) {
                        // Tags 16, 24 and 32 are fields 2, 3 and 4 as varints. The cast requires
                        // input to be an i_2.a_2. Otherwise ClassCastException escapes unwrapped.
                        int i = ((i_2.a_2) input).l();

                        message.offsetX = i;
                    } else if (tag == 24) {
                        int i = ((i_2.a_2) input).l();

                        message.offsetY = i;
                    } else if (tag == 32) {
                        int i = ((i_2.a_2) input).l();

                        message.kind = i;
                    } else if (tag == 42) {
                        // A repeated occurrence is merged into the value read so far.
                        CanvasProto.Filter original = message.sensorData;
                        CanvasProto.Filter.PointBuilder builder = null;
                        if (original != null) {
                            // The earlier sensorData is captured as a builder before the new one
                            // is read.
                            builder = original.toBuilder();
                        }
                        // Tag 42 is field 5 with wire type 2. If the read throws, sensorData still
                        // holds the earlier value.
                        CanvasProto.Filter current =
                                (CanvasProto.Filter)
                                        input.j(CanvasProto.Filter.PARSER, extensionRegistry);
                        message.sensorData = current;
                        if (builder != null) {
                            builder.mergeFrom(current);
                            // The merged value replaces the one just read.
                            message.sensorData = builder.buildPartial();
                        }
                    } else if (tag == 48) {
                        // Tags 48 and 56 are fields 6 and 7 as varints. The last value wins.
                        int i = ((i_2.a_2) input).l();

                        message.pressure = i;
                    } else if (tag == 56) {
                        int i = ((i_2.a_2) input).l();

                        message.timestampDelta = i;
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
                // Attach unknown fields even when parsing fails.
                message.unknownFields = unknownFields.build();
                throw t;
            }
        }
        message.unknownFields = unknownFields.build();
        return message;
    }
}
