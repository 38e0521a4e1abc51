/*
 * Builds a CanvasProto.Bounds from wire data made of sixteen float fields, numbered 1 to 16, each
 * sent with wire type 5 as four little-endian bytes. Each tag sets one of m00_ through m33_, and a
 * repeated tag overwrites, so the last value wins. The message has no lists or sub-messages. Other
 * tags become unknown fields, which are attached on success and before any exception leaves.
 */
package app.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

public final class MetricsParser extends AbstractParser<app.proto.CanvasProto.Bounds> {

    @Override
    public final app.proto.CanvasProto.Bounds parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        app.proto.CanvasProto.Bounds message = new app.proto.CanvasProto.Bounds();
        // A null registry throws NullPointerException here.
        extensionRegistry.getClass();
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        boolean done = false;

        while (!done) {
            try {
                try {
                    int tag = input.readTag();
                    // Each case label is (field << 3) | 5, so consecutive fields differ by 8:
                    // field 1 is 13, field 2 is 21, and so on up to field 16 at 133.
                    switch (tag) {
                        case 0:
                            done = true;
                            break;

                        // Tag 13 = 1 << 3 | 5, field 1.
                        case 13:
                            float f1 = input.readFloat();

                            message.m00_ = f1;
                            break;

                        case 21:
                            float f2 = input.readFloat();

                            message.m01_ = f2;
                            break;

                        case 29:
                            float f3 = input.readFloat();

                            message.m02_ = f3;
                            break;

                        case 37:
                            float f4 = input.readFloat();

                            message.m03_ = f4;
                            break;

                        // Tag 45 is field 6 (6 << 3 | 5).
                        case 45:
                            float f5 = input.readFloat();

                            message.m10_ = f5;
                            break;

                        case 53:
                            float f6 = input.readFloat();

                            message.m11_ = f6;
                            break;

                        case 61:
                            float f7 = input.readFloat();

                            message.m12_ = f7;
                            break;

                        case 69:
                            float f8 = input.readFloat();

                            message.m13_ = f8;
                            break;

                        // Tag 77 is field 10 (10 << 3 | 5).
                        case 77:
                            float f9 = input.readFloat();

                            message.m20_ = f9;
                            break;

                        case 85:
                            float f10 = input.readFloat();

                            message.m21_ = f10;
                            break;

                        case 93:
                            float f11 = input.readFloat();

                            message.m22_ = f11;
                            break;

                        case 101:
                            float f12 = input.readFloat();

                            message.m23_ = f12;
                            break;

                        case 109:
                            float f13 = input.readFloat();

                            message.m30_ = f13;
                            break;

                        case 117:
                            float f14 = input.readFloat();

                            message.m31_ = f14;
                            break;

                        // Tag 125 is field 15 (15 << 3 | 5).
                        case 125:
                            float f15 = input.readFloat();

                            message.m32_ = f15;
                            break;

                        // Tag 133 is field 16 (16 << 3 | 5). From field 16 on, the tag takes two
                        // varint bytes on the wire, which readTag decodes like any other tag.
                        case 133:
                            float f16 = input.readFloat();

                            message.m33_ = f16;
                            break;

                        // A float field sent with another wire type is not matched and ends up
                        // here; for example, field 1 sent as a varint arrives as tag 8.
                        default:
                            // A false result means an end-group tag, which stops the loop.
                            if (!unknownFields.mergeFieldFrom(tag, input)) {
                                done = true;
                            }
                            break;
                    }


                } catch (InvalidProtocolBufferException e) {
                    // Any floats already read stay on the message attached to the exception.
                    e.setUnfinishedMessage(message);
                    throw e;
                } catch (IOException e) {
                    // Wrapping keeps the declared exception type and still carries the partial
                    // message.
                    InvalidProtocolBufferException invalidProtocolException = new InvalidProtocolBufferException(e);
                    invalidProtocolException.setUnfinishedMessage(message);
                    throw invalidProtocolException;
                }
            } catch (Throwable t) {
                // Attach unknown fields even when parsing fails.
                message.setParsedUnknownFields(unknownFields.build());
                throw t;
            }
        }
        // Unknown fields are attached after the loop, as on the failure path.
        message.setParsedUnknownFields(unknownFields.build());
        return message;
    }
}
