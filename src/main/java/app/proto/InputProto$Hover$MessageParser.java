/*
 * Decodes protobuf wire-format bytes into a new InputProto.Hover, reading tags in a loop and
 * storing seven known fields directly on the message. Any other field goes to an UnknownFieldSet
 * builder, which is attached to the message both on normal return and before any exception is
 * rethrown.
 */
package app.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

public final class InputProto$Hover$MessageParser extends AbstractParser<InputProto.Hover> {
    @Override
    public final InputProto.Hover parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        InputProto.Hover hover = new InputProto.Hover();
        // Forces a NullPointerException on a null registry before any input is read.
        extensionRegistry.getClass();
        boolean done = false;
        UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
        // Reads tagged fields until the end of input or a tag the unknown-field builder does not
        // take
        while (!done) {
            try {
                try {
                    // A tag packs field number and wire type as (field << 3) | type, so 10 is
                    // field 1 of type 2 (length-delimited); 0 marks end of input.
                    int tag = input.readTag();
                    if (tag == 0) {
                        done = true;
                    } else if (tag == 10) {
                        // A repeated field number overwrites the earlier value, so the last
                        // occurrence wins.
                        hover.payload = input.readBytes();
                    } else if (tag == 18) {
                        hover.label = input.readStringRequireUtf8();
                    } else if (tag == 24) {
                        hover.unit = input.readRawVarint32();
                    } else if (tag == 33) {
                        // Tag 33 is field 4 of wire type 1: eight little-endian bytes
                        // reinterpreted as a double's bits.
                        hover.weight = Double.longBitsToDouble(
                                input.readRawLittleEndian64());
                    } else if (tag == 45) {
                        // Tags 45 and 53 are fields 5 and 6 of wire type 5, read as four-byte
                        // floats.
                        hover.pressure = input.readFloat();
                    } else if (tag == 53) {
                        hover.tilt = input.readFloat();
                    } else if (tag == 56) {
                        hover.pointerId =
                                input.readRawVarint32();
                    } else if (!unknownFieldsBuilder.mergeFieldFrom(tag, input)) {
                        done = true;
                    }
                } catch (InvalidProtocolBufferException e) {
                    e.setUnfinishedMessage(hover);
                    throw e;
                } catch (IOException e) {
                    // The IOException is wrapped so only InvalidProtocolBufferException leaves this
                    // method, carrying the partial message.
                    InvalidProtocolBufferException exception =
                            new InvalidProtocolBufferException(e);
                    exception.setUnfinishedMessage(hover);
                    throw exception;
                }
            } catch (Throwable e) {
                // Attaching the unknown fields read so far lets the unfinished message carried by
                // the exception include them.
                hover.setParsedUnknownFields(unknownFieldsBuilder.build());
                throw e;
            }
        }
        hover.setParsedUnknownFields(unknownFieldsBuilder.build());
        return hover;
    }
}
