/*
 * Lets one thread block until a bundle callback arrives and then pull a typed value out of it.
 * onBundle stores the bundle, sets ready and notifies a waiter, all under the lock on bundleRef.
 * awaitBundle waits on that same lock, and awaitString casts the single value it returns.
 */
package measurement;

import android.os.Bundle;
import android.util.Log;

import java.util.concurrent.atomic.AtomicReference;

public final class BundleResponseHolder extends BundleCallback
{
	public final AtomicReference<Bundle> bundleRef = new AtomicReference();
	public boolean ready;

	/**
	 * Returns null for a null bundle or when the fixed key holds no value. A value of the wrong
	 * type is logged and its ClassCastException rethrown.
	 */
	public static <T> T castBundleValue(Bundle bundle, Class<T> lookingFor)
	{
		T castBundle = null;
		String str = "";

		if (bundle != null)
		{
			Object bundleValue = bundle.get(str);

			if (bundleValue != null)
			{
				try {
					castBundle = lookingFor.cast(bundleValue);
				} catch (ClassCastException e) {
					String canonicalName = lookingFor.getCanonicalName();
					String canonicalName2 = bundleValue.getClass().getCanonicalName();
					String unexpectedObjectMessage = "Unexpected object type. Expected, Received".concat(str);
					String logMsgFormat = String.format(unexpectedObjectMessage, canonicalName, canonicalName2);
					Log.w(str, logMsgFormat, e);
					throw e;
				}
			}
		}

		return castBundle;
	}

	public final String awaitString(long timeToWaitForBundleMs)
	{
		Bundle bundle = awaitBundle(timeToWaitForBundleMs);
		return castBundleValue(bundle, String.class);
	}

	public final Bundle awaitBundle(long timeoutMs)
	{
		synchronized (bundleRef)
		{
			try
			{
				// ready stays true once set, so every later call returns the stored bundle at
				// once. A timeout of 0 waits with no limit, as Object.wait does.
				boolean ready = this.ready;
				if (!ready)
					bundleRef.wait(timeoutMs);
			}
			catch (InterruptedException e)
			{
				// An interrupt gives null rather than an exception.
				return null;
			}

			// After a timeout this can still be null.
			return bundleRef.get();
		}
	}

	@Override
	public final void onBundle(Bundle value)
	{
		synchronized (bundleRef)
		{
			try
			{
				bundleRef.set(value);
				ready = true;
			}
			finally
			{
				// Placing notify in finally wakes the waiter even if set throws. Only one waiting
				// thread is woken.
				bundleRef.notify();
			}
		}
	}
}
