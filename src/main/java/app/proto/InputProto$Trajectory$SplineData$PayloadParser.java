/*
 * Supplies the parser for InputProto.Trajectory.SplineData by passing the stream and extension
 * registry straight to a SplineData constructor, so all tag handling and error reporting for this
 * message lives in that constructor rather than here.
 */
package app.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

public final class InputProto$Trajectory$SplineData$PayloadParser extends AbstractParser<InputProto.Trajectory.SplineData> {

	/**
	 * Parse a coded object.
	 * 
	 * @throws InvalidProtocolBufferException
	 *         Message data is invalid.
	 */
	@Override
	public final InputProto.Trajectory.SplineData parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
		return new InputProto.Trajectory.SplineData(input,extensionRegistry);
	}

}
