/*
 * Forwards an observed Long id to the fragment's lazily held PlaybackListener through onPosition.
 */
package library.observers;

import com.renreria.notes.library.LibraryFragment;

import playback.PlaybackListener;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class ItemIdClearHandler extends Lambda implements Function1 {
	public final LibraryFragment fragment;

	public ItemIdClearHandler(LibraryFragment fragment) {
		super(1);
		this.fragment = fragment;
	}

	@Override
	public final Object invoke(Object obj) {
		Long l = (Long) obj;
		LibraryFragment fragment = this.fragment;
		int requestCode = LibraryFragment.REQUEST_CODE;
		PlaybackListener playbackListener = (PlaybackListener) fragment.navControllerLazy.getValue();
		Intrinsics.checkNotNullExpressionValue(l, "id");
		// The boxed Long goes straight to onPosition. A null id has already thrown at the check
		// above, so the listener never sees null.
		playbackListener.onPosition(l);
		return Unit.INSTANCE;
	}
}
