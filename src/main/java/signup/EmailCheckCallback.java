/*
 * Receives the outcome of an email-availability check and writes it into a SignUpViewModel. On
 * success it sets the availability state, posts an email error when the address is taken, and
 * emits a submit signal. On failure it resets the state to UNCHECKED and posts the network error.
 */
package signup;

import androidx.annotation.NonNull;

import app.callback.ResultListener;
import authentication.DefaultAuthMessage;
import com.renreria.notes.R;
import account.AuthErrorResponse;
import http.NetworkResult;

public final class EmailCheckCallback implements ResultListener {

    public final SignUpViewModel viewModel;

    /**
     * Always true, since the only constructor sets it and the field is final. It gates both the
     * submit signal and error posting.
     */
    public final boolean checkEnabled;

    public EmailCheckCallback(@NonNull SignUpViewModel viewModel)
    {
        this.viewModel = viewModel;
        checkEnabled = true;
    }

    @Override
    public final void onValue(@NonNull Object result) {
        // The result must be a Boolean: another type throws ClassCastException, and null throws
        // NullPointerException on unboxing.
        boolean available = (Boolean) result;
        SignUpViewModel.EmailCheckState state;

        if(available) {
            state = SignUpViewModel.EmailCheckState.AVAILABLE;
        } else {
            viewModel.emailError = new DefaultAuthMessage(R.string.authentication_email_taken_message);
            viewModel.postErrors();
            state = SignUpViewModel.EmailCheckState.UNAVAILABLE;
        }
        // This must be set before submitEvent below, because hasEmailProblem reads
        // emailAvailability.
        viewModel.emailAvailability.setValue(state);

        // A taken email makes hasEmailProblem true, so the event carries false. An available email
        // signals true only if hasValidInput is TRUE.
        viewModel.submitEvent.setValue(checkEnabled && !viewModel.hasEmailProblem());
    }

    @Override
    public final void onPair(@NonNull NetworkResult error, @NonNull AuthErrorResponse pathData) {
        viewModel.emailAvailability.setValue(SignUpViewModel.EmailCheckState.UNCHECKED);

        if(checkEnabled) {
            viewModel.postError(error);
        }
    }
}
