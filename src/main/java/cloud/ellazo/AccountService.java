package cloud.ellazo;

import com.renreria.nimbus.authentication.models.requests.SignUpRequest;

import auth.EmailAvailabilityRequest;

import auth.LoginRequest;

import auth.RefreshTokenRequest;

import auth.response.EmailCheckResponse;

import auth.response.Nomenclature;

import auth.response.TokenResponse;

import app.coroutines.z_2;

import rx.h_2;

import pj.a_2;

import pj.f_2;

import pj.o_2;

import pj.t_2;

/**
 * Every call wraps its result in z_2, so callers can read the success flag, body, error body and
 * status code.
 */
public interface AccountService {
    @o_2("identity/nimbus/refresh-access-token")
    h_2<z_2<TokenResponse>> refreshAccessToken(@a_2 RefreshTokenRequest request);

    @f_2("identity/users/nomenclature")
    h_2<z_2<Nomenclature>> fetchNomenclature();

    @o_2("identity/users/email-check")
    h_2<z_2<EmailCheckResponse>> checkEmail(@a_2 EmailAvailabilityRequest emailAvailabilityRequest);

    @o_2("identity/nimbus/register")
    h_2<z_2<TokenResponse>> register(@a_2 SignUpRequest signUpRequest);

    /**
     * The boolean is sent as the getBeijingToken query parameter alongside the request body.
     */
    @o_2("identity/nimbus/login")
    h_2<z_2<TokenResponse>> login(@a_2 LoginRequest loginRequest, @t_2("getBeijingToken") boolean getBeijingToken);
}
