/*
 * Holds the schema handles for a canvas message set, two number-backed enums, and the Brush
 * message with its Builder. A Brush is assembled in its Builder, either by merging other Brush
 * values or by parsing bytes through PARSER in mergeFromStream, and buildPartial then hands the
 * Builder's fields to a new Brush. The Brush writes fields 1 to 6 in number order, followed by any
 * unknown fields. getSerializedSize measures exactly what writeTo emits and caches the total. The
 * three string fields switch between String and ByteString: getters cache the decoded text, and
 * size and write methods cache the encoded bytes, so both sides read the same field objects.
 */
package app.proto;

import ink.ByteString;
import ink.CodedInputStream;
import ink.CodedOutputStream;
import com.google.protobuf.Descriptors;
import ink.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import ink.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Groups the descriptor handles, the enums and the Brush message under one outer class; the static
 * fields are only read here, and their values come from elsewhere.
 */
public final class CanvasProto {

  // Descriptors and field accessor tables of the messages in this file.
  public static final Descriptors.Descriptor firstDescriptor;
  public static final GeneratedMessageV3.FieldAccessorTable firstFieldTable;
  public static final Descriptors.Descriptor secondDescriptor;
  public static final GeneratedMessageV3.FieldAccessorTable secondFieldTable;
  public static final Descriptors.Descriptor thirdDescriptor;
  public static final GeneratedMessageV3.FieldAccessorTable thirdFieldTable;
  public static final Descriptors.Descriptor fourthDescriptor;
  public static final GeneratedMessageV3.FieldAccessorTable fourthFieldTable;
  public static final Descriptors.Descriptor fifthDescriptor;
  public static final GeneratedMessageV3.FieldAccessorTable fifthFieldTable;
  public static final GeneratedMessageV3.FieldAccessorTable sixthFieldTable;
  public static final Descriptors.Descriptor seventhDescriptor;
  public static final Descriptors.Descriptor eighthDescriptor;
  public static final GeneratedMessageV3.FieldAccessorTable eighthFieldTable;
  public static final Descriptors.Descriptor ninthDescriptor;
  /**
   * Used by Brush.hashCode as the hash seed and returned by Builder.getDescriptorForType;
   * brushFieldTable below serves both internalGetFieldAccessorTable methods.
   */
  public static final Descriptors.Descriptor brushDescriptor;
  public static final GeneratedMessageV3.FieldAccessorTable brushFieldTable;
  public static final Descriptors.Descriptor eleventhDescriptor;
  public static final GeneratedMessageV3.FieldAccessorTable eleventhFieldTable;
  public static final Descriptors.Descriptor twelfthDescriptor;
  public static final Descriptors.Descriptor thirteenthDescriptor;
  public static final Descriptors.Descriptor fourteenthDescriptor;
  public static final GeneratedMessageV3.FieldAccessorTable fourteenthFieldTable;
  public static final Descriptors.Descriptor fifteenthDescriptor;
  public static final GeneratedMessageV3.FieldAccessorTable sixteenthFieldTable;
  public static final Descriptors.Descriptor seventeenthDescriptor;
  public static final GeneratedMessageV3.FieldAccessorTable seventeenthFieldTable;
  public static final Descriptors.Descriptor eighteenthDescriptor;
  public static final GeneratedMessageV3.FieldAccessorTable eighteenthFieldTable;
  public static final Descriptors.Descriptor nineteenthDescriptor;
  public static final GeneratedMessageV3.FieldAccessorTable nineteenthFieldTable;
  public static final Descriptors.Descriptor twentiethDescriptor;
  public static final GeneratedMessageV3.FieldAccessorTable twentiethFieldTable;

  /**
   * Seven blend modes numbered 0 to 6, plus UNRECOGNIZED; the number stored in each constant is
   * what getNumber reports.
   */
  public enum BlendMode
      implements Internal.EnumLite {

    SOURCE_OVER(0),

    DESTINATION_OVER(1),
    
    DESTINATION_OUT(2),
    
    LIGHTER(3),
    
    COPY(4),
    
    MIN(5),
    
    MAX(6),
    
    /**
     * Sentinel with number -1; getNumber throws for it, so its number never leaves the enum
     * through that method.
     */
    UNRECOGNIZED(-1),
    ;

    public final int value;

    static {
      // Touches the value array when the enum is initialized.
      values();
    }

    private BlendMode(int value) {
      this.value = value;
    }

    /**
     * Returns the stored number for every constant except UNRECOGNIZED, for which it throws
     * IllegalArgumentException instead of returning -1.
     */
    @Override
    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

  }

  /**
   * Four pointer kinds numbered 0 to 3, plus the same UNRECOGNIZED sentinel and the same getNumber
   * rule as BlendMode.
   */
  public enum PointerType
      implements Internal.EnumLite {

    PEN(0),

    TOUCH(1),
    
    MOUSE(2),
    
    CONTROLLER(3),
    
    UNRECOGNIZED(-1),
    ;

    public final int value;

    static {
      // Touches the value array when the enum is initialized.
      values();
    }

    private PointerType(int value) {
      this.value = value;
    }

    @Override
    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

  }

  /**
   * Immutable message once built: field 1 name, 2 stops (repeated Point), 3 fill, 4 stroke, 5
   * label, 6 tag, each string field empty by default and each message field unset when null.
   */
  public static final class Brush extends
      GeneratedMessageV3 implements
      MessageOrBuilder {

    /**
     * Shared empty Brush; toBuilder and Builder.mergeFrom test against it by identity to skip
     * work.
     */
    public static final Brush DEFAULT_INSTANCE = new Brush();
    public static final BrushParser PARSER = new BrushParser();
    /**
     * Null means unset; getFill then returns Transform2.DEFAULT_INSTANCE, so hasFill is the only
     * way to tell unset from an empty value. stroke_ follows the same rule.
     */
    public Transform2 fill_;
    public Transform2 stroke_;
    /**
     * -1 means not yet checked, 1 means initialized; isInitialized stores 1 on its first call
     * because it checks no required fields.
     */
    public byte memoizedIsInitialized = -1;
    /**
     * Holds either a String or a ByteString; volatile so that a cached conversion written by one
     * thread is seen whole by another. label_ and tag_ work the same way.
     */
    public volatile Object name_;
    /**
     * Starts as the shared empty list; buildPartial stores an unmodifiable or shared list here,
     * never one the Builder can still append to.
     */
    public List<Point> stops_;
    public volatile Object label_;
    public volatile Object tag_;

    /**
     * Leaves the fields at their Java defaults; buildPartial assigns every field right after this
     * call.
     */
    public Brush(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }

    /**
     * Sets every string to empty and stops to an empty list, which is the state DEFAULT_INSTANCE
     * carries.
     */
    public Brush() {
      name_ = "";
      stops_ = Collections.emptyList();
      label_ = "";
      tag_ = "";
    }

    /**
     * Binds the shared reflection table to Brush and its Builder before returning it, so field
     * access by descriptor works on either class.
     */
    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      GeneratedMessageV3.FieldAccessorTable table = CanvasProto.brushFieldTable;
      table.ensureFieldAccessorsInitialized(Brush.class, Builder.class);
      return table;
    }

    @Override
    public final Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
      return new Builder(parent);
    }

    /**
     * Decodes a ByteString as UTF-8 on first read and stores the String back, so later calls skip
     * decoding; getLabel and getTag repeat this pattern.
     */
    public final String getName() {
      Object name = name_;
      if (name instanceof String) {
        return (String) name;
      }
      String text = ((ByteString) name).toStringUtf8();
      name_ = text;
      return text;
    }

    public final String getLabel() {
      Object label = label_;
      if (label instanceof String) {
        return (String) label;
      }
      String text = ((ByteString) label).toStringUtf8();
      label_ = text;
      return text;
    }

    public final String getTag() {
      Object tag = tag_;
      if (tag instanceof String) {
        return (String) tag;
      }
      String text = ((ByteString) tag).toStringUtf8();
      tag_ = text;
      return text;
    }

    /**
     * Returns the shared default when stroke_ is null, so callers never receive null.
     */
    public final Transform2 getStroke() {
      Transform2 stroke = stroke_;
      return stroke == null ? Transform2.DEFAULT_INSTANCE : stroke;
    }

    public final Transform2 getFill() {
      Transform2 fill = fill_;
      return fill == null ? Transform2.DEFAULT_INSTANCE : fill;
    }

    public final boolean hasStroke() {
      return stroke_ != null;
    }

    public final boolean hasFill() {
      return fill_ != null;
    }

    /**
     * Both branches start from an empty Builder; only a non-default message is merged in, which
     * copies every set field and the unknown fields.
     */
    @Override
    public final Builder toBuilder() {
      Builder builder;
      if (this == DEFAULT_INSTANCE) {
        builder = new Builder();
      } else {
        builder = new Builder();
        builder.mergeFrom(this);
      }
      return builder;
    }

    @Override
    public final int getSerializedSize() {
      // memoizedSize is -1 until the first computation; because the message is immutable, the
      // stored total stays valid.
      int size = memoizedSize;
      if (size != -1) {
        return size;
      }
      // Encodes the name once and stores the bytes back in name_, so writeTo can reuse them
      // without encoding again.
      Object name = name_;
      ByteString nameBytes;
      if (name instanceof String) {
        nameBytes = ByteString.copyFromUtf8((String) name);
        name_ = nameBytes;
      } else {
        nameBytes = (ByteString) name;
      }
      size = 0;
      // Empty strings are skipped entirely; a name "ab" adds 4 bytes: one tag byte, one length
      // byte and two data bytes.
      if (!nameBytes.isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(1, name_);
      }
      // Each stop is sized as its own length-delimited entry under field 2, so a list of three
      // stops adds three tagged entries.
      for (int i = 0; i < stops_.size(); i++) {
        size += CodedOutputStream.computeMessageSize(2, stops_.get(i));
      }
      if (fill_ != null) {
        size += CodedOutputStream.computeMessageSize(3, getFill());
      }
      if (stroke_ != null) {
        size += CodedOutputStream.computeMessageSize(4, getStroke());
      }
      Object label = label_;
      ByteString labelBytes;
      if (label instanceof String) {
        labelBytes = ByteString.copyFromUtf8((String) label);
        label_ = labelBytes;
      } else {
        labelBytes = (ByteString) label;
      }
      if (!labelBytes.isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(5, label_);
      }
      Object tag = tag_;
      ByteString tagBytes;
      if (tag instanceof String) {
        tagBytes = ByteString.copyFromUtf8((String) tag);
        tag_ = tagBytes;
      } else {
        tagBytes = (ByteString) tag;
      }
      if (!tagBytes.isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(6, tag_);
      }
      // Unknown fields kept from parsing are counted, so a parsed message re-serializes to the
      // same content.
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    @Override
    public final boolean isInitialized() {
      // Answers from the cached byte when it has been set; otherwise it records and returns true.
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) {
        return true;
      }
      if (isInitialized == 0) {
        return false;
      }
      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public final boolean equals(Object obj) {
      // Compares every field and the unknown fields; objects that are not a Brush are handed to
      // the superclass comparison.
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof Brush)) {
        return super.equals(obj);
      }
      Brush other = (Brush) obj;
      if (!getName().equals(other.getName())) {
        return false;
      }
      // List equality, so the same stops in a different order make the messages unequal.
      if (!stops_.equals(other.stops_)) {
        return false;
      }
      // Presence is compared before value, so an unset fill and an explicitly set empty fill are
      // not equal.
      if (hasFill() != other.hasFill()) {
        return false;
      }
      if (hasFill() && !getFill().equals(other.getFill())) {
        return false;
      }
      if (hasStroke() != other.hasStroke()) {
        return false;
      }
      if (hasStroke() && !getStroke().equals(other.getStroke())) {
        return false;
      }
      if (!getLabel().equals(other.getLabel())) {
        return false;
      }
      if (!getTag().equals(other.getTag())) {
        return false;
      }
      if (!unknownFields.equals(other.unknownFields)) {
        return false;
      }
      return true;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
      // Writes fields in the same order and under the same emptiness and null checks as
      // getSerializedSize, so the cached size matches the bytes written.
      Object name = name_;
      ByteString nameBytes;
      if (name instanceof String) {
        nameBytes = ByteString.copyFromUtf8((String) name);
        name_ = nameBytes;
      } else {
        nameBytes = (ByteString) name;
      }
      if (!nameBytes.isEmpty()) {
        GeneratedMessageV3.writeString(output, 1, name_);
      }
      for (int i = 0; i < stops_.size(); i++) {
        output.writeMessage(2, stops_.get(i));
      }
      if (fill_ != null) {
        output.writeMessage(3, getFill());
      }
      if (stroke_ != null) {
        output.writeMessage(4, getStroke());
      }
      Object label = label_;
      ByteString labelBytes;
      if (label instanceof String) {
        labelBytes = ByteString.copyFromUtf8((String) label);
        label_ = labelBytes;
      } else {
        labelBytes = (ByteString) label;
      }
      if (!labelBytes.isEmpty()) {
        GeneratedMessageV3.writeString(output, 5, label_);
      }
      Object tag = tag_;
      ByteString tagBytes;
      if (tag instanceof String) {
        tagBytes = ByteString.copyFromUtf8((String) tag);
        tag_ = tagBytes;
      } else {
        tagBytes = (ByteString) tag;
      }
      if (!tagBytes.isEmpty()) {
        GeneratedMessageV3.writeString(output, 6, tag_);
      }
      // Unknown fields go last, after all the known fields.
      unknownFields.writeTo(output);
    }

    /**
     * Always yields an empty Builder, because toBuilder does no merge for DEFAULT_INSTANCE.
     */
    @Override
    public final Builder newBuilderForType() {
      return DEFAULT_INSTANCE.toBuilder();
    }

    @Override
    public final int hashCode() {
      // A value of 0 means not computed; a hash that really comes out as 0 is recomputed on every
      // call.
      int hash = memoizedHashCode;
      if (hash != 0) {
        return hash;
      }
      // Seeds from the descriptor and mixes field 1 in as (hash*37+field)*53 plus the field's
      // hash; the name is mixed in even when it is empty.
      hash = ((779 + CanvasProto.brushDescriptor.hashCode()) * 37 + 1) * 53;
      hash = getName().hashCode() + hash;
      // Stops, fill and stroke add to the hash only when present, matching how equals treats
      // presence.
      if (stops_.size() > 0) {
        hash = (hash * 37 + 2) * 53;
        hash = stops_.hashCode() + hash;
      }
      if (hasFill()) {
        hash = (hash * 37 + 3) * 53;
        hash = getFill().hashCode() + hash;
      }
      if (hasStroke()) {
        hash = (hash * 37 + 4) * 53;
        hash = getStroke().hashCode() + hash;
      }
      // Label and tag are always mixed in under fields 5 and 6, followed by a final multiply by 29
      // before the unknown fields are added.
      hash = (hash * 37 + 5) * 53;
      hash = ((getLabel().hashCode() + hash) * 37 + 6) * 53;
      hash = (getTag().hashCode() + hash) * 29;
      hash = unknownFields.hashCode() + hash;
      memoizedHashCode = hash;
      return hash;
    }

    @Override
    public final Brush getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
      return unknownFields;
    }

    @Override
    public final Parser<Brush> getParserForType() {
      return PARSER;
    }

    /**
     * Mutable accumulator for Brush; its fields mirror the message fields and are handed over by
     * buildPartial.
     */
    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements
        MessageOrBuilder {

      /**
       * Bit 2 set means stops_ is a private ArrayList this Builder may append to; clear means the
       * list may be shared or unmodifiable and must be copied before any append.
       */
      public int bitField0_;
      public Transform2 fill_;
      public Transform2 stroke_;
      /**
       * Like the message fields, each string may hold a String or a ByteString taken straight from
       * a merged message.
       */
      public Object name_ = "";
      public List<Point> stops_ = Collections.emptyList();
      public Object label_ = "";
      public Object tag_ = "";

      /**
       * Reading DEFAULT_INSTANCE forces Brush's static setup to run before the Builder is used.
       */
      public Builder() {
        // Reads the default instance so that the message class is initialized.
        Brush defaultInstance = Brush.DEFAULT_INSTANCE;
      }

      /**
       * Same as buildPartial, but throws if the result reports itself uninitialized; with no
       * required fields, that never happens here.
       */
      @Override
      public final Brush build() {
        Brush result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public Builder(GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        // Reads the default instance so that the message class is initialized.
        Brush defaultInstance = Brush.DEFAULT_INSTANCE;
      }

      @Override
      public final Builder setField(Descriptors.FieldDescriptor field, Object value) {
        super.setField(field, value);
        return this;
      }

      /**
       * Brush inputs take the field-by-field merge below; any other Message goes through the
       * superclass's descriptor-driven merge.
       */
      @Override
      public final Builder mergeFrom(Message other) {
        if (other instanceof Brush) {
          mergeFrom((Brush) other);
        } else {
          super.mergeFrom(other);
        }
        return this;
      }

      /**
       * Parses a whole Brush from the stream and merges it in; on failure, the part read before
       * the error is still merged.
       */
      @Override
      public final Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws IOException {
        mergeFromStream(input, extensionRegistry);
        return this;
      }

      @Override
      public final Builder clone() {
        return super.clone();
      }

      @Override
      public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        GeneratedMessageV3.FieldAccessorTable table = CanvasProto.brushFieldTable;
        table.ensureFieldAccessorsInitialized(Brush.class, Builder.class);
        return table;
      }

      @Override
      public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
      }

      @Override
      public final Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
        super.addRepeatedField(field, value);
        return this;
      }

      @Override
      public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
        return super.setUnknownFields(unknownFields);
      }

      /**
       * Hands the current field objects to the new Brush without copying them; the Builder stays
       * usable afterwards.
       */
      @Override
      public final Brush buildPartial() {
        Brush result = new Brush(this);
        result.name_ = name_;
        // Freezes a privately owned list and clears bit 2, so a later append copies first and the
        // built Brush never changes.
        if ((bitField0_ & 2) != 0) {
          stops_ = Collections.unmodifiableList(stops_);
          bitField0_ &= ~2;
        }
        result.stops_ = stops_;
        result.fill_ = fill_;
        result.stroke_ = stroke_;
        result.label_ = label_;
        result.tag_ = tag_;
        onBuilt();
        return result;
      }

      /**
       * Non-empty strings and present messages in other replace or merge into this Builder; empty
       * or unset fields in other leave existing values untouched.
       */
      public final void mergeFrom(Brush other) {
        if (other == Brush.DEFAULT_INSTANCE) {
          return;
        }
        // Tests the decoded text for emptiness but copies the raw field object, which may still be
        // a ByteString.
        if (!other.getName().isEmpty()) {
          name_ = other.name_;
          onChanged();
        }
        if (!other.stops_.isEmpty()) {
          // An empty list adopts other's list as is, with bit 2 cleared because that list is
          // shared.
          if (stops_.isEmpty()) {
            stops_ = other.stops_;
            bitField0_ &= ~2;
          } else {
            // Copies into a private ArrayList only once, then appends; 2 existing stops plus 3
            // from other give 5, in that order.
            if ((bitField0_ & 2) == 0) {
              stops_ = new ArrayList<>(stops_);
              bitField0_ |= 2;
            }
            stops_.addAll(other.stops_);
          }
          onChanged();
        }
        // When both sides have a fill, the values merge field by field, with other's set fields
        // applied last so they win; otherwise other's fill is taken whole.
        if (other.hasFill()) {
          Transform2 value = other.getFill();
          Transform2 current = fill_;
          if (current != null) {
            Transform2.Builder builder = Transform2.DEFAULT_INSTANCE.toBuilder();
            builder.mergeFrom(current);
            builder.mergeFrom(value);
            fill_ = builder.buildPartial();
          } else {
            fill_ = value;
          }
          onChanged();
        }
        if (other.hasStroke()) {
          Transform2 value = other.getStroke();
          Transform2 current = stroke_;
          if (current != null) {
            Transform2.Builder builder = Transform2.DEFAULT_INSTANCE.toBuilder();
            builder.mergeFrom(current);
            builder.mergeFrom(value);
            stroke_ = builder.buildPartial();
          } else {
            stroke_ = value;
          }
          onChanged();
        }
        if (!other.getLabel().isEmpty()) {
          label_ = other.label_;
          onChanged();
        }
        if (!other.getTag().isEmpty()) {
          tag_ = other.tag_;
          onChanged();
        }
        // Adds other's unknown fields to this Builder's own, so they survive into the next build.
        super.mergeUnknownFields(other.unknownFields);
        onChanged();
      }

      public final void mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws IOException {
        Brush unfinished = null;
        Brush parsed;
        try {
          try {
            // Parses without the initialization check; the result is merged below only when
            // parsing succeeds.
            parsed = (Brush) Brush.PARSER.parsePartialFrom(input, extensionRegistry);
          } catch (InvalidProtocolBufferException e) {
            unfinished = (Brush) e.getUnfinishedMessage();
            // Keeps the partial message from the exception and rethrows the underlying IOException
            // when there is one.
            throw e.unwrapIOException();
          }
        } catch (Throwable t) {
          // Keeps whatever was read before the failure.
          if (unfinished != null) {
            // Merges whatever had been read before the failure, then rethrows, so the caller still
            // sees the error.
            mergeFrom(unfinished);
          }
          throw t;
        }
        mergeFrom(parsed);
      }

      @Override
      public final Descriptors.Descriptor getDescriptorForType() {
        return CanvasProto.brushDescriptor;
      }

      @Override
      public final Brush getDefaultInstanceForType() {
        return Brush.DEFAULT_INSTANCE;
      }
    }
  }
}
