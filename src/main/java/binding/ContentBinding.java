/*
 * Holds the three views of the header layout: a root LinearLayout with a title and a subtitle
 * TextView, each given once to the constructor and kept in a final field.
 */
package binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * View binding of layout renreria_id_header_layout, merged into its host view.
 */
public final class ContentBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView titleView;

    /**
     * The parameters keep names taken from the layout's view ids: signUpSubtitleTv is stored as
     * subtitleView and signUpTitleTv as titleView.
     */
    public ContentBinding(@NonNull LinearLayout rootView, @NonNull TextView signUpSubtitleTv, @NonNull TextView signUpTitleTv) {
        this.rootView = rootView;
        this.subtitleView = signUpSubtitleTv;
        this.titleView = signUpTitleTv;
    }
}
