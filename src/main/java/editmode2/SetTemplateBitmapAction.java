/*
 * Passes each template bitmap it receives to the fragment's path rendering view through
 * setTemplate. The view is looked up by id on every call, and a null lookup drops the bitmap
 * without error.
 */
package editmode2;

import android.graphics.Bitmap;

import com.renreria.canvas.base.PathRenderingView;
import com.renreria.notes.R;
import com.renreria.notes.edit.EditModeFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SetTemplateBitmapAction extends Lambda implements Function1 {
    public final EditModeFragment fragment;

    public SetTemplateBitmapAction(EditModeFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object object) {
        Bitmap it = (Bitmap) object;
        PathRenderingView renderingView = (PathRenderingView) this.fragment.findViewCached(R.id.pathRenderingView);
        if (renderingView != null) {
            renderingView.setTemplate(it);
        }
        return Unit.INSTANCE;
    }
}
