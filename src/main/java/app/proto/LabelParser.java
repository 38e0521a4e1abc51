/*
 * Decodes a Config message holding three length-delimited fields, numbered 1 to 3, each kept as
 * raw bytes with no UTF-8 check. Unknown fields are collected and attached on both the normal and
 * the exception path.
 */
package app.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

/** Reads an {@link InputProto.Config} message from its wire format. */
public final class LabelParser extends AbstractParser<InputProto.Config> {
    @Override
    public final InputProto.Config parsePartialFrom(CodedInputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        InputProto.Config config = new InputProto.Config();
        registry.getClass();
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        boolean read = false;
        while (!read) {
            try {
                try {
                    int tag = input.readTag();
                    if (tag == 0) {
                        read = true;
                    } else if (tag == 10) {
                        // Tags 10, 18 and 26 are fields 1, 2 and 3 with wire type 2; a later copy
                        // of the same tag replaces the earlier bytes.
                        config.firstType = input.readBytes();
                    } else if (tag == 18) {
                        config.secondType = input.readBytes();
                    } else if (tag == 26) {
                        config.thirdType = input.readBytes();
                    } else if (!unknownFields.mergeFieldFrom(tag, input)) {
                        // An end-group tag makes mergeFieldFrom return false and stops the loop,
                        // as tag 0 does at end of input.
                        read = true;
                    }
                } catch (InvalidProtocolBufferException e) {
                    e.setUnfinishedMessage(config);
                    throw e;
                } catch (IOException ioException) {
                    InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(ioException);
                    wrapped.setUnfinishedMessage(config);
                    throw wrapped;
                }
            } catch (Throwable t) {
                config.setParsedUnknownFields(unknownFields.build());
                throw t;
            }
        }
        config.setParsedUnknownFields(unknownFields.build());
        return config;
    }
}
