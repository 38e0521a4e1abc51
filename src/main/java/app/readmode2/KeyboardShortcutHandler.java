/*
 * Turns a keyboard action into a change on the read-mode view model. It is built as a Kotlin
 * function reference bound to the given view model. invoke reads that view model back as receiver
 * and switches on the action.
 */
package app.readmode2;

import app.galdatra.ReadModeViewModel;

public final class KeyboardShortcutHandler extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function1 {
    public KeyboardShortcutHandler(ReadModeViewModel readModeViewModel) {
        super(1, readModeViewModel, ReadModeViewModel.class, "onKeyboardShortcut", "onKeyboardShortcut(Lcom/renreria/notes/readmode/viewmodels/ReadModeViewModel$ReadModeShortcut;)Z", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        ReadModeViewModel.ReadModeAction readModeShortcut = (ReadModeViewModel.ReadModeAction) obj;
        ReadModeViewModel readModeViewModel = (ReadModeViewModel) this.receiver;
        // Every branch, including the default for unlisted actions, ends at the single return of
        // TRUE, so each action is reported as handled.
        switch (readModeShortcut) {
            case ZOOM_IN: {
                // Zoom steps by 0.1 from the current mutableZoom value: for example, 1.0 becomes
                // 1.1 here and 0.9 for ZOOM_OUT. No bound is applied in this method.
                Object value = readModeViewModel.mutableZoom.getValue();
                readModeViewModel.setZoom(((Number) value).floatValue() + 0.1f);
                break;
            }
            case ZOOM_OUT: {
                Object value2 = readModeViewModel.mutableZoom.getValue();
                readModeViewModel.setZoom(((Number) value2).floatValue() - 0.1f);
                break;
            }
            case RESET_ZOOM:
                readModeViewModel.setZoom(1.0f);
                break;
            // Delete sets mutableLoading to true. MenuItemClickListener sets the same flag when
            // every page of a note is to be deleted.
            case DELETE_NOTE:
                readModeViewModel.mutableLoading.setValue(Boolean.TRUE);
                break;
            // Note navigation passes true as navigate's second argument, while semantic tab
            // navigation passes false.
            case PREVIOUS_NOTE:
                readModeViewModel.navigate(ReadModeViewModel.NavigationTarget.PREVIOUS_NOTE, true);
                break;
            case NEXT_NOTE:
                readModeViewModel.navigate(ReadModeViewModel.NavigationTarget.NEXT_NOTE, true);
                break;
            case RENAME:
                readModeViewModel.mutableRenaming.setValue(Boolean.TRUE);
                break;
            case PREVIOUS_SEMANTIC_TAB:
                readModeViewModel.navigate(ReadModeViewModel.NavigationTarget.PREVIOUS_SEMANTIC_TAB, false);
                break;
            case NEXT_SEMANTIC_TAB:
                readModeViewModel.navigate(ReadModeViewModel.NavigationTarget.NEXT_SEMANTIC_TAB, false);
                break;
            default:
                break;
        }
        return Boolean.TRUE;
    }
}
