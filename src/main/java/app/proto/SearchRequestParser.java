/*
 * Decodes a CanvasProto.Brush from protobuf wire input. Three UTF-8 strings go into name_, label_
 * and tag_, and each field-2 submessage (CanvasProto.LayerOptions) is appended to stops_. Fields 3
 * and 4 are CanvasProto.Settings submessages held in fill_ and stroke_; one that appears more than
 * once is merged with its earlier value rather than replaced. Only stops_ is a list, so only bit 2
 * of mutableBits is used, and unrecognised fields are stored on either exit path.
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

public final class SearchRequestParser extends AbstractParser<CanvasProto.Brush> {
    @Override
    public final CanvasProto.Brush parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        CanvasProto.Brush defaultInstance = new CanvasProto.Brush();
        // Calling getClass on a null registry throws NullPointerException before any tag is read.
        extensionRegistry.getClass();
        UnknownFieldSet.Builder newBuilder = UnknownFieldSet.newBuilder();
        boolean done = false;
        int mutableBits = 0;
        while (!done) {
            try {
                try {
                    int readTag = input.readTag();
                    if (readTag != 0) {
                        if (readTag == 10) {
                            // A repeated tag 10 overwrites name_.
                            defaultInstance.name_ = input.readStringRequireUtf8();
                            continue;
                        } else if (readTag == 18) {
                            // The first tag 18 replaces stops_ with a list owned by this call;
                            // later ones append in stream order.
                            if ((mutableBits & 2) == 0) {
                                defaultInstance.stops_ = new ArrayList();
                                mutableBits |= 2;
                            }
                            defaultInstance.stops_.add((CanvasProto.LayerOptions) input.readMessage(CanvasProto.LayerOptions.PARSER, extensionRegistry));
                            continue;
                        } else if (readTag == 26) {
                            // Tag 26 is field 3, length-delimited. If fill_ already holds a
                            // Settings, a builder is taken from it before the new one is read.
                            CanvasProto.Settings settings = defaultInstance.fill_;
                            CanvasProto.Settings.SettingsBuilder builder = settings != null ? settings.toBuilder() : null;
                            CanvasProto.Settings parsedFill = (CanvasProto.Settings) input.readMessage(CanvasProto.Settings.PARSER, extensionRegistry);
                            // The newly read message is stored first; with no earlier value it is
                            // the final result.
                            defaultInstance.fill_ = parsedFill;
                            // For a second occurrence the new Settings is merged into the builder
                            // of the first. buildPartial stores the combination without checking
                            // required fields, so two tag-26 fields yield one fill_ built from
                            // both.
                            if (builder != null) {
                                builder.mergeFrom(parsedFill);
                                defaultInstance.fill_ = builder.buildPartial();
                            }
                            continue;
                        } else if (readTag == 34) {
                            // Tag 34 is field 4 and repeats the same merge for stroke_, using its
                            // own builder so fill_ is unaffected.
                            CanvasProto.Settings strokeSettings = defaultInstance.stroke_;
                            CanvasProto.Settings.SettingsBuilder strokeBuilder = strokeSettings != null ? strokeSettings.toBuilder() : null;
                            CanvasProto.Settings parsedStroke = (CanvasProto.Settings) input.readMessage(CanvasProto.Settings.PARSER, extensionRegistry);
                            defaultInstance.stroke_ = parsedStroke;
                            if (strokeBuilder != null) {
                                strokeBuilder.mergeFrom(parsedStroke);
                                defaultInstance.stroke_ = strokeBuilder.buildPartial();
                            }
                            continue;
                        } else if (readTag == 42) {
                            // Tags 42 and 50 are fields 5 and 6; a repeated tag overwrites the
                            // earlier string.
                            defaultInstance.label_ = input.readStringRequireUtf8();
                            continue;
                        } else if (readTag == 50) {
                            defaultInstance.tag_ = input.readStringRequireUtf8();
                            continue;
                        } else if (newBuilder.mergeFieldFrom(readTag, input)) {
                            continue;
                        }
                    }
                    done = true;
                } catch (InvalidProtocolBufferException e) {
                    e.setUnfinishedMessage(defaultInstance);
                    throw e;
                } catch (IOException ioException) {
                    // A plain IOException is wrapped so it can carry the partial message.
                    InvalidProtocolBufferException invalidProtocolException = new InvalidProtocolBufferException(ioException);
                    invalidProtocolException.setUnfinishedMessage(defaultInstance);
                    throw invalidProtocolException;
                }
            } catch (Throwable throwable) {
                // The failing path finishes the message the same way as the normal path, so the
                // attached partial message also gets read-only lists and unknownFields.
                if ((mutableBits & 2) != 0) {
                    defaultInstance.stops_ = Collections.unmodifiableList(defaultInstance.stops_);
                }
                defaultInstance.setParsedUnknownFields(newBuilder.build());
                throw throwable;
            }
        }
        if ((mutableBits & 2) != 0) {
            defaultInstance.stops_ = Collections.unmodifiableList(defaultInstance.stops_);
        }
        defaultInstance.setParsedUnknownFields(newBuilder.build());
        return defaultInstance;
    }
}
