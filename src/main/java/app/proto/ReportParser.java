package app.proto;

import ink.c;
import ink.i_2;
import ink.q_2;
import ink.z0_2;
import ink.z_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

/** Reads an {@link InputProto.Settings} message from its wire format. */
public final class ReportParser extends c {
    /**
     * Parses one Settings message. text and weight keep the last value seen, while every points
     * entry is appended in wire order.
     */
    @Override
    public final Object a(
            i_2 codedInputStream,
            q_2 extensionRegistryLite)
            throws z_2 {
        InputProto.Settings settings = new InputProto.Settings();
        // Throws NullPointerException for a null registry before any input is read, even when no
        // submessage follows.
        extensionRegistryLite.getClass();
        z0_2.a_2 unknownFields = z0_2.j();
        boolean isDone = false;
        // bit 1: the points list was allocated here and is sealed when parsing ends
        int mutableBitField0 = 0;
        while (!isDone) {
            try {
                try {
                    int readTag = codedInputStream.o();
                    if (readTag == 0) {
                        isDone = true;
                    } else if (readTag == 10) {
                        String text = codedInputStream.n();
                        settings.text = text;
                    } else if (readTag == 18) {
                        if ((mutableBitField0 & 1) == 0) {
                            settings.points = new ArrayList();
                            mutableBitField0 |= 1;
                        }
                        InputProto.Stroke2 stroke = (InputProto.Stroke2)
                                codedInputStream.j(InputProto.Stroke2.PARSER, extensionRegistryLite);
                        settings.points.add(stroke);
                    } else if (readTag == 29) {
                        // Tag 29 is field 3 with wire type 5 (3 << 3 | 5). The same field sent
                        // with another wire type falls through to unknownFields instead.
                        float weight = codedInputStream.h();
                        settings.weight = weight;
                    } else if (!unknownFields.x(readTag, codedInputStream)) {
                        isDone = true;
                    }
                } catch (z_2 e) {
                    e.a = settings;
                    throw e;
                } catch (IOException ioException) {
                    z_2 wrapped = new z_2(ioException);
                    wrapped.a = settings;
                    throw wrapped;
                }
            } catch (Throwable t) {
                // Runs on any failure, so the settings stored on the exception already has its
                // list wrapped and its unknown fields set.
                if ((mutableBitField0 & 1) != 0) {
                    settings.points = Collections.unmodifiableList(settings.points);
                }
                settings.c_3 = unknownFields.build();
                throw t;
            }
        }
        if ((mutableBitField0 & 1) != 0) {
            settings.points = Collections.unmodifiableList(settings.points);
        }
        settings.c_3 = unknownFields.build();
        return settings;
    }
}
