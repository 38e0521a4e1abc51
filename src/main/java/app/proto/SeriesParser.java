package app.proto;

import ink.c;
import ink.i_2;
import ink.q_2;
import ink.z0_2;
import ink.z_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

/** Reads an {@link InputProto.Trail} message from its wire format. */
public final class SeriesParser extends c {
    /**
     * Parses one Trail. label is tag 10 (field 1, length-delimited) and keeps the last value. Each
     * tag-18 entry is appended to points as a NameLabel.
     */
    @Override
    public final Object a(i_2 input, q_2 registry) throws z_2 {
        InputProto.Trail trail = new InputProto.Trail();
        registry.getClass();
        z0_2.a_2 unknownFields = z0_2.j();
        boolean read = false;
        // bit 1: the points list was allocated here and is sealed when parsing ends
        int bitField = 0;
        while (!read) {
            try {
                try {
                    int tag = input.o();
                    if (tag == 0) {
                        read = true;
                    } else if (tag == 10) {
                        trail.label = input.g();
                    } else if (tag == 18) {
                        // The list is allocated before the entry is read, so a failed read still
                        // leaves an empty list that the catch below wraps.
                        if ((bitField & 1) == 0) {
                            trail.points = new ArrayList();
                            bitField |= 1;
                        }
                        trail.points.add((InputProto.NameLabel)
                                input.j(InputProto.NameLabel.PARSER, registry));
                    } else if (!unknownFields.x(tag, input)) {
                        read = true;
                    }
                } catch (z_2 e) {
                    e.a = trail;
                    throw e;
                } catch (IOException ioException) {
                    z_2 wrapped = new z_2(ioException);
                    wrapped.a = trail;
                    throw wrapped;
                }
            } catch (Throwable t) {
                // The list is wrapped before the rethrow so the trail on the exception matches
                // what a successful parse returns.
                if ((bitField & 1) != 0) {
                    trail.points = Collections.unmodifiableList(trail.points);
                }

                trail.c_3 = unknownFields.build();
                throw t;
            }
        }
        if ((bitField & 1) != 0) {
            trail.points = Collections.unmodifiableList(trail.points);
        }

        trail.c_3 = unknownFields.build();
        return trail;
    }
}
