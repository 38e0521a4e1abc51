/*
 * Supplies a ClientFlags object through the shared INSTANCE. The constructor wraps one
 * ClientFlagsImpl in an InstanceSupplier and passes it to Memoizer.memoize, and get casts whatever
 * that returns.
 */
package measurement;

public final class ClientProvider implements ValueSupplier
{
	public static ClientProvider INSTANCE = new ClientProvider();

	public final ValueSupplier<ClientFlags> provider;

	public ClientProvider()
	{
		ClientFlagsImpl flags = new ClientFlagsImpl();
		InstanceSupplier supplier = new InstanceSupplier<>(flags);
		provider = Memoizer.memoize(supplier);
	}

	@Override
	public final Object get()
	{
		ClientFlags clientFlags = (ClientFlags) provider.get();
		return clientFlags;
	}
}
