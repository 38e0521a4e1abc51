/*
 * Decodes a Scene message whose five fields, numbered 1 to 5, are all repeated length-delimited
 * submessages; each is handed to its own message type's parser and appended to its own list. Lists
 * are created lazily on the first element, so a field absent from the input leaves that list as
 * the new Scene had it. Parsing runs until readTag returns 0 or an end-group tag is met, and
 * unknown fields go into an UnknownFieldSet. Whether the loop ends normally or by an exception,
 * every list created here is wrapped read-only and the unknown fields are attached before the
 * Scene is returned or rethrown.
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

/**
 * Reads an {@link InputProto.Scene} message from its wire format. Each repeated
 * field has its own bit that marks a list allocated here, sealed when parsing ends.
 */
public final class DocumentParser extends AbstractParser<InputProto.Scene> {

    @Override
    public final InputProto.Scene parsePartialFrom(CodedInputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        InputProto.Scene scene = new InputProto.Scene();
        // Fails with NullPointerException on a null registry before reading.
        registry.getClass();
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        boolean read = false;
        int bitField = 0;
        while (!read) {
            try {
                try {
                    int tag = input.readTag();
                    if (tag == 0) {
                        read = true;
                    } else if (tag == 10) {
                        // Bit 1 stands for layers, and bits 2, 4, 8 and 16 mark items, shapes,
                        // styles and paths the same way, so each list is allocated once per call
                        // however many elements arrive.
                        if ((bitField & 1) == 0) {
                            scene.layers = new ArrayList();
                            bitField |= 1;
                        }
                        // Tag 10 is field 1, wire type 2; readMessage reads the length prefix and
                        // limits the nested parser to those bytes.
                        scene.layers.add((InputProto.Config)
                                input.readMessage(InputProto.Config.PARSER, registry));
                    } else if (tag == 18) {
                        if ((bitField & 2) == 0) {
                            scene.items = new ArrayList();
                            bitField |= 2;
                        }
                        scene.items.add((InputProto.PointerSample)
                                input.readMessage(InputProto.PointerSample.PARSER, registry));
                    } else if (tag == 26) {
                        if ((bitField & 4) == 0) {
                            scene.shapes = new ArrayList();
                            bitField |= 4;
                        }
                        scene.shapes.add((InputProto.Trail)
                                input.readMessage(InputProto.Trail.PARSER, registry));
                    } else if (tag == 34) {
                        if ((bitField & 8) == 0) {
                            scene.styles = new ArrayList();
                            bitField |= 8;
                        }
                        scene.styles.add((InputProto.InputEvent)
                                input.readMessage(InputProto.InputEvent.PARSER, registry));
                    } else if (tag == 42) {
                        if ((bitField & 16) == 0) {
                            scene.paths = new ArrayList();
                            bitField |= 16;
                        }
                        // Tag 42 is field 5 (5 << 3 | 2). For example, input with two field-5
                        // entries and one field-1 entry ends with bitField equal to 17, so only
                        // paths and layers get sealed.
                        scene.paths.add((InputProto.StrokeSet)
                                input.readMessage(InputProto.StrokeSet.PARSER, registry));
                    } else if (!unknownFields.mergeFieldFrom(tag, input)) {
                        read = true;
                    }
                } catch (InvalidProtocolBufferException e) {
                    e.setUnfinishedMessage(scene);
                    throw e;
                } catch (IOException ioException) {
                    InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(ioException);
                    wrapped.setUnfinishedMessage(scene);
                    throw wrapped;
                }
            } catch (Throwable t) {
                // Sealing also runs on failure, so the Scene inside the exception exposes
                // read-only lists for the fields read so far.
                if ((bitField & 1) != 0) {
                    scene.layers = Collections.unmodifiableList(scene.layers);
                }

                if ((bitField & 2) != 0) {
                    scene.items = Collections.unmodifiableList(scene.items);
                }

                if ((bitField & 4) != 0) {
                    scene.shapes = Collections.unmodifiableList(scene.shapes);
                }

                if ((bitField & 8) != 0) {
                    scene.styles = Collections.unmodifiableList(scene.styles);
                }

                if ((bitField & 16) != 0) {
                    scene.paths = Collections.unmodifiableList(scene.paths);
                }

                scene.setParsedUnknownFields(unknownFields.build());
                throw t;
            }
        }
        // Wrapping only lists whose bit is set leaves list values not allocated in this call
        // untouched.
        if ((bitField & 1) != 0) {
            scene.layers = Collections.unmodifiableList(scene.layers);
        }

        if ((bitField & 2) != 0) {
            scene.items = Collections.unmodifiableList(scene.items);
        }

        if ((bitField & 4) != 0) {
            scene.shapes = Collections.unmodifiableList(scene.shapes);
        }

        if ((bitField & 8) != 0) {
            scene.styles = Collections.unmodifiableList(scene.styles);
        }

        if ((bitField & 16) != 0) {
            scene.paths = Collections.unmodifiableList(scene.paths);
        }

        scene.setParsedUnknownFields(unknownFields.build());
        return scene;
    }
}
