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
 * Builds a CanvasProto.Sequence whose only known field is repeated Brush7 under tag 10 (field 1,
 * length-delimited).
 */
public final class BundleParser extends c {
    @Override
    public final Object a(i_2 input, q_2 extensionRegistry) throws z_2 {
        CanvasProto.Sequence defaultInstance = new CanvasProto.Sequence();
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
                            // Bit 1 owns entries. With no tag 10 the field keeps its default, and
                            // no wrapping happens.
                            if ((mutableBits & 1) == 0) {
                                defaultInstance.entries = new ArrayList();
                                mutableBits |= 1;
                            }
                            defaultInstance.entries.add((CanvasProto.Brush7) input.j(CanvasProto.Brush7.PARSER, extensionRegistry));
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
                // Runs on the failing path too, so the attached partial message is finished.
                if ((mutableBits & 1) != 0) {
                    defaultInstance.entries = Collections.unmodifiableList(defaultInstance.entries);
                }
                defaultInstance.c_3 = newBuilder.build();
                throw throwable;
            }
        }
        if ((mutableBits & 1) != 0) {
            defaultInstance.entries = Collections.unmodifiableList(defaultInstance.entries);
        }
        defaultInstance.c_3 = newBuilder.build();
        return defaultInstance;
    }
}
