/*
 * Decodes a CanvasProto.Group2 from protobuf wire input. Field 1 is read as a UTF-8 string into
 * name, and each field-2 submessage is parsed with CanvasProto.Brush.PARSER and appended to items.
 * Every other field is kept in an UnknownFieldSet. When this call created items, it is wrapped
 * read-only both before returning and before rethrowing an error.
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

public final class SearchResultListParser extends AbstractParser<CanvasProto.Group2> {
    @Override
    public final CanvasProto.Group2 parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        CanvasProto.Group2 defaultInstance = new CanvasProto.Group2();
        // Calling getClass on a null registry throws NullPointerException before reading.
        extensionRegistry.getClass();
        UnknownFieldSet.Builder newBuilder = UnknownFieldSet.newBuilder();
        boolean done = false;
        int mutableBits = 0;
        while (!done) {
            try {
                try {
                    int readTag = input.readTag();
                    if (readTag != 0) {
                        if (readTag == 10) {
                            // A repeated tag 10 overwrites name, so the last one wins.
                            defaultInstance.name = input.readStringRequireUtf8();
                            continue;
                        } else if (readTag == 18) {
                            // Bit 2 is set on the first tag 18, when items is replaced by a fresh
                            // list. Two tags 18 give two Brush entries in stream order, and none
                            // leaves items as the constructor set it.
                            if ((mutableBits & 2) == 0) {
                                defaultInstance.items = new ArrayList();
                                mutableBits |= 2;
                            }
                            defaultInstance.items.add((CanvasProto.Brush) input.readMessage(CanvasProto.Brush.PARSER, extensionRegistry));
                            continue;
                        } else if (newBuilder.mergeFieldFrom(readTag, input)) {
                            continue;
                        }
                    }
                    done = true;
                } catch (InvalidProtocolBufferException e) {
                    // The partial message attached here is the same object the outer catch
                    // finishes before the exception leaves.
                    e.setUnfinishedMessage(defaultInstance);
                    throw e;
                } catch (IOException ioException) {
                    // Wraps a plain IOException so the partial message can be attached.
                    InvalidProtocolBufferException invalidProtocolException = new InvalidProtocolBufferException(ioException);
                    invalidProtocolException.setUnfinishedMessage(defaultInstance);
                    throw invalidProtocolException;
                }
            } catch (Throwable throwable) {
                if ((mutableBits & 2) != 0) {
                    defaultInstance.items = Collections.unmodifiableList(defaultInstance.items);
                }
                defaultInstance.setParsedUnknownFields(newBuilder.build());
                throw throwable;
            }
        }
        if ((mutableBits & 2) != 0) {
            defaultInstance.items = Collections.unmodifiableList(defaultInstance.items);
        }
        defaultInstance.setParsedUnknownFields(newBuilder.build());
        return defaultInstance;
    }
}
