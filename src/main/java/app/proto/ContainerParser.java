/*
 * Builds a CanvasProto.Header from wire data. Each of its five length-delimited fields, tags 10 to
 * 42 (fields 1 to 5), is repeated, and every occurrence appends one sub-message read with that
 * element type's PARSER. The local mask bitField0_ records which lists this call has created, so
 * each list is allocated once, on its first entry, and later entries append to it. When reading
 * stops, normally or by exception, the same bits decide which lists are wrapped unmodifiable, and
 * unknown fields are attached in both cases.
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

/**
 * Parser for Header; the parseFrom entry points come from AbstractParser.
 */
public final class ContainerParser extends AbstractParser<app.proto.CanvasProto.Header> {

    @Override
    public final app.proto.CanvasProto.Header parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        app.proto.CanvasProto.Header message = new app.proto.CanvasProto.Header();
        // Throws NullPointerException right here if the registry is null.
        extensionRegistry.getClass();
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        boolean done = false;
        // Bits 1, 2, 4, 8 and 16 stand for the points, segments, tags, colors and layers lists.
        // The mask is local, so every call starts with no list created.
        int bitField0_ = 0;
        while (!done) {
            try {
                try {
                    int tag = input.readTag();
                    // Tag 0 marks end of data or of the enclosing length limit.
                    if (tag == 0) {
                        done = true;
                    } else if (tag == 10) {
                        // On the first points entry of this parse, this replaces whatever list the
                        // new message held with a fresh ArrayList that this call owns. For
                        // example, three tag-10 records produce one ArrayList of size 3 with bit 1
                        // set once.
                        if ((bitField0_ & 1) == 0) {
                            message.points =
                                    new ArrayList<app.proto.CanvasProto.Brush5>();
                            bitField0_ |= 1;
                        }
                        message
                                .points
                                .add(
                                        (app.proto.CanvasProto.Brush5)
                                                input.readMessage(
                                                        app.proto.CanvasProto.Brush5.PARSER,
                                                        extensionRegistry));
                    } else if (tag == 18) {
                        // Tag 18 (field 2) appends a CanvasProto.ImageData to segments.
                        if ((bitField0_ & 2) == 0) {
                            message.segments =
                                    new ArrayList<app.proto.CanvasProto.ImageData>();
                            bitField0_ |= 2;
                        }
                        message
                                .segments
                                .add(
                                        (app.proto.CanvasProto.ImageData)
                                                input.readMessage(
                                                        app.proto.CanvasProto.ImageData.PARSER,
                                                        extensionRegistry));
                    } else if (tag == 26) {
                        // Tag 26 (field 3) appends a CanvasProto.Layer to tags.
                        if ((bitField0_ & 4) == 0) {
                            message.tags = new ArrayList<app.proto.CanvasProto.Layer>();
                            bitField0_ |= 4;
                        }
                        message
                                .tags
                                .add(
                                        (app.proto.CanvasProto.Layer)
                                                input.readMessage(
                                                        app.proto.CanvasProto.Layer.PARSER,
                                                        extensionRegistry));
                    } else if (tag == 34) {
                        // Tag 34 (field 4) appends a CanvasProto.StrokeBatch to colors.
                        if ((bitField0_ & 8) == 0) {
                            message.colors = new ArrayList<app.proto.CanvasProto.StrokeBatch>();
                            bitField0_ |= 8;
                        }
                        message
                                .colors
                                .add(
                                        (app.proto.CanvasProto.StrokeBatch)
                                                input.readMessage(
                                                        app.proto.CanvasProto.StrokeBatch.PARSER,
                                                        extensionRegistry));
                    } else if (tag == 42) {
                        // Tag 42 (field 5) appends a CanvasProto.Group2 to layers.
                        if ((bitField0_ & 16) == 0) {
                            message.layers =
                                    new ArrayList<app.proto.CanvasProto.Group2>();
                            bitField0_ |= 16;
                        }
                        message
                                .layers
                                .add(
                                        (app.proto.CanvasProto.Group2)
                                                input.readMessage(
                                                        app.proto.CanvasProto.Group2.PARSER,
                                                        extensionRegistry));
                    } else {
                        // Other tags, or a known number sent with the wrong wire type, are kept as
                        // unknown fields. A false result means an end-group tag and stops the
                        // loop.
                        if (!unknownFields.mergeFieldFrom(tag, input)) {
                            done = true;
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // The exception carries the message with whatever entries were appended before
                    // the failure.
                    e.setUnfinishedMessage(message);
                    throw e;
                } catch (IOException e) {
                    // Other I/O failures are rewrapped in InvalidProtocolBufferException with the
                    // partial message.
                    InvalidProtocolBufferException invalidProtocolException = new InvalidProtocolBufferException(e);
                    invalidProtocolException.setUnfinishedMessage(message);
                    throw invalidProtocolException;
                }
            } catch (Throwable t) {
                // Freeze repeated fields and attach unknown fields even when parsing fails.
                if ((bitField0_ & 1) != 0) {
                    message.points = Collections.unmodifiableList(message.points);
                }
                if ((bitField0_ & 2) != 0) {
                    message.segments = Collections.unmodifiableList(message.segments);
                }
                if ((bitField0_ & 4) != 0) {
                    message.tags = Collections.unmodifiableList(message.tags);
                }
                if ((bitField0_ & 8) != 0) {
                    message.colors = Collections.unmodifiableList(message.colors);
                }
                if ((bitField0_ & 16) != 0) {
                    message.layers = Collections.unmodifiableList(message.layers);
                }
                message.setParsedUnknownFields(unknownFields.build());
                // The rethrow is legal because only InvalidProtocolBufferException or unchecked
                // exceptions can reach here.
                throw t;
            }
        }
        // Same freezing as on the failure path. The order of the five checks does not matter,
        // because each one touches a separate field.
        if ((bitField0_ & 1) != 0) {
            message.points = Collections.unmodifiableList(message.points);
        }
        if ((bitField0_ & 2) != 0) {
            message.segments = Collections.unmodifiableList(message.segments);
        }
        if ((bitField0_ & 4) != 0) {
            message.tags = Collections.unmodifiableList(message.tags);
        }
        if ((bitField0_ & 8) != 0) {
            message.colors = Collections.unmodifiableList(message.colors);
        }
        if ((bitField0_ & 16) != 0) {
            message.layers = Collections.unmodifiableList(message.layers);
        }
        // Unknown fields are attached last, after the lists are frozen, on this path as on the
        // failure path.
        message.setParsedUnknownFields(unknownFields.build());
        return message;
    }
}
