/*
 * Adapts a Kotlin one-argument callback to a LiveData Observer, so each value delivered to
 * onChanged goes straight to the callback. The kind number only picks which fragment class's
 * static member is read before the call. Every branch invokes the same callback with the same
 * value and then returns.
 */
package app.ui2;

import androidx.lifecycle.Observer;

import app.edit.EditModeViewModel;
import com.renreria.notes.commonfragments.fragments.InkToTextRecognitionFragment;
import com.renreria.notes.commonfragments.fragments.TopicManagerFragment;
import com.renreria.notes.edit.EditModeFragment;
import com.renreria.notes.library.LibraryFragment;
import com.renreria.notes.uicommon.input.KeyShortcut;

import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ObserverAdapter
    implements Observer {
        /**
         * Kinds 0 and 1 use the export fragment branch, 2 uses ink-to-text, 3 and 4 use topic
         * manager, and 5 through 20 use edit mode. Kinds 21 to 28 use the library branch, and any
         * other value, including a negative one, reaches it through default.
         */
        public final int kind;
        public final Function1 callback;

        public ObserverAdapter(int kind, Function1 callback) {
            this.kind = kind;
            this.callback = callback;
        }

        @Override
        public final void onChanged(Object p0) {
            int i = this.kind;
            Function1 callback = this.callback;
            // Each branch reads a static field of the owning class, which triggers its class initialization.
            switch (i) {
                case 0:
                case 1: {
                    int stub = BaseExportFragment.COMPANION_STUB;
                    // A null callback throws here, before the value is delivered.
                    Intrinsics.checkNotNullParameter(callback, "$tmp0");
                    callback.invoke(p0);
                    return;
                }
                case 2: {
                    int stub = InkToTextRecognitionFragment.COMPANION_STUB;
                    Intrinsics.checkNotNullParameter(callback, "$tmp0");
                    callback.invoke(p0);
                    return;
                }
                case 3:
                case 4: {
                    int stub = TopicManagerFragment.COMPANION_STUB;
                    Intrinsics.checkNotNullParameter(callback, "$tmp0");
                    callback.invoke(p0);
                    return;
                }
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                case 10:
                case 11:
                case 12:
                case 13:
                case 14:
                case 15:
                case 16:
                case 17:
                case 18:
                case 19:
                case 20: {
                    // The map is read only for that initialization effect; its contents are not
                    // used.
                    Map<EditModeViewModel.EditModeShortcut, KeyShortcut> shortcuts = EditModeFragment.shortcutMap;
                    Intrinsics.checkNotNullParameter(callback, "$tmp0");
                    callback.invoke(p0);
                    return;
                }
                case 21:
                case 22:
                case 23:
                case 24:
                case 25:
                case 26:
                case 27:
                case 28:
                // Because default shares this branch, an unexpected kind still delivers the value
                // instead of dropping it.
                default: {
                    int stub = LibraryFragment.COMPANION_STUB;
                    Intrinsics.checkNotNullParameter(callback, "$tmp0");
                    callback.invoke(p0);
                    return;
                }
            }
        }
    }
