/*
 * Decodes an InputProto.Stroke3: label and source as raw bytes (fields 1, 2), pathType as a 32-bit
 * varint (field 3), timestamp as a 64-bit varint (field 4), and a repeated field 5 of
 * InputProto.Indices messages gathered in points. Other fields go to the unknown-field set, and
 * decoding ends at end of input or an end-group tag. points is created on its first entry and
 * wrapped unmodifiable on both the returning and the throwing path.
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

public final class InputProto$Stroke3$TagParser extends AbstractParser<InputProto.Stroke3> {

	/**
	 * Parse a coded object.
	 * 
	 * @throws InvalidProtocolBufferException
	 *         Message data is invalid.
	 */
	@Override
	public final InputProto.Stroke3 parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
		InputProto.Stroke3 msg = new InputProto.Stroke3();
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
					if (tag == 18) {
						msg.source = input.readBytes();
						continue;
					}
					if (tag == 24) {
						msg.pathType = input.readRawVarint32();
						continue;
					}
					if (tag == 32) {
						// readRawVarint64 keeps all 64 bits, so a timestamp above
						// Integer.MAX_VALUE, such as 5000000000, survives intact, unlike the
						// 32-bit reads used for other varints here.
						msg.timestamp = input.readRawVarint64();
						continue;
					}
					if (tag == 42) {
						if ((mutable_bitField0_ & 1) == 0) {
							msg.points = new ArrayList();
							mutable_bitField0_ |= 1;
						}
						// Each entry is a length-delimited sub-message decoded by
						// InputProto.Indices.PARSER with the same registry.
						msg.points.add((InputProto.Indices) input.readMessage(InputProto.Indices.PARSER, extensionRegistry));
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
