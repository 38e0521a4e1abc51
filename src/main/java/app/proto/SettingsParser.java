/*
 * Decodes a Brush message with a switch over tags. Scalar fields are stored straight into the
 * brush, field 5 appends raw bytes to a points list, and field 6 appends UTF-8 strings to a lazily
 * created LazyStringArrayList. Reading stops at end of input or an end-group tag, and unknown
 * fields are collected along the way. On both normal exit and exception, the two lists, when
 * created here, are swapped for read-only views and the unknown fields are attached, so the
 * partial brush carried by an exception has the same shape as a finished one.
 */
package app.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

/** Reads an {@link InputProto.Brush} message from its wire format. */
public final class SettingsParser extends AbstractParser<InputProto.Brush> {
    @Override
    public final InputProto.Brush parsePartialFrom(CodedInputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        InputProto.Brush brush = new InputProto.Brush();
        registry.getClass();
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        boolean read = false;
        // bit 1: points list, bit 2: tags list; both are sealed when parsing ends
        int bitField = 0;
        while (!read) {
            try {
                try {
                    int tag = input.readTag();
                    // Each case value is field << 3 | wire type: for example, 21 is field 2 with
                    // type 5 (float), 32 is field 4 with type 0 (varint), and 96 is field 12 with
                    // type 0.
                    switch (tag) {
                        case 0:
                            read = true;
                            break;
                        case 10:
                            brush.name = input.readStringRequireUtf8();
                            break;
                        case 21:
                            brush.width = input.readFloat();
                            break;
                        case 29:
                            brush.height = input.readFloat();
                            break;
                        case 32:
                            brush.kind = input.readRawVarint32();
                            break;
                        case 42:
                            // Tag 42 is field 5, length-delimited; every occurrence adds one bytes
                            // element.
                            if ((bitField & 1) == 0) {
                                brush.points = new ArrayList();
                                bitField |= 1;
                            }
                            brush.points.add(input.readBytes());
                            break;
                        case 50:
                            // The string is read before the list is made, so a malformed string
                            // throws without allocating tags.
                            String tagValue = input.readStringRequireUtf8();
                            if ((bitField & 2) == 0) {
                                brush.tags = new LazyStringArrayList();
                                bitField |= 2;
                            }
                            brush.tags.add(tagValue);
                            break;
                        case 58:
                            brush.payload = input.readBytes();
                            break;
                        case 66:
                            brush.label = input.readStringRequireUtf8();
                            break;
                        case 77:
                            brush.opacity = input.readFloat();
                            break;
                        case 85:
                            brush.rotation = input.readFloat();
                            break;
                        case 88:
                            // Tag 88 is field 11 as a varint; readBool treats any nonzero value as
                            // true.
                            brush.visible = input.readBool();
                            break;
                        case 96:
                            brush.blendMode = input.readRawVarint32();
                            break;
                        default:
                            // Tags not matched above go to unknown-field handling, which stops the
                            // loop only on an end-group tag.
                            if (!unknownFields.mergeFieldFrom(tag, input)) {
                                read = true;
                            }
                    }
                } catch (InvalidProtocolBufferException e) {
                    e.setUnfinishedMessage(brush);
                    throw e;
                } catch (IOException ioException) {
                    InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(ioException);
                    wrapped.setUnfinishedMessage(brush);
                    throw wrapped;
                }
            } catch (Throwable t) {
                if ((bitField & 1) != 0) {
                    brush.points = Collections.unmodifiableList(brush.points);
                }

                if ((bitField & 2) != 0) {
                    // getUnmodifiableView gives a read-only view of the LazyStringArrayList, in
                    // place of the generic wrapper used for points.
                    brush.tags = brush.tags.getUnmodifiableView();
                }

                brush.setParsedUnknownFields(unknownFields.build());
                throw t;
            }

        }
        if ((bitField & 1) != 0) {
            brush.points = Collections.unmodifiableList(brush.points);
        }

        if ((bitField & 2) != 0) {
            brush.tags = brush.tags.getUnmodifiableView();
        }

        brush.setParsedUnknownFields(unknownFields.build());
        return brush;
    }
}
