/*
 * Holds a protobuf-lite style message describing one flag: an id, a name, a nested value object,
 * several booleans and a list of FlagValue entries. bitField records which singular fields were
 * set. The static helpers write fields while keeping those bits and the copy-on-write rule for the
 * list. dynamicMethod hands out instances, builders, the schema, the parser or the default
 * instance, chosen by an int. FlagConfigBuilder and newBuilder both start from the registered
 * default instance.
 */
package measurement;

import java.util.List;

public final class FlagConfig extends ProtoMessage<FlagConfig, FlagConfig.FlagConfigBuilder> implements MessageLike
{

	private static volatile MessageParser<FlagConfig> PARSER;

	private static final FlagConfig DEFAULT_INSTANCE;

	static
	{
		DEFAULT_INSTANCE = new FlagConfig();
		ProtoMessage.registerDefaultInstance(FlagConfig.class, DEFAULT_INSTANCE);
	}

	private int bitField;
	private String name;
	private int flagId;
	private boolean hasDefault;
	private FlagValueObject valueObject;
	private boolean readOnly;
	private boolean secure;
	private boolean internal;
	private ProtoList<FlagValue> values;

	{
		name = "";
		values = (ProtoList<FlagValue>) (ProtoList) ArrayProtoList.EMPTY;
	}

	public static FlagConfigBuilder newBuilder()
	{
		// createBuilder is called on the default instance, and its result is cast to
		// FlagConfigBuilder.
		return (FlagConfigBuilder) DEFAULT_INSTANCE.createBuilder();
	}

	public static FlagConfig getDefaultInstance()
	{
		return DEFAULT_INSTANCE;
	}

	public static void setValueAt(FlagConfig flagConfig, int index, FlagValue flag)
	{
		flagConfig.getClass();
		ProtoList<FlagValue> values = flagConfig.values;

		// A list that cannot be modified is first replaced with a mutable copy, so the shared
		// empty list is never changed. The index must be below the current size.
		if (!values.isModifiable())
			flagConfig.values = ProtoMessage.mutableCopy(values);

		flagConfig.values.set(index, flag);
	}

	public static void setName(FlagConfig flagConfig, String name)
	{
		// Only flagConfig is null-checked, so a null name is stored as given. Bit 2 of bitField
		// marks name as set.
		flagConfig.getClass();
		flagConfig.bitField |= 2;
		flagConfig.name = name;
	}

	public final List<FlagValue> getValuesList()
	{
		return values;
	}

	public final int getValuesCount()
	{
		return values.size();
	}

	public final boolean hasValueObject()
	{
		boolean hasValueObject;

		// Bit 8 tracks the nested value object, so this can be false while getValueObject still
		// returns a default.
		if ((bitField & 8) != 0)
			hasValueObject = true;
		else
			hasValueObject = false;

		return hasValueObject;
	}

	public final FlagValueObject getValueObject()
	{
		FlagValueObject valueObject = this.valueObject;

		// Never returns null: an unset object reads as the default instance of FlagValueObject.
		if (valueObject == null)
			valueObject = FlagValueObject.getDefaultInstance();

		return valueObject;
	}

	public final boolean isReadOnly()
	{
		return readOnly;
	}

	public final boolean isSecure()
	{
		return secure;
	}

	public final boolean hasMeta()
	{
		boolean hasMeta;

		if ((bitField & 64) != 0)
			hasMeta = true;
		else
			hasMeta = false;

		return hasMeta;
	}

	public final boolean isInternal()
	{
		return internal;
	}

	@Override
	public final Object dynamicMethod(int enumValue)
	{
		Object object;

		// Dispatches the same way as ConfigBatch. It uses the index table starting at 1 and a
		// lazily built parser under the class lock, and answers the byte 1 for case 6 and null for
		// case 7.
		switch (MessageMethods.INDEX[enumValue - 1])
		{
			default:
			{
				throw new UnsupportedOperationException();
			}
			case 1:
			{
				object = new FlagConfig();
				break;
			}
			case 2:
			{
				object = new FlagConfigBuilder();
				break;
			}
			case 3:
			{
				Object[] objects;
				objects = new Object[]{"", "", "", "", FlagValue.class, "", "", "", "", ""};
				object = new MessageSchema(DEFAULT_INSTANCE, "", objects);
				break;
			}
			case 4:
			{
				object = DEFAULT_INSTANCE;
				break;
			}
			case 5:
			{
				// Double-checked lazy init: the volatile field lets later calls skip the lock, and
				// the recheck inside the lock keeps the parser to one instance.
				MessageParser parser = PARSER;
				if (parser == null)
				{
					synchronized (FlagConfig.class)
					{
						parser = PARSER;
						if (parser == null)
						{
							ProtoMessage.DefaultParser defaultParser = new ProtoMessage.DefaultParser<>();
							PARSER = defaultParser;
							parser = defaultParser;
						}
					}
				}
				object = parser;
				break;
			}
			case 6:
			{
				object = Byte.valueOf((byte) 1);
				break;
			}
			case 7:
			{
				object = null;
				break;
			}
		}
		return object;
	}

	public final FlagValue getValue(int index)
	{
		return (FlagValue)values.get(index);
	}

	public final boolean hasFlagId()
	{
		boolean hasFlagId;

		// Bit 1 covers flagId, and getFlagId gives 0 when it is unset.
		if ((bitField & 1) != 0)
			hasFlagId = true;
		else
			hasFlagId = false;

		return hasFlagId;
	}

	public final int getFlagId()
	{
		return flagId;
	}

	public final String getName()
	{
		return name;
	}

	public final static class FlagConfigBuilder extends ProtoMessage.Builder<FlagConfig, FlagConfig.FlagConfigBuilder> implements MessageLike
	{
		public FlagConfigBuilder()
		{
			super(FlagConfig.getDefaultInstance());
		}
	}
}
