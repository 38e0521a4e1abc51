/*
 * Reacts to a newly chosen page template by rendering it for the open note and passing the
 * template details to the page browser. When a note is open, invoke prepares the fragment for the
 * update, renders a bitmap at the note's page size through the templates view model's thumbnail
 * renderer and publishes it on the templates LiveData, falling back to decoding the note's
 * template file. It then writes page width, height, template type and template Uri into the browse
 * view's page adapter. With no note nothing happens.
 */
package editmode2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;

import com.renreria.notes.R;
import com.renreria.notes.core.model.Note;
import com.renreria.notes.edit.EditModeFragment;
import com.renreria.notes.uicommon.views.BrowsePageView;
import document.TemplateType;
import app.edit.EditModeViewModel;
import pages.PageListAdapter;
import app.browse.view.PageTemplateRenderer;
import app.templates.ui.TemplatesViewModel;

public final class NoteTemplateLoader extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final EditModeFragment fragment;

    public NoteTemplateLoader(EditModeFragment editModeFragment) {
        super(1);
        this.fragment = editModeFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        TemplateType template2 = (TemplateType) obj;
        EditModeViewModel editModeViewModel = this.fragment.editModeViewModel;
        // rendered stays null unless rendering produced a bitmap, and that null is what triggers
        // the file fallback below.
        kotlin.Unit rendered = null;
        if (editModeViewModel == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("editModeViewModel");
            throw null;
        }
        Note note = editModeViewModel.getNote();
        if (note != null) {
            EditModeFragment editModeFragment = this.fragment;
            EditModeFragment.prepareTemplateUpdate(editModeFragment);
            TemplatesViewModel templateViewModel = editModeFragment.templateViewModel;
            if (templateViewModel == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("templateViewModel");
                throw null;
            }
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(template2, "template");
            Number width = note.getWidth();
            // A note without a width or height skips both rendering and the file fallback, but the
            // page adapter is still updated below.
            if (width != null) {
                float floatValue = width.floatValue();
                Number height = note.getHeight();
                if (height != null) {
                    float floatValue2 = height.floatValue();
                    PageTemplateRenderer pageTemplateRenderer = templateViewModel.getThumbnailRenderer();
                    DisplayMetrics displayMetrics = pageTemplateRenderer.metrics;
                    int i10 = displayMetrics.widthPixels;
                    int i11 = displayMetrics.heightPixels;
                    // The display sides are sorted so the renderer receives the short side and
                    // then the long side; metrics of 2400x1080 give 1080 and 2400 whatever the
                    // orientation.
                    int shortSide = i10 > i11 ? i11 : i10;
                    int longSide = i10 > i11 ? i10 : i11;
                    // The page size is truncated to int, so 1404.7 becomes 1404; both trailing
                    // flags are passed as false.
                    Bitmap renderTemplate$default = pageTemplateRenderer.createTemplateBitmap(template2, note.getTemplateUri(), (int) floatValue, (int) floatValue2, shortSide, longSide, false, false);
                    if (renderTemplate$default != null) {
                        templateViewModel.getTemplates().setValue(renderTemplate$default);
                        rendered = kotlin.Unit.INSTANCE;
                    }
                    // Fall back to the template image file when rendering gave nothing
                    if (rendered == null) {
                        // decodeFile treats the template Uri as a file path and returns null when
                        // it cannot decode it, in which case null is published.
                        templateViewModel.getTemplates().setValue(BitmapFactory.decodeFile(note.getTemplateUri()));
                    }
                }
            }
            BrowsePageView browsePageView = (BrowsePageView) editModeFragment.findCachedViewById(R.id.browsePageView);
            Float pageWidth = note.getWidth();
            Float pageHeight = note.getHeight();
            String templateUri = note.getTemplateUri();
            PageListAdapter pageAdapter = browsePageView.pageAdapter;
            // Width and height are stored as the note's Float values, which may be null here even
            // though rendering above required both.
            pageAdapter.pageWidth = pageWidth;
            pageAdapter.pageHeight = pageHeight;
            pageAdapter.pageType = template2;
            pageAdapter.documentId = templateUri;
        }
        return kotlin.Unit.INSTANCE;
    }
}
