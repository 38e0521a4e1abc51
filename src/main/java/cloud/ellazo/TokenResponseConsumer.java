package cloud.ellazo;

import java.io.IOException;

import app.callback.ResultListener;

import auth.response.TokenResponse;

import app.coroutines.z_2;

import qf.i_2;

import session.TokenListener;

/**
 * Both kinds run the same path into notifyTokenResult. The repository is only checked here and is
 * never otherwise used.
 */
public final class TokenResponseConsumer implements qe.a_2 {
    public final int kind;
    public final AuthRepository repository;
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
                z_2<TokenResponse> resp = (z_2) obj;
                i_2.h(repository, "this$0");
                i_2.h(listener, "$tokenListener");
                i_2.g(resp, "resp");
                AuthRepository.notifyTokenResult(listener, resp);
                return;
            default:
                AuthRepository repository2 = this.repository;
                ResultListener listener2 = this.tokenListener;
                z_2<TokenResponse> resp2 = (z_2) obj;
                i_2.h(repository2, "this$0");
                i_2.h(listener2, "$tokenListener");
                i_2.g(resp2, "resp");
                AuthRepository.notifyTokenResult(listener2, resp2);
                return;
        }

    }
}
