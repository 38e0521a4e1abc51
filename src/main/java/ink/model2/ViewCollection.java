/*
 * Stores the model's views in a HashMap keyed by each view's tree name and exposes them as a
 * Collection. Every standard mutator throws UnsupportedOperationException, so addView is the only
 * way to add, and it rejects a duplicate name. Membership is checked by tree name alone.
 * Iteration, size and toArray all read the map's values, so order follows the HashMap, not
 * insertion.
 */
package ink.model2;

import ink.model.InkNodeKey;
import kotlin.jvm.internal.CollectionToArray;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.function.Predicate;

/** Read-only collection of views keyed by tree name; views are added through addView. */
public final class ViewCollection implements Collection<InkNodeKey>
{
	public final InkModel inkModel;

	/**
	 * Each key equals the tree name of its view at the moment addView stored it.
	 */
	public final HashMap<String,InkNodeKey> viewsByName;


	@Override
	public final boolean add(InkNodeKey view)
	{
		throw new UnsupportedOperationException("Operation is not supported for read-only collection");
	}

	@Override
	public final boolean addAll(Collection<? extends InkNodeKey> views)
	{
		throw new UnsupportedOperationException("Operation is not supported for read-only collection");
	}

	/**
	 * Add a view to this collection.
	 * Throws if a view with the same name is already present.
	 */
	public final void addView(InkNodeKey view) throws Exception
	{
		// The check runs before the put, so an existing view is never overwritten. For example,
		// adding a second view whose tree is named "main" throws and leaves the first view in
		// place.
		if(this.viewsByName.containsKey(view.tree.treeName))
		{
			throw new Exception("View with name " + view.tree.treeName + " already exists in this document.");
		}

		this.viewsByName.put(view.tree.treeName, view);
	}

	@Override
	public final void clear()
	{
		throw new UnsupportedOperationException("Operation is not supported for read-only collection");
	}

	/** Checks by view name. */
	@Override
	public final boolean contains(Object view)
	{
		// A null argument or any other type returns false here instead of throwing.
		if(!(view instanceof InkNodeKey))
		{
			return false;
		}

		// A different view object whose tree has the same name also counts as contained.
		return this.viewsByName.containsKey(((InkNodeKey) view).tree.treeName);
	}

	/** Checks every view by name. */
	@Override
	public final boolean containsAll(Collection<?> views)
	{
		// An empty argument is contained vacuously.
		if(views.isEmpty())
		{
			return true;
		}

		for(Object view: views)
		{
			// Unlike contains, this casts without checking the type, so a non-view element throws
			// ClassCastException.
			if(!this.viewsByName.containsKey(((InkNodeKey) view).tree.treeName))
			{
				return false;
			}
		}

		return true;
	}

	/** Read-only access. Delegates to viewsByName. */
	@Override
	public final boolean isEmpty()
	{
		return this.viewsByName.isEmpty();
	}

	/** Read-only access. Delegates to viewsByName.values(). */
	@Override
	public final Iterator<InkNodeKey> iterator()
	{
		return this.viewsByName.values().iterator();
	}

	@Override
	public final boolean remove(Object element)
	{
		throw new UnsupportedOperationException("Operation is not supported for read-only collection");
	}

	@Override
	public final boolean removeAll(Collection<?> views)
	{
		throw new UnsupportedOperationException("Operation is not supported for read-only collection");
	}

	@Override
	public final boolean removeIf(Predicate<? super InkNodeKey> filter)
	{
		throw new UnsupportedOperationException("Operation is not supported for read-only collection");
	}

	@Override
	public final boolean retainAll(Collection<?> views)
	{
		throw new UnsupportedOperationException("Operation is not supported for read-only collection");
	}

	@Override
	public final int size()
	{
		return this.viewsByName.size();
	}

	@Override
	public final Object[] toArray()
	{
		// The array is built from this collection's values through the Kotlin runtime helper.
		return CollectionToArray.toArray(this);
	}

	@Override
	public final <T> T[] toArray(T[] viewArray)
	{
		return (T[]) CollectionToArray.toArray(this, viewArray);
	}


	/* lifecycle */


	public ViewCollection(InkModel inkModel)
	{
		this.inkModel = inkModel;
		this.viewsByName = new HashMap<>();
	}
}
