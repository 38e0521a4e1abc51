/*
 * Builds the thumbnail for one page and puts it into the page image view, running as a task posted
 * from PageListAdapter's binding. It first asks the adapter's PageTemplateRenderer for a template
 * bitmap sized to the view. If the list still matches the snapshot taken at bind time, it merges
 * that template with the decoded page image, or merges by document id when no template was made.
 * If neither gives a bitmap, Glide loads the image path directly with caching off, unless the
 * view's activity is gone.
 */
package pages;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import document.TemplateType;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import app.image.ImageRequestBuilder;
import app.image.ImageType;
import app.image.NoteImageLoader;
import app.ink.spline.NoteUtils;

import java.util.LinkedList;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import app.browse.view.PageTemplateRenderer;

public final class ThumbnailTask implements Runnable {

    public final PageListAdapter adapter;

    /**
     * Snapshot of the adapter's imgUris at bind time, which LinkedList.equals compares element by
     * element with the live list.
     */
    public final LinkedList<String> imageUris;

    public final int position;

    public final ImageView pageView;

    public ThumbnailTask(PageListAdapter pageListAdapter, LinkedList<String> linkedList, int i, ImageView imageView) {
        this.adapter = pageListAdapter;
        this.imageUris = linkedList;
        this.position = i;
        this.pageView = imageView;
    }

    @Override
    public final void run() {
        Bitmap templateBitmap;
        Bitmap bitmap = null;
        PageListAdapter pageListAdapter = this.adapter;
        LinkedList<String> checkList = this.imageUris;
        int i = this.position;
        ImageView imageView = this.pageView;
        Intrinsics.checkNotNullParameter(pageListAdapter, "this$0");
        Intrinsics.checkNotNullParameter(checkList, "$imgUrisCheckList");
        Intrinsics.checkNotNullParameter(imageView, "$pageView");
        TemplateType pageType = pageListAdapter.pageType;
        Float f = pageListAdapter.pageHeight;
        if (f == null) {
            templateBitmap = null;
        } else {
            float fFloatValue = f.floatValue();
            Float f2 = pageListAdapter.pageWidth;
            if (f2 == null) {
                templateBitmap = null;
            } else {
                // The page size is truncated to int, and the view's current width and height give
                // the output size. A null page width or height skips the template.
                templateBitmap = pageListAdapter.thumbnails.createTemplateBitmap(pageType, pageListAdapter.documentId, (int) f2.floatValue(), (int) fFloatValue, imageView.getWidth(), imageView.getHeight(), true, false);
            }
        }
        // Skip the update if the list changed since this task was posted.
        if (Intrinsics.areEqual(checkList, pageListAdapter.imgUris) && pageListAdapter.imgUris.size() > i) {
            if (templateBitmap != null) {
                // A file that fails to decode leaves bitmap null and falls through to the Glide
                // load.
                Bitmap pageBitmap = BitmapFactory.decodeFile(pageListAdapter.imgUris.get(i));
                if (pageBitmap != null) {
                    PageTemplateRenderer pageTemplateRenderer = pageListAdapter.thumbnails;
                    Objects.requireNonNull(pageTemplateRenderer);
                    bitmap = PageTemplateRenderer.mergeBitmaps(templateBitmap, pageBitmap);
                }
            } else if (pageListAdapter.documentId != null) {
                PageTemplateRenderer pageTemplateRenderer2 = pageListAdapter.thumbnails;
                String documentId = pageListAdapter.documentId;
                String str2 = pageListAdapter.imgUris.get(i);
                Intrinsics.checkNotNullExpressionValue(str2, "imgUris[position]");
                String imagePath = str2;
                Objects.requireNonNull(pageTemplateRenderer2);
                bitmap = PageTemplateRenderer.mergeBitmapFiles(documentId, imagePath);
            }
            if (bitmap == null) {
                String str4 = pageListAdapter.imgUris.get(i);
                Intrinsics.checkNotNullExpressionValue(str4, "imgUris[position]");
                ImageType.ThumbnailType thumbnailType = ImageType.ThumbnailType.INSTANCE;
                Intrinsics.checkNotNullParameter(thumbnailType, "typeOfImage");
                // A null activity, or one that is finishing or destroyed, ends the task without
                // loading, since Glide refuses to start a load for a destroyed activity.
                Activity activity = NoteUtils.INSTANCE.unwrapActivity(imageView.getContext());
                boolean z = true;
                if (!(activity == null || activity.isFinishing() || activity.isDestroyed())) {
                    z = false;
                }
                if (z) {
                    return;
                }
                ((ImageRequestBuilder) ((ImageRequestBuilder) Glide.with(imageView).asDrawable().load(str4))
                        .apply(RequestOptions.option(Option.memory("com.renreria.note.imageType", ImageType.FullImageType.INSTANCE), thumbnailType)).dontTransform()
                        .format(DecodeFormat.PREFER_RGB_565)).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(imageView);
                return;
            }
            NoteImageLoader.loadBitmapInto(imageView, bitmap, ImageType.ThumbnailType.INSTANCE);
        }
    }
}
