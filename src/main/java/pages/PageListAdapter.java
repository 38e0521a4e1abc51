/*
 * Backs a RecyclerView of page thumbnails whose rows follow imgUris by position. selectedPosition
 * marks one row activated, and any row whose URI is in selectedUris is marked selected. Binding
 * posts a ThumbnailTask that reads pageType, the page size, documentId and thumbnails from this
 * adapter when it runs. Drag moves, range selections and thumbnail clicks go to the optional
 * PageActionListener, the clicks as removals.
 */
package pages;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renreria.notes.R;

import document.TemplateType;

import java.io.File;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;

import kotlin.jvm.internal.Intrinsics;

import app.browse.view.PageTemplateRenderer;

public final class PageListAdapter extends RecyclerView.Adapter implements PageListCallback {

    public PageActionListener listener;

    public String documentId;

    /**
     * Index of the single activated row; its default of 0 activates the first page until changed.
     */
    public int selectedPosition;

    public LinkedList<String> imgUris = new LinkedList<>();

    public LinkedList<String> selectedUris = new LinkedList<>();

    /**
     * Page width and height: their ratio sizes each new thumbnail view, and ThumbnailTask passes
     * both, truncated to int, when drawing the template. A null in either skips both uses.
     */
    public Float pageWidth;

    public Float pageHeight;

    public TemplateType pageType;

    public PageTemplateRenderer thumbnails;

    public final class PageViewHolder extends RecyclerView.ViewHolder {

        public final View view;

        public PageViewHolder(View view) {
            super(view);
            this.view = view;
        }
    }

    public interface PageActionListener {
        void onPageMoved(int i, int i2);

        void onPageRemoved(int pos);

        void onPageSelectionChanged(int index, boolean selected);
    }

    public PageListAdapter(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.pageWidth = Float.valueOf(0.0f);
        this.pageHeight = Float.valueOf(0.0f);
        this.pageType = TemplateType.NONE;
        this.thumbnails = new PageTemplateRenderer(context);
    }

    @Override
    public final void onItemMoved(int i, int i2) {
        // Exchanges the two entries, which matches notifyItemMoved only for adjacent positions:
        // [a,b,c] with 0 and 1 becomes [b,a,c].
        Collections.swap(this.imgUris, i, i2);
        notifyItemMoved(i, i2);
        PageActionListener pageActionListener = this.listener;
        if (pageActionListener != null) {
            pageActionListener.onPageMoved(i, i2);
        }
    }

    @Override
    public final void onRangeSelected(int pileId, int startIndex, int endIndex, boolean isSelected) {
        // The range is inclusive, so startIndex 2 and endIndex 4 refresh 3 rows. Only pileId and
        // the flag reach the listener.
        notifyItemRangeChanged(startIndex, (endIndex - startIndex) + 1, null);
        PageActionListener pageActionListener = this.listener;
        if (pageActionListener == null) {
            return;
        }
        pageActionListener.onPageSelectionChanged(pileId, isSelected);
    }

    @Override
    public final int getItemCount() {
        return this.imgUris.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View viewInflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.page_item_layout, parent, false);
        // Example: a layout width of 300 and a 600 by 800 page give a height of 300 / 600 * 800 =
        // 400. The height is set only when a holder is created, so a later change of page size
        // affects only new holders.
        Float f = this.pageWidth;
        if (f != null) {
            float fFloatValue = f.floatValue();
            Float f2 = this.pageHeight;
            if (f2 != null) {
                float fFloatValue2 = f2.floatValue();
                // Keep the thumbnail at the page's aspect ratio.
                viewInflate.findViewById(R.id.pageImage).getLayoutParams().height = (int) ((viewInflate.findViewById(R.id.pageImage).getLayoutParams().width / fFloatValue) * fFloatValue2);
            }
        }
        Intrinsics.checkNotNullExpressionValue(viewInflate, "view");
        return new PageViewHolder(viewInflate);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        PageViewHolder viewHolder = (PageViewHolder) holder;
        String str = this.imgUris.get(i);
        Intrinsics.checkNotNullExpressionValue(str, "imgUris[position]");
        String str2 = str;
        // Pages whose file is missing get no task and keep whatever image the recycled view held.
        // The task gets a copy of imgUris so it can skip its update if the list changed before it
        // runs.
        if (new File(str2).exists()) {
            ImageView imageView = (ImageView) viewHolder.view.findViewById(R.id.pageImage);
            Intrinsics.checkNotNullExpressionValue(imageView, "view.pageImage");
            LinkedList linkedList = new LinkedList(this.imgUris);
            imageView.post(new ThumbnailTask(this, linkedList, i, imageView));
        }
        ((ImageView) viewHolder.view.findViewById(R.id.pageImage)).setOnClickListener(v -> new PageClickListener(this, viewHolder.getAdapterPosition()).onClick(v));
        ((TextView) viewHolder.view.findViewById(R.id.pageIndex)).setText(String.valueOf(i + 1));
        // selectedUris matches by URI string, so every row showing a URI it contains is drawn
        // selected.
        viewHolder.view.setActivated(i == this.selectedPosition);
        viewHolder.view.setSelected(this.selectedUris.contains(str2));
    }

    /**
     * The selection is copied before clearing so that each previously selected page's position can
     * still be found and passed to notifyItemChanged. URIs no longer in imgUris are skipped, and a
     * duplicated URI matches only its first position.
     */
    public final void clearSelection() {
        LinkedList<String> previouslySelected = new LinkedList<>();
        previouslySelected.addAll(this.selectedUris);
        this.selectedUris.clear();
        for (String uri : previouslySelected) {
            Iterator<String> iterator = this.imgUris.iterator();
            int index = 0;
            while (true) {
                if (!iterator.hasNext()) {
                    index = -1;
                    break;
                }
                if (Intrinsics.areEqual(uri, iterator.next())) {
                    break;
                }
                index++;
            }
            if (index != -1) {
                notifyItemChanged(index);
            }
        }
    }
}
