/*
 * Supplies a ServiceFlags object through the shared INSTANCE. The constructor wraps one
 * ServiceFlagsImpl in an InstanceSupplier and passes it to Memoizer.memoize, and get casts
 * whatever that returns.
 */
package measurement;

public final class ServiceProvider implements ValueSupplier
{
	public static ServiceProvider INSTANCE = new ServiceProvider();

	public final ValueSupplier<ServiceFlags> provider;

	public ServiceProvider()
	{
		ServiceFlagsImpl flags = new ServiceFlagsImpl();
		InstanceSupplier supplier = new InstanceSupplier<>(flags);
		provider = Memoizer.memoize(supplier);
	}

	@Override
	public final Object get()
	{
		ServiceFlags serviceFlags = (ServiceFlags) provider.get();
		return serviceFlags;
	}
}
