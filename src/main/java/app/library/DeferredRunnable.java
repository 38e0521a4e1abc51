/*
 * Carries three untyped objects and an int kind so a piece of work can be queued, for example with
 * View.post, and run later. run picks the work by kind: 0 casts the objects to a TextView, its
 * SearchResultsAdapter and a SearchViewHolder and highlights the adapter's query in that text,
 * while every other kind casts them to a retrofit Call, Callback and Throwable and reports the
 * failure. The fields are final and set once in the constructor, so the caller must pass objects
 * of the types its kind casts to, or run throws ClassCastException.
 */
package app.library;

import android.widget.TextView;

import com.renreria.notes.R;

import app.ink.LazyKt;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Callback;

public final class DeferredRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object owner;
    public final Object extra;

    public DeferredRunnable(Object target, Object owner, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.owner = owner;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                // Highlights the search query in a search result's recognized text
                TextView recognizedTextView = (TextView) target;
                SearchResultsAdapter adapter = (SearchResultsAdapter) owner;
                SearchResultsAdapter.SearchViewHolder holder = (SearchResultsAdapter.SearchViewHolder) extra;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(holder, "this$1");
                Intrinsics.checkNotNullExpressionValue(recognizedTextView, "bindNote$lambda$3$lambda$2");
                String searchQuery = adapter.query;
                Locale locale = Locale.ROOT;
                Intrinsics.checkNotNullExpressionValue(locale, "ROOT");
                // Lower-casing with Locale.ROOT gives the same result whatever the device locale,
                // so the text handed to highlightText does not change with user settings.
                String lowerCaseQuery = ((String) searchQuery).toLowerCase(locale);
                Intrinsics.checkNotNullExpressionValue(lowerCaseQuery, "this as java.lang.String).toLowerCase(locale)");
                LazyKt.highlightText(recognizedTextView, lowerCaseQuery, holder.rootView.getContext().getColor(R.color.bambooLightBlue));
            }
            return;
            default: {
                // Reports a failure to the callback
                Call call = (Call) target;
                Callback callback = (Callback) owner;
                Throwable exception = (Throwable) extra;
                // Passes the call and the stored Throwable to the callback.
                callback.onFailure(call, exception);
            }
            return;
        }
    }
}
