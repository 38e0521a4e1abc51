/*
 * Parses a CanvasProto.Brush3 by handing the stream and extension registry straight to a Brush3
 * constructor, which does all the decoding.
 */
package app.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

public final class EnvelopeParser extends AbstractParser<CanvasProto.Brush3> {
    @Override
    public final CanvasProto.Brush3 parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return new CanvasProto.Brush3(input, extensionRegistry);
    }
}
