/*
 * Decodes a CanvasProto.Emboss from protobuf wire input. Field 1 is read as a UTF-8 string into
 * label, and field 2 as repeated zigzag-encoded signed ints into values, accepted both one per tag
 * and as packed runs. Bit 2 of mutableBits records that this call copied values into a mutable
 * list, and only then is it frozen with makeImmutable. Unrecognised fields are kept in an
 * UnknownFieldSet.
 */
package app.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

public final class PackedIntsParser extends AbstractParser<CanvasProto.Emboss> {
    @Override
    public final CanvasProto.Emboss parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        CanvasProto.Emboss defaultInstance = new CanvasProto.Emboss();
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
                            // A repeated tag 10 replaces label. Invalid UTF-8 throws, and the
                            // partial message is attached below.
                            defaultInstance.label = input.readStringRequireUtf8();
                            continue;
                        } else if (readTag == 16) {
                            // Tag 16 is field 2 with wire type 0, one value per tag. readSInt32
                            // undoes zigzag encoding, so a raw varint 3 becomes -2 and 4 becomes
                            // 2.
                            if ((mutableBits & 2) == 0) {
                                // mutableCopyWithCapacity copies the current values into a mutable
                                // list with room for ten, and the bit keeps later tags from
                                // copying again.
                                defaultInstance.values = defaultInstance.values.mutableCopyWithCapacity(10);
                                mutableBits |= 2;
                            }
                            ((Internal.IntList) defaultInstance.values).addInt(input.readSInt32());
                            continue;
                        } else if (readTag == 18) {
                            // The old limit is passed back to popLimit after the run. An empty run
                            // creates no list.
                            int pushLimit = input.pushLimit(input.readRawVarint32());
                            if ((mutableBits & 2) == 0 && input.getBytesUntilLimit() > 0) {
                                defaultInstance.values = defaultInstance.values.mutableCopyWithCapacity(10);
                                mutableBits |= 2;
                            }
                            while (input.getBytesUntilLimit() > 0) {
                                ((Internal.IntList) defaultInstance.values).addInt(input.readSInt32());
                            }
                            input.popLimit(pushLimit);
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
                    // Wraps a plain IOException so it carries the partial message like a decoding
                    // error.
                    InvalidProtocolBufferException invalidProtocolException = new InvalidProtocolBufferException(ioException);
                    invalidProtocolException.setUnfinishedMessage(defaultInstance);
                    throw invalidProtocolException;
                }
            } catch (Throwable throwable) {
                // Makes immutable only a list this call created, on the failing path as well as
                // the normal one.
                if ((mutableBits & 2) != 0) {
                    defaultInstance.values.makeImmutable();
                }
                defaultInstance.setParsedUnknownFields(newBuilder.build());
                throw throwable;
            }
        }
        if ((mutableBits & 2) != 0) {
            defaultInstance.values.makeImmutable();
        }
        defaultInstance.setParsedUnknownFields(newBuilder.build());
        return defaultInstance;
    }
}
