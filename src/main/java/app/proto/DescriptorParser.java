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
 * Builds a CanvasProto.Snapshot. Tags 10 and 18 are strings, 24 and 32 are varints (fields 3 and
 * 4), and 42 is repeated Emboss (field 5).
 */
public final class DescriptorParser extends c {
    @Override
    public final Object a(i_2 input, q_2 extensionRegistry) throws z_2 {
        CanvasProto.Snapshot defaultInstance = new CanvasProto.Snapshot();
        // A null registry throws NullPointerException here.
        extensionRegistry.getClass();
        z0_2.a_2 newBuilder = z0_2.j();
        boolean done = false;
        int mutableBits = 0;
        while (!done) {
            try {
                try {
                    int readTag = input.o();
                    if (readTag != 0) {
                        if (readTag == 10) {
                            defaultInstance.title = input.n();
                            continue;
                        } else if (readTag == 18) {
                            defaultInstance.url = input.n();
                            continue;
                        } else if (readTag == 24) {
                            // Requires input to be an i_2.a_2, or the cast throws
                            // ClassCastException. The last occurrence wins.
                            defaultInstance.kind = ((i_2.a_2) input).l();
                            continue;
                        } else if (readTag == 32) {
                            defaultInstance.timestamp = ((i_2.a_2) input).t();
                            continue;
                        } else if (readTag == 42) {
                            // Bit 16 is the only one used, and it owns items. The list is created
                            // on first element and wrapped read-only on both exit paths.
                            if ((mutableBits & 16) == 0) {
                                defaultInstance.items = new ArrayList();
                                mutableBits |= 16;
                            }
                            defaultInstance.items.add((CanvasProto.Emboss) input.j(CanvasProto.Emboss.PARSER, extensionRegistry));
                            continue;
                        } else if (newBuilder.x(readTag, input)) {
                            continue;
                        }
                    }
                    done = true;
                } catch (z_2 e) {
                    e.a = defaultInstance;
                    throw e;
                } catch (IOException ioException) {
                    z_2 invalidProtocolException = new z_2(ioException);
                    invalidProtocolException.a = defaultInstance;
                    throw invalidProtocolException;
                }
            } catch (Throwable throwable) {
                // The failing path wraps the list too, so the partial message attached to the
                // exception matches a normal result.
                if ((mutableBits & 16) != 0) {
                    defaultInstance.items = Collections.unmodifiableList(defaultInstance.items);
                }
                defaultInstance.c_3 = newBuilder.build();
                throw throwable;
            }
        }
        if ((mutableBits & 16) != 0) {
            defaultInstance.items = Collections.unmodifiableList(defaultInstance.items);
        }
        defaultInstance.c_3 = newBuilder.build();
        return defaultInstance;
    }
}
