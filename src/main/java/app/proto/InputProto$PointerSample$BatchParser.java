/*
 * Decodes an InputProto.PointerSample: raw bytes for label from field 1, a varint toolType from
 * field 2, and a repeated field 3 of InputProto.NameLabel messages appended to samples. Other
 * fields are kept as unknown fields, and decoding runs until end of input or an end-group tag.
 * samples is created on the first entry and made unmodifiable before the message leaves, whether
 * it is returned or attached to a thrown exception.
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

public final class InputProto$PointerSample$BatchParser extends AbstractParser<InputProto.PointerSample> {

	/**
	 * Parse a coded object.
	 * 
	 * @throws InvalidProtocolBufferException
	 *         Message data is invalid.
	 */
	@Override
	public final InputProto.PointerSample parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
		InputProto.PointerSample msg = new InputProto.PointerSample();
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
					// Tag 16 is field 2 as a plain varint; unlike a sint32 field no zigzag step is
					// applied, so wire 3 stays 3.
					if (tag == 16) {
						msg.toolType = input.readRawVarint32();
						continue;
					}
					if (tag == 26) {
						// Bit 1 keeps the list from being recreated, so every entry lands in one
						// ArrayList.
						if ((mutable_bitField0_ & 1) == 0) {
							msg.samples = new ArrayList();
							mutable_bitField0_ |= 1;
						}
						msg.samples.add((InputProto.NameLabel) input.readMessage(InputProto.NameLabel.PARSER, extensionRegistry));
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
					msg.samples = Collections.unmodifiableList(msg.samples);
				}
				msg.setParsedUnknownFields(unknownFields.build());
				throw e;
			}
		}
		if ((mutable_bitField0_ & 1) != 0) {
			msg.samples = Collections.unmodifiableList(msg.samples);
		}
		msg.setParsedUnknownFields(unknownFields.build());
		return msg;
	}

}
