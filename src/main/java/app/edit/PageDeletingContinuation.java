package app.edit;

import ff.k_2;

import java.util.List;

@kf.e_2(
        f = "EditModeViewModel.kt",
        l = {},
        m = "invokeSuspend",
        c = "com.renreria.notes.edit.viemodel.EditModeViewModel$performPageDeleting$1"
)
public final class PageDeletingContinuation extends kf.i_2 implements pf.p_2 {
    public final List<String> pageIds;
    public final EditModeViewModel viewModel;

    public PageDeletingContinuation(EditModeViewModel editModeViewModel, List<String> pageIds, if_.d_2<? super PageDeletingContinuation> completion) {
        super(2, (if_.d_2) completion);
        this.viewModel = editModeViewModel;
        this.pageIds = pageIds;
    }

    // Builds a fresh instance carrying the same view model and page ids. invoke runs that copy,
    // not this one.
    @Override
    public final if_.d_2<k_2> create(Object value, if_.d_2<?> completion) {
        return (if_.d_2) new PageDeletingContinuation(this.viewModel, this.pageIds, (if_.d_2) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((PageDeletingContinuation) (Object) this.create(p1, (if_.d_2) p2)).invokeSuspend(k_2.a);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        id.a_2.x(value);
        // Without a current note the page ids are not published, and the request is dropped.
        if (this.viewModel.getNote() != null) {
            this.viewModel.pageIdsEvent.i(this.pageIds);
        }

        return k_2.a;
    }
}
