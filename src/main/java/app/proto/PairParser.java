/*
 * Decodes a NameLabel message from two UTF-8 string fields, field 1 into name and field 2 into
 * label, and keeps other fields as unknown fields attached to the result. On any failure the
 * partly filled label is carried by the thrown exception, with the unknown fields read so far.
 */
package app.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

/** Reads an {@link InputProto.NameLabel} message from its wire format. */
public final class PairParser extends AbstractParser<InputProto.NameLabel> {
    @Override
    public final InputProto.NameLabel parsePartialFrom(CodedInputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        InputProto.NameLabel label = new InputProto.NameLabel();
        registry.getClass();
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        boolean read = false;
        while (!read) {
            try {
                try {
                    int tag = input.readTag();
                    if (tag == 0) {
                        read = true;
                    } else if (tag == 10) {
                        // readStringRequireUtf8 throws InvalidProtocolBufferException on malformed
                        // UTF-8, which the handler below tags with the partial message.
                        label.name = input.readStringRequireUtf8();
                    } else if (tag == 18) {
                        label.label = input.readStringRequireUtf8();
                    } else if (!unknownFields.mergeFieldFrom(tag, input)) {
                        read = true;
                    }
                } catch (InvalidProtocolBufferException e) {
                    e.setUnfinishedMessage(label);
                    throw e;
                } catch (IOException ioException) {
                    // IOException is caught after its subclass InvalidProtocolBufferException so
                    // that other I/O failures are wrapped into the one checked type the method
                    // declares.
                    InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(ioException);
                    wrapped.setUnfinishedMessage(label);
                    throw wrapped;
                }
            } catch (Throwable t) {
                label.setParsedUnknownFields(unknownFields.build());
                throw t;
            }
        }
        label.setParsedUnknownFields(unknownFields.build());
        return label;
    }
}
