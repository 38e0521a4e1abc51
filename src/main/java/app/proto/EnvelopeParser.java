package app.proto;

import ink.c;
import ink.i_2;
import ink.q_2;
import ink.z_2;

/**
 * Delegates the whole parse to the CanvasProto.Brush3 constructor.
 */
public final class EnvelopeParser extends c {
    @Override
    public final Object a(i_2 input, q_2 extensionRegistry) throws z_2 {
        return new CanvasProto.Brush3(input, extensionRegistry);
    }
}
