package cloud.ellazo;

import com.renreria.nimbus.authentication.models.requests.SignUpRequest;

import auth.EmailAvailabilityRequest;

import auth.LoginRequest;

import auth.RefreshTokenRequest;

import auth.response.EmailCheckResponse;

import auth.response.Nomenclature;

import auth.response.TokenResponse;

import io.reactivex.Single;

import retrofit2.Response;

import retrofit2.http.Body;

import retrofit2.http.GET;

import retrofit2.http.POST;

import retrofit2.http.Query;

/**
 * Every call wraps its result in Response, so callers can read the success flag, body, error body and
 * status code.
 */
public interface AccountService {
    @POST("identity/nimbus/refresh-access-token")
    Single<Response<TokenResponse>> refreshAccessToken(@Body RefreshTokenRequest request);

    @GET("identity/users/nomenclature")
    Single<Response<Nomenclature>> fetchNomenclature();

    @POST("identity/users/email-check")
    Single<Response<EmailCheckResponse>> checkEmail(@Body EmailAvailabilityRequest emailAvailabilityRequest);

    @POST("identity/nimbus/register")
    Single<Response<TokenResponse>> register(@Body SignUpRequest signUpRequest);

    /**
     * The boolean is sent as the getBeijingToken query parameter alongside the request body.
     */
    @POST("identity/nimbus/login")
    Single<Response<TokenResponse>> login(@Body LoginRequest loginRequest, @Query("getBeijingToken") boolean getBeijingToken);
}
