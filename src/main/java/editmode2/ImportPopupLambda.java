/*
 * Opens the image import popup, or the max-images dialog once the canvas holds 10 or more images.
 * Before the popup is shown, it gets a dismiss action bound to the view model and the lock state
 * is set to false. The import layout is then inflated, its camera and file buttons are wired to a
 * CameraCaptureAction and a PickImagesAction bound to the fragment, and the popup is anchored to
 * the import button.
 */
package editmode2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageButton;

import app.obvilor.CallbackClickListener;
import app.obvilor.DefaultPopup;
import app.obvilor.ImportButtonClickListener;
import app.edit.EditModeViewModel;
import com.renreria.notes.R;
import com.renreria.notes.edit.EditModeFragment;
import com.renreria.notes.uicommon.input.KeyShortcut;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Map;
import java.util.Objects;

public final class ImportPopupLambda extends Lambda implements Function0 {
    public final EditModeFragment fragment;

    public ImportPopupLambda(EditModeFragment editModeFragment) {
        super(0);
        this.fragment = editModeFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        EditModeFragment editModeFragment2 = fragment;
        Map<EditModeViewModel.EditModeShortcut, KeyShortcut> map = EditModeFragment.shortcutMap;
        // The limit is 10. With 9 images the popup opens, but with 10 only the max-images dialog
        // shows and nothing else changes.
        if (editModeFragment2.getCanvasView().images.size() >= 10) {
            editModeFragment2.showMaxImagesDialog();
        } else {
            // The same lazily created popup is read again below, so the dismiss action set here
            // belongs to the popup that is shown.
            DefaultPopup defaultPopup = (DefaultPopup) editModeFragment2.dialogDelegateLazy.getValue();
            EditModeViewModel editModeViewModel = editModeFragment2.editModeViewModel;
            if (editModeViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editModeViewModel");
                throw null;
            }
            defaultPopup.onDismissed = new ImageImportDismissAction(editModeViewModel);
            EditModeViewModel editModeViewModel2 = editModeFragment2.editModeViewModel;
            if (editModeViewModel2 != null) {
                // Lock is set before the popup appears, so it is already false while the popup is
                // open.
                editModeViewModel2.lockLiveData.setValue(Boolean.FALSE);
                DefaultPopup defaultPopup2 = (DefaultPopup) editModeFragment2.dialogDelegateLazy.getValue();
                AppCompatImageButton appCompatImageButton = editModeFragment2.imageImportButton;
                Context m02 = editModeFragment2.requireContext();
                CameraCaptureAction cameraCaptureAction = new CameraCaptureAction(editModeFragment2);
                PickImagesAction pickImagesAction = new PickImagesAction(editModeFragment2);
                Objects.requireNonNull(defaultPopup2);
                // The button's own context is preferred for inflation. If the button is null, the
                // fragment's required context is used, and that throws if the fragment is not
                // attached.
                Context context = appCompatImageButton != null ? appCompatImageButton.getContext() : null;
                View inflate = LayoutInflater.from(context != null ? context : m02).inflate(R.layout.import_image_popup_layout, (ViewGroup) null);
                Intrinsics.checkNotNullExpressionValue(inflate, "contentView");
                ((ImageView) inflate.findViewById(R.id.importFromCamera)).setOnClickListener(new CallbackClickListener(cameraCaptureAction, 0));
                ((ImageView) inflate.findViewById(R.id.importFromFile)).setOnClickListener(new ImportButtonClickListener(pickImagesAction, 0));
                // Both click listeners are attached before showing, so the popup is usable as soon
                // as it appears; the anchor passed here can be null when the import button is
                // unset.
                defaultPopup2.showAnchored(appCompatImageButton, inflate);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("editModeViewModel");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }
}
