/*
 * Declares the account HTTP endpoints as a Retrofit interface; the implementation is built at
 * runtime, and each method returns an RxJava Single that emits one Response for any status code,
 * while transport failures arrive as the Single's error.
 */
package cloud.ellazo;

import com.renreria.nimbus.authentication.models.requests.SignUpRequest;

import auth.EmailAvailabilityRequest;

import auth.LoginRequest;

import auth.RefreshTokenRequest;

import account.EmailAvailabilityResponse;

import account.CountriesResponse;

import account.AuthTokenResponse;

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
    Single<Response<AuthTokenResponse>> refreshAccessToken(@Body RefreshTokenRequest request);

    @GET("identity/users/nomenclature")
    Single<Response<CountriesResponse>> fetchNomenclature();

    @POST("identity/users/email-check")
    Single<Response<EmailAvailabilityResponse>> checkEmail(@Body EmailAvailabilityRequest emailAvailabilityRequest);

    @POST("identity/nimbus/register")
    Single<Response<AuthTokenResponse>> register(@Body SignUpRequest signUpRequest);

    /**
     * The boolean is sent as a query parameter beside the JSON credentials body; register and
     * login both yield the same token response type.
     */
    @POST("identity/nimbus/login")
    Single<Response<AuthTokenResponse>> login(@Body LoginRequest loginRequest, @Query("getBeijingToken") boolean getBeijingToken);
}
