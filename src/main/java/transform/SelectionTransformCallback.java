package transform;

import com.renreria.canvas.base.lasso.ui.SelectionOverlay;
import com.renreria.canvas.base.lasso.ui.SelectionView;
import com.renreria.notes.R;

import clipboard.ClipboardSelection;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Called by a selection overlay once it is placed over a selected image: draws the image into the
 * overlay's selection view at the overlay's size. scale is the image's own scale on the page and
 * displayScale the canvas's page-to-screen scale.
 */
public final class SelectionTransformCallback implements Function3<Float, Float, Pair<Float, Float>, Unit> {
    public final SelectionOverlay overlay;
    public final ClipboardSelection image;
    public final float scale;
    public final float displayScale;

    public SelectionTransformCallback(SelectionOverlay overlay, ClipboardSelection image, float scale, float displayScale) {
        this.overlay = overlay;
        this.image = image;
        this.scale = scale;
        this.displayScale = displayScale;
    }

    /**
     * width and height are the image's size on screen, padding the space on each side that
     * brings a small image to the overlay's minimum size.
     */
    @Override
    public Unit invoke(Float width, Float height, Pair<Float, Float> padding) {
        float marginLeft = padding.getFirst();
        float marginTop = padding.getSecond();
        SelectionView selectionView = (SelectionView) overlay.findViewCached(R.id.selectionView);
        selectionView.renderImage(image.bitmap, width + marginLeft * 2, height + marginTop * 2, marginLeft, marginTop);
        return Unit.INSTANCE;
    }
}
