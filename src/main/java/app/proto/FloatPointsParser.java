/*
 * Decodes a CanvasProto.Brush2 from protobuf wire input. Three repeated float fields go into
 * xValues, yValues and zValues, and a repeated 32-bit varint field goes into indices. A UTF-8
 * string goes into name and a single float into weight. Each repeated field is accepted both as
 * single values and as packed runs, and both forms append to the same list. Bits 1, 2, 4 and 8 of
 * mutableBits record which lists this call copied into mutable ones; only those are frozen with
 * makeImmutable, and unrecognised fields are kept in an UnknownFieldSet.
 */
package app.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

public final class FloatPointsParser extends AbstractParser<CanvasProto.Brush2> {
    @Override
    public final CanvasProto.Brush2 parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        CanvasProto.Brush2 brush2 = new CanvasProto.Brush2();
        // Calling getClass on a null registry throws NullPointerException before any input is
        // read.
        extensionRegistryLite.getClass();
        UnknownFieldSet.Builder newBuilder = UnknownFieldSet.newBuilder();
        boolean done = false;
        int mutableBits = 0;
        while (!done) {
            try {
                try {
                    int readTag = codedInputStream.readTag();
                    // Repeated fields arrive either packed (length-delimited) or as single values.
                    switch (readTag) {
                        // readTag returns 0 at end of input; the break leaves the switch and sets
                        // done.
                        case 0:
                            break;
                        // Tag 10 is field 1, length-delimited: a packed run of fixed 4-byte
                        // floats. The varint length becomes a temporary limit, so a length of 12
                        // yields three floats, and popLimit restores the outer limit that
                        // pushLimit returned.
                        case 10:
                            int xLimit = codedInputStream.pushLimit(codedInputStream.readRawVarint32());
                            // The list is copied only if the run has bytes, so an empty packed run
                            // leaves xValues untouched and bit 1 unset.
                            if ((mutableBits & 1) == 0 && codedInputStream.getBytesUntilLimit() > 0) {
                                // mutableCopyWithCapacity returns a mutable copy of the current
                                // list with room for ten elements. The bit stops later tags from
                                // copying it again.
                                brush2.xValues = brush2.xValues.mutableCopyWithCapacity(10);
                                mutableBits |= 1;
                            }
                            while (codedInputStream.getBytesUntilLimit() > 0) {
                                ((Internal.FloatList) brush2.xValues).addFloat(codedInputStream.readFloat());
                            }
                            codedInputStream.popLimit(xLimit);
                            continue;
                        // Tag 13 is field 1 with wire type 5: one 4-byte float per tag, appended
                        // after any values already read, whether packed or single.
                        case 13:
                            if ((mutableBits & 1) == 0) {
                                brush2.xValues = brush2.xValues.mutableCopyWithCapacity(10);
                                mutableBits |= 1;
                            }
                            ((Internal.FloatList) brush2.xValues).addFloat(codedInputStream.readFloat());
                            continue;
                        // Tags 18 and 21 repeat the same pair of forms for field 2 into yValues
                        // under bit 2, and tags 26 and 29 do the same for field 3 into zValues
                        // under bit 4.
                        case 18:
                            int yLimit = codedInputStream.pushLimit(codedInputStream.readRawVarint32());
                            if ((mutableBits & 2) == 0 && codedInputStream.getBytesUntilLimit() > 0) {
                                brush2.yValues = brush2.yValues.mutableCopyWithCapacity(10);
                                mutableBits |= 2;
                            }
                            while (codedInputStream.getBytesUntilLimit() > 0) {
                                ((Internal.FloatList) brush2.yValues).addFloat(codedInputStream.readFloat());
                            }
                            codedInputStream.popLimit(yLimit);
                            continue;
                        case 21:
                            if ((mutableBits & 2) == 0) {
                                brush2.yValues = brush2.yValues.mutableCopyWithCapacity(10);
                                mutableBits |= 2;
                            }
                            ((Internal.FloatList) brush2.yValues).addFloat(codedInputStream.readFloat());
                            continue;
                        case 26:
                            int zLimit = codedInputStream.pushLimit(codedInputStream.readRawVarint32());
                            if ((mutableBits & 4) == 0 && codedInputStream.getBytesUntilLimit() > 0) {
                                brush2.zValues = brush2.zValues.mutableCopyWithCapacity(10);
                                mutableBits |= 4;
                            }
                            while (codedInputStream.getBytesUntilLimit() > 0) {
                                ((Internal.FloatList) brush2.zValues).addFloat(codedInputStream.readFloat());
                            }
                            codedInputStream.popLimit(zLimit);
                            continue;
                        case 29:
                            if ((mutableBits & 4) == 0) {
                                brush2.zValues = brush2.zValues.mutableCopyWithCapacity(10);
                                mutableBits |= 4;
                            }
                            ((Internal.FloatList) brush2.zValues).addFloat(codedInputStream.readFloat());
                            continue;
                        // Tag 32 is field 4, wire type 0, one varint; tag 34 is its packed form.
                        case 32:
                            if ((mutableBits & 8) == 0) {
                                brush2.indices = brush2.indices.mutableCopyWithCapacity(10);
                                mutableBits |= 8;
                            }
                            Internal.IntList indices = brush2.indices;
                            CodedInputStream decoder = codedInputStream;
                            ((Internal.IntList) indices).addInt(decoder.readRawVarint32());
                            continue;
                        // Packed indices are measured in bytes, not elements: a run of length 4
                        // holding the varints 1, 2 and 300 adds three ints, since 300 takes two
                        // bytes.
                        case 34:
                            int indicesLimit = codedInputStream.pushLimit(codedInputStream.readRawVarint32());
                            if ((mutableBits & 8) == 0 && codedInputStream.getBytesUntilLimit() > 0) {
                                brush2.indices = brush2.indices.mutableCopyWithCapacity(10);
                                mutableBits |= 8;
                            }
                            while (codedInputStream.getBytesUntilLimit() > 0) {
                                ((Internal.IntList) brush2.indices).addInt(codedInputStream.readRawVarint32());
                            }
                            codedInputStream.popLimit(indicesLimit);
                            continue;
                        // Tag 42 is field 5, a length-delimited UTF-8 string; a repeated tag
                        // replaces the earlier name.
                        case 42:
                            brush2.name = codedInputStream.readStringRequireUtf8();
                            continue;
                        // Tag 53 is field 6 with wire type 5, a single 4-byte float; the last
                        // occurrence wins.
                        case 53:
                            brush2.weight = codedInputStream.readFloat();
                            continue;
                        // Any other tag is stored in the unknown-field set. mergeFieldFrom returns
                        // false for an end-group tag, which breaks out of the switch and sets
                        // done.
                        default:
                            if (!newBuilder.mergeFieldFrom(readTag, codedInputStream)) {
                                break;
                            }
                            continue;
                    }
                    done = true;
                } catch (InvalidProtocolBufferException e) {
                    // The partial message is attached before the outer catch freezes its lists, so
                    // the object seen through getUnfinishedMessage is the same one, finished.
                    e.setUnfinishedMessage(brush2);
                    throw e;
                } catch (IOException ioException) {
                    // A plain IOException is wrapped so it can carry the partial message like a
                    // decoding error.
                    InvalidProtocolBufferException invalidProtocolException = new InvalidProtocolBufferException(ioException);
                    invalidProtocolException.setUnfinishedMessage(brush2);
                    throw invalidProtocolException;
                }
            } catch (Throwable throwable) {
                // Makes immutable only the lists this call created, on both the failing and the
                // normal path.
                if ((mutableBits & 1) != 0) {
                    brush2.xValues.makeImmutable();
                }
                if ((mutableBits & 2) != 0) {
                    brush2.yValues.makeImmutable();
                }
                if ((mutableBits & 4) != 0) {
                    brush2.zValues.makeImmutable();
                }
                if ((mutableBits & 8) != 0) {
                    brush2.indices.makeImmutable();
                }
                brush2.setParsedUnknownFields(newBuilder.build());
                throw throwable;
            }
        }
        // A list whose bit is unset keeps the value the constructor gave it, and makeImmutable is
        // not called on it here.
        if ((mutableBits & 1) != 0) {
            brush2.xValues.makeImmutable();
        }
        if ((mutableBits & 2) != 0) {
            brush2.yValues.makeImmutable();
        }
        if ((mutableBits & 4) != 0) {
            brush2.zValues.makeImmutable();
        }
        if ((mutableBits & 8) != 0) {
            brush2.indices.makeImmutable();
        }
        brush2.setParsedUnknownFields(newBuilder.build());
        return brush2;
    }
}
