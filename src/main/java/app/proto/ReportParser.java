/*
 * Decodes a Settings message in which field 1 is a UTF-8 string, field 2 repeats and collects
 * Stroke2 submessages into the points list, and field 3 is a float. The loop stops at end of input
 * or on an end-group tag. Unknown fields are gathered and attached to the result, and any
 * exception carries the partial settings with points already sealed.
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

/** Reads an {@link InputProto.Settings} message from its wire format. */
public final class ReportParser extends AbstractParser<InputProto.Settings> {
    @Override
    public final InputProto.Settings parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite)
            throws InvalidProtocolBufferException {
        InputProto.Settings settings = new InputProto.Settings();
        // A null registry throws NullPointerException here, before any input is consumed.
        extensionRegistryLite.getClass();
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        boolean isDone = false;
        // bit 1: the points list was allocated here and is sealed when parsing ends
        int mutableBitField0 = 0;
        while (!isDone) {
            try {
                try {
                    int readTag = codedInputStream.readTag();
                    if (readTag == 0) {
                        isDone = true;
                    } else if (readTag == 10) {
                        // Tag 10 is field 1, wire type 2; a second copy overwrites the first.
                        String text = codedInputStream.readStringRequireUtf8();
                        settings.text = text;
                    } else if (readTag == 18) {
                        if ((mutableBitField0 & 1) == 0) {
                            settings.points = new ArrayList();
                            mutableBitField0 |= 1;
                        }
                        // Each tag 18 entry is read through the Stroke2 parser within its length
                        // prefix; a malformed entry throws and leaves the elements before it in
                        // the list.
                        InputProto.Stroke2 stroke = (InputProto.Stroke2)
                                codedInputStream.readMessage(InputProto.Stroke2.PARSER, extensionRegistryLite);
                        settings.points.add(stroke);
                    } else if (readTag == 29) {
                        // Tag 29 is field 3 with wire type 5, four little-endian bytes read as a
                        // float.
                        float weight = codedInputStream.readFloat();
                        settings.weight = weight;
                    } else if (!unknownFields.mergeFieldFrom(readTag, codedInputStream)) {
                        isDone = true;
                    }
                } catch (InvalidProtocolBufferException e) {
                    e.setUnfinishedMessage(settings);
                    throw e;
                } catch (IOException ioException) {
                    // This branch has to follow the InvalidProtocolBufferException one, since with
                    // the superclass first the subclass catch would be unreachable and would not
                    // compile.
                    InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(ioException);
                    wrapped.setUnfinishedMessage(settings);
                    throw wrapped;
                }
            } catch (Throwable t) {
                if ((mutableBitField0 & 1) != 0) {
                    settings.points = Collections.unmodifiableList(settings.points);
                }
                settings.setParsedUnknownFields(unknownFields.build());
                throw t;
            }
        }
        if ((mutableBitField0 & 1) != 0) {
            settings.points = Collections.unmodifiableList(settings.points);
        }
        settings.setParsedUnknownFields(unknownFields.build());
        return settings;
    }
}
