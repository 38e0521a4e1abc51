/*
 * Decodes an InputProto.Stroke from six fields: label, tool and meta as raw bytes (fields 1, 5,
 * 6), startTime and endTime as varints (fields 3, 4), and a repeated field 2 of InputProto.Hover
 * messages collected in points. Unrecognised fields are kept as unknown fields, and an end-group
 * tag or end of input stops the loop. points is built in its own ArrayList and wrapped
 * unmodifiable on both exits, so callers holding the message, even an unfinished one taken from an
 * exception, cannot append to it.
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

public final class InputProto$Stroke$RecordParser extends AbstractParser<InputProto.Stroke> {

	/**
	 * Parse a coded object.
	 * 
	 * @throws InvalidProtocolBufferException
	 *         Message data is invalid.
	 */
	@Override
	public final InputProto.Stroke parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
		InputProto.Stroke msg = new InputProto.Stroke();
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
					if (tag == 10) {
						msg.label = input.readBytes();
						continue;
					}
					// Fields may arrive in any order; tag 18 can interleave with the others and
					// each occurrence adds one Hover in arrival order.
					if (tag == 18) {
						if ((mutable_bitField0_ & 1) == 0) {
							msg.points = new ArrayList();
							mutable_bitField0_ |= 1;
						}
						msg.points.add((InputProto.Hover) input.readMessage(InputProto.Hover.PARSER, extensionRegistry));
						continue;
					}
					// Tags 24 and 32 are fields 3 and 4 with varint wire type ((3 << 3) | 0 and (4
					// << 3) | 0).
					if (tag == 24) {
						msg.startTime = input.readRawVarint32();
						continue;
					}
					if (tag == 32) {
						msg.endTime = input.readRawVarint32();
						continue;
					}
					if (tag == 42) {
						msg.tool = input.readBytes();
						continue;
					}
					if (tag == 50) {
						msg.meta = input.readBytes();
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
					msg.points = Collections.unmodifiableList(msg.points);
				}
				msg.setParsedUnknownFields(unknownFields.build());
				throw e;
			}
		}
		if ((mutable_bitField0_ & 1) != 0) {
			msg.points = Collections.unmodifiableList(msg.points);
		}
		msg.setParsedUnknownFields(unknownFields.build());
		return msg;
	}

}
