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
 * Builds a CanvasProto.Color2 with two repeated message fields: pages from tag 10 (field 1) and
 * layers from tag 18 (field 2).
 */
public final class CollectionParser extends c {
    @Override
    public final Object a(i_2 input, q_2 extensionRegistry) throws z_2 {
        CanvasProto.Color2 defaultInstance = new CanvasProto.Color2();
        // A null extensionRegistry throws NullPointerException before any input is read.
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
                            // Bit 1 owns pages and bit 2 owns layers. Each list is created on its
                            // first element, so a message with no pages keeps the default field.
                            if ((mutableBits & 1) == 0) {
                                defaultInstance.pages = new ArrayList();
                                mutableBits |= 1;
                            }
                            // Appends in wire order; pages and layers may interleave on the wire
                            // without affecting each other's order.
                            defaultInstance.pages.add((CanvasProto.Blur) input.j(CanvasProto.Blur.PARSER, extensionRegistry));
                            continue;
                        } else if (readTag == 18) {
                            if ((mutableBits & 2) == 0) {
                                defaultInstance.layers = new ArrayList();
                                mutableBits |= 2;
                            }
                            defaultInstance.layers.add((CanvasProto.Brush6) input.j(CanvasProto.Brush6.PARSER, extensionRegistry));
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
                // Wraps only the lists this call created and sets c_3 before rethrowing, so the
                // partial message attached above is finished.
                if ((mutableBits & 1) != 0) {
                    defaultInstance.pages = Collections.unmodifiableList(defaultInstance.pages);
                }
                if ((mutableBits & 2) != 0) {
                    defaultInstance.layers = Collections.unmodifiableList(defaultInstance.layers);
                }
                defaultInstance.c_3 = newBuilder.build();
                throw throwable;
            }
        }
        if ((mutableBits & 1) != 0) {
            defaultInstance.pages = Collections.unmodifiableList(defaultInstance.pages);
        }
        if ((mutableBits & 2) != 0) {
            defaultInstance.layers = Collections.unmodifiableList(defaultInstance.layers);
        }
        defaultInstance.c_3 = newBuilder.build();
        return defaultInstance;
    }
}
