/*
 * Receives the Response from a token call and hands it, with the stored listener, to
 * AuthRepository.notifyTokenResult, which chooses between onValue and onPair. Both kind branches
 * do the same work.
 */
package cloud.ellazo;

import java.io.IOException;

import app.callback.ResultListener;

import account.AuthTokenResponse;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Response;

import session.TokenListener;

public final class TokenResponseConsumer implements Consumer {
    public final int kind;
    public final AuthRepository repository;
    /**
     * Typed as ResultListener but filled from a TokenListener in the constructor, which compiles
     * only if TokenListener is a ResultListener.
     */
    public final ResultListener tokenListener;

    public TokenResponseConsumer(AuthRepository authRepository, TokenListener tokenListener, int kind) {
        this.kind = kind;
        this.repository = authRepository;
        this.tokenListener = tokenListener;
    }

    @Override
    public final void accept(Object obj) throws IOException {
        switch (this.kind) {
            case 0:
                AuthRepository repository = this.repository;
                ResultListener listener = this.tokenListener;
                Response<AuthTokenResponse> resp = (Response) obj;
                Intrinsics.checkNotNullParameter(repository, "this$0");
                Intrinsics.checkNotNullParameter(listener, "$tokenListener");
                // Throws if the emitted Response is null, before notifyTokenResult reads it.
                Intrinsics.checkNotNullExpressionValue(resp, "resp");
                AuthRepository.notifyTokenResult(listener, resp);
                return;
            default:
                AuthRepository repository2 = this.repository;
                ResultListener listener2 = this.tokenListener;
                Response<AuthTokenResponse> resp2 = (Response) obj;
                Intrinsics.checkNotNullParameter(repository2, "this$0");
                Intrinsics.checkNotNullParameter(listener2, "$tokenListener");
                Intrinsics.checkNotNullExpressionValue(resp2, "resp");
                AuthRepository.notifyTokenResult(listener2, resp2);
                return;
        }

    }
}
