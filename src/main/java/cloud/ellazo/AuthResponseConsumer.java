/*
 * Handles successful emissions from two service calls, chosen by kind: the nomenclature fetch and
 * the email check. It casts the emitted object to that call's Response type and reports through
 * onValue, or through onPair with Idle when there is no nomenclature data.
 */
package cloud.ellazo;

import app.callback.ResultListener;

import account.EmailAvailabilityResponse;

import account.CountriesResponse;

import http.NetworkResult;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Response;

public final class AuthResponseConsumer implements Consumer {
    /**
     * 0 selects the countries branch; any other value selects the email branch.
     */
    public final int kind;
    public final ResultListener listener;

    public AuthResponseConsumer(ResultListener resultListener, int kind) {
        this.kind = kind;
        this.listener = resultListener;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ResultListener listener = this.listener;
                Response<CountriesResponse> response = (Response) obj;
                Intrinsics.checkNotNullParameter(listener, "$listener");
                CountriesResponse nom = (CountriesResponse) response.body();

                // Both the success flag and a body are required; a 2xx with an empty body also
                // reports Idle.
                if (response.isSuccessful() && nom != null) {
                    Intrinsics.checkNotNullParameter(Intrinsics.stringPlus("Countries fetched: ", nom), "message");
                    listener.onValue(nom);
                    return;
                }
                listener.onPair(NetworkResult.Idle.INSTANCE, null);
                return;
            default:
                ResultListener listener2 = this.listener;
                Response<EmailAvailabilityResponse> response2 = (Response) obj;
                Intrinsics.checkNotNullParameter(listener2, "$listener");
                EmailAvailabilityResponse emailCheckResponse = (EmailAvailabilityResponse) response2.body();
                // An absent body, as on a failed response, reads as not available, so onValue gets
                // true or false here.
                boolean available = emailCheckResponse == null ? false : emailCheckResponse.isAvailable();
                Intrinsics.checkNotNullParameter(Intrinsics.stringPlus("Email Available: ", Boolean.valueOf(available)), "message");
                listener2.onValue(Boolean.valueOf(available));
                return;
        }

    }
}
