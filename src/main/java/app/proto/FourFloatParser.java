/*
 * Decodes a CanvasProto.Filter from protobuf wire data by reading tags until the input ends. Four
 * float fields are stored on the message, and every other field is collected into an unknown-field
 * set. On a read error, the partly filled message is attached to the thrown exception. On both the
 * success path and the error path, the collected unknown fields are set on the message before it
 * leaves the method.
 */
package app.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

public final class FourFloatParser extends AbstractParser<CanvasProto.Filter> {
    @Override
    public final CanvasProto.Filter parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        CanvasProto.Filter m = new CanvasProto.Filter();
        // Calling getClass throws NullPointerException right away if the registry passed in is
        // null.
        extensionRegistry.getClass();
        UnknownFieldSet.Builder builder = UnknownFieldSet.newBuilder();
        boolean done = false;
        while (!done) {
            try {
                try {
                    int tag = input.readTag();
                    // readTag returns 0 at the end of the input, and that ends the loop normally.
                    if (tag == 0) {
                        done = true;
                    } else if (tag == 13) {
                        // Tag 13 is field 1 with wire type 5 (fixed 32-bit), since 1<<3|5 = 13.
                        // Tags 21, 29 and 37 are fields 2, 3 and 4 in the same way. If a field
                        // appears twice, the later value overwrites the earlier one.
                        m.posX = input.readFloat();
                    } else if (tag == 21) {
                        m.posY = input.readFloat();
                    } else if (tag == 29) {
                        m.posZ = input.readFloat();
                    } else if (tag == 37) {
                        m.time = input.readFloat();
                    } else if (!builder.mergeFieldFrom(tag, input)) {
                        // mergeFieldFrom returns false on an end-group tag, which stops parsing.
                        // Any other unmatched tag is stored in the builder and the loop continues.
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
                // The unknown fields are attached before rethrowing, so the message held by the
                // exception carries everything read so far.
                m.setParsedUnknownFields(builder.build());
                throw th;
            }
        }
        m.setParsedUnknownFields(builder.build());
        return m;
    }
}
