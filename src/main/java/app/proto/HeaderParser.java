/*
 * Builds a CanvasProto.Brush5 from wire data by reading three UTF-8 string fields, tags 10, 18 and
 * 26 (fields 1 to 3), into firstValue, secondValue and thirdValue. A repeated tag overwrites its
 * field, so the last occurrence wins. Other tags are kept as unknown fields, which are attached on
 * success and before any exception leaves.
 */
package app.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

public final class HeaderParser extends AbstractParser<app.proto.CanvasProto.Brush5> {

    @Override
    public final app.proto.CanvasProto.Brush5 parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        app.proto.CanvasProto.Brush5 message = new app.proto.CanvasProto.Brush5();
        // Throws NullPointerException here if the registry is null.
        extensionRegistry.getClass();
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        boolean done = false;

        while (!done) {
            try {
                try {
                    int tag = input.readTag();
                    if (tag == 0) {
                        done = true;
                    } else if (tag == 10) {
                        // Throws InvalidProtocolBufferException on invalid UTF-8; the handler
                        // below attaches the partial message to it.
                        String s = input.readStringRequireUtf8();

                        message.firstValue = s;
                    } else if (tag == 18) {
                        // Tag 18 is field 2 (2 << 3 | 2).
                        String s = input.readStringRequireUtf8();

                        message.secondValue = s;
                    } else if (tag == 26) {
                        String s = input.readStringRequireUtf8();

                        message.thirdValue = s;
                    } else {
                        // An end-group tag makes mergeFieldFrom return false and stops the loop.
                        if (!unknownFields.mergeFieldFrom(tag, input)) {
                            done = true;
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    e.setUnfinishedMessage(message);
                    throw e;
                } catch (IOException e) {
                    // Wrapping keeps the declared exception type while still handing back the
                    // partial message.
                    InvalidProtocolBufferException invalidProtocolException = new InvalidProtocolBufferException(e);
                    invalidProtocolException.setUnfinishedMessage(message);
                    throw invalidProtocolException;
                }
            } catch (Throwable t) {
                // Attach unknown fields even when parsing fails.
                message.setParsedUnknownFields(unknownFields.build());
                throw t;
            }
        }
        message.setParsedUnknownFields(unknownFields.build());
        return message;
    }
}
