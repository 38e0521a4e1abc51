/*
 * Decodes a CanvasProto.ClipStyle with a label and a description string from protobuf wire data.
 * Other fields are kept in an unknown-field set that is attached to the message whether parsing
 * finishes or fails.
 */
package app.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

public final class TwoStringParser extends AbstractParser<CanvasProto.ClipStyle> {
    @Override
    public final CanvasProto.ClipStyle parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        CanvasProto.ClipStyle m = new CanvasProto.ClipStyle();
        // Calling getClass throws NullPointerException right away if the registry passed in is
        // null.
        extensionRegistry.getClass();
        UnknownFieldSet.Builder builder = UnknownFieldSet.newBuilder();
        boolean done = false;
        while (!done) {
            try {
                try {
                    int tag = input.readTag();
                    if (tag == 0) {
                        done = true;
                    } else if (tag == 10) {
                        // Tag 10 is field 1 and tag 18 is field 2, both length-delimited. A label
                        // sent twice keeps the later string.
                        m.label = input.readString();
                    } else if (tag == 18) {
                        m.description = input.readString();
                    } else if (!builder.mergeFieldFrom(tag, input)) {
                        // mergeFieldFrom returns false on an end-group tag, which ends parsing
                        // early.
                        done = true;
                    }
                } catch (InvalidProtocolBufferException e) {
                    e.setUnfinishedMessage(m);
                    throw e;
                } catch (IOException e2) {
                    // Non-protobuf I/O errors are wrapped so that they too carry the partial
                    // message.
                    InvalidProtocolBufferException e3 = new InvalidProtocolBufferException(e2);
                    e3.setUnfinishedMessage(m);
                    throw e3;
                }
            } catch (Throwable th) {
                m.setParsedUnknownFields(builder.build());
                throw th;
            }
        }
        // This is reached only after tag 0 or an end-group tag. The set is empty if every tag
        // matched.
        m.setParsedUnknownFields(builder.build());
        return m;
    }
}
