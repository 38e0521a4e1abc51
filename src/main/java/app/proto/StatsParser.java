/*
 * Decodes a Matrix4 message of sixteen float fields, numbered 1 to 16 and each carried as a
 * fixed32 value, into value1 through value16. A switch maps each tag to its field, and anything
 * else goes into an UnknownFieldSet. That set is attached to m4 both when the loop ends and when
 * an exception escapes, and a failure carries the partly filled message.
 */
package app.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

/** Reads an {@link InputProto.Matrix4} message (sixteen floats) from its wire format. */
public final class StatsParser extends AbstractParser<InputProto.Matrix4> {
    @Override
    public final InputProto.Matrix4 parsePartialFrom(CodedInputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        InputProto.Matrix4 m4 = new InputProto.Matrix4();
        // NullPointerException on a null registry before any read.
        registry.getClass();
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        boolean read = false;
        while (!read) {
            try {
                try {
                    int tag = input.readTag();
                    // Each case is n << 3 | 5 for field n: field 1 gives 13, field 8 gives 69, and
                    // field 16 gives 133, the only tag here needing two varint bytes on the wire.
                    switch (tag) {
                        case 0:
                            // Fields absent from the input are not assigned, so they keep whatever
                            // the new Matrix4 held.
                            read = true;
                            break;
                        case 13:
                            // readFloat consumes four little-endian bytes; a repeated tag
                            // overwrites, so the last value wins.
                            m4.value1 = input.readFloat();
                            break;
                        case 21:
                            m4.value2 = input.readFloat();
                            break;
                        case 29:
                            m4.value3 = input.readFloat();
                            break;
                        case 37:
                            m4.value4 = input.readFloat();
                            break;
                        case 45:
                            m4.value5 = input.readFloat();
                            break;
                        case 53:
                            m4.value6 = input.readFloat();
                            break;
                        case 61:
                            m4.value7 = input.readFloat();
                            break;
                        case 69:
                            m4.value8 = input.readFloat();
                            break;
                        case 77:
                            m4.value9 = input.readFloat();
                            break;
                        case 85:
                            m4.value10 = input.readFloat();
                            break;
                        case 93:
                            m4.value11 = input.readFloat();
                            break;
                        case 101:
                            m4.value12 = input.readFloat();
                            break;
                        case 109:
                            m4.value13 = input.readFloat();
                            break;
                        case 117:
                            m4.value14 = input.readFloat();
                            break;
                        case 125:
                            m4.value15 = input.readFloat();
                            break;
                        case 133:
                            m4.value16 = input.readFloat();
                            break;
                        default:
                            // A field sent with another wire type, such as field 1 as varint tag
                            // 8, matches no case and lands in unknown fields instead of its value
                            // slot.
                            if (!unknownFields.mergeFieldFrom(tag, input)) {
                                read = true;
                            }
                    }
                } catch (InvalidProtocolBufferException e) {
                    e.setUnfinishedMessage(m4);
                    throw e;
                } catch (IOException ioException) {
                    InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(ioException);
                    wrapped.setUnfinishedMessage(m4);
                    throw wrapped;
                }
            } catch (Throwable t) {
                // Unknown fields are attached before rethrowing so the partial message in the
                // exception includes them.
                m4.setParsedUnknownFields(unknownFields.build());
                throw t;
            }

        }
        m4.setParsedUnknownFields(unknownFields.build());
        return m4;
    }
}
