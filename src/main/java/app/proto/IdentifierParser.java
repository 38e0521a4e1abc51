/*
 * Decodes a CanvasProto.Settings from protobuf wire input. Field 1 is read as a 32-bit varint into
 * value, and every other field is kept in an UnknownFieldSet. It has no repeated fields, so it
 * keeps no mutableBits, and both exit paths only store the unknown fields.
 */
package app.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

public final class IdentifierParser extends AbstractParser<CanvasProto.Settings> {
    @Override
    public final CanvasProto.Settings parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        CanvasProto.Settings settings = new CanvasProto.Settings();
        // Calling getClass on a null registry throws NullPointerException before any tag is read.
        extensionRegistry.getClass();
        UnknownFieldSet.Builder newBuilder = UnknownFieldSet.newBuilder();
        boolean done = false;
        while (!done) {
            try {
                try {
                    int readTag = input.readTag();
                    if (readTag != 0) {
                        // Tag 8 is field 1 with wire type 0 (varint): (1 << 3) | 0. A field 1 sent
                        // with any other wire type has a different tag and lands in the unknown
                        // fields.
                        if (readTag == 8) {
                            // The last occurrence wins.
                            settings.value = input.readRawVarint32();
                            continue;
                        } else if (newBuilder.mergeFieldFrom(readTag, input)) {
                            continue;
                        }
                    }
                    done = true;
                } catch (InvalidProtocolBufferException e) {
                    e.setUnfinishedMessage(settings);
                    throw e;
                } catch (IOException ioException) {
                    // IOExceptions that are not InvalidProtocolBufferException are wrapped, so
                    // callers see one exception type with the partial message attached.
                    InvalidProtocolBufferException invalidProtocolException = new InvalidProtocolBufferException(ioException);
                    invalidProtocolException.setUnfinishedMessage(settings);
                    throw invalidProtocolException;
                }
            } catch (Throwable throwable) {
                // unknownFields is set before rethrowing, so the attached partial message is
                // finished.
                settings.setParsedUnknownFields(newBuilder.build());
                throw throwable;
            }
        }
        // On normal completion the unknown fields collected across the whole loop are stored once.
        settings.setParsedUnknownFields(newBuilder.build());
        return settings;
    }
}
