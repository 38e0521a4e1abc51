package app.proto;

import ink.AbstractParser;
import ink.CodedInputStream;
import ink.ExtensionRegistryLite;
import ink.InvalidProtocolBufferException;
import ink.UnknownFieldSet;

import java.io.IOException;

/**
 * Parses LayerOptions. Tags 10 and 18 are length-delimited strings. Tags 24 and 56 are varint
 * fields 3 and 7. Tag 33 is field 4 as fixed 64-bit, and tags 45 and 53 are fields 5 and 6 as
 * fixed 32-bit floats.
 */
public final class MixedFieldParser extends AbstractParser<CanvasProto.LayerOptions> {
    @Override
    public final CanvasProto.LayerOptions parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        CanvasProto.LayerOptions m = new CanvasProto.LayerOptions();
        extensionRegistry.getClass();
        UnknownFieldSet.Builder builder = UnknownFieldSet.newBuilder();
        boolean done = false;
        while (!done) {
            try {
                try {
                    int tag = input.readTag();
                    // Tag 0 means the input has ended.
                    if (tag == 0) {
                        done = true;
                    } else if (tag == 10) {
                        m.name = input.readString();
                    } else if (tag == 18) {
                        m.unit = input.readString();
                    } else if (tag == 24) {
                        m.unitValue = ((CodedInputStream.ArrayDecoder) input).readInt32();
                    } else if (tag == 33) {
                        // The 64 raw bits are reinterpreted as an IEEE 754 double, not converted
                        // numerically.
                        m.scale = Double.longBitsToDouble(((CodedInputStream.ArrayDecoder) input).readFixed64());
                    } else if (tag == 45) {
                        m.offset = input.readFloat();
                    } else if (tag == 53) {
                        m.precision = input.readFloat();
                    } else if (tag == 56) {
                        m.count = ((CodedInputStream.ArrayDecoder) input).readInt32();
                    } else if (!builder.mergeFieldFrom(tag, input)) {
                        done = true;
                    }
                } catch (InvalidProtocolBufferException e) {
                    e.unfinishedMessage = m;
                    throw e;
                } catch (IOException e2) {
                    InvalidProtocolBufferException e3 = new InvalidProtocolBufferException(e2);
                    e3.unfinishedMessage = m;
                    throw e3;
                }
            } catch (Throwable th) {
                m.unknownFields = builder.build();
                throw th;
            }
        }
        m.unknownFields = builder.build();
        return m;
    }
}
