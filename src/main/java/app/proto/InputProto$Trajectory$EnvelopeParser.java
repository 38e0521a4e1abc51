/*
 * Decodes an InputProto.Trajectory that mixes plain fields, a repeated int list and four pairs of
 * alternatives, each pair sharing one storage field. dataValue holds field 5 or 6 (dataCase),
 * integerField7 holds 7 or 8 (bitField1), compressedData holds 9 or 10 (bitField2) and dataValue2
 * holds 11 or 12 (bitField3). Each case field is set to the number of the field last read, so a
 * later member of a pair replaces the other. A sub-message read while that same member is already
 * held is merged into it. extensionRegistry collects field 16, unpacked or packed, and is sealed
 * on both exits.
 */
package app.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

public final class InputProto$Trajectory$EnvelopeParser extends AbstractParser<InputProto.Trajectory> {

	/**
	 * Parse a coded object.
	 * 
	 * @throws InvalidProtocolBufferException
	 *         Message data is invalid.
	 */
	@Override
	public final InputProto.Trajectory parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
		InputProto.Trajectory msg = new InputProto.Trajectory();
		// Throws if the registry is null.
		extensionRegistry.getClass();
		UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
		boolean done = false;
		int mutable_bitField0_ = 0;
		while(!done) {
			try {
				try {
					int tag;
					tag = input.readTag();
					// Left null unless the incoming field matches the member already held; a
					// non-null builder is what triggers a merge below.
					InputProto.PointerState.Builder subBuilder = null;
					InputProto.Trajectory.SplineData.CurveSplineBuilder subBuilder2 = null;
					InputProto.Trajectory.SplineData2.Builder subBuilder3 = null;
					if (tag == 0) {
						// End of input.
						done = true;
						break;
					}
					if (tag == 10) {
						msg.splineData = input.readBytes();
						continue;
					}
					if (tag == 16) {
						// readSInt32 applies zigzag decoding: wire 1 gives -1 and wire 2 gives 1.
						msg.bitField0 = input.readSInt32();
						continue;
					}
					if (tag == 29) {
						msg.offset = input.readFloat();
						continue;
					}
					if (tag == 37) {
						msg.scale = input.readFloat();
						continue;
					}
					if (tag == 42) {
						// If dataCase is 6 or unset, no builder is made and the new SplineData2
						// simply replaces whatever dataValue held.
						if (msg.dataCase == 5) {
							subBuilder3 = ((InputProto.Trajectory.SplineData2)msg.dataValue).toBuilder();
						}
						msg.dataValue = input.readMessage(InputProto.Trajectory.SplineData2.PARSER, extensionRegistry);
						if (subBuilder3 != null) {
							// The held value is the base and the new one is merged over it, so two
							// field 5 occurrences combine into one value by protobuf merge rules
							// instead of the later replacing the earlier.
							subBuilder3.mergeFrom((InputProto.Trajectory.SplineData2)msg.dataValue);
							msg.dataValue = subBuilder3.buildPartial();
						}
						msg.dataCase = 5;
						continue;
					}
					if (tag == 50) {
						if (msg.dataCase == 6) {
							subBuilder2 = ((InputProto.Trajectory.SplineData)msg.dataValue).toBuilder();
						}
						msg.dataValue = input.readMessage(InputProto.Trajectory.SplineData.PARSER, extensionRegistry);
						if (subBuilder2 != null) {
							subBuilder2.mergeFrom((InputProto.Trajectory.SplineData)msg.dataValue);
							msg.dataValue = subBuilder2.buildPartial();
						}
						msg.dataCase = 6;
						continue;
					}
					if (tag == 56) {
						// integerField7 carries either field 7's int, boxed, or field 8's
						// PointerState; bitField1 holds 7 or 8 to say which.
						msg.bitField1 = 7;
						msg.integerField7 = input.readRawVarint32();
						continue;
					}
					if (tag == 66) {
						if (msg.bitField1 == 8) {
							subBuilder = ((InputProto.PointerState)msg.integerField7).toBuilder();
						}
						msg.integerField7 = input.readMessage(InputProto.PointerState.PARSER, extensionRegistry);
						if (subBuilder != null) {
							subBuilder.mergeFrom((InputProto.PointerState)msg.integerField7);
							msg.integerField7 = subBuilder.buildPartial();
						}
						msg.bitField1 = 8;
						continue;
					}
					if (tag == 72) {
						msg.bitField2 = 9;
						msg.compressedData = input.readRawVarint32();
						continue;
					}
					if (tag == 82) {
						String sAux;
						// Field 10 shares compressedData with field 9's int; the string is read
						// first, so a UTF-8 failure leaves both bitField2 and compressedData
						// unchanged.
						sAux = input.readStringRequireUtf8();
						msg.bitField2 = 10;
						msg.compressedData = sAux;
						continue;
					}
					if (tag == 88) {
						msg.bitField3 = 11;
						msg.dataValue2 = input.readRawVarint32();
						continue;
					}
					if (tag == 98) {
						String sAux2;
						sAux2 = input.readStringRequireUtf8();
						msg.bitField3 = 12;
						msg.dataValue2 = sAux2;
						continue;
					}
					if (tag == 104) {
						msg.bitField02 = input.readRawVarint32();
						continue;
					}
					if (tag == 112) {
						msg.frameIndex = input.readRawVarint32();
						continue;
					}
					if (tag == 122) {
						msg.compressedData2 = input.readBytes();
						continue;
					}
					// Tag 128 is field 16 as a single varint ((16 << 3) | 0), and tag 130 below is
					// the same field packed; both append to extensionRegistry.
					if (tag == 128) {
						if ((mutable_bitField0_ & 1) == 0) {
							msg.extensionRegistry = msg.extensionRegistry.mutableCopyWithCapacity(10);
							mutable_bitField0_ |= 1;
						}
						((Internal.IntList) msg.extensionRegistry).addInt(input.readRawVarint32());
						continue;
					}
					if (tag == 130) {
						int length;
						length = input.readRawVarint32();
						int limit;
						limit = input.pushLimit(length);
						// The list is opened only for a non-empty run, so a zero-length packed
						// field 16 leaves it untouched.
						if ((mutable_bitField0_ & 1) == 0 
								&& input.getBytesUntilLimit() > 0) {
							msg.extensionRegistry = msg.extensionRegistry.mutableCopyWithCapacity(10);
							mutable_bitField0_ |= 1;
						}
						while(input.getBytesUntilLimit() > 0) {
							((Internal.IntList) msg.extensionRegistry).addInt(input.readRawVarint32());
						}
						input.popLimit(limit);
						continue;
					}
					if (!unknownFields.mergeFieldFrom(tag, input)) {
						done = true;
						break;
					}
				} catch (InvalidProtocolBufferException e) {
					e.setUnfinishedMessage(msg);
					throw e;
				} catch (IOException e) {
					InvalidProtocolBufferException out = new InvalidProtocolBufferException(e);
					out.setUnfinishedMessage(msg);
					throw out;
				}
			} catch (Throwable e) {
				// Seal the partial message before the error leaves.
				if ((mutable_bitField0_ & 1) != 0) {
					msg.extensionRegistry.makeImmutable();
				}
				msg.setParsedUnknownFields(unknownFields.build());
				throw e;
			}
		}
		if ((mutable_bitField0_ & 1) != 0) {
			msg.extensionRegistry.makeImmutable();
		}
		msg.setParsedUnknownFields(unknownFields.build());
		return msg;
	}

}
