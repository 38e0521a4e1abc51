/*
 * Launches the system camera so the photo is written into a new JPEG file in the app's external
 * Pictures directory. invoke builds the capture intent, creates a uniquely named file, turns it
 * into a content Uri through FileProvider, stores that Uri in the view model's templateUri and
 * then starts the camera activity for a result. The Uri is stored before the activity starts, so
 * it is already set when the result comes back. If no camera app can take the intent, the empty
 * file is removed.
 */
package editmode2;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.renreria.notes.edit.EditModeFragment;
import app.edit.EditModeViewModel;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class CameraCaptureAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    /**
     * Fragment whose context, view model and activity launcher are used on each invoke.
     */
    public final EditModeFragment fragment;

    public CameraCaptureAction(EditModeFragment editModeFragment) {
        super(0);
        this.fragment = editModeFragment;
    }

    @Override
    public final Object invoke() {
        try {
            EditModeFragment editModeFragment = this.fragment;
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.resolveActivity(editModeFragment.requireContext().getPackageManager());
            EditModeViewModel editModeViewModel = editModeFragment.editModeViewModel;
            // Kotlin lateinit check: an unset view model throws
            // UninitializedPropertyAccessException instead of continuing with null.
            if (editModeViewModel == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("editModeViewModel");
                throw null;
            }
            // The timestamp only reaches the second, but createTempFile inserts a random part
            // before ".jpg", so two captures in the same second still get distinct files.
            String format = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            File externalFilesDir = editModeViewModel.app.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            File createTempFile = File.createTempFile("JPEG_" + format + "_", ".jpg", externalFilesDir);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(createTempFile, "createTempFile(\"JPEG_${t\u2026amp}_\",\".jpg\",storageDir)");
            Uri uri = FileProvider.getUriForFile(editModeFragment.requireContext(), "com.renreria.notes.provider", createTempFile);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(uri, "getUriForFile(\n         \u2026 it\n                    )");
            EditModeViewModel editModeViewModel2 = editModeFragment.editModeViewModel;
            if (editModeViewModel2 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("editModeViewModel");
                throw null;
            }
            editModeViewModel2.templateUri = uri;
            // The image capture intent writes the full-size photo where EXTRA_OUTPUT points.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            try {
                // Request code 300 identifies this launch when the result returns to the
                // fragment's activity result callback.
                editModeFragment.startActivityForResult(intent, 300);
            } catch (android.content.ActivityNotFoundException e) {
                // No camera app: the unused file goes.
                createTempFile.delete();
            }
            return kotlin.Unit.INSTANCE;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original exception object propagates as
        // is; the RuntimeException return type only lets callers write "throw sneakyThrow(...)".
        throw (T) thrown;
    }
}
