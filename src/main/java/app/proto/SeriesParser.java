/*
 * Decodes a Trail message: field 1 is kept as raw bytes in label, and every field 2 entry is
 * decoded by the NameLabel parser and appended to points. Unknown fields are collected. Both on
 * return and when an exception escapes, the points list, if created, is made read-only and the
 * unknown fields are attached.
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

/** Reads an {@link InputProto.Trail} message from its wire format. */
public final class SeriesParser extends AbstractParser<InputProto.Trail> {
    @Override
    public final InputProto.Trail parsePartialFrom(CodedInputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        InputProto.Trail trail = new InputProto.Trail();
        // NullPointerException on a null registry, before reading.
        registry.getClass();
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        boolean read = false;
        // bit 1: the points list was allocated here and is sealed when parsing ends
        int bitField = 0;
        while (!read) {
            try {
                try {
                    int tag = input.readTag();
                    if (tag == 0) {
                        read = true;
                    } else if (tag == 10) {
                        // Tag 10 (field 1, wire type 2) stores bytes without a UTF-8 check; a
                        // repeated occurrence replaces the earlier value.
                        trail.label = input.readBytes();
                    } else if (tag == 18) {
                        // The list is created only on the first tag 18, so input with no field 2
                        // leaves points as the new Trail had it.
                        if ((bitField & 1) == 0) {
                            trail.points = new ArrayList();
                            bitField |= 1;
                        }
                        trail.points.add((InputProto.NameLabel)
                                input.readMessage(InputProto.NameLabel.PARSER, registry));
                    } else if (!unknownFields.mergeFieldFrom(tag, input)) {
                        read = true;
                    }
                } catch (InvalidProtocolBufferException e) {
                    e.setUnfinishedMessage(trail);
                    throw e;
                } catch (IOException ioException) {
                    InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(ioException);
                    wrapped.setUnfinishedMessage(trail);
                    throw wrapped;
                }
            } catch (Throwable t) {
                // Sealing in the failure path too means the partial Trail in the exception already
                // has a read-only list.
                if ((bitField & 1) != 0) {
                    trail.points = Collections.unmodifiableList(trail.points);
                }

                trail.setParsedUnknownFields(unknownFields.build());
                throw t;
            }
        }
        if ((bitField & 1) != 0) {
            trail.points = Collections.unmodifiableList(trail.points);
        }

        trail.setParsedUnknownFields(unknownFields.build());
        return trail;
    }
}
