/*
 * Builds a CanvasProto.Layer from wire data. Tag 10 sets name from a UTF-8 string, and each tag 18
 * appends a CanvasProto.ClipStyle to items. items is created on its first entry, tracked by bit 2
 * of a local mask, and wrapped unmodifiable whether reading ends normally or by exception. Unknown
 * fields are attached in both cases.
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

public final class SectionParser extends AbstractParser<app.proto.CanvasProto.Layer> {

    @Override
    public final app.proto.CanvasProto.Layer parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        app.proto.CanvasProto.Layer message = new app.proto.CanvasProto.Layer();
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
                        // Malformed UTF-8 throws InvalidProtocolBufferException. When tag 10
                        // repeats, the last name wins.
                        String s = input.readStringRequireUtf8();

                        message.name = s;
                    } else if (tag == 18) {
                        // Bit 2 stands for items, field 2 (2 << 3 | 2 = 18). The list is allocated
                        // once per call, and every later entry appends to it.
                        if ((bitField0_ & 2) == 0) {
                            message.items =
                                    new ArrayList<app.proto.CanvasProto.ClipStyle>();
                            bitField0_ |= 2;
                        }
                        message
                                .items
                                .add(
                                        (app.proto.CanvasProto.ClipStyle)
                                                input.readMessage(
                                                        app.proto.CanvasProto.ClipStyle.PARSER,
                                                        extensionRegistry));
                    } else {
                        // Other tags are stored as unknown fields; a false result means an
                        // end-group tag and stops the loop.
                        if (!unknownFields.mergeFieldFrom(tag, input)) {
                            done = true;
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // The exception carries the partial layer, including any items appended so
                    // far.
                    e.setUnfinishedMessage(message);
                    throw e;
                } catch (IOException e) {
                    // Other I/O failures are wrapped so the method throws only its declared
                    // exception type.
                    InvalidProtocolBufferException invalidProtocolException = new InvalidProtocolBufferException(e);
                    invalidProtocolException.setUnfinishedMessage(message);
                    throw invalidProtocolException;
                }
            } catch (Throwable t) {
                // Freeze repeated fields and attach unknown fields even when parsing fails.
                if ((bitField0_ & 2) != 0) {
                    message.items = Collections.unmodifiableList(message.items);
                }
                message.setParsedUnknownFields(unknownFields.build());
                // The rethrow compiles because only the declared exception or unchecked ones can
                // reach this handler.
                throw t;
            }
        }
        // Frozen after the last entry, so the returned list cannot be altered through it.
        if ((bitField0_ & 2) != 0) {
            message.items = Collections.unmodifiableList(message.items);
        }
        message.setParsedUnknownFields(unknownFields.build());
        return message;
    }
}
