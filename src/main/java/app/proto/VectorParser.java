/*
 * Decodes a Bounds message of four float fields, left, top, right and bottom, numbered 1 to 4 and
 * carried as fixed32 values. Unknown fields are collected and attached on both the normal and the
 * exception path.
 */
package app.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

/** Reads an {@link InputProto.Bounds} message from its wire format. */
public final class VectorParser extends AbstractParser<InputProto.Bounds> {
    @Override
    public final InputProto.Bounds parsePartialFrom(CodedInputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        InputProto.Bounds bounds = new InputProto.Bounds();
        registry.getClass();
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        boolean read = false;
        while (!read) {
            try {
                try {
                    int tag = input.readTag();
                    if (tag == 0) {
                        read = true;
                    } else if (tag == 13) {
                        // Tag 13 is field 1 with wire type 5 (1 << 3 | 5), and tags 21, 29 and 37
                        // follow for fields 2 to 4. A field sent again overwrites the earlier
                        // value.
                        bounds.left = input.readFloat();
                    } else if (tag == 21) {
                        bounds.top = input.readFloat();
                    } else if (tag == 29) {
                        bounds.right = input.readFloat();
                    } else if (tag == 37) {
                        bounds.bottom = input.readFloat();
                    } else if (!unknownFields.mergeFieldFrom(tag, input)) {
                        // The loop also stops on an end-group tag, for which mergeFieldFrom
                        // returns false.
                        read = true;
                    }
                } catch (InvalidProtocolBufferException e) {
                    e.setUnfinishedMessage(bounds);
                    throw e;
                } catch (IOException ioException) {
                    InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(ioException);
                    wrapped.setUnfinishedMessage(bounds);
                    throw wrapped;
                }
            } catch (Throwable t) {
                bounds.setParsedUnknownFields(unknownFields.build());
                throw t;
            }
        }
        bounds.setParsedUnknownFields(unknownFields.build());
        return bounds;
    }
}
