package signup;

import app.callback.ResultListener;

import http.NetworkResult;

import ba.PathData;

public final class ProfileRegisterCallback implements ResultListener {
    public final ProfileCreationViewModel viewModel;

    public ProfileRegisterCallback(ProfileCreationViewModel profileCreationViewModel) {
        this.viewModel = profileCreationViewModel;
    }

    @Override
    public final void onValue(Object result) {
        viewModel.registered.setValue(Boolean.TRUE);
        viewModel.setHasValidInput(false);
    }

    @Override
    public final void onPair(NetworkResult error, PathData path) {
        viewModel.postError(error);
        viewModel.setHasValidInput(false);
    }
}
