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
 * Builds a CanvasProto.Group2. Tag 10 is field 1 and tag 18 is field 2, both length-delimited.
 */
public final class SearchResultListParser extends c {
    @Override
    public final Object a(i_2 input, q_2 extensionRegistry) throws z_2 {
        CanvasProto.Group2 defaultInstance = new CanvasProto.Group2();
        // Throws NullPointerException for a null registry before reading.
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
                            defaultInstance.name = input.n();
                            continue;
                        } else if (readTag == 18) {
                            // Created lazily; bit 2 marks a list this call owns and must wrap
                            // before returning.
                            if ((mutableBits & 2) == 0) {
                                defaultInstance.items = new ArrayList();
                                mutableBits |= 2;
                            }
                            // Each occurrence of tag 18 appends one nested Brush, in wire order.
                            defaultInstance.items.add((CanvasProto.Brush) input.j(CanvasProto.Brush.PARSER, extensionRegistry));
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
                // Runs before the exception leaves, so the partial message attached above is
                // finished too.
                if ((mutableBits & 2) != 0) {
                    defaultInstance.items = Collections.unmodifiableList(defaultInstance.items);
                }
                defaultInstance.c_3 = newBuilder.build();
                throw throwable;
            }
        }
        if ((mutableBits & 2) != 0) {
            defaultInstance.items = Collections.unmodifiableList(defaultInstance.items);
        }
        defaultInstance.c_3 = newBuilder.build();
        return defaultInstance;
    }
}
