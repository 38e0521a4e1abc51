/*
 * Keeps direct references to the views of a row with a container, two buttons, and a title and
 * message text view. Two constructors fill the same fields from either a button-based or an
 * image-based layout. That is why the container and both buttons are typed as plain View.
 */
package views;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ButtonRowBinding {
    @NonNull
    public final View firstButton;
    @NonNull
    public final View container;
    @NonNull
    public final View secondButton;
    public final TextView titleView;
    public final TextView messageView;

    public ButtonRowBinding(@NonNull Button firstButton, @NonNull ConstraintLayout container, @NonNull Button secondButton, TextView titleView, TextView messageView) {
        this.firstButton = firstButton;
        this.container = container;
        this.secondButton = secondButton;
        this.titleView = titleView;
        this.messageView = messageView;
    }

    /**
     * Image form: the container and first button are ImageViews, while the second button may be
     * any View. Note the argument order differs from the other constructor.
     */
    public ButtonRowBinding(@NonNull ImageView container,
                            @NonNull ImageView firstButton,
                            View secondButton,
                            TextView titleView,
                            TextView messageView) {
        this.container = container;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.titleView = titleView;
        this.messageView = messageView;
    }
}
