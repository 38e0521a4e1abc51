/*
 * Wraps the NoteSyncRepository constructor that takes a Context as a one-argument Kotlin function,
 * which NoteSyncRepository.Companion hands to AppStorageProvider.
 */
package app.document;

import android.content.Context;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Note syncing repository constructor
 *
 */
public final class RepositoryConstructor extends FunctionReferenceImpl implements Function1
{
	public static final RepositoryConstructor INSTANCE = new RepositoryConstructor();

	public RepositoryConstructor()
	{
		super(1, NoteSyncRepository.class, "<init>", "<init>(Landroid/content/Context;)V", 0);
	}

	@Override
	public final Object invoke(Object p1)
	{
		// An argument that is not a Context fails here with a ClassCastException.
		return new NoteSyncRepository((Context)p1);
	}
}
