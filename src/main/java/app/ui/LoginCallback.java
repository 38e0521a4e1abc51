/*
 * Receives the outcome of a login request for a LoginViewModel. On success it marks the user as
 * logged in. On failure, a 401 response adds an invalid-credentials message to the current
 * messages, and every other error goes through postError. Both paths end by clearing the loading
 * state.
 */
package app.ui;

import app.callback.ResultListener;

import account.AuthErrorResponse;
import cloud.ellazo.AuthRepository.AuthResult;

import authentication.AuthMessage;
import authentication.AuthViewModel;
import authentication.InvalidCredentialsMessage;

import kotlin.collections.CollectionsKt;

import http.NetworkResult;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class LoginCallback implements ResultListener<AuthResult> {

    public final LoginViewModel viewModel;

    public LoginCallback(LoginViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onValue(AuthResult authResult) {
        Intrinsics.checkNotNullParameter(authResult, "result");
        // Set before loading is cleared, so observers see the login flag first.
        this.viewModel.loggedIn.setValue(Boolean.TRUE);
        this.viewModel.setLoading(false);
    }

    @Override
    public final void onPair(NetworkResult networkResult, AuthErrorResponse pathData) {
        Intrinsics.checkNotNullParameter(networkResult, "error");
        AuthViewModel authViewModel = this.viewModel;
        if (pathData != null) {
            // Only a response body with status 401 is treated as bad credentials. A null body or
            // any other status takes the generic postError path.
            if (pathData.getStatus() == 401) {
                InvalidCredentialsMessage message = new InvalidCredentialsMessage();
                List<AuthMessage> list2 = authViewModel.messages.getValue();
                List messageList2;
                // Uses a mutable copy of the current list, or a new list when none has been posted.
                if (list2 == null) {
                    messageList2 = null;
                } else {
                    messageList2 = CollectionsKt.toMutableList(list2);
                }
                if (messageList2 == null) {
                    messageList2 = new ArrayList<>();
                }
                // Appending keeps messages already on screen. For example, an email error plus
                // this message gives a list of two.
                messageList2.add(message);
                authViewModel.messages.setValue(messageList2);
            } else {
                authViewModel.postError(networkResult);
            }
        } else {
            authViewModel.postError(networkResult);
        }
        // Runs for both branches, so a failure never leaves the form in its loading state.
        this.viewModel.setLoading(false);
    }
}
