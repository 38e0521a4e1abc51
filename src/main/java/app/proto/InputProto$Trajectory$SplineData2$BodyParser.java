package app.proto;

import ink.AbstractParser;
import ink.CodedInputStream;
import ink.ExtensionRegistryLite;
import ink.InvalidProtocolBufferException;

public final class InputProto$Trajectory$SplineData2$BodyParser extends AbstractParser {

	/**
	 * Parse a coded object.
	 * 
	 * @throws InvalidProtocolBufferException
	 *         Message data is invalid.
	 */
	@Override
	public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
		// All decoding lives in the SplineData2 constructor. This parser only adapts it to
		// AbstractParser and returns a new message each call.
		return new InputProto.Trajectory.SplineData2(input,extensionRegistry);
	}

}
