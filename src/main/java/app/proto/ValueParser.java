/*
 * Decodes a PointerEvent2 message. Field 1 is a varint pointer id, fields 2 and 3 form a oneof
 * sharing the value slot, and fields 4 and 5 are nested PointerEvent and Bounds messages. Nested
 * messages met more than once are merged through builders rather than replaced. Unknown fields are
 * gathered and attached to the event on return and before any exception is rethrown with the
 * partial event.
 */
package app.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

/** Reads an {@link InputProto.PointerEvent2} message from its wire format. */
public final class ValueParser extends AbstractParser<InputProto.PointerEvent2> {
    @Override
    public final InputProto.PointerEvent2 parsePartialFrom(CodedInputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        InputProto.PointerEvent2 event = new InputProto.PointerEvent2();
        registry.getClass();
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        boolean read = false;
        while (!read) {
            try {
                try {
                    int tag = input.readTag();
                    if (tag == 0) {
                        read = true;
                    } else if (tag == 8) {
                        event.pointerId = input.readRawVarint32();
                    } else if (tag == 18) {
                        // oneof: idCase tells which kind of value is held
                        event.idCase = 2;
                        // Tag 18 is field 2 as bytes; whichever of tags 18 and 24 comes last sets
                        // both idCase and value, so the earlier choice is dropped.
                        event.value = input.readBytes();
                    } else if (tag == 24) {
                        event.idCase = 3;
                        // Tag 24 is field 3 as a varint; the int is boxed into the shared value
                        // field.
                        event.value = input.readRawVarint32();
                    } else if (tag == 34) {
                        // a repeated submessage is merged into the one read before
                        InputProto.PointerEvent position = event.position;
                        // A builder is taken only when a position already exists, that is, on the
                        // second and later tag 34 (field 4, wire type 2).
                        InputProto.PointerEvent.Builder positionBuilder = position != null ? position.toBuilder() : null;
                        position = (InputProto.PointerEvent)
                                input.readMessage(InputProto.PointerEvent.PARSER, registry);
                        event.position = position;
                        if (positionBuilder != null) {
                            // The newly read message is merged onto a builder of the earlier one,
                            // and buildPartial produces the result without checking required
                            // fields.
                            positionBuilder.mergeFromPointerEvent(position);
                            event.position = positionBuilder.buildPartial();
                        }
                    } else if (tag == 42) {
                        // Tag 42 is field 5; it follows the same merge pattern as position, with
                        // Bounds.
                        InputProto.Bounds time = event.time;
                        InputProto.Bounds.Builder timeBuilder = time != null ? time.toBuilder() : null;
                        time = (InputProto.Bounds) input.readMessage(InputProto.Bounds.PARSER, registry);
                        event.time = time;
                        if (timeBuilder != null) {
                            timeBuilder.mergeFromOther(time);
                            event.time = timeBuilder.buildPartial();
                        }
                    } else if (!unknownFields.mergeFieldFrom(tag, input)) {
                        read = true;
                    }
                } catch (InvalidProtocolBufferException e) {
                    e.setUnfinishedMessage(event);
                    throw e;
                } catch (IOException ioException) {
                    InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(ioException);
                    wrapped.setUnfinishedMessage(event);
                    throw wrapped;
                }
            } catch (Throwable t) {
                event.setParsedUnknownFields(unknownFields.build());
                throw t;
            }
        }
        event.setParsedUnknownFields(unknownFields.build());
        return event;
    }
}
