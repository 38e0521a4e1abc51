package app.stroke;

import app.ink.spline.FloatList;
import app.ink.spline.IndexedFloatList;
import app.ink.spline.NoteUtils;
import app.ink.spline.Spline;

import app.ink2.ResultSource;
import app.ink2.StrokeHandler;

import kotlin.ranges.RangesKt;

/**
 * Collects the path pieces handed out by the provider into one spline per stroke.
 */
public final class StrokePathBuilder implements StrokeHandler
{
	public int pathLayout;
	public int stride;

	public boolean strokeActive = true;
	public ResultSource<Spline> provider;
	public Spline currentPath = new Spline();

	@Override
	public ResultSource getDataProvider()
	{
		return provider;
	}

	@Override
	public void finish()
	{
		boolean isFirst = provider.isFirst();
		boolean isLast = provider.isLast();

		// The flag is false while a stroke still awaits its last piece, so a new first piece in
		// that state is rejected.
		if (isFirst && !strokeActive)
			throw sneakyThrow(new Exception("Cannot start new stroke before the previous is ended."));

		if (isFirst)
		{
			strokeActive = true;
			pathLayout = 0;
			stride = 0;
			currentPath.reset();
		}

		strokeActive = isLast;

		int newLayout = 0;
		IndexedFloatList providedPath = provider.getCurrent().path;
		if (providedPath != null)
			newLayout = providedPath.index;

		// if provided path has different layout than previous internal layout
		if (newLayout != 0 && newLayout != pathLayout)
		{
			if (pathLayout != 0) // layout can be changed only before first write
				throw sneakyThrow(new Exception("Path layout mismatch."));

			pathLayout = newLayout;
			// stride is the number of floats per point in the joined path.
			stride = NoteUtils.bitCount(pathLayout);
			currentPath.path.index = pathLayout;
		}

		FloatList destPath = currentPath.path;
		FloatList addedPath = provider.getCurrent().path;

		// when the path already has data, the first three points of the added path are skipped
		if (destPath.size > 0)
		{
			// Example: stride 3 skips 9 floats, so a 12-float piece adds only its last 3. A piece
			// no longer than that overlap adds nothing.
			int skipped = stride * 3;
			int remaining = addedPath.size - skipped;
			if (remaining > 0)
				FloatList.addAll(destPath, addedPath.subList(RangesKt.until(skipped, remaining + skipped)));
		}
		else
		{
			FloatList.addAll(destPath, addedPath);
		}
	}

	// Throws a checked exception without declaring it
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
	{
		// The unchecked cast lets any Throwable escape. Callers write "throw sneakyThrow(...)"
		// only so the compiler sees the branch end.
		throw (T) thrown;
	}
}
