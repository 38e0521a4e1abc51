/*
 * Decodes an InputProto.Stroke2 made of four numeric lists and two scalars. xs, ys and pressures
 * hold floats from fields 1 to 3, times holds varints from field 4, alpha is a float from field 6
 * and name is a UTF-8 string from field 5. Each list accepts both unpacked values (wire type 5 or
 * 0, one per tag) and packed runs (wire type 2), and both forms may mix in one stream, appending
 * in arrival order. One bit per list in mutable_bitField0_ (1 xs, 2 ys, 4 pressures, 8 times)
 * records that the list was opened, and only opened lists are sealed on exit.
 */
package app.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

public final class InputProto$Stroke2$StatsParser extends AbstractParser<InputProto.Stroke2> {

	/**
	 * Parse a coded object.
	 * 
	 * @throws InvalidProtocolBufferException
	 *         Message data is invalid.
	 */
	@Override
	public final InputProto.Stroke2 parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
		InputProto.Stroke2 msg = new InputProto.Stroke2();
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
					if (tag == 0) {
						// End of input.
						done = true;
						break;
					}
					// Within the switch, continue goes straight to the next tag while break only
					// leaves the switch; both lead back to the while test, which ends the loop
					// only when done was set.
					switch(tag) {
					// Tag 53 is field 6 with wire type 5 ((6 << 3) | 5): four bytes read as a
					// float.
					case 53:
						msg.alpha = input.readFloat();
						continue;
					case 34:
						// Packed times: the limit bounds the run, and varints are read until its
						// bytes are used up; a zero-length run opens nothing.
						int length = input.readRawVarint32();
						int limit = input.pushLimit(length);
						if ((mutable_bitField0_ & 8) == 0 
								&& input.getBytesUntilLimit() > 0) {
							msg.times = msg.times.mutableCopyWithCapacity(10);
							mutable_bitField0_ |= 8;
						}
						while(input.getBytesUntilLimit() > 0) {
							((Internal.IntList) msg.times).addInt(input.readRawVarint32());
						}
						input.popLimit(limit);
						break;
					case 32:
						if ((mutable_bitField0_ & 8) == 0) {
							msg.times = msg.times.mutableCopyWithCapacity(10);
							mutable_bitField0_ |= 8;
						}
						((Internal.IntList) msg.times).addInt(input.readRawVarint32());
						continue;
					case 29:
						if ((mutable_bitField0_ & 4) == 0) {
							msg.pressures = msg.pressures.mutableCopyWithCapacity(10);
							mutable_bitField0_ |= 4;
						}
						((Internal.FloatList) msg.pressures).addFloat(input.readFloat());
						continue;
					// Packed floats take four bytes each, so a run of length 8 yields two
					// pressures; a length that is not a multiple of four makes the last readFloat
					// pass the limit and throw.
					case 26:
						int length2 = input.readRawVarint32();
						int limit2 = input.pushLimit(length2);
						if ((mutable_bitField0_ & 4) == 0 
								&& input.getBytesUntilLimit() > 0) {
							msg.pressures = msg.pressures.mutableCopyWithCapacity(10);
							mutable_bitField0_ |= 4;
						}
						while(input.getBytesUntilLimit() > 0) {
							((Internal.FloatList) msg.pressures).addFloat(input.readFloat());
						}
						// popLimit must follow every pushLimit; otherwise later fields would be
						// read against the run's limit.
						input.popLimit(limit2);
						break;
					case 21:
						if ((mutable_bitField0_ & 2) == 0) {
							msg.ys = msg.ys.mutableCopyWithCapacity(10);
							mutable_bitField0_ |= 2;
						}
						((Internal.FloatList) msg.ys).addFloat(input.readFloat());
						continue;
					case 18:
						int length3 = input.readRawVarint32();
						int limit3 = input.pushLimit(length3);
						if ((mutable_bitField0_ & 2) == 0 
								&& input.getBytesUntilLimit() > 0) {
							msg.ys = msg.ys.mutableCopyWithCapacity(10);
							mutable_bitField0_ |= 2;
						}
						while(input.getBytesUntilLimit() > 0) {
							((Internal.FloatList) msg.ys).addFloat(input.readFloat());
						}
						input.popLimit(limit3);
						break;
					case 13:
						if ((mutable_bitField0_ & 1) == 0) {
							msg.xs = msg.xs.mutableCopyWithCapacity(10);
							mutable_bitField0_ |= 1;
						}
						((Internal.FloatList) msg.xs).addFloat(input.readFloat());
						continue;
					case 10:
						int length4 = input.readRawVarint32();
						int limit4 = input.pushLimit(length4);
						if ((mutable_bitField0_ & 1) == 0 
								&& input.getBytesUntilLimit() > 0) {
							msg.xs = msg.xs.mutableCopyWithCapacity(10);
							mutable_bitField0_ |= 1;
						}
						while(input.getBytesUntilLimit() > 0) {
							((Internal.FloatList) msg.xs).addFloat(input.readFloat());
						}
						input.popLimit(limit4);
						break;
					case 42:
						msg.name = input.readStringRequireUtf8();
						continue;
					default:
						// Unmatched tags, including a known field number with an unexpected wire
						// type, are kept as unknown fields; a false return (end-group tag) sets
						// done so the loop stops after the break.
						if (!unknownFields.mergeFieldFrom(tag, input)) {
							done = true;
							break;
						}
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
					msg.xs.makeImmutable();
				}
				if ((mutable_bitField0_ & 2) != 0) {
					msg.ys.makeImmutable();
				}
				if ((mutable_bitField0_ & 4) != 0) {
					msg.pressures.makeImmutable();
				}
				if ((mutable_bitField0_ & 8) != 0) {
					msg.times.makeImmutable();
				}
				msg.setParsedUnknownFields(unknownFields.build());
				throw e;
			}
		}
		if ((mutable_bitField0_ & 1) != 0) {
			msg.xs.makeImmutable();
		}
		if ((mutable_bitField0_ & 2) != 0) {
			msg.ys.makeImmutable();
		}
		if ((mutable_bitField0_ & 4) != 0) {
			msg.pressures.makeImmutable();
		}
		if ((mutable_bitField0_ & 8) != 0) {
			msg.times.makeImmutable();
		}
		msg.setParsedUnknownFields(unknownFields.build());
		return msg;
	}

}
