/*
 * Decodes a CanvasProto.LayerOptions from protobuf wire data. Two strings, two int32s, a double
 * and two floats are matched by exact tag, and anything else goes into an unknown-field set. The
 * loop, the error wrapping and the attachment of unknown fields follow the same sequence as the
 * other parsers in this package. A failure therefore still exposes the partial message through the
 * exception.
 */
package app.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

public final class MixedFieldParser extends AbstractParser<CanvasProto.LayerOptions> {
    @Override
    public final CanvasProto.LayerOptions parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        CanvasProto.LayerOptions m = new CanvasProto.LayerOptions();
        extensionRegistry.getClass();
        UnknownFieldSet.Builder builder = UnknownFieldSet.newBuilder();
        boolean done = false;
        while (!done) {
            try {
                try {
                    int tag = input.readTag();
                    if (tag == 0) {
                        done = true;
                    } else if (tag == 10) {
                        // Tag 10 is field 1 with wire type 2 (length-delimited). A field-1 value
                        // sent with another wire type, such as tag 8, does not match and is kept
                        // as an unknown field.
                        m.name = input.readString();
                    } else if (tag == 18) {
                        m.unit = input.readString();
                    } else if (tag == 24) {
                        // Tag 24 is field 3 as a varint, and tag 56 further on is field 7 the same
                        // way.
                        m.unitValue = input.readInt32();
                    } else if (tag == 33) {
                        // Tag 33 is field 4 with wire type 1. The raw 64 bits are reinterpreted as
                        // an IEEE double, so 0x3FF0000000000000 gives 1.0.
                        m.scale = Double.longBitsToDouble(input.readFixed64());
                    } else if (tag == 45) {
                        // Tags 45 and 53 are fields 5 and 6 as fixed 32-bit floats.
                        m.offset = input.readFloat();
                    } else if (tag == 53) {
                        m.precision = input.readFloat();
                    } else if (tag == 56) {
                        m.count = input.readInt32();
                    } else if (!builder.mergeFieldFrom(tag, input)) {
                        done = true;
                    }
                } catch (InvalidProtocolBufferException e) {
                    e.setUnfinishedMessage(m);
                    throw e;
                } catch (IOException e2) {
                    // Any other IOException from the stream is wrapped, so callers only ever see
                    // InvalidProtocolBufferException, and it still carries the partial message.
                    InvalidProtocolBufferException e3 = new InvalidProtocolBufferException(e2);
                    e3.setUnfinishedMessage(m);
                    throw e3;
                }
            } catch (Throwable th) {
                m.setParsedUnknownFields(builder.build());
                throw th;
            }
        }
        m.setParsedUnknownFields(builder.build());
        return m;
    }
}
