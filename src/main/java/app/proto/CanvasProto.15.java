/*
 * Defines the descriptor and accessor-table handles for a set of canvas message types, three
 * numbered enums, and one message class, Emboss, with its Builder. Emboss holds a text label as
 * field 1 and a list of numbers written as one length-prefixed block under field 2, plus unknown
 * fields in c_3. A Builder collects data by merging another Emboss or by parsing input, and E()
 * turns it into an Emboss that may share the builder's values list. To serialize, c() must run
 * before the values are written, because it computes and caches the byte count that g() writes as
 * the length prefix; g() calls it itself.
 */
package app.proto;

import ink.k0_2;
import ink.n0_2;
import h6.w_2$a;
import ink.z0_2;

import java.io.IOException;

public final class CanvasProto {

	/**
	 * Most message types have a descriptor paired with an accessor table; Emboss uses
	 * SPACING_DESCRIPTOR and sensorValuesMessageAccessors, not the spacing-named fields above.
	 */
	public static final h6.m.a_2 pointDescriptor;
	public static final h6.w_2.f_2 pointAccessorTable;

	public static final h6.m.a_2 pathDescriptor;
	public static final h6.w_2.f_2 pathAccessorTable;

	public static final h6.m.a_2 pointerDescriptor;
	public static final h6.w_2.f_2 pointerAccessorTable;

	public static final h6.m.a_2 strokeDescriptor;
	public static final h6.w_2.f_2 strokeAccessorTable;
	public static final h6.m.a_2 strokeInputDescriptor;
	public static final h6.m.a_2 inputBatchDescriptor;
	public static final h6.m.a_2 tipDescriptor;
	public static final h6.w_2.f_2 tipAccessorTable;
	public static final h6.m.a_2 behaviorDescriptor;
	public static final h6.m.a_2 behaviorNodeDescriptor;
	public static final h6.m.a_2 coatDescriptor;
	public static final h6.w_2.f_2 coatAccessorTable;
	public static final h6.m.a_2 paintDescriptor;
	public static final h6.m.a_2 textureDescriptor;
	public static final h6.w_2.f_2 textureAccessorTable;
	public static final h6.m.a_2 familyDescriptor;
	public static final h6.w_2.f_2 familyAccessorTable;
	public static final h6.m.a_2 colorDescriptor;
	public static final h6.w_2.f_2 colorAccessorTable;
	public static final h6.m.a_2 meshDescriptor;
	public static final h6.m.a_2 canvasDescriptor;
	public static final h6.w_2.f_2 canvasAccessorTable;

	/**
	 * Each constant stores its wire number; UNRECOGNIZED carries -1 and has no valid number.
	 */
	public enum BlendMode implements h6.y_2.a_2 {
		SOURCE_OVER(0),
		DESTINATION_OVER(1),
		DESTINATION_OUT(2),
		LIGHTER(3),
		COPY(4),
		MIN(5),
		MAX(6),
		UNRECOGNIZED(-1);

		public final int number;

		static {
			values();
		}

		private BlendMode(int value) {
			this.number = value;
		}

		/**
		 * Returns the stored number, but throws for UNRECOGNIZED so -1 is never handed out as a
		 * real value.
		 */
		@Override
		public final int f() {
			if (this == UNRECOGNIZED) {
				throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
			}
			return this.number;
		}
	}

	public static final h6.m.a_2 brushDescriptor;
	public static final h6.w_2.f_2 brushAccessorTable;

	/**
	 * Same scheme as BlendMode: numbers start at 0 and UNRECOGNIZED (-1) makes f() throw.
	 */
	public enum JitterMode implements h6.y_2.a_2 {
		NONE(0),
		RANDOM(1),
		TRAJECTORY(2),
		UNRECOGNIZED(-1);

		public final int number;

		static {
			values();
		}

		private JitterMode(int value) {
			this.number = value;
		}

		@Override
		public final int f() {
			if (this == UNRECOGNIZED) {
				throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
			}
			return this.number;
		}
	}

	/**
	 * Same scheme again: PEN is 0 up to CONTROLLER at 3, with UNRECOGNIZED at -1.
	 */
	public enum PointerType implements h6.y_2.a_2 {
		PEN(0),
		TOUCH(1),
		MOUSE(2),
		CONTROLLER(3),
		UNRECOGNIZED(-1);

		public final int number;

		static {
			values();
		}

		private PointerType(int value) {
			this.number = value;
		}

		@Override
		public final int f() {
			if (this == UNRECOGNIZED) {
				throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
			}
			return this.number;
		}
	}

	public static final h6.m.a_2 SPACING_DESCRIPTOR;
	public static final h6.w_2.f_2 sensorValuesMessageAccessors;

	public static final class Emboss extends h6.w_2 implements k0_2 {

		public static final CanvasProto.Emboss defaultInstance = new CanvasProto.Emboss();
		public static final EmbossParser parser = new EmbossParser();

		/**
		 * Holds either a String or an h6.h_2; getLabel() swaps in the String form and c() and g()
		 * swap in the h6.h_2 form, each caching what it converted.
		 */
		public volatile Object label;

		public h6.y_2.c values;

		// Byte size of the packed values, without their tag and length prefix.
		public int memoizedDataSize;
		/**
		 * -1 means not yet checked, 1 means initialized.
		 */
		public byte memoizedIsInitialized;

		/**
		 * Both caches start at -1 so size and the initialization check are computed on first use.
		 */
		public Emboss(h6.w_2.b_2 builder) {
			super(builder);
			this.memoizedDataSize = -1;
			this.memoizedIsInitialized = -1;
		}

		@Override
		public final h6.h0_2 q() {
			return defaultInstance;
		}

		@Override
		public final z0_2 r() {
			return this.c_3;
		}

		/**
		 * Builds the empty message: empty label and the shared h6.x.d list.
		 */
		public Emboss() {
			this.memoizedDataSize = -1;
			this.memoizedIsInitialized = -1;
			this.label = "";
			this.values = h6.x.d;
		}

		/**
		 * Registers Emboss and its Builder with the shared accessor table on every call before
		 * returning it.
		 */
		@Override
		public final h6.w_2.f_2 C() {
			h6.w_2.f_2 adapter = CanvasProto.sensorValuesMessageAccessors;

			adapter.c(Emboss.class, Emboss.Builder.class);

			return adapter;
		}

		@Override
		public final h6.h0_2.a_2 I(w_2$a parent) {
			return new CanvasProto.Emboss.Builder(parent);
		}

		/**
		 * Messages of another type fall back to the superclass; two Emboss values are equal only
		 * when label text, values list and unknown fields all match.
		 */
		@Override
		public final boolean equals(Object obj) {
			if (obj == this) {
				return true;
			}
			if (!(obj instanceof CanvasProto.Emboss)) {
				return super.equals(obj);
			}

			CanvasProto.Emboss o = (CanvasProto.Emboss)obj;
			if (!getLabel().equals(o.getLabel())) {
				return false;
			}

			h6.y_2.c values1 = values;
			h6.y_2.c values2 = o.values;
			if (!values1.equals(values2)) {
				return false;
			}

			if (!this.c_3.equals(o.c_3)) {
				return false;
			}

			return true;
		}

		@Override
		public final h6.h0_2.a_2 h() {
			return defaultInstance.e();
		}

		@Override
		public final int hashCode() {
			// Field a caches the hash, with 0 meaning not yet computed.
			int memoizedHashCode = this.a;
			if (memoizedHashCode != 0) {
				return memoizedHashCode;
			}

			int hashCode = androidx.appcompat.widget.u_2.a(CanvasProto.SPACING_DESCRIPTOR, 779, 37, 1, 53);
			hashCode = getLabel().hashCode() + hashCode;
			// The values list adds to the hash only when it has entries, so an empty list leaves
			// the hash as if the field were absent.
			if (((h6.x)this.values).size() > 0) {
				hashCode = androidx.recyclerview.widget.d_2.a(hashCode, 37, 2, 53);
				hashCode = ((h6.x)this.values).hashCode() + hashCode;
			}

			// Unknown fields are folded in last, so two messages differing only there still hash
			// apart.
			hashCode = 29 * hashCode + this.c_3.hashCode();

			this.a = hashCode;
			return hashCode;
		}

		@Override
		public final n0_2<CanvasProto.Emboss> s() {
			return parser;
		}

		/**
		 * Converts a byte-form label to a String once and stores it, so later calls return the
		 * String directly.
		 */
		public final String getLabel() {
			Object ref = this.label;
			if (ref instanceof String) {
				return (String)ref;
			}

			h6.h_2 bs = (h6.h_2)ref;
			String s = bs.s();
			this.label = s;
			return s;
		}

		@Override
		public final CanvasProto.Emboss.Builder e() {
			CanvasProto.Emboss.Builder builder;
			// The default instance is empty, so its builder skips the merge.
			if (this == defaultInstance) {
				builder = new CanvasProto.Emboss.Builder();
			} else {
				builder = new CanvasProto.Emboss.Builder();
				builder.mergeFromStroke(this);
			}

			return builder;
		}

		@Override
		public final int c() {
			// Field b caches the full size; -1 means not yet computed.
			int size = this.b;
			if (size != -1) {
				return size;
			}

			size = 0;

			Object ref = this.label;
			boolean isEmpty;
			h6.h_2 bs;

			// Converting the label to its byte form here lets size and write use the same bytes.
			if (ref instanceof String) {
				bs = h6.h_2.f((String)ref);
				this.label = bs;
			} else {
				bs = (h6.h_2)ref;
			}
			isEmpty = bs.isEmpty();

			// An empty label takes no bytes, matching g(), which skips it.
			if (!isEmpty) {
				size = h6.w_2.y(1, this.label) + 0;
			}

			int dataSize = 0;

			int i = 0;
			h6.y_2.c list;
			while (true) {
				h6.y_2.c values = this.values;
				list = values;
				h6.x intList = (h6.x)values;
				if (i >= intList.c) {
					break;
				}
				dataSize += h6.j_2.j(intList.f(i));
				++i;
			}

			size += dataSize;
			// A non-empty list adds one tag byte and the size of the length prefix; for example,
			// three values of one byte each give dataSize 3 and add 3 + 1 + h6.j_2.g(3).
			if (!list.isEmpty()) {
				++size;
				size += h6.j_2.g(dataSize);
			}

			// g() reads memoizedDataSize as the length prefix, so it must match the bytes the loop
			// above counted.
			this.memoizedDataSize = dataSize;
			this.b = size = this.c_3.c() + size;
			return size;
		}

		@Override
		public final boolean d() {
			// The shown code only stores 1, so after the first call the result is cached as true.
			byte isInitialized = this.memoizedIsInitialized;
			if (isInitialized == 1) {
				return true;
			}
			if (isInitialized == 0) {
				return false;
			}

			this.memoizedIsInitialized = 1;
			return true;
		}

		@Override
		public final void g(h6.j_2 output) throws IOException {
			// Called first so memoizedDataSize is set before the length prefix is written.
			this.c();

			Object ref = this.label;
			h6.h_2 bs;
			boolean isEmpty;

			if (ref instanceof String) {
				bs = h6.h_2.f((String)ref);
				this.label = bs;
			} else {
				bs = (h6.h_2)ref;
			}
			isEmpty = bs.isEmpty();

			if (!isEmpty) {
				h6.w_2.M(output, 1, this.label);
			}

			if (((h6.x)this.values).c > 0) {
				// 18 is (2 << 3) | 2, field 2 with length-delimited wire type, followed by the
				// cached byte count.
				output.L(18);
				output.L(this.memoizedDataSize);
			}

			int i = 0;
			while (true) {
				h6.x values = (h6.x)this.values;
				if (i >= values.c) {
					break;
				}
				// Values are written one after another with no tag of their own; the prefix above
				// covers them.
				output.G(values.f(i));
				++i;
			}

			this.c_3.g(output);
		}

		public static final class Builder extends h6.w_2.b_2 implements k0_2 {
			/**
			 * Bit 2 tracks whether values is a copy this builder may change.
			 */
			public int bitField0;

			public Object label;

			public h6.y_2.c values;

			public Builder() {
				this.label = "";
				// Starts out sharing the default instance's list, so it must be copied before any
				// append.
				this.values = CanvasProto.Emboss.defaultInstance.values;
			}

			public Builder(w_2$a parent) {
				super(parent);
				this.label = "";
				this.values = CanvasProto.Emboss.defaultInstance.values;
			}

			@Override
			public final h6.w_2.b_2 M(z0_2 unknownFields) {
				return (Builder)super.M(unknownFields);
			}

			/**
			 * Merges the unknown fields; the returned builder is not used.
			 */
			@Override
			public final void A(z0_2 unknownFields) {
				Builder builder = (Builder)super.M(unknownFields);
			}

			@Override
			public final h6.h0_2.a_2 i(h6.m.f_2 field, Object value) {
				super.D_2(field, value);
				return this;
			}

			@Override
			public final h6.w_2.b_2 D_2(h6.m.f_2 field, Object value) {
				super.D_2(field, value);
				return this;
			}

			@Override
			public final h6.h0_2.a_2 h0(z0_2 unknownFields) {
				// Replaces the unknown fields outright instead of merging them.
				this.d = unknownFields;
				this.O();
				return this;
			}

			@Override
			public final h6.h0_2.a_2 k(h6.m.f_2 field, Object value) {
				super.P_2(field, value);
				return this;
			}

			@Override
			public final h6.w_2.f_2 L() {
				h6.w_2.f_2 adapter = CanvasProto.sensorValuesMessageAccessors;
				adapter.c(Emboss.class, Emboss.Builder.class);
				return adapter;
			}

			@Override
			public final h6.w_2.b_2 Q_2(z0_2 fields) {
				this.d = fields;
				this.O();
				return this;
			}

			@Override
			public final h6.w_2.b_2 P_2(h6.m.f_2 field, Object value) {
				super.P_2(field, value);
				return this;
			}

			@Override
			public final h6.h0_2 q() {
				return CanvasProto.Emboss.defaultInstance;
			}

			@Override
			public final h6.m.a_2 o() {
				return SPACING_DESCRIPTOR;
			}

			@Override
			public final h6.w_2.b_2 I_2() {
				return (Builder)super.I_2();
			}

			@Override
			public final h6.i0_2.a_2 H(h6.i_2 input, h6.q_2 extensionRegistry) throws IOException {
				this.parseAndMerge(input, extensionRegistry);
				return this;
			}

			/**
			 * Throws if the built message reports it is not initialized.
			 */
			@Override
			public final h6.h0_2 build() {
				Emboss result = this.E();
				if (!result.d()) {
					throw h6.a_2.a_3.B(result);
				}
				return result;
			}

			@Override
			public final h6.h0_2.a_2 G(h6.h0_2 other) {
				if (other instanceof CanvasProto.Emboss) {
					this.mergeFromStroke((CanvasProto.Emboss)other);
				} else {
					super.z_4(other);
				}
				return this;
			}

			@Override
			public final h6.a_2.a_3 z_4(h6.h0_2 other) {
				if (other instanceof CanvasProto.Emboss) {
					this.mergeFromStroke((CanvasProto.Emboss)other);
				} else {
					super.z_4(other);
				}
				return this;
			}

			public final void mergeFromStroke(CanvasProto.Emboss other) {
				// Merging the default instance changes nothing, so it returns early.
				if (other == CanvasProto.Emboss.defaultInstance) {
					return;
				}
				// Only a non-empty label overwrites the builder's label.
				if (!other.getLabel().isEmpty()) {
					this.label = other.label;
					this.onChanged();
				}

				h6.y_2.c values1 = other.values;
				if (!values1.isEmpty()) {
					// With an empty list the builder adopts the other list without copying and
					// clears bit 2, so a later merge copies it before appending.
					if (this.values.isEmpty()) {
						this.values = values1;
						this.bitField0 &= -3;
					} else {
						// Bit 2 marks that values is a private mutable copy.
						if ((bitField0 & 2) != 2) {
							this.values = h6.w_2.F(this.values);
							this.bitField0 |= 2;
						}

						h6.y_2.c values = this.values;
						values1 = other.values;
						((h6.x)values).addAll(values1);
					}
					this.onChanged();
				}

				// Unknown fields are merged last; the returned builder is not used.
				Builder builder = (Builder)super.M(other.c_3);
				this.onChanged();
			}

			private void onChanged() {
				this.O();
			}

			@Override
			public final h6.a_2.a_3 v_3() {
				return (Builder)super.I_2();
			}

			@Override
			public final h6.a_2.a_3 y_4(h6.i_2 input, h6.q_2 extensionRegistry) throws IOException {
				this.parseAndMerge(input, extensionRegistry);
				return this;
			}

			public final void parseAndMerge(h6.i_2 input, h6.q_2 extensionRegistry) throws IOException {
				Emboss partial = null;
				Emboss parsed;
				try {
					try {
						// On a failed parse the exception carries what was read in field a, which
						// the outer handler merges before rethrowing.
						parsed = (CanvasProto.Emboss)CanvasProto.Emboss.parser.a(input, extensionRegistry);
					} catch (h6.z_2 e) {
						partial = (CanvasProto.Emboss)e.a;
						throw e.d();
					}
				} catch (Throwable t) {
					// Keep whatever was read before the failure.
					if (partial != null) {
						this.mergeFromStroke(partial);
					}
					throw t;
				}
				// Reached only on success, merging the whole parsed message.
				this.mergeFromStroke(parsed);
			}

			@Override
			public final CanvasProto.Emboss E() {
				CanvasProto.Emboss result = new CanvasProto.Emboss(this);
				Object object = this.label;
				result.label = object;

				int bitField0_ = this.bitField0;
				// When the builder owns a copy, flag a on the list is cleared and bit 2 dropped,
				// so the list now shared with result is copied again before the builder changes
				// it.
				if ((bitField0_ & 2) == 2) {
					((h6.d_2) this.values).a = false;
					this.bitField0 = bitField0_ & -3;
				}

				result.values = this.values;

				this.N();
				return result;
			}

			/**
			 * Goes through I_2(), so the clone is built by the base builder logic.
			 */
			@Override
			public final Object clone() throws CloneNotSupportedException {
				return (Builder)super.I_2();
			}
		}
	}
}
