/*
 * Wraps the NoteFileStorage constructor that takes a Context as a one-argument Kotlin function, so
 * code that expects a function can build storage instances.
 */
package app.document;

import android.content.Context;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * note file storage constructor
 *
 */
public final class FileStorageConstructor extends FunctionReferenceImpl implements Function1
{
	public static final FileStorageConstructor INSTANCE = new FileStorageConstructor();

	public FileStorageConstructor()
	{
		super(1, NoteFileStorage.class, "<init>", "<init>(Landroid/content/Context;)V", 0);
	}

	@Override
	public final Object invoke(Object p1)
	{
		// Any argument that is not a Context fails here with a ClassCastException.
		return new NoteFileStorage((Context)p1);
	}
}
