/*
 * Decodes a CanvasProto.Brush4 from protobuf wire input. Field 1 is read as a 4-byte float into
 * size, and every other field is kept in an UnknownFieldSet until the input ends or an end-group
 * tag appears.
 */
package app.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

public final class MeasurementParser extends AbstractParser<CanvasProto.Brush4> {
    @Override
    public final CanvasProto.Brush4 parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        CanvasProto.Brush4 defaultInstance = new CanvasProto.Brush4();
        // Calling getClass on a null registry throws NullPointerException before reading.
        extensionRegistry.getClass();
        UnknownFieldSet.Builder newBuilder = UnknownFieldSet.newBuilder();
        boolean done = false;
        while (!done) {
            try {
                try {
                    int readTag = input.readTag();
                    if (readTag != 0) {
                        // Tag 13 is field 1 with wire type 5 (fixed 32-bit): (1 << 3) | 5. A
                        // varint-encoded field 1 would have tag 8 and would go to the unknown
                        // fields instead. A repeated tag 13 overwrites size.
                        if (readTag == 13) {
                            defaultInstance.size = input.readFloat();
                            continue;
                        } else if (newBuilder.mergeFieldFrom(readTag, input)) {
                            continue;
                        }
                    }
                    done = true;
                } catch (InvalidProtocolBufferException e) {
                    e.setUnfinishedMessage(defaultInstance);
                    throw e;
                } catch (IOException ioException) {
                    // Wraps a plain IOException so the partial message can be attached to it.
                    InvalidProtocolBufferException invalidProtocolException = new InvalidProtocolBufferException(ioException);
                    invalidProtocolException.setUnfinishedMessage(defaultInstance);
                    throw invalidProtocolException;
                }
            } catch (Throwable throwable) {
                // unknownFields is set on the failing path too, before rethrowing.
                defaultInstance.setParsedUnknownFields(newBuilder.build());
                throw throwable;
            }
        }
        defaultInstance.setParsedUnknownFields(newBuilder.build());
        return defaultInstance;
    }
}
