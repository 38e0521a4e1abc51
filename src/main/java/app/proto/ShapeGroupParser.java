/*
 * Parses a ShapeGroup from a protobuf stream by reading tags until the stream ends or an end-group
 * tag appears. Tag 10 values are decoded by the nested parser and appended to items, and any other
 * tag is copied into an unknown-field set. On both normal return and failure, items is wrapped as
 * unmodifiable and the unknown fields are attached before the message leaves. Errors carry that
 * partly filled message.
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

/**
 * Builds a CanvasProto.ShapeGroup whose only known field is repeated Brush3 under tag 10 (field 1,
 * length-delimited).
 */
public final class ShapeGroupParser extends AbstractParser<CanvasProto.ShapeGroup> {
    @Override
    public final CanvasProto.ShapeGroup parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        // Each call fills a fresh instance in place rather than going through a builder.
        CanvasProto.ShapeGroup defaultInstance = new CanvasProto.ShapeGroup();
        // A null registry throws NullPointerException before reading.
        extensionRegistry.getClass();
        UnknownFieldSet.Builder newBuilder = UnknownFieldSet.newBuilder();
        boolean done = false;
        // Only bit 1 is used; it records that items was replaced by a new mutable list during this
        // parse.
        int mutableBits = 0;
        while (!done) {
            try {
                try {
                    // readTag returns 0 at the end of input or the current limit, which ends the
                    // loop.
                    int readTag = input.readTag();
                    if (readTag != 0) {
                        if (readTag == 10) {
                            // Bit 1 owns items; the list exists only once a Brush3 has arrived.
                            if ((mutableBits & 1) == 0) {
                                defaultInstance.items = new ArrayList();
                                mutableBits |= 1;
                            }
                            // Each nested Brush3 is parsed by Brush3.PARSER, appended in wire
                            // order.
                            defaultInstance.items.add((CanvasProto.Brush3) input.readMessage(CanvasProto.Brush3.PARSER, extensionRegistry));
                            continue;
                        } else if (newBuilder.mergeFieldFrom(readTag, input)) {
                            // Stores the field verbatim; a false return signals an end-group tag,
                            // which falls through and stops parsing.
                            continue;
                        }
                    }
                    done = true;
                } catch (InvalidProtocolBufferException e) {
                    e.setUnfinishedMessage(defaultInstance);
                    throw e;
                } catch (IOException ioException) {
                    // Plain I/O failures are wrapped so callers only ever see
                    // InvalidProtocolBufferException, still with the partial message attached.
                    InvalidProtocolBufferException invalidProtocolException = new InvalidProtocolBufferException(ioException);
                    invalidProtocolException.setUnfinishedMessage(defaultInstance);
                    throw invalidProtocolException;
                }
            } catch (Throwable throwable) {
                // Runs on the failing path too, so the attached partial message is finished.
                if ((mutableBits & 1) != 0) {
                    defaultInstance.items = Collections.unmodifiableList(defaultInstance.items);
                }
                defaultInstance.setParsedUnknownFields(newBuilder.build());
                throw throwable;
            }
        }
        // If no tag-10 field arrived, items keeps the value it had after construction.
        if ((mutableBits & 1) != 0) {
            defaultInstance.items = Collections.unmodifiableList(defaultInstance.items);
        }
        defaultInstance.setParsedUnknownFields(newBuilder.build());
        return defaultInstance;
    }
}
