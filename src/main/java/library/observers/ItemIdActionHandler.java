/*
 * Passes a Long item id from an observed value to the PlaybackListener that LibraryFragment holds
 * lazily, by calling PlaybackListener.PlaybackListenerDefaults.withDefaults.
 */
package library.observers;

import com.renreria.notes.library.LibraryFragment;

import playback.PlaybackListener;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class ItemIdActionHandler extends Lambda implements Function1 {
	public final LibraryFragment fragment;

	public ItemIdActionHandler(LibraryFragment fragment) {
		super(1);
		this.fragment = fragment;
	}

	@Override
	public final Object invoke(Object obj) {
		Long l = (Long) obj;
		LibraryFragment fragment = this.fragment;
		int requestCode = LibraryFragment.REQUEST_CODE;
		// The lazy is resolved on the first value and reused afterwards. The cast requires the
		// lazy to hold a PlaybackListener, and otherwise throws ClassCastException.
		PlaybackListener playbackListener = (PlaybackListener) fragment.navControllerLazy.getValue();
		Intrinsics.checkNotNullExpressionValue(l, "id");
		// The id is unboxed here, after the null check. The trailing 6 is passed to withDefaults
		// as it stands.
		PlaybackListener.PlaybackListenerDefaults.withDefaults(playbackListener, l.longValue(), 6);
		return Unit.INSTANCE;
	}
}
