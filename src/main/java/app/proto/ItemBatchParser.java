/*
 * Builds a CanvasProto.Blur from wire data. Tag 10 sets name from a UTF-8 string, each tag 18
 * appends a CanvasProto.Brush2 to points, and tag 29 sets width from a float. points is created on
 * its first entry, tracked by bit 2 of a local mask, and made unmodifiable on both success and
 * failure. Unknown fields are attached either way.
 */
package app.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

public final class ItemBatchParser extends AbstractParser<app.proto.CanvasProto.Blur> {

    @Override
    public final app.proto.CanvasProto.Blur parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        app.proto.CanvasProto.Blur message = new app.proto.CanvasProto.Blur();
        // A null registry throws NullPointerException here.
        extensionRegistry.getClass();
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        boolean done = false;
        int bitField0_ = 0;
        while (!done) {
            try {
                try {
                    int tag = input.readTag();
                    if (tag == 0) {
                        done = true;
                    } else if (tag == 10) {
                        // When tag 10 repeats, the last name read wins.
                        String s = input.readStringRequireUtf8();

                        message.name = s;
                    } else if (tag == 18) {
                        // Bit 2 stands for points and is set once, so the list is allocated on the
                        // first entry only and later entries append.
                        if ((bitField0_ & 2) == 0) {
                            message.points =
                                    new ArrayList<app.proto.CanvasProto.Brush2>();
                            bitField0_ |= 2;
                        }
                        message
                                .points
                                .add(
                                        (app.proto.CanvasProto.Brush2)
                                                input.readMessage(
                                                        app.proto.CanvasProto.Brush2.PARSER,
                                                        extensionRegistry));
                    } else if (tag == 29) {
                        // Tag 29 is field 3 with wire type 5 (3 << 3 | 5), a fixed four-byte
                        // little-endian float. The same field sent as a varint would arrive as tag
                        // 24, would not match, and would go to unknown fields.
                        float f2 = input.readFloat();

                        message.width = f2;
                    } else {
                        // Unmatched tags are stored; a false result means an end-group tag and
                        // ends the loop.
                        if (!unknownFields.mergeFieldFrom(tag, input)) {
                            done = true;
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    e.setUnfinishedMessage(message);
                    throw e;
                } catch (IOException e) {
                    InvalidProtocolBufferException invalidProtocolException = new InvalidProtocolBufferException(e);
                    invalidProtocolException.setUnfinishedMessage(message);
                    throw invalidProtocolException;
                }
            } catch (Throwable t) {
                // Freeze repeated fields and attach unknown fields even when parsing fails.
                if ((bitField0_ & 2) != 0) {
                    // The list is frozen before the rethrow, so the unfinished message matches the
                    // shape of a normal result.
                    message.points = Collections.unmodifiableList(message.points);
                }
                message.setParsedUnknownFields(unknownFields.build());
                throw t;
            }
        }
        // On the normal path the list is frozen only after the last entry has been appended.
        if ((bitField0_ & 2) != 0) {
            message.points = Collections.unmodifiableList(message.points);
        }
        message.setParsedUnknownFields(unknownFields.build());
        return message;
    }
}
