/*
 * Builds the templates popup and shows it anchored to the fragment's undo button. A horizontal
 * RecyclerView gets a TemplateAdapter built from the current template type's ordinal and a
 * TemplateSelectedAction for picks. The inflated view is then shown through the popup controller
 * from touchBannerLazy. TemplatesToolToggleAction creates this action and runs it as the
 * fragment's pending cancel action.
 */
package editmode2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.obvilor.EraserPopupController;
import app.obvilor.WrapContentPopup;
import com.renreria.notes.R;
import com.renreria.notes.edit.EditModeFragment;
import com.renreria.notes.uicommon.input.KeyShortcut;
import document.TemplateType;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import pages.TemplateAdapter;
import app.edit.EditModeViewModel;

import java.util.Map;

public final class TemplatesPopupAction extends Lambda implements Function0 {
    public final TemplateType mode;
    public final EditModeFragment fragment;
    public final EditModeViewModel viewModel;

    public TemplatesPopupAction(TemplateType mode, EditModeFragment fragment, EditModeViewModel viewModel) {
        super(0);
        this.mode = mode;
        this.fragment = fragment;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        int ord = this.mode.ordinal();
        EditModeFragment fragmentRef = this.fragment;
        Map<EditModeViewModel.EditModeShortcut, KeyShortcut> shortcuts = EditModeFragment.shortcutMap;
        // touchBannerLazy creates the popup on first access and returns that same object on later
        // calls.
        EraserPopupController pcn = (WrapContentPopup) fragmentRef.touchBannerLazy.getValue();
        EditModeFragment viewRef = this.fragment;
        AppCompatImageButton anchor = viewRef.undoButton;
        Context fallbackContext = viewRef.getContext();
        EditModeViewModel selectedViewModel = this.viewModel;
        EditModeFragment host = this.fragment;
        TemplateSelectedAction onSelected = new TemplateSelectedAction(host, selectedViewModel);
        pcn.getClass();
        Context context;
        // The inflation context comes from the anchor button when there is one and otherwise falls
        // back to the fragment's context.
        if (anchor != null) {
            context = anchor.getContext();
        } else {
            context = null;
        }
        if (context == null) {
            context = fallbackContext;
        }

        // Inflating with a null parent means no container layout params are applied to the popup
        // view.
        final View popupView = LayoutInflater.from(context).inflate(R.layout.templates_menu_popup_layout, null);
        // Horizontal list of templates
        LinearLayoutManager lm = new LinearLayoutManager(popupView.getContext(), 0, false);
        ((RecyclerView) popupView.findViewById(R.id.templatesRV)).setAdapter(new TemplateAdapter(ord, false, onSelected));
        ((RecyclerView) popupView.findViewById(R.id.templatesRV)).setLayoutManager(lm);
        pcn.showAnchored(anchor, popupView);
        return Unit.INSTANCE;
    }
}
