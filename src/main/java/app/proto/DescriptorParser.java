/*
 * Decodes a CanvasProto.Snapshot from protobuf wire input. Two UTF-8 strings go into title and
 * url, a 32-bit varint into kind, and a 64-bit varint into timestamp. Each field-5 submessage is
 * parsed with CanvasProto.Emboss.PARSER and appended to items. Unrecognised fields go to an
 * UnknownFieldSet, and items, if this call created it, is wrapped read-only before the message is
 * returned or an error is rethrown.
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

public final class DescriptorParser extends AbstractParser<CanvasProto.Snapshot> {
    @Override
    public final CanvasProto.Snapshot parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        CanvasProto.Snapshot defaultInstance = new CanvasProto.Snapshot();
        // Calling getClass on a null registry throws NullPointerException before any tag is read.
        extensionRegistry.getClass();
        UnknownFieldSet.Builder newBuilder = UnknownFieldSet.newBuilder();
        boolean done = false;
        // Only bit 16 is used here; it marks that items was replaced by a list owned by this call.
        int mutableBits = 0;
        while (!done) {
            try {
                try {
                    int readTag = input.readTag();
                    if (readTag != 0) {
                        if (readTag == 10) {
                            // readStringRequireUtf8 throws InvalidProtocolBufferException on
                            // invalid UTF-8, and the catch below attaches the partial message to
                            // it. A repeated tag 10 overwrites the earlier title.
                            defaultInstance.title = input.readStringRequireUtf8();
                            continue;
                        } else if (readTag == 18) {
                            // Tag 18 is field 2, length-delimited; the last url read is kept.
                            defaultInstance.url = input.readStringRequireUtf8();
                            continue;
                        } else if (readTag == 24) {
                            // The last occurrence wins.
                            defaultInstance.kind = input.readRawVarint32();
                            continue;
                        } else if (readTag == 32) {
                            // Tag 32 is field 4 as a varint, read with readRawVarint64 into
                            // timestamp, while kind above uses the 32-bit reader.
                            defaultInstance.timestamp = input.readRawVarint64();
                            continue;
                        } else if (readTag == 42) {
                            // Tag 42 is field 5, length-delimited. Each occurrence adds one
                            // Emboss, and the first replaces items with a fresh list.
                            if ((mutableBits & 16) == 0) {
                                defaultInstance.items = new ArrayList();
                                mutableBits |= 16;
                            }
                            defaultInstance.items.add((CanvasProto.Emboss) input.readMessage(CanvasProto.Emboss.PARSER, extensionRegistry));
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
                if ((mutableBits & 16) != 0) {
                    defaultInstance.items = Collections.unmodifiableList(defaultInstance.items);
                }
                defaultInstance.setParsedUnknownFields(newBuilder.build());
                throw throwable;
            }
        }
        if ((mutableBits & 16) != 0) {
            defaultInstance.items = Collections.unmodifiableList(defaultInstance.items);
        }
        defaultInstance.setParsedUnknownFields(newBuilder.build());
        return defaultInstance;
    }
}
