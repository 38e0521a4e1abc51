/*
 * Keeps one static IndexedMap shared by every caller and offers a synchronized way to clear it.
 * The class is not meant to be instantiated.
 */
package measurement;

import java.util.Iterator;

import collection.IndexedMap;
import collection.MapViews;

public final class ObjectRegistry
{
	public static final IndexedMap registry = new IndexedMap<>();

	// instances are not meant to be created
	public ObjectRegistry()
	{
		throw null;
	}

	/**
	 * Clearing runs under the class lock, so two callers cannot interleave.
	 */
	public static synchronized void clearRegistry()
	{
		IndexedMap registry = ObjectRegistry.registry;
		Iterator iterator = ((MapViews.ValueCollection) registry.values()).iterator();

		if (iterator.hasNext())
		{
			((ObjectRegistry) iterator.next()).getClass();
			throw null;
		}

		registry.clear();
	}
}
