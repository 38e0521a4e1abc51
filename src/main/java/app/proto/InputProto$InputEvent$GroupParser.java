/*
 * Decodes an InputProto.InputEvent. Field 1 is stored as raw bytes in type2, and each field 2
 * entry is a length-delimited InputProto.NameLabel read through NameLabel.PARSER and appended to
 * points2. Other fields are kept as unknown fields, and reading stops at end of input or an
 * end-group tag. points2 is replaced by a fresh ArrayList on the first entry and wrapped
 * unmodifiable on both exits, including when an error is rethrown.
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

public final class InputProto$InputEvent$GroupParser extends AbstractParser<InputProto.InputEvent> {

	/**
	 * Parse a coded object.
	 * 
	 * @throws InvalidProtocolBufferException
	 *         Message data is invalid.
	 */
	@Override
	public final InputProto.InputEvent parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
		InputProto.InputEvent msg = new InputProto.InputEvent();
		// Throws if the registry is null.
		extensionRegistry.getClass();
		UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
		boolean done = false;
		// Bit 1 marks that points2 now holds this parser's own ArrayList; without it each entry
		// would start a new list and drop the earlier ones.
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
						msg.type2 = input.readBytes();
						continue;
					}
					if (tag == 18) {
						if ((mutable_bitField0_ & 1) == 0) {
							msg.points2 = new ArrayList();
							mutable_bitField0_ |= 1;
						}
						// readMessage reads the length prefix and parses within it, passing the
						// same registry down to the nested parser.
						msg.points2.add((InputProto.NameLabel) input.readMessage(InputProto.NameLabel.PARSER, extensionRegistry));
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
					msg.points2 = Collections.unmodifiableList(msg.points2);
				}
				msg.setParsedUnknownFields(unknownFields.build());
				throw e;
			}
		}
		if ((mutable_bitField0_ & 1) != 0) {
			msg.points2 = Collections.unmodifiableList(msg.points2);
		}
		msg.setParsedUnknownFields(unknownFields.build());
		return msg;
	}

}
