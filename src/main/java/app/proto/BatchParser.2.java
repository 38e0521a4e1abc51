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
 * Builds a CanvasProto.ShapeGroup whose only known field is repeated Brush3 under tag 10 (field 1,
 * length-delimited).
 */
public final class BatchParser extends c {
    @Override
    public final Object a(i_2 input, q_2 extensionRegistry) throws z_2 {
        CanvasProto.ShapeGroup defaultInstance = new CanvasProto.ShapeGroup();
        // A null registry throws NullPointerException before reading.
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
                            // Bit 1 owns items; the list exists only once a Brush3 has arrived.
                            if ((mutableBits & 1) == 0) {
                                defaultInstance.items = new ArrayList();
                                mutableBits |= 1;
                            }
                            // Each nested Brush3 is parsed by Brush3.PARSER, appended in wire
                            // order.
                            defaultInstance.items.add((CanvasProto.Brush3) input.j(CanvasProto.Brush3.PARSER, extensionRegistry));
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
                    defaultInstance.items = Collections.unmodifiableList(defaultInstance.items);
                }
                defaultInstance.c_3 = newBuilder.build();
                throw throwable;
            }
        }
        if ((mutableBits & 1) != 0) {
            defaultInstance.items = Collections.unmodifiableList(defaultInstance.items);
        }
        defaultInstance.c_3 = newBuilder.build();
        return defaultInstance;
    }
}
