package app.proto;

import ink.c;
import ink.c0_2;
import ink.i_2;
import ink.q_2;
import ink.z0_2;
import ink.z_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

/** Reads an {@link InputProto.Brush} message from its wire format. */
public final class SettingsParser extends c {
    /**
     * Parses one Brush. Scalar fields keep their last value, while points and tags collect every
     * occurrence in wire order.
     */
    @Override
    public final Object a(i_2 input, q_2 registry) throws z_2 {
        InputProto.Brush brush = new InputProto.Brush();
        registry.getClass();
        z0_2.a_2 unknownFields = z0_2.j();
        boolean read = false;
        // bit 1: points list, bit 2: tags list; both are sealed when parsing ends
        int bitField = 0;
        while (!read) {
            try {
                try {
                    int tag = input.o();
                    switch (tag) {
                        case 0:
                            read = true;
                            break;
                        case 10:
                            brush.name = input.n();
                            break;
                        case 21:
                            brush.width = input.h();
                            break;
                        case 29:
                            brush.height = input.h();
                            break;
                        case 32:
                            brush.kind = ((i_2.a_2) input).l();
                            break;
                        case 42:
                            // The list is created before the element is read, so a failed read
                            // still leaves an empty list that the catch below wraps.
                            if ((bitField & 1) == 0) {
                                brush.points = new ArrayList();
                                bitField |= 1;
                            }
                            brush.points.add(input.g());
                            break;
                        case 50:
                            // Here the string is read first, so a failed read leaves bit 2 clear
                            // and brush.tags untouched.
                            String tagValue = input.n();
                            if ((bitField & 2) == 0) {
                                brush.tags = new c0_2();
                                bitField |= 2;
                            }
                            brush.tags.add(tagValue);
                            break;
                        case 58:
                            brush.payload = input.g();
                            break;
                        case 66:
                            brush.label = input.n();
                            break;
                        case 77:
                            brush.opacity = input.h();
                            break;
                        case 85:
                            brush.rotation = input.h();
                            break;
                        // Tag 88 is field 11 as a varint (11 << 3 | 0). Tag 96 below is field 12.
                        case 88:
                            brush.visible = input.f();
                            break;
                        case 96:
                            brush.blendMode = ((i_2.a_2) input).l();
                            break;
                        default:
                            if (!unknownFields.x(tag, input)) {
                                read = true;
                            }
                    }
                } catch (z_2 e) {
                    e.a = brush;
                    throw e;
                } catch (IOException ioException) {
                    z_2 wrapped = new z_2(ioException);
                    wrapped.a = brush;
                    throw wrapped;
                }
            } catch (Throwable t) {
                if ((bitField & 1) != 0) {
                    brush.points = Collections.unmodifiableList(brush.points);
                }

                if ((bitField & 2) != 0) {
                    // tags holds a c0_2, not an ArrayList, so it does not go through
                    // Collections.unmodifiableList like points.
                    brush.tags = brush.tags.q();
                }

                brush.c_3 = unknownFields.build();
                throw t;
            }

        }
        if ((bitField & 1) != 0) {
            brush.points = Collections.unmodifiableList(brush.points);
        }

        if ((bitField & 2) != 0) {
            brush.tags = brush.tags.q();
        }

        brush.c_3 = unknownFields.build();
        return brush;
    }
}
