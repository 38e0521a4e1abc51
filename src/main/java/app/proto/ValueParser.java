package app.proto;

import ink.c;
import ink.i_2;
import ink.q_2;
import ink.z0_2;
import ink.z_2;

import java.io.IOException;

/** Reads an {@link InputProto.PointerEvent2} message from its wire format. */
public final class ValueParser extends c {
    @Override
    public final Object a(i_2 input, q_2 registry) throws z_2 {
        InputProto.PointerEvent2 event = new InputProto.PointerEvent2();
        registry.getClass();
        z0_2.a_2 unknownFields = z0_2.j();
        boolean read = false;
        while (!read) {
            try {
                try {
                    int tag = input.o();
                    if (tag == 0) {
                        read = true;
                    } else if (tag == 8) {
                        event.pointerId = ((i_2.a_2) input).l();
                    } else if (tag == 18) {
                        // oneof: idCase tells which kind of value is held
                        event.idCase = 2;
                        // idCase is set before the read, so a failed read leaves idCase naming the
                        // new kind while value still holds the previous one.
                        event.value = input.g();
                    } else if (tag == 24) {
                        // Tags 18 and 24 share value. Whichever arrives last decides both idCase
                        // and value.
                        event.idCase = 3;
                        event.value = ((i_2.a_2) input).l();
                    } else if (tag == 34) {
                        // a repeated submessage is merged into the one read before
                        InputProto.PointerEvent position = event.position;
                        InputProto.PointerEvent.Builder positionBuilder = position != null ? position.e() : null;
                        position = (InputProto.PointerEvent)
                                input.j(InputProto.PointerEvent.PARSER, registry);
                        event.position = position;
                        // With no earlier position, the parsed one is kept as read. Otherwise the
                        // field is replaced by merging the new value into the builder taken from
                        // the earlier one.
                        if (positionBuilder != null) {
                            positionBuilder.mergeFromPointerEvent(position);
                            event.position = positionBuilder.E();
                        }
                    } else if (tag == 42) {
                        InputProto.Bounds time = event.time;
                        // Same rule as position: the first Bounds is stored as read, and each
                        // later tag-42 copy is merged onto the one already held.
                        InputProto.Bounds.Builder timeBuilder = time != null ? time.e() : null;
                        time = (InputProto.Bounds) input.j(InputProto.Bounds.PARSER, registry);
                        event.time = time;
                        if (timeBuilder != null) {
                            timeBuilder.mergeFromOther(time);
                            event.time = timeBuilder.E();
                        }
                    } else if (!unknownFields.x(tag, input)) {
                        read = true;
                    }
                } catch (z_2 e) {
                    e.a = event;
                    throw e;
                } catch (IOException ioException) {
                    z_2 wrapped = new z_2(ioException);
                    wrapped.a = event;
                    throw wrapped;
                }
            } catch (Throwable t) {
                event.c_3 = unknownFields.build();
                throw t;
            }
        }
        event.c_3 = unknownFields.build();
        return event;
    }
}
