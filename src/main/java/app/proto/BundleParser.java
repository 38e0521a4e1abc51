/*
 * Decodes a CanvasProto.Sequence from protobuf wire input. It reads tags until the input ends or
 * an end-group tag appears. Each field-1 submessage is parsed with CanvasProto.Brush7.PARSER and
 * appended to entries_, and every other field is kept in an UnknownFieldSet. If this call created
 * the list, it is wrapped read-only before the message is returned or an error is rethrown, and
 * the unknown fields are stored on both paths.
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

public final class BundleParser extends AbstractParser<CanvasProto.Sequence> {
    @Override
    public final CanvasProto.Sequence parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        CanvasProto.Sequence defaultInstance = new CanvasProto.Sequence();
        // Calling getClass on the registry throws NullPointerException when it is null, before any
        // input is read.
        extensionRegistry.getClass();
        UnknownFieldSet.Builder newBuilder = UnknownFieldSet.newBuilder();
        boolean done = false;
        // Bit 1 records that entries_ was replaced by a list owned by this call. It stays 0 when
        // no field-1 entry appears, so the field keeps what the constructor set and is not
        // wrapped.
        int mutableBits = 0;
        while (!done) {
            try {
                try {
                    int readTag = input.readTag();
                    if (readTag != 0) {
                        // Tag 10 is field 1 with wire type 2 (length-delimited): (1 << 3) | 2.
                        // Three such tags give a list of three entries in stream order.
                        if (readTag == 10) {
                            if ((mutableBits & 1) == 0) {
                                defaultInstance.entries_ = new ArrayList();
                                mutableBits |= 1;
                            }
                            defaultInstance.entries_.add((CanvasProto.Brush7) input.readMessage(CanvasProto.Brush7.PARSER, extensionRegistry));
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
                    // Any other IOException from the stream is wrapped, so callers see only
                    // InvalidProtocolBufferException, with the partial message attached.
                    InvalidProtocolBufferException invalidProtocolException = new InvalidProtocolBufferException(ioException);
                    invalidProtocolException.setUnfinishedMessage(defaultInstance);
                    throw invalidProtocolException;
                }
            } catch (Throwable throwable) {
                if ((mutableBits & 1) != 0) {
                    defaultInstance.entries_ = Collections.unmodifiableList(defaultInstance.entries_);
                }
                defaultInstance.setParsedUnknownFields(newBuilder.build());
                throw throwable;
            }
        }
        if ((mutableBits & 1) != 0) {
            defaultInstance.entries_ = Collections.unmodifiableList(defaultInstance.entries_);
        }
        defaultInstance.setParsedUnknownFields(newBuilder.build());
        return defaultInstance;
    }
}
