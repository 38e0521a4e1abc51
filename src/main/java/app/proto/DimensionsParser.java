/*
 * Builds a CanvasProto.Dimensions from wire data. Tag 10 sets label_ from a UTF-8 string, and each
 * tag 18 appends a CanvasProto.StrokeItem to strokes_, read with StrokeItem.parser. strokes_ is
 * created on its first entry, tracked by bit 2 of a local mask. It is wrapped unmodifiable whether
 * reading ends normally or by exception, and unknown fields are attached in both cases.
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

public final class DimensionsParser extends AbstractParser<CanvasProto.Dimensions> {

    @Override
    public final CanvasProto.Dimensions parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        CanvasProto.Dimensions message = new CanvasProto.Dimensions();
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
                        // readStringRequireUtf8 throws InvalidProtocolBufferException on malformed
                        // UTF-8. If tag 10 repeats, label_ is overwritten, so the last value wins.
                        String s = input.readStringRequireUtf8();

                        message.label_ = s;
                    } else if (tag == 18) {
                        // Bit 2 marks that this call has made its own strokes_ list. For example,
                        // two tag-18 records give one list holding two items.
                        if ((bitField0_ & 2) == 0) {
                            message.strokes_ = new ArrayList<CanvasProto.StrokeItem>();
                            bitField0_ |= 2;
                        }
                        message.strokes_.add(
                                (CanvasProto.StrokeItem)
                                        input.readMessage(CanvasProto.StrokeItem.parser, extensionRegistry));
                    } else {
                        // Unrecognised tags go to the unknown set; an end-group tag ends the loop.
                        if (!unknownFields.mergeFieldFrom(tag, input)) {
                            done = true;
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    e.setUnfinishedMessage(message);
                    throw e;
                } catch (IOException e) {
                    // I/O failures other than protocol errors are wrapped, so the method throws
                    // only its declared exception type, still carrying the partial message.
                    InvalidProtocolBufferException invalidProtocolException = new InvalidProtocolBufferException(e);
                    invalidProtocolException.setUnfinishedMessage(message);
                    throw invalidProtocolException;
                }
            } catch (Throwable t) {
                // Freeze repeated fields and attach unknown fields even when parsing fails.
                if ((bitField0_ & 2) != 0) {
                    message.strokes_ = Collections.unmodifiableList(message.strokes_);
                }
                message.setParsedUnknownFields(unknownFields.build());
                throw t;
            }
        }
        // The list stays mutable while reading and is frozen only once reading stops.
        if ((bitField0_ & 2) != 0) {
            message.strokes_ = Collections.unmodifiableList(message.strokes_);
        }
        message.setParsedUnknownFields(unknownFields.build());
        return message;
    }
}
