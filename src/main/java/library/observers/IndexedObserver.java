/*
 * Adapts a Kotlin Function1 to an AndroidX lifecycle Observer, so that one of the fragment handler
 * lambdas can receive LiveData values. The int type, fixed at construction, selects a switch
 * branch in onChanged. Every branch does the same thing, including the block reached by indices
 * outside 0 to 28: it checks that the handler is non-null and passes the value to it unchanged. No
 * state is kept between calls, so one instance can take any number of emissions and needs no
 * reset.
 */
package library.observers;

import androidx.lifecycle.Observer;

import com.renreria.notes.library.LibraryFragment;
import com.renreria.notes.library.fragment.SyveriaSettingFragment;
import com.renreria.notes.library.fragment.LibraryNotesFragment;
import com.renreria.notes.library.fragment.LibrarySearchFragment;
import com.renreria.notes.library.fragment.LibraryTopicsFragment;
import com.renreria.notes.onboarding.WhatsNewFragment;
import com.renreria.notes.readmode.fragments.ReadModeFragment;

import app.readmode2.NoteReadFragment;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import library.LibraryBaseFragment;

import java.util.Map;

/**
 * Both fields are set once by the constructor. Each instance therefore always takes the same
 * branch, while one class serves many registrations.
 */
public final class IndexedObserver implements Observer {
	/**
	 * Cases exist for 0 to 28. Any other value is still accepted and runs the block after the
	 * switch.
	 */
	public final int type;
	/**
	 * The constructor accepts null here. The check happens only when a value arrives, so a null
	 * handler fails on the first emission, not at registration.
	 */
	public final Function1 handler;

	public IndexedObserver(int type, Function1 handler) {
		this.type = type;
		this.handler = handler;
	}

	/**
	 * LiveData delivers values on the main thread. The value may be null and is forwarded as it
	 * is, so each handler does its own null check, as DrawerLockHandler and the others do.
	 */
	@Override
	public final void onChanged(Object value) {
		// Example: new IndexedObserver(7, h).onChanged(true) enters case 7 and calls
		// h.invoke(true). With type 40 no case matches, and the block after the switch makes the
		// same call.
		switch (type) {
			case 0: {
				// Each case returns right after invoking, so it never falls through into the
				// trailing block, and the handler runs exactly once per value.
				Function1 handler = (Function1)this.handler;
				int requestCode = LibraryFragment.REQUEST_CODE;
				// The "$tmp0" string only names the parameter in the exception message if the
				// handler is null.
				Intrinsics.checkNotNullParameter((Object)handler, (String)"$tmp0");
				// Whatever the handler returns, normally Unit, is discarded.
				handler.invoke(value);
				return;
			}
			case 1: {
				Function1 handler = (Function1)this.handler;
				int requestCode = LibraryFragment.REQUEST_CODE;
				Intrinsics.checkNotNullParameter((Object)handler, (String)"$tmp0");
				handler.invoke(value);
				return;
			}
			case 2: {
				Function1 handler = (Function1)this.handler;
				int requestCode = LibraryFragment.REQUEST_CODE;
				Intrinsics.checkNotNullParameter((Object)handler, (String)"$tmp0");
				handler.invoke(value);
				return;
			}
			case 3: {
				Function1 handler = (Function1)this.handler;
				Map shortcuts = LibraryBaseFragment.shortcutActions;
				Intrinsics.checkNotNullParameter((Object)handler, (String)"$tmp0");
				handler.invoke(value);
				return;
			}
			case 4: {
				Function1 handler = (Function1)this.handler;
				Map shortcuts = LibraryBaseFragment.shortcutActions;
				Intrinsics.checkNotNullParameter((Object)handler, (String)"$tmp0");
				handler.invoke(value);
				return;
			}
			case 5: {
				Function1 handler = (Function1)this.handler;
				Map shortcuts = LibraryBaseFragment.shortcutActions;
				Intrinsics.checkNotNullParameter((Object)handler, (String)"$tmp0");
				handler.invoke(value);
				return;
			}
			case 6: {
				Function1 handler = (Function1)this.handler;
				Map shortcuts = LibraryBaseFragment.shortcutActions;
				Intrinsics.checkNotNullParameter((Object)handler, (String)"$tmp0");
				handler.invoke(value);
				return;
			}
			case 7: {
				Function1 handler = (Function1)this.handler;
				int defaultValue = SyveriaSettingFragment.defaultValue;
				Intrinsics.checkNotNullParameter((Object)handler, (String)"$tmp0");
				handler.invoke(value);
				return;
			}
			case 8: {
				Function1 handler = (Function1)this.handler;
				Map shortcuts = LibraryNotesFragment.shortcutActions;
				Intrinsics.checkNotNullParameter((Object)handler, (String)"$tmp0");
				handler.invoke(value);
				return;
			}
			case 9: {
				Function1 handler = (Function1)this.handler;
				Map shortcuts = LibraryNotesFragment.shortcutActions;
				Intrinsics.checkNotNullParameter((Object)handler, (String)"$tmp0");
				handler.invoke(value);
				return;
			}
			case 10: {
				Function1 handler = (Function1)this.handler;
				Map shortcuts = LibraryNotesFragment.shortcutActions;
				Intrinsics.checkNotNullParameter((Object)handler, (String)"$tmp0");
				handler.invoke(value);
				return;
			}
			case 11: {
				Function1 handler = (Function1)this.handler;
				Map shortcuts = LibraryNotesFragment.shortcutActions;
				Intrinsics.checkNotNullParameter((Object)handler, (String)"$tmp0");
				handler.invoke(value);
				return;
			}
			case 12: {
				Function1 handler = (Function1)this.handler;
				Map shortcuts = LibraryNotesFragment.shortcutActions;
				Intrinsics.checkNotNullParameter((Object)handler, (String)"$tmp0");
				handler.invoke(value);
				return;
			}
			case 13: {
				Function1 handler = (Function1)this.handler;
				Map shortcuts = LibraryNotesFragment.shortcutActions;
				Intrinsics.checkNotNullParameter((Object)handler, (String)"$tmp0");
				handler.invoke(value);
				return;
			}
			case 14: {
				Function1 handler = (Function1)this.handler;
				int initialId = LibrarySearchFragment.INITIAL_ID;
				Intrinsics.checkNotNullParameter((Object)handler, (String)"$tmp0");
				handler.invoke(value);
				return;
			}
			case 15: {
				Function1 handler = (Function1)this.handler;
				int initialId = LibrarySearchFragment.INITIAL_ID;
				Intrinsics.checkNotNullParameter((Object)handler, (String)"$tmp0");
				handler.invoke(value);
				return;
			}
			case 16: {
				Function1 handler = (Function1)this.handler;
				Map shortcuts = LibraryTopicsFragment.actionInputMap;
				Intrinsics.checkNotNullParameter((Object)handler, (String)"$tmp0");
				handler.invoke(value);
				return;
			}
			case 17: {
				Function1 handler = (Function1)this.handler;
				Map shortcuts = LibraryTopicsFragment.actionInputMap;
				Intrinsics.checkNotNullParameter((Object)handler, (String)"$tmp0");
				handler.invoke(value);
				return;
			}
			case 18: {
				Function1 handler = (Function1)this.handler;
				Map shortcuts = LibraryTopicsFragment.actionInputMap;
				Intrinsics.checkNotNullParameter((Object)handler, (String)"$tmp0");
				handler.invoke(value);
				return;
			}
			case 19: {
				Function1 handler = (Function1)this.handler;
				int initialPage = WhatsNewFragment.INITIAL_PAGE;
				Intrinsics.checkNotNullParameter((Object)handler, (String)"$tmp0");
				handler.invoke(value);
				return;
			}
			case 20: {
				Function1 handler = (Function1)this.handler;
				Map shortcuts = ReadModeFragment.shortcutMap;
				Intrinsics.checkNotNullParameter((Object)handler, (String)"$tmp0");
				handler.invoke(value);
				return;
			}
			case 21: {
				Function1 handler = (Function1)this.handler;
				Map shortcuts = ReadModeFragment.shortcutMap;
				Intrinsics.checkNotNullParameter((Object)handler, (String)"$tmp0");
				handler.invoke(value);
				return;
			}
			case 22: {
				Function1 handler = (Function1)this.handler;
				Map shortcuts = ReadModeFragment.shortcutMap;
				Intrinsics.checkNotNullParameter((Object)handler, (String)"$tmp0");
				handler.invoke(value);
				return;
			}
			case 23: {
				Function1 handler = (Function1)this.handler;
				Map shortcuts = ReadModeFragment.shortcutMap;
				Intrinsics.checkNotNullParameter((Object)handler, (String)"$tmp0");
				handler.invoke(value);
				return;
			}
			case 24: {
				Function1 handler = (Function1)this.handler;
				Map shortcuts = ReadModeFragment.shortcutMap;
				Intrinsics.checkNotNullParameter((Object)handler, (String)"$tmp0");
				handler.invoke(value);
				return;
			}
			case 25: {
				Function1 handler = (Function1)this.handler;
				Map shortcuts = ReadModeFragment.shortcutMap;
				Intrinsics.checkNotNullParameter((Object)handler, (String)"$tmp0");
				handler.invoke(value);
				return;
			}
			case 26: {
				Function1 handler = (Function1)this.handler;
				Map shortcuts = ReadModeFragment.shortcutMap;
				Intrinsics.checkNotNullParameter((Object)handler, (String)"$tmp0");
				handler.invoke(value);
				return;
			}
			case 27: {
				Function1 handler = (Function1)this.handler;
				Map shortcuts = ReadModeFragment.shortcutMap;
				Intrinsics.checkNotNullParameter((Object)handler, (String)"$tmp0");
				handler.invoke(value);
				return;
			}
			case 28: {
				Function1 handler = (Function1)this.handler;
				Map shortcuts = ReadModeFragment.shortcutMap;
				Intrinsics.checkNotNullParameter((Object)handler, (String)"$tmp0");
				handler.invoke(value);
				return;
			}
		}
		// Indices not listed above end here, with the same null check and call.
		Function1 handler = (Function1)this.handler;
		int flags = NoteReadFragment.NO_FLAGS;
		Intrinsics.checkNotNullParameter((Object)handler, (String)"$tmp0");
		handler.invoke(value);
	}
}
