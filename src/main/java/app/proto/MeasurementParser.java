package app.proto;

import ink.c;
import ink.i_2;
import ink.q_2;
import ink.z0_2;
import ink.z_2;

import java.io.IOException;

/**
 * Builds a CanvasProto.Brush4 with one float, size, under tag 13 (1 << 3 | 5). It has no list
 * fields, so no ownership bits.
 */
public final class MeasurementParser extends c {
    @Override
    public final Object a(i_2 input, q_2 extensionRegistry) throws z_2 {
        CanvasProto.Brush4 defaultInstance = new CanvasProto.Brush4();
        // A null registry throws NullPointerException before reading.
        extensionRegistry.getClass();
        z0_2.a_2 newBuilder = z0_2.j();
        boolean done = false;
        while (!done) {
            try {
                try {
                    int readTag = input.o();
                    if (readTag != 0) {
                        if (readTag == 13) {
                            // A repeated tag 13 overwrites, so the last value wins.
                            defaultInstance.size = input.h();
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
                // c_3 is set on the failing path too, before rethrowing.
                defaultInstance.c_3 = newBuilder.build();
                throw throwable;
            }
        }
        defaultInstance.c_3 = newBuilder.build();
        return defaultInstance;
    }
}
