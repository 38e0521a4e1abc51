/*
 * Decodes a CanvasProto.Brush7 with three string fields from protobuf wire data, reading tags
 * until the input ends. Fields it does not list go into an unknown-field set, which is attached to
 * the message on both success and failure. Read errors carry the partial message.
 */
package app.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

public final class ThreeStringParser extends AbstractParser<CanvasProto.Brush7> {
    @Override
    public final CanvasProto.Brush7 parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        CanvasProto.Brush7 m = new CanvasProto.Brush7();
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
                        // Tags 10, 18 and 26 are fields 1, 2 and 3 with wire type 2. A repeated
                        // occurrence overwrites the earlier one, so the last value in the input
                        // wins.
                        m.valueA = input.readString();
                    } else if (tag == 18) {
                        m.valueB = input.readString();
                    } else if (tag == 26) {
                        m.valueC = input.readString();
                    } else if (!builder.mergeFieldFrom(tag, input)) {
                        // mergeFieldFrom returns false on an end-group tag, which stops the loop.
                        done = true;
                    }
                } catch (InvalidProtocolBufferException e) {
                    e.setUnfinishedMessage(m);
                    throw e;
                } catch (IOException e2) {
                    InvalidProtocolBufferException e3 = new InvalidProtocolBufferException(e2);
                    e3.setUnfinishedMessage(m);
                    throw e3;
                }
            } catch (Throwable th) {
                // Attaching the unknown fields before rethrowing means the message referenced by
                // the exception holds every field read up to the failure.
                m.setParsedUnknownFields(builder.build());
                throw th;
            }
        }
        m.setParsedUnknownFields(builder.build());
        return m;
    }
}
