/*
 * Shows export choices in a bottom sheet. The fragment inflates the export layout and sets the
 * title from the export scope. Two extra export items are shown when a feature flag is on, and
 * every direct ExportItemView child shares one click listener. A cancel is sent to analytics and
 * then to the optional listener. Views are found through an id-keyed cache, which onDestroyView
 * clears.
 */
package ui.export;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import app.analytics.AnalyticsHelper;
import app.document.FeatureFlags;
import app.export.ExportScope;
import app.export.ExportType;
import app.ui.TaggedClickListener;

import androidx.core.view.ViewGroupKt;
import androidx.core.view.ViewKt;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.renreria.notes.R;
import com.renreria.notes.uicommon.views.export.ExportItemView;

import java.util.Iterator;
import java.util.LinkedHashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/**
 * Responsible for showing the export dialog
 */
public final class ExportDialog extends BottomSheetDialogFragment {
    /**
     * Caches views found by id under the current root; cleared in onDestroyView so stale views are not
     * returned.
     */
    public LinkedHashMap viewCache = new LinkedHashMap();
    /**
     * Picks the title text in onViewCreated; when it is null, the inflated title is left as it is.
     */
    public ExportScope exportType;
    /**
     * Only its onCancel is called in this class, and it may be null.
     */
    public ExportListener cancelListener;
    public final TaggedClickListener clickListener = new TaggedClickListener(20, this);
    /**
     * Built on first access from TagLookup, giving the simple class name "ExportDialog".
     */
    public final static Lazy<String> logger = LazyKt.lazy(TagLookup.INSTANCE);

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing here keeps a recreated view from being served views of the old hierarchy.
        viewCache.clear();
    }

    /**
     * Creates the bottom sheet dialog.
     */
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // Uses the fragment's theme so that the sheet is styled the same way as the fragment.
        return new ExportBottomSheetDialog(requireContext(), getTheme());
    }

    public final static class ExportBottomSheetDialog extends BottomSheetDialog {
        public ExportBottomSheetDialog(Context context, int theme) {
            super(context, theme);
        }

        @Override
        public final void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            Context context = getContext();
            // On tablets the sheet width comes from a dimension resource, and -1 (MATCH_PARENT)
            // keeps the height at full size.
            if (context.getResources().getBoolean(R.bool.isTablet)) {
                Window window = getWindow();
                // The dialog may have no window yet, and then the default layout is kept.
                if (window != null) {
                    window.setLayout(getContext().getResources().getDimensionPixelSize(R.dimen.export_bottom_sheet_dialog_width), -1);
                }
            }
        }
    }

    /**
     * Looks a view up under the root view once and caches it by id.
     */
    public final View findViewCached(int id) {
        LinkedHashMap map = viewCache;
        // Keys are autoboxed Integer ids.
        View view = (View) map.get(id);
        if (view == null) {
            View root = this.getView();
            // Before the view exists or after it is destroyed, the root is null and the method
            // returns null.
            if (root != null) {
                view = root.findViewById(id);
                // An id that is not found is not cached, so later calls search the tree again.
                if (view != null) {
                    map.put(id, view);
                    return view;
                }
            }
            view = null;
        }
        return view;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        // The cancel is recorded in analytics before the listener hears about it.
        AnalyticsHelper.trackEvent$default(AnalyticsHelper.Companion.getInstance(), "Export canceled", null, 6);
        ExportListener listener = cancelListener;
        if (listener != null) {
            listener.onCancel();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The inkToWadoc and inkToUim items are made visible only while this flag is on.
        if (FeatureFlags.isEnabled("importExportWadocUim")) {
            // Both ids must be ExportItemViews in the layout, or the cast throws.
            ExportItemView inkToWadocItem = (ExportItemView) findViewCached(R.id.inkToWadocItem);
            ViewKt.setVisible(inkToWadocItem, true);
            ExportItemView inkToUimItem = (ExportItemView) findViewCached(R.id.inkToUimItem);
            ViewKt.setVisible(inkToUimItem, true);
        }

        ExportScope exportScope = exportType;
        if (exportScope != null) {
            // Any scope without a case here leaves the title as it was inflated.
            switch (exportScope)
            {
                case EXPORT_NOTE:
                    ((TextView)this.findViewCached(R.id.exportNoteTitle)).setText(
                            getString(R.string.export_note_title));
                    break;
                case EXPORT_SELECTED_PAGES:
                    ((TextView)this.findViewCached(R.id.exportNoteTitle)).setText(
                            getString(R.string.export_selected_pages_title));
                    break;
                case EXPORT_SELECTED_PAGE:
                    ((TextView)this.findViewCached(R.id.exportNoteTitle)).setText(
                            getString(R.string.export_selected_page_title));
                    break;
            }
        }

        // The root of export_dialog_layout has to be a ViewGroup for this cast to succeed.
        ViewGroup view2 = (ViewGroup)view;

        // every ExportItemView child gets the shared click listener
        Sequence children = ViewGroupKt.getChildren(view2);
        ExportItemPredicate predicate = ExportItemPredicate.INSTANCE;
        // Only direct children are checked; ExportItemViews nested deeper get no click listener.
        Sequence exportItems = SequencesKt.filter(children, predicate);
        Iterator it = exportItems.iterator();
        while (it.hasNext()) {
            ((View) it.next()).setOnClickListener(clickListener);
        }

        view2.setFocusable(true);

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment attaches the returned view itself.
        View inflate = inflater.inflate(R.layout.export_dialog_layout, container, false);
        return inflate;
    }

    /**
     * Receives the chosen export type or the cancel event.
     */
    public interface ExportListener {
        void onExport(ExportType exportType);

        void onCancel();
    }
}
