package app.proto;

import ink.c;
import ink.i_2;
import ink.q_2;
import ink.z0_2;
import ink.z_2;

import java.io.IOException;

public final class InputProto$Hover$MessageParser extends c {
    @Override
    public final Object a(i_2 input, q_2 extensionRegistry) throws z_2 {
        InputProto.Hover hover = new InputProto.Hover();
        // A null registry throws NullPointerException here, even though no extension is read.
        extensionRegistry.getClass();
        boolean done = false;
        z0_2.a_2 unknownFieldsBuilder = z0_2.j();
        // Reads tagged fields until the end of input or a tag the unknown-field builder does not take
        while (!done) {
            try {
                try {
                    int tag = input.o();
                    // Tag 0 is never a valid field tag, so it ends the message.
                    if (tag == 0) {
                        done = true;
                    } else if (tag == 10) {
                        hover.payload = input.g();
                    } else if (tag == 18) {
                        hover.label = input.n();
                    } else if (tag == 24) {
                        hover.unit = ((i_2.a_2) input).l();
                    } else if (tag == 33) {
                        // Tag 33 is field 4 with wire type 1, (4 << 3) | 1, so the 64 raw bits are
                        // reinterpreted as a double, not numerically converted.
                        hover.weight = Double.longBitsToDouble(
                                ((i_2.a_2) input).s());
                    } else if (tag == 45) {
                        hover.pressure = input.h();
                    } else if (tag == 53) {
                        hover.tilt = input.h();
                    } else if (tag == 56) {
                        hover.pointerId =
                                ((i_2.a_2) input).l();
                    } else if (!unknownFieldsBuilder.x(tag, input)) {
                        done = true;
                    }
                } catch (z_2 e) {
                    e.a = hover;
                    throw e;
                } catch (IOException e) {
                    // The IOException is wrapped so only z_2 leaves this method, carrying the
                    // partial message.
                    z_2 exception =
                            new z_2(e);
                    exception.a = hover;
                    throw exception;
                }
            } catch (Throwable e) {
                // Unknown fields read so far are kept even when parsing fails.
                hover.unknownFields = unknownFieldsBuilder.build();
                throw e;
            }
        }
        hover.unknownFields = unknownFieldsBuilder.build();
        return hover;
    }
}
