package app.proto;

import ink.c;
import ink.i_2;
import ink.q_2;
import ink.z0_2;
import ink.z_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Builds a CanvasProto.Brush from wire data. Tags follow the protobuf rule tag = field number << 3
 * | wire type, so 10 is field 1 and 26 is field 3, both length-delimited.
 */
public final class SearchRequestParser extends c {
    @Override
    public final Object a(i_2 input, q_2 extensionRegistry) throws z_2 {
        CanvasProto.Brush defaultInstance = new CanvasProto.Brush();
        extensionRegistry.getClass();
        z0_2.a_2 newBuilder = z0_2.j();
        boolean done = false;
        int mutableBits = 0;
        // The loop stops on tag 0 or on a tag newBuilder.x rejects; every handled tag continues
        // it.
        while (!done) {
            try {
                try {
                    int readTag = input.o();
                    if (readTag != 0) {
                        if (readTag == 10) {
                            // A repeated name overwrites the earlier one, so the last occurrence
                            // wins.
                            defaultInstance.name = input.n();
                            continue;
                        } else if (readTag == 18) {
                            // The list is created on first use, so an absent field keeps the
                            // instance's default. Bit 2 records that this call created the list.
                            if ((mutableBits & 2) == 0) {
                                defaultInstance.stops = new ArrayList();
                                mutableBits |= 2;
                            }
                            defaultInstance.stops.add((CanvasProto.LayerOptions) input.j(CanvasProto.LayerOptions.PARSER, extensionRegistry));
                            continue;
                        } else if (readTag == 26) {
                            // A second fill merges into the first rather than replacing it; fields
                            // the later one leaves unset keep their earlier values.
                            CanvasProto.Settings settings = defaultInstance.fill;
                            CanvasProto.Settings.SettingsBuilder builder = settings != null ? settings.toBuilder() : null;
                            CanvasProto.Settings parsedFill = (CanvasProto.Settings) input.j(CanvasProto.Settings.PARSER, extensionRegistry);
                            defaultInstance.fill = parsedFill;
                            if (builder != null) {
                                builder.mergeFrom(parsedFill);
                                defaultInstance.fill = builder.buildPartial();
                            }
                            continue;
                        } else if (readTag == 34) {
                            // Same merge rule as fill, applied to stroke.
                            CanvasProto.Settings strokeSettings = defaultInstance.stroke;
                            CanvasProto.Settings.SettingsBuilder strokeBuilder = strokeSettings != null ? strokeSettings.toBuilder() : null;
                            CanvasProto.Settings parsedStroke = (CanvasProto.Settings) input.j(CanvasProto.Settings.PARSER, extensionRegistry);
                            defaultInstance.stroke = parsedStroke;
                            if (strokeBuilder != null) {
                                strokeBuilder.mergeFrom(parsedStroke);
                                defaultInstance.stroke = strokeBuilder.buildPartial();
                            }
                            continue;
                        } else if (readTag == 42) {
                            defaultInstance.label = input.n();
                            continue;
                        } else if (readTag == 50) {
                            defaultInstance.tag = input.n();
                            continue;
                        } else if (newBuilder.x(readTag, input)) {
                            continue;
                        }
                    }
                    done = true;
                } catch (z_2 e) {
                    // Attaches the partly filled message so callers can see what was read before
                    // the failure.
                    e.a = defaultInstance;
                    throw e;
                } catch (IOException ioException) {
                    z_2 invalidProtocolException = new z_2(ioException);
                    invalidProtocolException.a = defaultInstance;
                    throw invalidProtocolException;
                }
            } catch (Throwable throwable) {
                // The failing path finishes the message the same way as the normal path, so the
                // attached partial message also gets read-only lists and c_3.
                if ((mutableBits & 2) != 0) {
                    defaultInstance.stops = Collections.unmodifiableList(defaultInstance.stops);
                }
                defaultInstance.c_3 = newBuilder.build();
                throw throwable;
            }
        }
        if ((mutableBits & 2) != 0) {
            defaultInstance.stops = Collections.unmodifiableList(defaultInstance.stops);
        }
        defaultInstance.c_3 = newBuilder.build();
        return defaultInstance;
    }
}
