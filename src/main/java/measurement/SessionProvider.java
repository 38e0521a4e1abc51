/*
 * Supplies a SessionFlags object through the shared INSTANCE. The constructor wraps one
 * SessionFlagsImpl in an InstanceSupplier and passes it to Memoizer.memoize, and get casts
 * whatever that returns.
 */
package measurement;

public final class SessionProvider implements ValueSupplier
{
	public static SessionProvider INSTANCE = new SessionProvider();

	public final ValueSupplier<SessionFlags> provider;

	public SessionProvider()
	{
		SessionFlagsImpl flags = new SessionFlagsImpl();
		InstanceSupplier supplier = new InstanceSupplier<>(flags);
		provider = Memoizer.memoize(supplier);
	}

	@Override
	public final Object get()
	{
		SessionFlags sessionFlags = (SessionFlags) provider.get();
		return sessionFlags;
	}
}
