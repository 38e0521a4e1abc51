package app.edit;

import ff.k_2;

@kf.e_2(
        f = "EditModeViewModel.kt",
        l = {},
        m = "invokeSuspend",
        c = "com.renreria.notes.edit.viemodel.EditModeViewModel$saveInkModel$1$1"
)
public final class SaveInkModelContinuation extends kf.i_2 implements pf.p_2 {
    public final EditModeViewModel viewModel;

    public SaveInkModelContinuation(EditModeViewModel editModeViewModel, if_.d_2<? super SaveInkModelContinuation> completion) {
        super(2, (if_.d_2) completion);
        this.viewModel = editModeViewModel;
    }

    // Builds a fresh instance around the same view model, and invoke runs that instance rather
    // than this one.
    @Override
    public final if_.d_2<k_2> create(Object value, if_.d_2<?> completion) {
        return (if_.d_2) new SaveInkModelContinuation(this.viewModel, (if_.d_2) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SaveInkModelContinuation) (Object) this.create(p1, (if_.d_2) p2)).invokeSuspend(k_2.a);
    }

    // Persists only the ink model. Unlike SaveInkModelLambda, it does not save the note
    // afterwards.
    @Override
    public final Object invokeSuspend(Object value) {
        id.a_2.x(value);
        EditModeViewModel.persistInkModel(this.viewModel);
        return k_2.a;
    }
}
