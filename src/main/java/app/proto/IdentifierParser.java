package app.proto;

import ink.c;
import ink.i_2;
import ink.q_2;
import ink.z0_2;
import ink.z_2;

import java.io.IOException;

/**
 * Builds a CanvasProto.Settings with one varint, value, under tag 8 (1 << 3 | 0).
 */
public final class IdentifierParser extends c {
    @Override
    public final Object a(i_2 input, q_2 extensionRegistry) throws z_2 {
        CanvasProto.Settings settings = new CanvasProto.Settings();
        // A null registry throws NullPointerException here.
        extensionRegistry.getClass();
        z0_2.a_2 newBuilder = z0_2.j();
        boolean done = false;
        while (!done) {
            try {
                try {
                    int readTag = input.o();
                    if (readTag != 0) {
                        if (readTag == 8) {
                            // Requires input to be an i_2.a_2, or the cast throws
                            // ClassCastException. The last occurrence wins.
                            settings.value = ((i_2.a_2) input).l();
                            continue;
                        } else if (newBuilder.x(readTag, input)) {
                            continue;
                        }
                    }
                    done = true;
                } catch (z_2 e) {
                    e.a = settings;
                    throw e;
                } catch (IOException ioException) {
                    z_2 invalidProtocolException = new z_2(ioException);
                    invalidProtocolException.a = settings;
                    throw invalidProtocolException;
                }
            } catch (Throwable throwable) {
                // c_3 is set before rethrowing, so the attached partial message is finished.
                settings.c_3 = newBuilder.build();
                throw throwable;
            }
        }
        settings.c_3 = newBuilder.build();
        return settings;
    }
}
