/*
 * Decodes a PointerEvent message made of two varint ints, two floats and a bytes field numbered
 * 100, storing each straight into the event. Unknown fields are gathered and attached whether the
 * loop ends or throws.
 */
package app.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

/** Reads an {@link InputProto.PointerEvent} message from its wire format. */
public final class PointParser extends AbstractParser<InputProto.PointerEvent> {
    @Override
    public final InputProto.PointerEvent parsePartialFrom(CodedInputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        InputProto.PointerEvent position = new InputProto.PointerEvent();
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
                        // Tags 8 and 16 are fields 1 and 2 with varint wire type; readRawVarint32
                        // applies no zigzag decoding.
                        position.pointerId = input.readRawVarint32();
                    } else if (tag == 16) {
                        position.toolType = input.readRawVarint32();
                    } else if (tag == 29) {
                        // Tags 29 and 37 are fields 3 and 4, each four little-endian bytes read as
                        // a float.
                        position.pressure = input.readFloat();
                    } else if (tag == 37) {
                        position.tilt = input.readFloat();
                    } else if (tag == 802) {
                        // Tag 802 is field 100 with wire type 2 (100 << 3 = 800, plus 2); it takes
                        // two varint bytes on the wire, but readTag returns the decoded value.
                        position.metadata = input.readBytes();
                    } else if (!unknownFields.mergeFieldFrom(tag, input)) {
                        read = true;
                    }
                } catch (InvalidProtocolBufferException e) {
                    e.setUnfinishedMessage(position);
                    throw e;
                } catch (IOException ioException) {
                    InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(ioException);
                    wrapped.setUnfinishedMessage(position);
                    throw wrapped;
                }
            } catch (Throwable t) {
                position.setParsedUnknownFields(unknownFields.build());
                throw t;
            }
        }
        position.setParsedUnknownFields(unknownFields.build());
        return position;
    }
}
