/*
 * Handles the templates tool being toggled. Each non-null value is logged as a Tool Selected
 * analytics event of type Templates. True closes the browse page and overlays and then opens the
 * templates popup for the current template type, while false dismisses every popup held by the
 * touchBannerLazy controller. A null value does nothing.
 */
package editmode2;

import app.analytics.AnalyticsHelper;
import app.obvilor.WrapContentPopup;
import com.renreria.notes.edit.EditModeFragment;
import document.TemplateType;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.edit.EditModeViewModel;

import java.util.HashMap;

public final class TemplatesToolToggleAction extends Lambda implements Function1 {
    public final EditModeFragment fragment;
    public final EditModeViewModel viewModel;

    public TemplatesToolToggleAction(EditModeFragment fragment, EditModeViewModel viewModel) {
        super(1);
        this.fragment = fragment;
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object object) {
        Boolean visibility = ((Boolean) object);
        if (visibility != null) {
            EditModeFragment host = this.fragment;
            EditModeViewModel popupViewModel = this.viewModel;
            boolean selected = visibility;
            HashMap params = new HashMap();
            params.put("Type", "Templates");

            // The event is sent for both true and false, before either branch runs.
            AnalyticsHelper.trackEvent$default(host.analytics, "Tool Selected", params, 4);
            if (selected) {
                host.hideBrowsePage();
                host.dismissOverlays();
                EditModeViewModel editModeViewModel = host.editModeViewModel;
                if (editModeViewModel != null) {
                    TemplateType templateType = editModeViewModel.templateLiveData.getValue();
                    // When no template type has been published yet, the popup is not opened, even
                    // though the browse page and overlays are already dismissed.
                    if (templateType != null) {
                        // The popup is opened by storing it as pendingCancelAction and running it
                        // immediately, rather than by invoking it directly.
                        host.pendingCancelAction = new TemplatesPopupAction(templateType, host, popupViewModel);
                        host.runPendingCancelAction();
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("editModeViewModel");
                    throw null;
                }
            } else {
                WrapContentPopup popup;
                popup = (WrapContentPopup) host.touchBannerLazy.getValue();
                popup.dismissAll();
            }
        }
        return Unit.INSTANCE;
    }
}
