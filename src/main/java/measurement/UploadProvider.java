/*
 * Supplies an UploadFlags object through the shared INSTANCE. The constructor wraps one
 * UploadFlagsImpl in an InstanceSupplier and passes it to Memoizer.memoize, and get casts whatever
 * that returns.
 */
package measurement;

public final class UploadProvider implements ValueSupplier
{
	public static UploadProvider INSTANCE = new UploadProvider();

	public final ValueSupplier<UploadFlags> provider;

	public UploadProvider()
	{
		UploadFlagsImpl flags = new UploadFlagsImpl();
		InstanceSupplier supplier = new InstanceSupplier<>(flags);
		provider = Memoizer.memoize(supplier);
	}

	@Override
	public final Object get()
	{
		UploadFlags uploadFlags = (UploadFlags) provider.get();
		return uploadFlags;
	}
}
