/*
 * Decodes an InputProto.StrokeSet. Field 1 is stored as raw bytes in name, and every field 2 is an
 * InputProto.Stroke sub-message, parsed by Stroke.PARSER and appended to strokes in arrival order.
 * Other fields are kept as unknown fields, and an end-group tag or end of input ends the loop.
 * strokes is built in a fresh ArrayList and made unmodifiable before the message is returned or
 * attached to a thrown exception.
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

public final class InputProto$StrokeSet$RecordListParser extends AbstractParser<InputProto.StrokeSet> {

	/**
	 * Parse a coded object.
	 * 
	 * @throws InvalidProtocolBufferException
	 *         Message data is invalid.
	 */
	@Override
	public final InputProto.StrokeSet parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
		InputProto.StrokeSet msg = new InputProto.StrokeSet();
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
						msg.name = input.readBytes();
						continue;
					}
					if (tag == 18) {
						// Bit 1 makes the list creation happen once; a stream with no field 2
						// never sets it, so strokes keeps the value the message was constructed
						// with.
						if ((mutable_bitField0_ & 1) == 0) {
							msg.strokes = new ArrayList();
							mutable_bitField0_ |= 1;
						}
						msg.strokes.add((InputProto.Stroke) input.readMessage(InputProto.Stroke.PARSER, extensionRegistry));
						continue;
					}
					if (!unknownFields.mergeFieldFrom(tag, input)) {
						// A false return marks an end-group tag, ending this message.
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
					msg.strokes = Collections.unmodifiableList(msg.strokes);
				}
				msg.setParsedUnknownFields(unknownFields.build());
				throw e;
			}
		}
		if ((mutable_bitField0_ & 1) != 0) {
			msg.strokes = Collections.unmodifiableList(msg.strokes);
		}
		msg.setParsedUnknownFields(unknownFields.build());
		return msg;
	}

}
