/*
 * Decodes a CanvasProto.Color2 from protobuf wire input. Each field-1 submessage
 * (CanvasProto.Blur) is appended to pages_, each field-2 submessage (CanvasProto.Brush6) is
 * appended to layers_, and unrecognised fields are kept in an UnknownFieldSet. Bits 1 and 2 of
 * mutableBits track which of the two lists this call replaced, so the read-only wrapping touches
 * only those. A tag of 0 at end of input ends the loop, and so does an end-group tag, for which
 * mergeFieldFrom returns false.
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

public final class CollectionParser extends AbstractParser<CanvasProto.Color2> {
    @Override
    public final CanvasProto.Color2 parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        CanvasProto.Color2 defaultInstance = new CanvasProto.Color2();
        // Calling getClass on a null registry throws NullPointerException before anything is read.
        extensionRegistry.getClass();
        UnknownFieldSet.Builder newBuilder = UnknownFieldSet.newBuilder();
        boolean done = false;
        int mutableBits = 0;
        while (!done) {
            try {
                try {
                    int readTag = input.readTag();
                    if (readTag != 0) {
                        // Fields 1 and 2 may interleave: tags 10, 18, 10 put two entries in pages_
                        // and one in layers_, and each list keeps its own order.
                        if (readTag == 10) {
                            if ((mutableBits & 1) == 0) {
                                defaultInstance.pages_ = new ArrayList();
                                mutableBits |= 1;
                            }
                            defaultInstance.pages_.add((CanvasProto.Blur) input.readMessage(CanvasProto.Blur.PARSER, extensionRegistry));
                            continue;
                        } else if (readTag == 18) {
                            // Tag 18 is field 2, length-delimited. Its bit is separate from bit 1,
                            // so the first Brush6 creates layers_ even when pages_ already exists.
                            if ((mutableBits & 2) == 0) {
                                defaultInstance.layers_ = new ArrayList();
                                mutableBits |= 2;
                            }
                            defaultInstance.layers_.add((CanvasProto.Brush6) input.readMessage(CanvasProto.Brush6.PARSER, extensionRegistry));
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
                    // IOExceptions that are not already InvalidProtocolBufferException are
                    // wrapped, so the caller sees one exception type that carries the partial
                    // message.
                    InvalidProtocolBufferException invalidProtocolException = new InvalidProtocolBufferException(ioException);
                    invalidProtocolException.setUnfinishedMessage(defaultInstance);
                    throw invalidProtocolException;
                }
            } catch (Throwable throwable) {
                // Wraps only the lists this call created and sets unknownFields before rethrowing,
                // so the partial message attached above is finished.
                if ((mutableBits & 1) != 0) {
                    defaultInstance.pages_ = Collections.unmodifiableList(defaultInstance.pages_);
                }
                if ((mutableBits & 2) != 0) {
                    defaultInstance.layers_ = Collections.unmodifiableList(defaultInstance.layers_);
                }
                defaultInstance.setParsedUnknownFields(newBuilder.build());
                throw throwable;
            }
        }
        // On normal completion a list whose bit is unset was never touched, so it keeps the
        // constructor's value and is not wrapped.
        if ((mutableBits & 1) != 0) {
            defaultInstance.pages_ = Collections.unmodifiableList(defaultInstance.pages_);
        }
        if ((mutableBits & 2) != 0) {
            defaultInstance.layers_ = Collections.unmodifiableList(defaultInstance.layers_);
        }
        defaultInstance.setParsedUnknownFields(newBuilder.build());
        return defaultInstance;
    }
}
