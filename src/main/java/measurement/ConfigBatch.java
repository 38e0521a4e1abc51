/*
 * Holds a protobuf-lite style message with a config id, a list of flag entries, a list of event
 * entries and two booleans. Both lists start as a shared empty list, and the static set helpers
 * swap in a mutable copy on first write. bitField records whether configId was set. dynamicMethod
 * is the one entry point that, chosen by an int, hands out new instances, builders, the schema,
 * the parser or the default instance.
 */
package measurement;

import java.util.List;

public final class ConfigBatch extends ProtoMessage<ConfigBatch, ConfigBatch.ConfigBatchBuilder> implements MessageLike
{
	private static final ConfigBatch DEFAULT_INSTANCE;
	private static volatile MessageParser<ConfigBatch> PARSER;

	/**
	 * The default instance is built and registered once at class load, and ConfigBatchBuilder
	 * starts from it.
	 */
	static
	{
		DEFAULT_INSTANCE = new ConfigBatch();
		ProtoMessage.registerDefaultInstance(ConfigBatch.class, DEFAULT_INSTANCE);
	}

	private int bitField;
	private int configId;
	private ProtoList<FlagConfig> flags;
	private ProtoList<MessageOrBuilder> events;
	private boolean forced;
	private boolean enabled;

	{
		// Both lists point at the same empty list, so nothing may be written to them until they
		// are replaced by a mutable copy.
		ProtoList<MessageOrBuilder> emptyList = (ProtoList<MessageOrBuilder>) (ProtoList) ArrayProtoList.EMPTY;

		flags = (ProtoList<FlagConfig>) (ProtoList) emptyList;
		events = emptyList;
	}

	public static ConfigBatch getDefaultInstance()
	{
		return DEFAULT_INSTANCE;
	}

	public static void setFlagAt(ConfigBatch configBatch, int index, FlagConfig flag)
	{
		// getClass throws NullPointerException for a null message before any field is touched.
		configBatch.getClass();
		ProtoList<FlagConfig> flags = configBatch.flags;

		// Copy on write: a list that cannot be modified is swapped for a mutable copy, so the
		// shared empty list is never changed. The index passed to set must still be below the
		// current size.
		if (!flags.isModifiable())
			configBatch.flags = ProtoMessage.mutableCopy(flags);

		configBatch.flags.set(index, flag);
	}

	public static void setEventAt(ConfigBatch configBatch, int index, MessageOrBuilder event)
	{
		configBatch.getClass();
		ProtoList<MessageOrBuilder> events = configBatch.events;

		if (!events.isModifiable())
			configBatch.events = ProtoMessage.mutableCopy(events);

		configBatch.events.set(index, event);
	}

	public final List<MessageOrBuilder> getEventsList()
	{
		return events;
	}

	public final int getEventsCount()
	{
		return events.size();
	}

	public final ProtoList getFlagsList()
	{
		return flags;
	}

	public final int getFlagsCount()
	{
		return flags.size();
	}

	@Override
	public final Object dynamicMethod(int enumValue)
	{
		Object object;
		// enumValue is mapped through MessageMethods.INDEX starting at 1, so 0 falls outside the
		// array. Any mapped result other than 1 to 7 throws UnsupportedOperationException.
		switch (MessageMethods.INDEX[enumValue - 1])
		{
			default:
			{
				throw new UnsupportedOperationException();
			}
			case 1:
			{
				object = new ConfigBatch();
				break;
			}
			case 2:
			{
				object = new ConfigBatchBuilder();
				break;
			}
			case 3:
			{
				Object[] objects;
				objects = new Object[]{"", "", "", MessageOrBuilder.class, "", FlagConfig.class, "", ""};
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
				MessageParser parser = PARSER;
				// Double-checked lazy init: the volatile read skips the lock once PARSER is set.
				// The second read inside the lock stops two threads from each creating a parser.
				if (parser == null)
				{
					synchronized (ConfigBatch.class)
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
			// Case 6 always answers the byte 1, and case 7 answers null.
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

	public final MessageOrBuilder getEvent(int index)
	{
		return (MessageOrBuilder)events.get(index);
	}

	public final boolean hasConfigId()
	{
		boolean has;

		// Bit 1 of bitField records whether configId was set. getConfigId returns 0 when it never
		// was.
		if ((bitField & 1) != 0)
			has = true;
		else
			has = false;

		return has;
	}

	public final int getConfigId()
	{
		return configId;
	}

	public final FlagConfig getFlag(int index)
	{
		return (FlagConfig)flags.get(index);
	}

	// Builder

	public final static class ConfigBatchBuilder extends ProtoMessage.Builder<ConfigBatch, ConfigBatch.ConfigBatchBuilder> implements MessageLike
	{
		public ConfigBatchBuilder() {
			super(ConfigBatch.getDefaultInstance());
		}
	}
}
