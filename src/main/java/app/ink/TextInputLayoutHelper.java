package app.ink;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputLayout;
import com.renreria.notes.R;

/**
 * Small static helpers: the look of the account form fields, and the point math of the two-finger
 * zoom gestures.
 */
public final class TextInputLayoutHelper {

    private TextInputLayoutHelper() {
    }

    /**
     * Form fields show no error icon (it would cover the password toggle) and draw their outline in
     * the error colour while marked.
     */
    public static void setup(TextInputLayout layout, Context context) {
        layout.setErrorIconDrawable(null);
        layout.setBoxStrokeErrorColor(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.renreria_id_password_strength_weak)));
    }

    /**
     * Marks the field as wrong without a text under it; the message itself is shown in the form's
     * error view.
     */
    public static void setErrorVisible(TextInputLayout layout, boolean visible) {
        if (visible) {
            layout.setError(" ");
        } else {
            layout.setError(null);
            layout.setErrorEnabled(false);
        }
    }

    /**
     * Stylus buttons are reported in MotionEvent button states from Android 6.0 on.
     */
    public static boolean isSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static float distance(PointF a, PointF b) {
        return (float) Math.hypot(b.x - a.x, b.y - a.y);
    }

    public static PointF midpoint(PointF a, PointF b) {
        return new PointF((a.x + b.x) / 2f, (a.y + b.y) / 2f);
    }

    /**
     * Maps the point through the matrix in place.
     */
    public static void mapPoint(PointF point, Matrix matrix) {
        float[] pts = {point.x, point.y};
        matrix.mapPoints(pts);
        point.set(pts[0], pts[1]);
    }
}
