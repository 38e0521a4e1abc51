package app.proto;

import ink.c;
import ink.d_2;
import ink.i_2;
import ink.q_2;
import ink.x;
import ink.z0_2;
import ink.z_2;

import java.io.IOException;

/**
 * Builds a CanvasProto.Emboss. Field 2 accepts single varints (tag 16 = 2 << 3 | 0) and packed
 * runs (tag 18 = 2 << 3 | 2), both into values.
 */
public final class PackedIntsParser extends c {
    @Override
    public final Object a(i_2 input, q_2 extensionRegistry) throws z_2 {
        CanvasProto.Emboss defaultInstance = new CanvasProto.Emboss();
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
                            defaultInstance.label = input.n();
                            continue;
                        } else if (readTag == 16) {
                            // Bit 2 marks values as created by this call; both encodings share it,
                            // so mixed input keeps one list.
                            if ((mutableBits & 2) == 0) {
                                defaultInstance.values = new x();
                                mutableBits |= 2;
                            }
                            ((x) defaultInstance.values).d(input.m());
                            continue;
                        } else if (readTag == 18) {
                            // pushLimit is passed back to input.d after the run. An empty run
                            // creates no list.
                            int pushLimit = input.e(input.l());
                            if ((mutableBits & 2) == 0 && input.b() > 0) {
                                defaultInstance.values = new x();
                                mutableBits |= 2;
                            }
                            while (input.b() > 0) {
                                ((x) defaultInstance.values).d(input.m());
                            }
                            input.d(pushLimit);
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
                // Clears flag a only on a list this call created, on the failing path as well as
                // the normal one.
                if ((mutableBits & 2) != 0) {
                    ((d_2) defaultInstance.values).a = false;
                }
                defaultInstance.c_3 = newBuilder.build();
                throw throwable;
            }
        }
        if ((mutableBits & 2) != 0) {
            ((d_2) defaultInstance.values).a = false;
        }
        defaultInstance.c_3 = newBuilder.build();
        return defaultInstance;
    }
}
