package cloud.ellazo;

import app.callback.ResultListener;

import auth.response.EmailCheckResponse;

import auth.response.Nomenclature;

import http.NetworkResult;

import app.coroutines.z_2;

import qf.i_2;

/**
 * Handles a response for one of two calls, chosen by kind: 0 is the nomenclature fetch, any other
 * value is the email check.
 */
public final class AuthResponseConsumer implements qe.a_2 {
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
                z_2<Nomenclature> response = (z_2) obj;
                i_2.h(listener, "$listener");
                Nomenclature nom = (Nomenclature) response.b;

                // A failed call and a successful call with no body are reported the same way: Idle
                // with a null payload.
                if (response.b() && nom != null) {
                    i_2.h(i_2.m(nom, "Countries fetched: "), "message");
                    listener.onValue(nom);
                    return;
                }
                listener.onPair(NetworkResult.Idle.INSTANCE, null);
                return;
            default:
                // The email check always ends in onValue, even when the call failed; a missing
                // body reads as "not available".
                ResultListener listener2 = this.listener;
                z_2<EmailCheckResponse> response2 = (z_2) obj;
                i_2.h(listener2, "$listener");
                EmailCheckResponse emailCheckResponse = (EmailCheckResponse) response2.b;
                boolean available = emailCheckResponse == null ? false : emailCheckResponse.isAvailable();
                i_2.h(i_2.m(Boolean.valueOf(available), "Email Available: "), "message");
                listener2.onValue(Boolean.valueOf(available));
                return;
        }

    }
}
