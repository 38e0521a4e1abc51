/*
 * Receives the outcome of the sign-up request sent by ProfileClickListener. A success marks the
 * view model registered and a failure posts the error; both turn loading off.
 */
package signup;

import app.callback.ResultListener;

import http.NetworkResult;

import account.AuthErrorResponse;

public final class ProfileRegisterCallback implements ResultListener {
    public final ProfileCreationViewModel viewModel;

    public ProfileRegisterCallback(ProfileCreationViewModel profileCreationViewModel) {
        this.viewModel = profileCreationViewModel;
    }

    @Override
    public final void onValue(Object result) {
        // setValue requires the main thread, and the register call observes its result there.
        viewModel.registered.setValue(Boolean.TRUE);
        viewModel.setLoading(false);
    }

    @Override
    public final void onPair(NetworkResult error, AuthErrorResponse path) {
        viewModel.postError(error);
        viewModel.setLoading(false);
    }
}
