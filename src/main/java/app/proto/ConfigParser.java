/*
 * Builds a CanvasProto.StrokeStyle from protobuf wire data by reading tags until the input ends.
 * Each recognised tag carries one length-delimited CanvasProto.Brush4 sub-message, read with
 * Brush4.PARSER into one of twelve named fields. When a field appears more than once, the copy
 * already held is turned into a builder, the newer copy is merged into it, and the built result
 * replaces the field. Tags with no case are gathered in an UnknownFieldSet. That set is attached
 * to the message on success and also before any exception leaves, so a caller holding the partial
 * message keeps those fields too.
 */
package app.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

/**
 * Parser whose only override is parsePartialFrom; the parseFrom entry points inherited from
 * AbstractParser call it and do any completeness checks.
 */
public final class ConfigParser extends AbstractParser<CanvasProto.StrokeStyle> {

    /**
     * Fills one message from input until readTag yields 0 or an end-group tag stops the loop. The
     * result may be partial, since no required-field check happens here.
     */
    @Override
    public final CanvasProto.StrokeStyle parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // A fresh message is created on each call and filled in place. The parser keeps no fields
        // of its own, so nothing carries over between calls.
        CanvasProto.StrokeStyle message = new CanvasProto.StrokeStyle();
        // getClass() is called only for its side effect: a null registry throws
        // NullPointerException here, before any byte is consumed.
        extensionRegistry.getClass();
        // Gathers every unrecognised field in read order so that it stays on the message instead
        // of being dropped.
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        // Set to true by tag 0, which means end of data or end of the enclosing length limit, or
        // when mergeFieldFrom reports an end-group tag.
        boolean done = false;

        while (!done) {
            try {
                try {
                    // A nonzero tag packs the field number and wire type as (field << 3) | type,
                    // so every case label below is a field and wire type pair.
                    int tag = input.readTag();
                    // Each message field that repeats is merged into the value read so far.
                    switch (tag) {
                        case 0:
                            done = true;
                            break;

                        // Tag 10 is field 1 with wire type 2 (1 << 3 | 2 = 10), and its value is
                        // stored in primary.
                        case 10:
                            CanvasProto.Brush4 original = message.primary;
                            CanvasProto.Brush4.BrushBuilder builder = null;
                            if (original != null) {
                                builder = original.toBuilder();
                            }
                            // If readMessage throws, primary still holds the earlier value,
                            // because the field is assigned only after the read returns; the
                            // unfinished message therefore keeps it.
                            CanvasProto.Brush4 current =
                                    (CanvasProto.Brush4) input.readMessage(CanvasProto.Brush4.PARSER, extensionRegistry);
                            // With no earlier value this plain assignment is the final result.
                            // With one, the block below replaces it with the merged copy.
                            message.primary = current;
                            if (builder != null) {
                                builder.mergeFrom(current);
                                // buildPartial skips the required-field check, which matches the
                                // partial nature of this whole parse.
                                message.primary = builder.buildPartial();
                            }
                            break;

                        // Tag 18 is field 2 (2 << 3 | 2), stored in secondary under the same merge
                        // rule as primary.
                        case 18:
                            CanvasProto.Brush4 original2 = message.secondary;
                            CanvasProto.Brush4.BrushBuilder builder2 = null;
                            if (original2 != null) {
                                builder2 = original2.toBuilder();
                            }
                            CanvasProto.Brush4 current2 =
                                    (CanvasProto.Brush4) input.readMessage(CanvasProto.Brush4.PARSER, extensionRegistry);
                            message.secondary = current2;
                            if (builder2 != null) {
                                builder2.mergeFrom(current2);
                                message.secondary = builder2.buildPartial();
                            }
                            break;

                        // Tag 26 is field 3, stored in tertiary.
                        case 26:
                            CanvasProto.Brush4 original3 = message.tertiary;
                            CanvasProto.Brush4.BrushBuilder builder3 = null;
                            if (original3 != null) {
                                builder3 = original3.toBuilder();
                            }
                            CanvasProto.Brush4 current3 =
                                    (CanvasProto.Brush4) input.readMessage(CanvasProto.Brush4.PARSER, extensionRegistry);
                            message.tertiary = current3;
                            if (builder3 != null) {
                                builder3.mergeFrom(current3);
                                message.tertiary = builder3.buildPartial();
                            }
                            break;

                        // Tag 34 is field 4, stored in quaternary.
                        case 34:
                            CanvasProto.Brush4 original4 = message.quaternary;
                            CanvasProto.Brush4.BrushBuilder builder4 = null;
                            if (original4 != null) {
                                builder4 = original4.toBuilder();
                            }
                            CanvasProto.Brush4 current4 =
                                    (CanvasProto.Brush4) input.readMessage(CanvasProto.Brush4.PARSER, extensionRegistry);
                            message.quaternary = current4;
                            if (builder4 != null) {
                                builder4.mergeFrom(current4);
                                message.quaternary = builder4.buildPartial();
                            }
                            break;

                        // Tag 42 is field 5, stored in outline.
                        case 42:
                            CanvasProto.Brush4 original5 = message.outline;
                            CanvasProto.Brush4.BrushBuilder builder5 = null;
                            if (original5 != null) {
                                builder5 = original5.toBuilder();
                            }
                            CanvasProto.Brush4 current5 =
                                    (CanvasProto.Brush4) input.readMessage(CanvasProto.Brush4.PARSER, extensionRegistry);
                            message.outline = current5;
                            if (builder5 != null) {
                                builder5.mergeFrom(current5);
                                message.outline = builder5.buildPartial();
                            }
                            break;

                        // Tag 50 is field 6, stored in fill.
                        case 50:
                            CanvasProto.Brush4 original6 = message.fill;
                            CanvasProto.Brush4.BrushBuilder builder6 = null;
                            if (original6 != null) {
                                builder6 = original6.toBuilder();
                            }
                            CanvasProto.Brush4 current6 =
                                    (CanvasProto.Brush4) input.readMessage(CanvasProto.Brush4.PARSER, extensionRegistry);
                            message.fill = current6;
                            if (builder6 != null) {
                                builder6.mergeFrom(current6);
                                message.fill = builder6.buildPartial();
                            }
                            break;

                        // Tag 58 is field 7, stored in mask.
                        case 58:
                            CanvasProto.Brush4 original7 = message.mask;
                            CanvasProto.Brush4.BrushBuilder builder7 = null;
                            if (original7 != null) {
                                builder7 = original7.toBuilder();
                            }
                            CanvasProto.Brush4 current7 =
                                    (CanvasProto.Brush4) input.readMessage(CanvasProto.Brush4.PARSER, extensionRegistry);
                            message.mask = current7;
                            if (builder7 != null) {
                                builder7.mergeFrom(current7);
                                message.mask = builder7.buildPartial();
                            }
                            break;

                        // Tag 66 is field 8, stored in tint.
                        case 66:
                            CanvasProto.Brush4 original8 = message.tint;
                            CanvasProto.Brush4.BrushBuilder builder8 = null;
                            if (original8 != null) {
                                builder8 = original8.toBuilder();
                            }
                            CanvasProto.Brush4 current8 =
                                    (CanvasProto.Brush4) input.readMessage(CanvasProto.Brush4.PARSER, extensionRegistry);
                            message.tint = current8;
                            if (builder8 != null) {
                                builder8.mergeFrom(current8);
                                message.tint = builder8.buildPartial();
                            }
                            break;

                        // Tag 74 is field 9, stored in glow.
                        case 74:
                            CanvasProto.Brush4 original9 = message.glow;
                            CanvasProto.Brush4.BrushBuilder builder9 = null;
                            if (original9 != null) {
                                builder9 = original9.toBuilder();
                            }
                            CanvasProto.Brush4 current9 =
                                    (CanvasProto.Brush4) input.readMessage(CanvasProto.Brush4.PARSER, extensionRegistry);
                            message.glow = current9;
                            if (builder9 != null) {
                                builder9.mergeFrom(current9);
                                message.glow = builder9.buildPartial();
                            }
                            break;

                        // Tag 90 is field 11 (11 << 3 | 2 = 90), stored in overlay.
                        case 90:
                            CanvasProto.Brush4 original10 = message.overlay;
                            CanvasProto.Brush4.BrushBuilder builder10 = null;
                            if (original10 != null) {
                                builder10 = original10.toBuilder();
                            }
                            CanvasProto.Brush4 current10 =
                                    (CanvasProto.Brush4) input.readMessage(CanvasProto.Brush4.PARSER, extensionRegistry);
                            message.overlay = current10;
                            if (builder10 != null) {
                                builder10.mergeFrom(current10);
                                message.overlay = builder10.buildPartial();
                            }
                            break;

                        // Tag 98 is field 12, stored in highlight.
                        case 98:
                            CanvasProto.Brush4 original11 = message.highlight;
                            CanvasProto.Brush4.BrushBuilder builder11 = null;
                            if (original11 != null) {
                                builder11 = original11.toBuilder();
                            }
                            CanvasProto.Brush4 current11 =
                                    (CanvasProto.Brush4) input.readMessage(CanvasProto.Brush4.PARSER, extensionRegistry);
                            message.highlight = current11;
                            if (builder11 != null) {
                                builder11.mergeFrom(current11);
                                message.highlight = builder11.buildPartial();
                            }
                            break;

                        // Tag 106 is field 13, stored in background.
                        case 106:
                            CanvasProto.Brush4 original12 = message.background;
                            CanvasProto.Brush4.BrushBuilder builder12 = null;
                            if (original12 != null) {
                                builder12 = original12.toBuilder();
                            }
                            CanvasProto.Brush4 current12 =
                                    (CanvasProto.Brush4) input.readMessage(CanvasProto.Brush4.PARSER, extensionRegistry);
                            message.background = current12;
                            if (builder12 != null) {
                                builder12.mergeFrom(current12);
                                message.background = builder12.buildPartial();
                            }
                            break;

                        // Any other tag ends up here, including a known field number sent with an
                        // unexpected wire type. For example, field 1 sent as a varint arrives as
                        // tag 8 and is kept as an unknown field rather than parsed into primary.
                        default:
                            // mergeFieldFrom reads and stores the field body. It returns false
                            // only for an end-group tag, which ends this message.
                            if (!unknownFields.mergeFieldFrom(tag, input)) {
                                done = true;
                            }
                            break;
                    }


                } catch (InvalidProtocolBufferException e) {
                    // The partly filled message travels with the exception, so a caller can
                    // inspect what was read before the failure.
                    e.setUnfinishedMessage(message);
                    throw e;
                } catch (IOException e) {
                    // Other I/O failures are rewrapped in InvalidProtocolBufferException with the
                    // partial message.
                    InvalidProtocolBufferException invalidProtocolException = new InvalidProtocolBufferException(e);
                    // The wrapper carries the same partial message, so callers see a single
                    // exception type whatever the cause.
                    invalidProtocolException.setUnfinishedMessage(message);
                    throw invalidProtocolException;
                }
            } catch (Throwable t) {
                // Attach unknown fields even when parsing fails.
                message.setParsedUnknownFields(unknownFields.build());
                // Rethrowing a Throwable compiles because the inner block can only raise
                // InvalidProtocolBufferException or unchecked exceptions, which matches the throws
                // clause.
                throw t;
            }
        }
        // On success the unknown fields are attached once, after the loop, mirroring the failure
        // path so both outcomes carry them.
        message.setParsedUnknownFields(unknownFields.build());
        return message;
    }
}
