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
 * Builds a CanvasProto.StrokeBatch: id from tag 10 (field 1) and repeated ClipStyle touches from
 * tag 18 (field 2).
 */
public final class GroupParser extends c {
    @Override
    public final Object a(i_2 input, q_2 extensionRegistry) throws z_2 {
        CanvasProto.StrokeBatch defaultInstance = new CanvasProto.StrokeBatch();
        // Throws NullPointerException for a null registry before any read.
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
                            defaultInstance.id = input.n();
                            continue;
                        } else if (readTag == 18) {
                            // Created lazily; bit 2 records ownership so only this call's list
                            // gets wrapped.
                            if ((mutableBits & 2) == 0) {
                                defaultInstance.touches = new ArrayList();
                                mutableBits |= 2;
                            }
                            // One ClipStyle per tag, appended in wire order.
                            defaultInstance.touches.add((CanvasProto.ClipStyle) input.j(CanvasProto.ClipStyle.PARSER, extensionRegistry));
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
                // Finishes the partial message before rethrowing, so the object attached to the
                // exception has a read-only list and c_3.
                if ((mutableBits & 2) != 0) {
                    defaultInstance.touches = Collections.unmodifiableList(defaultInstance.touches);
                }
                defaultInstance.c_3 = newBuilder.build();
                throw throwable;
            }
        }
        if ((mutableBits & 2) != 0) {
            defaultInstance.touches = Collections.unmodifiableList(defaultInstance.touches);
        }
        defaultInstance.c_3 = newBuilder.build();
        return defaultInstance;
    }
}
