/*
 * Decodes an InputProto.ItemList.Item whose fields 1, 2 and 3 are strings stored in name, value
 * and label, while everything else is kept as unknown fields. With no repeated fields there is no
 * list to seal, so both exits only attach the collected unknown fields before returning or
 * rethrowing.
 */
package app.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

public final class InputProto$ItemList$Item$EntryParser extends AbstractParser<InputProto.ItemList.Item> {

	/**
	 * Parse a coded object.
	 * 
	 * @throws InvalidProtocolBufferException
	 *         Message data is invalid.
	 */
	@Override
	public final InputProto.ItemList.Item parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
		InputProto.ItemList.Item msg = new InputProto.ItemList.Item();
		// Throws if the registry is null.
		extensionRegistry.getClass();
		UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
		boolean done = false;
		while(!done) {
			try {
				try {
					int tag;
					tag = input.readTag();
					String sAux2;
					String sAux;
					if (tag == 0) {
						// End of input.
						done = true;
						break;
					}
					// Tags 10, 18 and 26 are fields 1 to 3 with length-delimited wire type;
					// readStringRequireUtf8 throws InvalidProtocolBufferException on bytes that
					// are not valid UTF-8, and a repeated tag overwrites the earlier value.
					if (tag == 10) {
						sAux = input.readStringRequireUtf8();
						msg.name = sAux;
						continue;
					}
					if (tag == 18) {
						msg.value = input.readStringRequireUtf8();
						continue;
					}
					if (tag == 26) {
						sAux2 = input.readStringRequireUtf8();
						msg.label = sAux2;
						continue;
					}
					// A false return means an end-group tag, which ends this message.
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
				// Keep the unknown fields read so far before the error leaves.
				msg.setParsedUnknownFields(unknownFields.build());
				throw e;
			}
		}
		msg.setParsedUnknownFields(unknownFields.build());
		return msg;
	}

}
