/*
 * Decodes a CanvasProto.Brush6 from protobuf wire data. Scalar fields are overwritten on repeat,
 * while the two repeated fields, points (bytes) and tags (strings), are appended to. Each list is
 * created on its first element during this call and tracked in a local bit mask. Before returning
 * or rethrowing, every list that was created is wrapped read-only and the unknown fields are
 * attached, so callers see fixed lists on both paths.
 */
package app.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

public final class RepeatedFieldParser extends AbstractParser<CanvasProto.Brush6> {
    @Override
    public final CanvasProto.Brush6 parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        CanvasProto.Brush6 m = new CanvasProto.Brush6();
        // Calling getClass throws NullPointerException right away if the registry passed in is
        // null.
        extensionRegistry.getClass();
        UnknownFieldSet.Builder builder = UnknownFieldSet.newBuilder();
        // bit 16: points list allocated, bit 32: tags list allocated
        int mutable_bitField0_ = 0;
        boolean done = false;
        while (!done) {
            try {
                try {
                    int tag = input.readTag();
                    // A tag is the field number shifted left by three plus the wire type. So 10 is
                    // field 1 length-delimited, 21 is field 2 fixed32, and 32 is field 4 varint.
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10:
                            m.name = input.readString();
                            break;
                        case 21:
                            m.pointX = input.readFloat();
                            break;
                        case 29:
                            m.pointY = input.readFloat();
                            break;
                        case 32:
                            m.type = input.readInt32();
                            break;
                        case 42:
                            // Only the first field-5 element replaces the message's initial points
                            // value with a new ArrayList, and later elements append to it. Two
                            // field-5 entries therefore give a two-element list in wire order.
                            if ((mutable_bitField0_ & 16) != 16) {
                                m.points = new ArrayList();
                                mutable_bitField0_ |= 16;
                            }
                            m.points.add(input.readBytes());
                            break;
                        case 50:
                            // The string is read before the list is created, so a failed read
                            // leaves tags unallocated.
                            String s = input.readString();
                            if ((mutable_bitField0_ & 32) != 32) {
                                m.tags = new LazyStringArrayList();
                                mutable_bitField0_ |= 32;
                            }
                            m.tags.add(s);
                            break;
                        case 58:
                            // Field 7 holds a single bytes value, so unlike points, a second
                            // occurrence replaces the first.
                            m.color = input.readBytes();
                            break;
                        case 66:
                            m.title = input.readString();
                            break;
                        case 77:
                            m.scaleX = input.readFloat();
                            break;
                        case 85:
                            m.scaleY = input.readFloat();
                            break;
                        case 88:
                            // Tag 88 is field 11 as a varint bool, and tag 96 is field 12 as an
                            // int32 varint.
                            m.enabled = input.readBool();
                            break;
                        case 96:
                            m.blendMode = input.readInt32();
                            break;
                        default:
                            // mergeFieldFrom returns false on an end-group tag, which ends the
                            // loop. Otherwise the field is kept as unknown and parsing continues.
                            if (!builder.mergeFieldFrom(tag, input)) {
                                done = true;
                                break;
                            }
                            continue;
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
                // The lists are wrapped even on failure, so the partial message attached to the
                // exception holds read-only lists.
                if ((mutable_bitField0_ & 16) == 16) {
                    m.points = Collections.unmodifiableList(m.points);
                }
                if ((mutable_bitField0_ & 32) == 32) {
                    m.tags = m.tags.getUnmodifiableView();
                }
                m.setParsedUnknownFields(builder.build());
                throw th;
            }
        }
        // Only lists created during this call are wrapped. A field that received no elements keeps
        // its initial value.
        if ((mutable_bitField0_ & 16) == 16) {
            m.points = Collections.unmodifiableList(m.points);
        }
        if ((mutable_bitField0_ & 32) == 32) {
            m.tags = m.tags.getUnmodifiableView();
        }
        m.setParsedUnknownFields(builder.build());
        return m;
    }
}
