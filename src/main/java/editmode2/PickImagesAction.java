/*
 * Opens the system picker for images with multiple selection allowed, starting it for a result
 * with request code 200 on the fragment; the chosen images come back through the fragment's
 * activity result callback.
 */
package editmode2;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.renreria.notes.edit.EditModeFragment;
import com.renreria.notes.uicommon.input.KeyShortcut;
import app.edit.EditModeViewModel;
import java.util.Map;

public final class PickImagesAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final EditModeFragment fragment;

    public PickImagesAction(EditModeFragment editModeFragment) {
        super(0);
        this.fragment = editModeFragment;
    }

    @Override
    public final Object invoke() {
        Fragment editModeFragment = this.fragment;
        Map<EditModeViewModel.EditModeShortcut, KeyShortcut> map = EditModeFragment.shortcutMap;
        editModeFragment.getClass();
        Intent intent = new Intent();
        intent.setType("image/*");
        // ALLOW_MULTIPLE is a request that picker apps may ignore, in which case a single image
        // comes back.
        intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", true);
        intent.setAction("android.intent.action.PICK");
        editModeFragment.startActivityForResult(intent, 200);
        return kotlin.Unit.INSTANCE;
    }
}
