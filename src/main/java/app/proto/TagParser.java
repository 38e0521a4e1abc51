/*
 * Builds a CanvasProto.StrokeItem from wire data. Tag 10 sets id_ from a UTF-8 string. Tags 16,
 * 24, 32, 48 and 56 set offsetX_, offsetY_, kind_, pressure_ and timestampDelta_ from varints. Tag
 * 42 reads a CanvasProto.Filter into sensorData_, merging it with any earlier copy. Scalar fields
 * keep the last value read. Unknown fields are attached on success and before any exception
 * leaves.
 */
package app.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

public final class TagParser extends AbstractParser<CanvasProto.StrokeItem> {

    @Override
    public final CanvasProto.StrokeItem parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        CanvasProto.StrokeItem message = new CanvasProto.StrokeItem();
        // Throws NullPointerException here if the registry is null.
        extensionRegistry.getClass();
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        boolean done = false;

        while (!done) {
            try {
                try {
                    int tag = input.readTag();
                    if (tag == 0) {
                        done = true;
                    } else if (tag == 10) {
                        // Malformed UTF-8 throws InvalidProtocolBufferException. When tag 10
                        // repeats, the last id wins.
                        String s = input.readStringRequireUtf8();

                        message.id_ = s;
                    } else if (tag == 16) {
                        // Tags 16, 24 and 32 are fields 2, 3 and 4 as varints.
                        int i = input.readRawVarint32();

                        message.offsetX_ = i;
                    } else if (tag == 24) {
                        int i = input.readRawVarint32();

                        // A repeated tag overwrites the earlier value; readRawVarint32 keeps the
                        // low 32 bits of a longer varint.
                        message.offsetY_ = i;
                    } else if (tag == 32) {
                        int i = input.readRawVarint32();

                        message.kind_ = i;
                    } else if (tag == 42) {
                        // A repeated occurrence is merged into the value read so far.
                        CanvasProto.Filter original = message.sensorData_;
                        // builder stays null on the first occurrence, so the plain assignment
                        // below is the final result in that case.
                        CanvasProto.Filter.PointBuilder builder = null;
                        if (original != null) {
                            builder = original.toBuilder();
                        }
                        // If this read throws, sensorData_ keeps its earlier value, because the
                        // field is set only after the read returns.
                        CanvasProto.Filter current =
                                (CanvasProto.Filter)
                                        input.readMessage(CanvasProto.Filter.PARSER, extensionRegistry);
                        message.sensorData_ = current;
                        if (builder != null) {
                            builder.mergeFrom(current);
                            // buildPartial returns the merged filter without a required-field
                            // check.
                            message.sensorData_ = builder.buildPartial();
                        }
                    } else if (tag == 48) {
                        // Tag 48 is field 6 (6 << 3 | 0) and tag 56 is field 7 (7 << 3 | 0), both
                        // varints. Field 5 is the message at tag 42.
                        int i = input.readRawVarint32();

                        message.pressure_ = i;
                    } else if (tag == 56) {
                        int i = input.readRawVarint32();

                        message.timestampDelta_ = i;
                    } else {
                        // Unmatched tags are stored; an end-group tag ends the loop.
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
                // Attach unknown fields even when parsing fails.
                message.setParsedUnknownFields(unknownFields.build());
                // The rethrow compiles because only the declared exception or unchecked ones can
                // reach this handler.
                throw t;
            }
        }
        // Unknown fields are attached after the loop, as on the failure path.
        message.setParsedUnknownFields(unknownFields.build());
        return message;
    }
}
