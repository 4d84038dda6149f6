/*
 * Protobuf message holding a repeated list of ChatEntry in field number 1, together with its
 * builder. Parsing enters through PARSER, which runs the stream constructor. The builder's
 * mergeFromParser uses the same PARSER and merges the result, including a partial one left by a
 * failed parse. Lists pass between builder and messages without copying, and bit 1 of the
 * builder's bitField0_ records when the builder owns a private list it may add to.
 */
package app.proto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.protobuf.CodedOutputStream;
import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;
import kotlin.reflect.jvm.internal.impl.protobuf.UninitializedMessageException;

public final class ItemListMessage extends Tb.g_2 implements Tb.o_2 {
	public static final ItemListMessage DEFAULT_INSTANCE;
	public static final Tb.b_2 PARSER;
	/**
	 * Left null by the Builder and no-argument constructors until buildPartial or the static block
	 * assigns it.
	 */
	public List<ChatEntry> items_;
	public byte memoizedIsInitialized = -1;
	/**
	 * A value of -1 means not yet computed; getSerializedSize fills it once and returns the cached
	 * value after that.
	 */
	public int memoizedSerializedSize = -1;
	public final Tb.c_2 unknownFields;

	static {
		Tb.b_2 parser;
		parser = new Tb.b_2() {
			@Override
			public final Object a(Tb.d_2 input, Tb.e_2 extensionRegistry) throws InvalidProtocolBufferException {
				return new ItemListMessage(input, extensionRegistry);
			}
		};
		PARSER = parser;
		DEFAULT_INSTANCE = new ItemListMessage();
		DEFAULT_INSTANCE.items_ = Collections.emptyList();
	}

	public ItemListMessage(Builder builder) {
		super(0);
		this.unknownFields = builder.a;
	}

	public ItemListMessage(Tb.d_2 input, Tb.e_2 extensionRegistry) throws InvalidProtocolBufferException {
		// Bit 1 of mutable_bitField0_ records that items_ has been replaced by a fresh ArrayList,
		// so the shared empty list is never added to.
		this.items_ = Collections.emptyList();
		var mutable_bitField0_ = 0;
		var unknownFieldsBuilder = new Tb.c_2.b_2();
		var unknownFieldsOutput = CodedOutputStream.j(unknownFieldsBuilder, 1);

		try {
			var done = false;

			label46:
			while (true) {
				while (true) {
					if (done) {
						break label46;
					}

					try {
						var tag = input.n();
						if (tag != 0) {
							// Tag 10 is field 1 with the length-delimited wire type (1 << 3 | 2),
							// the encoding of each ChatEntry.
							if (tag == 10) {
								if ((mutable_bitField0_ & 1) != 1) {
									this.items_ = new ArrayList();
									mutable_bitField0_ |= 1;
								}

								this.items_.add(input.g(ChatEntry.PARSER, extensionRegistry));
								continue;
							}

							// Any other nonzero tag goes to input.q with the unknown-field output;
							// parsing stops when that call returns false or when the tag is 0.
							if (input.q(tag, unknownFieldsOutput)) {
								continue;
							}
						}

						done = true;
					} catch (InvalidProtocolBufferException e) {
						// The partly filled message travels on the exception, which lets
						// mergeFromParser merge whatever was read before the error.
						e.a = this;
						throw e;
					} catch (IOException ioException) {
						InvalidProtocolBufferException exception;
						exception = new InvalidProtocolBufferException(ioException.getMessage());
						exception.a = this;
						throw exception;
					}
				}
			}
		} finally {
			// Runs on both success and failure, so a partial message that is thrown also has its
			// list frozen and unknownFields assigned.
			if ((mutable_bitField0_ & 1) == 1) {
				this.items_ = Collections.unmodifiableList(this.items_);
			}

			try {
				unknownFieldsOutput.i();
			} catch (IOException ignored) {
			} finally {
				this.unknownFields = unknownFieldsBuilder.l();
			}

		}

	}

	public ItemListMessage() {
		this.unknownFields = Tb.c_2.a;
	}

	@Override
	public final void a(CodedOutputStream output) {
		this.getSerializedSize();

		for (int i = 0; i < this.items_.size(); ++i) {
			var field = this.items_.get(i);
			output.o(1, field);
		}

		output.r(this.unknownFields);
	}

	public final Builder toItemListBuilder() {
		Builder builder;
		builder = new Builder();

		builder.mergeFrom(this);
		return builder;
	}

	@Override
	public final Tb.n_2.a_2 newBuilderForType() {
		Builder builder;
		builder = new Builder();

		return builder;
	}

	@Override
	public final Tb.n_2.a_2 toBuilder() {
		Builder builder;
		builder = new Builder();

		builder.mergeFrom(this);
		return builder;
	}

	@Override
	public final int getSerializedSize() {
		// Example: if CodedOutputStream.d reports 3 and 5 for two items and unknownFields has size
		// 0, the size stored and returned is 8, and later calls return it without recounting.
		var size = this.memoizedSerializedSize;
		if (size != -1) {
			return size;
		} else {
			size = 0;

			for (int i = 0; i < this.items_.size(); ++i) {
				var field = this.items_.get(i);
				size += CodedOutputStream.d(1, field);
			}

			this.memoizedSerializedSize = size += this.unknownFields.size();
			return size;
		}
	}

	@Override
	public final boolean isInitialized() {
		var isInitialized = this.memoizedIsInitialized;
		if (isInitialized == 1) {
			return true;
		} else if (isInitialized == 0) {
			return false;
		} else {
			// Starting from -1, the value becomes 1 and true is returned; the 0 branch returns
			// false only if the field already holds 0.
			this.memoizedIsInitialized = 1;
			return true;
		}
	}

	public static final class Builder extends Tb.g_2.a_2 implements Tb.o_2 {
		/**
		 * When bit 1 is set, items_ is a private ArrayList that this builder may add to. When it
		 * is clear, items_ may be shared with a message or be the empty list.
		 */
		public int bitField0_;
		public List<ChatEntry> items_;

		public Builder() {
			this.items_ = Collections.emptyList();
		}

		@Override
		public final Tb.n_2.a_2 W1(Tb.d_2 input, Tb.e_2 extensionRegistry) throws InvalidProtocolBufferException {
			this.mergeFromParser(input, extensionRegistry);
			return this;
		}

		@Override
		public final Tb.n_2 build() {
			ItemListMessage result = this.buildPartial();

			// A freshly built result starts at -1, which isInitialized turns into true.
			if (!result.isInitialized()) {
				throw new UninitializedMessageException();
			} else {
				return result;
			}
		}

		@Override
		public final Object clone() {
			Builder builder;
			builder = new Builder();

			// buildPartial also freezes this builder's own list, so the original builder copies it
			// before its next addition instead of changing the list the clone shares.
			builder.mergeFrom(this.buildPartial());
			return builder;
		}

		@Override
		public final Tb.g_2.a_2 c_5() {
			Builder builder;
			builder = new Builder();

			builder.mergeFrom(this.buildPartial());
			return builder;
		}

		public final ItemListMessage buildPartial() {
			ItemListMessage result = new ItemListMessage(this);
			if ((this.bitField0_ & 1) == 1) {
				// The list is frozen and the bit cleared because the result now shares the list; a
				// later merge into this builder must copy it first.
				this.items_ = Collections.unmodifiableList(this.items_);
				this.bitField0_ &= -2;
			}

			result.items_ = this.items_;
			return result;
		}

		@Override
		public final Tb.g_2.a_2 d(Tb.g_2 other) {
			this.mergeFrom((ItemListMessage) other);
			return this;
		}

		public final void mergeFrom(ItemListMessage other) {
			if (other == ItemListMessage.DEFAULT_INSTANCE) {
				return;
			} else {
				if (!other.items_.isEmpty()) {
					// Example: merging a message with 2 items into an empty builder shares that
					// list and clears the bit. Merging another message with 3 items then copies
					// the 2 into a new ArrayList, sets the bit and appends, giving 5.
					if (this.items_.isEmpty()) {
						this.items_ = other.items_;
						this.bitField0_ &= -2;
					} else {
						if ((this.bitField0_ & 1) != 1) {
							this.items_ = new ArrayList(this.items_);
							this.bitField0_ |= 1;
						}

						this.items_.addAll(other.items_);
					}
				}

				// this.a is the value that the ItemListMessage(Builder) constructor later takes as
				// the message's unknownFields.
				this.a = this.a.b(other.unknownFields);
			}
		}

		@Override
		public final Tb.a_2.a_3 b_5(Tb.d_2 input, Tb.e_2 extensionRegistry) throws InvalidProtocolBufferException {
			this.mergeFromParser(input, extensionRegistry);
			return this;
		}

		public final void mergeFromParser(Tb.d_2 input, Tb.e_2 extensionRegistry) throws InvalidProtocolBufferException {
			ItemListMessage parsedMessage = null;

			try {
				Tb.b_2 parser;
				parser = ItemListMessage.PARSER;

				parsedMessage = (ItemListMessage) parser.a(input, extensionRegistry);
			} catch (InvalidProtocolBufferException e) {
				// e.a holds the message that the stream constructor attached before throwing; the
				// finally block merges it, so fields read before the error still reach this
				// builder.
				parsedMessage = (ItemListMessage) e.a;
				throw e;
			} finally {
				if (parsedMessage != null) {
					this.mergeFrom(parsedMessage);
				}

			}

		}
	}
}
