/*
 * Builds a CanvasProto.Drawing from wire data. Tag 10 holds a CanvasProto.Header, and each tag 18
 * appends a CanvasProto.Snapshot to items. A later header occurrence is combined with the earlier
 * one through the header's StrokeSetBuilder instead of simply replacing it. items is created once
 * per call, tracked by bit 2 of a local mask, and on both the success and failure paths it is made
 * unmodifiable and the unknown fields are attached.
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

public final class DrawingParser extends AbstractParser<CanvasProto.Drawing> {

    @Override
    public final CanvasProto.Drawing parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        CanvasProto.Drawing message = new CanvasProto.Drawing();
        // A null registry fails here with NullPointerException.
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
                        // A repeated occurrence is merged into the header read so far.
                        CanvasProto.Header original = message.header;
                        // builder stays null for the first header, so the plain assignment below
                        // is the final result in that case.
                        app.proto.CanvasProto.Header.StrokeSetBuilder builder = null;
                        if (original != null) {
                            builder = original.toBuilder();
                        }
                        // If this read throws, header still holds the earlier value, because the
                        // field is set only after the read returns.
                        CanvasProto.Header current =
                                (CanvasProto.Header)
                                        input.readMessage(CanvasProto.Header.PARSER, extensionRegistry);
                        message.header = current;
                        if (builder != null) {
                            // mergeStrokeSet receives the newly read header. buildPartial then
                            // returns the combined header without a required-field check.
                            builder.mergeStrokeSet(current);
                            message.header = builder.buildPartial();
                        }
                    } else if (tag == 18) {
                        // Bit 2 marks a list created in this call, and later snapshots append to
                        // it.
                        if ((bitField0_ & 2) == 0) {
                            message.items = new ArrayList<CanvasProto.Snapshot>();
                            bitField0_ |= 2;
                        }
                        message.items.add(
                                (CanvasProto.Snapshot)
                                        input.readMessage(CanvasProto.Snapshot.PARSER, extensionRegistry));
                    } else {
                        // Unknown tags are stored; an end-group tag ends parsing.
                        if (!unknownFields.mergeFieldFrom(tag, input)) {
                            done = true;
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // The exception carries the partly read drawing, including any header and
                    // snapshots read so far.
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
                    message.items = Collections.unmodifiableList(message.items);
                }
                message.setParsedUnknownFields(unknownFields.build());
                // The rethrow compiles because only the declared exception or unchecked ones can
                // reach this handler.
                throw t;
            }
        }
        // Frozen so that the returned message's items cannot be altered through the list.
        if ((bitField0_ & 2) != 0) {
            message.items = Collections.unmodifiableList(message.items);
        }
        message.setParsedUnknownFields(unknownFields.build());
        return message;
    }
}
