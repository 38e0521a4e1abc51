/*
 * Decodes one InputProto.Indices message from a CodedInputStream, looping over tags until end of
 * input or an end-group tag. Field 1 is kept as raw bytes in tag. Field 2 collects zigzag-encoded
 * signed ints into indices, in either unpacked or packed form. Any other field goes to the
 * unknown-field set. The indices list is opened for appending on first use and sealed again on
 * both the normal and the failing exit.
 */
package app.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

public final class InputProto$Indices$CountsParser extends AbstractParser<InputProto.Indices> {

	/**
	 * Parse a coded object.
	 * 
	 * @throws InvalidProtocolBufferException
	 *         Message data is invalid.
	 */
	@Override
	public final InputProto.Indices parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
		InputProto.Indices msg = new InputProto.Indices();
		// Throws if the registry is null.
		extensionRegistry.getClass();
		UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
		boolean done = false;
		// Bit 1 notes that indices has been swapped for a mutable list, so the swap happens once
		// and only an opened list is sealed.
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
					if (tag == 10) {
						msg.tag = input.readBytes();
						continue;
					}
					// Tag 16 is field 2 with varint wire type ((2 << 3) | 0), one value per tag;
					// readSInt32 undoes zigzag, so wire 3 becomes -2.
					if (tag == 16) {
						if ((mutable_bitField0_ & 1) == 0) {
							msg.indices = msg.indices.mutableCopyWithCapacity(10);
							mutable_bitField0_ |= 1;
						}
						((Internal.IntList) msg.indices).addInt(input.readSInt32());
						continue;
					}
					// Tag 18 is field 2 as a packed run; the list is opened only if the run has
					// bytes, so a zero-length run changes nothing.
					if (tag == 18) {
						int length;
						length = input.readRawVarint32();
						int limit;
						limit = input.pushLimit(length);
						if ((mutable_bitField0_ & 1) == 0 
								&& input.getBytesUntilLimit() > 0) {
							msg.indices = msg.indices.mutableCopyWithCapacity(10);
							mutable_bitField0_ |= 1;
						}
						while(input.getBytesUntilLimit() > 0) {
							((Internal.IntList) msg.indices).addInt(input.readSInt32());
						}
						// Restores the outer limit so later tags are not cut off at the end of the
						// run.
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
					msg.indices.makeImmutable();
				}
				msg.setParsedUnknownFields(unknownFields.build());
				throw e;
			}
		}
		if ((mutable_bitField0_ & 1) != 0) {
			msg.indices.makeImmutable();
		}
		msg.setParsedUnknownFields(unknownFields.build());
		return msg;
	}

}
