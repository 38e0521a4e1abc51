/*
 * Sets the observed String as the title of the library's action bar, held in fragment.actionBar.
 */
package library.observers;

import androidx.appcompat.app.ActionBar;

import com.renreria.notes.library.LibraryFragment;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class SearchQueryHandler extends Lambda implements Function1 {
	public final LibraryFragment fragment;

	public SearchQueryHandler(LibraryFragment fragment) {
		super(1);
		this.fragment = fragment;
	}

	@Override
	public final Object invoke(Object obj) {
		String str = (String) obj;
		ActionBar toolbarController = this.fragment.actionBar;
		// While the action bar is not installed, the field is null and the title is dropped rather
		// than kept. A null string is passed to setTitle unchanged.
		if (toolbarController != null) {
			toolbarController.setTitle(str);
		}
		return Unit.INSTANCE;
	}
}
