/*
 * Builds a CanvasProto.ImageData from wire data. Tag 10 sets id from a UTF-8 string, tag 16 sets
 * type from a varint, and each tag 26 appends a CanvasProto.ClipStyle to touches. touches is
 * created on its first entry, tracked by bit 4 of a local mask, and made unmodifiable whether
 * reading ends normally or by exception. Unknown fields are attached in both cases.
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

public final class RecordParser extends AbstractParser<app.proto.CanvasProto.ImageData> {

    @Override
    public final app.proto.CanvasProto.ImageData parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        app.proto.CanvasProto.ImageData message = new app.proto.CanvasProto.ImageData();
        // Throws NullPointerException here if the registry is null.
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
                        // When tag 10 repeats, the last id read wins.
                        String s = input.readStringRequireUtf8();

                        message.id = s;
                    } else if (tag == 16) {
                        // Tag 16 is field 2 as a varint (2 << 3 | 0).
                        int i = input.readRawVarint32();

                        // readRawVarint32 keeps the low 32 bits, so a negative int32 written as a
                        // ten-byte varint comes back as the same negative value. A repeated tag 16
                        // overwrites type.
                        message.type = i;
                    } else if (tag == 26) {
                        // Bit 4 stands for touches, which is field 3. For example, two tag-26
                        // records produce one list holding two entries.
                        if ((bitField0_ & 4) == 0) {
                            message.touches =
                                    new ArrayList<app.proto.CanvasProto.ClipStyle>();
                            bitField0_ |= 4;
                        }
                        message
                                .touches
                                .add(
                                        (app.proto.CanvasProto.ClipStyle)
                                                input.readMessage(
                                                        app.proto.CanvasProto.ClipStyle.PARSER,
                                                        extensionRegistry));
                    } else {
                        // Unmatched tags are stored; an end-group tag ends the loop.
                        if (!unknownFields.mergeFieldFrom(tag, input)) {
                            done = true;
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // The exception carries the partly read record.
                    e.setUnfinishedMessage(message);
                    throw e;
                } catch (IOException e) {
                    // Other I/O failures are rewrapped in InvalidProtocolBufferException, and the
                    // wrapper carries the partial message.
                    InvalidProtocolBufferException invalidProtocolException = new InvalidProtocolBufferException(e);
                    invalidProtocolException.setUnfinishedMessage(message);
                    throw invalidProtocolException;
                }
            } catch (Throwable t) {
                // Freeze repeated fields and attach unknown fields even when parsing fails.
                if ((bitField0_ & 4) != 0) {
                    message.touches = Collections.unmodifiableList(message.touches);
                }
                message.setParsedUnknownFields(unknownFields.build());
                throw t;
            }
        }
        // On the normal path the list is frozen only after reading has finished.
        if ((bitField0_ & 4) != 0) {
            message.touches = Collections.unmodifiableList(message.touches);
        }
        message.setParsedUnknownFields(unknownFields.build());
        return message;
    }
}
