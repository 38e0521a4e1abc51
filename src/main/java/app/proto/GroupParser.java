/*
 * Decodes a CanvasProto.StrokeBatch from protobuf wire input. Field 1 is read as a UTF-8 string
 * into id, and each field-2 submessage is parsed with CanvasProto.ClipStyle.PARSER and appended to
 * touches. Every other field is kept in an UnknownFieldSet. The loop reads tags until the input
 * ends or an end-group tag appears, and touches is wrapped read-only only when this call created
 * it.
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

public final class GroupParser extends AbstractParser<CanvasProto.StrokeBatch> {
    @Override
    public final CanvasProto.StrokeBatch parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        CanvasProto.StrokeBatch defaultInstance = new CanvasProto.StrokeBatch();
        // Calling getClass on a null registry throws NullPointerException before reading.
        extensionRegistry.getClass();
        UnknownFieldSet.Builder newBuilder = UnknownFieldSet.newBuilder();
        boolean done = false;
        // Bit 2 marks that touches now holds an ArrayList owned by this call; no other bit is set
        // in this method.
        int mutableBits = 0;
        while (!done) {
            try {
                try {
                    int readTag = input.readTag();
                    if (readTag != 0) {
                        // A repeated tag 10 overwrites id, so the last one wins.
                        if (readTag == 10) {
                            defaultInstance.id = input.readStringRequireUtf8();
                            continue;
                        } else if (readTag == 18) {
                            // The first tag 18 swaps in a fresh list. With no tag 18 the field
                            // keeps the constructor's value and is not wrapped; two tags give two
                            // ClipStyle entries in stream order.
                            if ((mutableBits & 2) == 0) {
                                defaultInstance.touches = new ArrayList();
                                mutableBits |= 2;
                            }
                            defaultInstance.touches.add((CanvasProto.ClipStyle) input.readMessage(CanvasProto.ClipStyle.PARSER, extensionRegistry));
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
                    // Wraps a plain IOException so the partial message can be attached.
                    InvalidProtocolBufferException invalidProtocolException = new InvalidProtocolBufferException(ioException);
                    invalidProtocolException.setUnfinishedMessage(defaultInstance);
                    throw invalidProtocolException;
                }
            } catch (Throwable throwable) {
                // Finishes the partial message before rethrowing, so the object attached to the
                // exception has a read-only list and unknownFields.
                if ((mutableBits & 2) != 0) {
                    defaultInstance.touches = Collections.unmodifiableList(defaultInstance.touches);
                }
                defaultInstance.setParsedUnknownFields(newBuilder.build());
                throw throwable;
            }
        }
        if ((mutableBits & 2) != 0) {
            defaultInstance.touches = Collections.unmodifiableList(defaultInstance.touches);
        }
        defaultInstance.setParsedUnknownFields(newBuilder.build());
        return defaultInstance;
    }
}
