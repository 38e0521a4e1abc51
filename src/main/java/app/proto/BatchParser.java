/*
 * Decodes one Payload message from a protobuf CodedInputStream, looping over tags until input ends
 * or an end-group tag stops unknown-field skipping. Field 1 becomes a UTF-8 string, and each field
 * 2 submessage is decoded by the PointerEvent2 parser and appended to a samples list. Fields it
 * does not know are kept in an UnknownFieldSet that is attached to the payload whether parsing
 * finishes or fails. On failure the partly filled payload travels inside the thrown exception.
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

/** Reads an {@link InputProto.Payload} message from its wire format. */
public final class BatchParser extends AbstractParser<InputProto.Payload> {
    @Override
    public final InputProto.Payload parsePartialFrom(CodedInputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        InputProto.Payload payload = new InputProto.Payload();
        // Throws NullPointerException for a null registry before any byte is consumed.
        registry.getClass();
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        boolean read = false;
        // bit 1: the samples list was allocated here and is sealed when parsing ends
        int bitField = 0;
        while (!read) {
            try {
                try {
                    int tag = input.readTag();
                    // readTag gives 0 at end of input, so an empty stream yields a payload with no
                    // fields set.
                    if (tag == 0) {
                        read = true;
                    } else if (tag == 10) {
                        // Tag 10 is field 1 with wire type 2 (1 << 3 | 2); invalid UTF-8 makes
                        // this read throw, and a repeated tag 10 overwrites the earlier string.
                        String value = input.readStringRequireUtf8();
                        payload.value = value;
                    } else if (tag == 18) {
                        if ((bitField & 1) == 0) {
                            payload.samples = new ArrayList();
                            bitField |= 1;
                        }
                        // Each tag 18 (field 2, length-delimited) appends one element, so wire
                        // order is kept.
                        payload.samples.add((InputProto.PointerEvent2)
                                input.readMessage(InputProto.PointerEvent2.PARSER, registry));
                    } else if (!unknownFields.mergeFieldFrom(tag, input)) {
                        // mergeFieldFrom returns false only for an end-group tag, which ends this
                        // message.
                        read = true;
                    }
                } catch (InvalidProtocolBufferException e) {
                    e.setUnfinishedMessage(payload);
                    throw e;
                } catch (IOException ioException) {
                    // The method may only throw InvalidProtocolBufferException, so a checked
                    // IOException is wrapped and given the partly built payload.
                    InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(ioException);
                    wrapped.setUnfinishedMessage(payload);
                    throw wrapped;
                }
            } catch (Throwable t) {
                // Runs for any failure, so the payload carried by the exception still has its list
                // sealed and its unknown fields attached.
                if ((bitField & 1) != 0) {
                    payload.samples = Collections.unmodifiableList(payload.samples);
                }

                payload.setParsedUnknownFields(unknownFields.build());
                throw t;
            }
        }
        if ((bitField & 1) != 0) {
            payload.samples = Collections.unmodifiableList(payload.samples);
        }

        payload.setParsedUnknownFields(unknownFields.build());
        return payload;
    }
}
