/*
 * Decodes a PointerState message from a protobuf CodedInputStream, storing each field straight
 * into its own field of the state object. Field 1 is a zigzag-encoded signed int and fields 2
 * through 9 are 32-bit floats. Unknown fields are collected and attached both on success and when
 * an exception escapes, and a failure carries the partly filled state.
 */
package app.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

/** Reads an {@link InputProto.PointerState} message from its wire format. */
public final class ColorParser extends AbstractParser<InputProto.PointerState> {
    @Override
    public final InputProto.PointerState parsePartialFrom(CodedInputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        InputProto.PointerState state = new InputProto.PointerState();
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
                        // Tag 8 is field 1 as a varint; readSInt32 undoes zigzag coding, so raw 1
                        // becomes -1 and raw 4 becomes 2.
                        state.mode = input.readSInt32();
                    } else if (tag == 21) {
                        // Fixed32 tags follow field << 3 | 5: field 2 gives 21 and field 9 gives
                        // 77. A repeated scalar tag overwrites the earlier value, so the last one
                        // read wins.
                        state.first = input.readFloat();
                    } else if (tag == 29) {
                        state.second = input.readFloat();
                    } else if (tag == 37) {
                        state.third = input.readFloat();
                    } else if (tag == 45) {
                        state.fourth = input.readFloat();
                    } else if (tag == 53) {
                        state.fifth = input.readFloat();
                    } else if (tag == 61) {
                        state.sixth = input.readFloat();
                    } else if (tag == 69) {
                        state.seventh = input.readFloat();
                    } else if (tag == 77) {
                        state.eighth = input.readFloat();
                    } else if (!unknownFields.mergeFieldFrom(tag, input)) {
                        read = true;
                    }
                } catch (InvalidProtocolBufferException e) {
                    e.setUnfinishedMessage(state);
                    throw e;
                } catch (IOException ioException) {
                    InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(ioException);
                    wrapped.setUnfinishedMessage(state);
                    throw wrapped;
                }
            } catch (Throwable t) {
                // Unknown fields are attached before rethrowing so the partial message in the
                // exception keeps them.
                state.setParsedUnknownFields(unknownFields.build());
                throw t;
            }

        }
        state.setParsedUnknownFields(unknownFields.build());
        return state;
    }
}
