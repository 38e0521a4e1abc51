/*
 * Builds Retrofit services over a shared OkHttp client and runs suspend calls on the IO
 * dispatcher, turning their outcome into a Result. request copies the shared client, sets
 * timeouts, adds token handling when a TokenProvider is passed, and hands the result to
 * ApiClient.createService. submitRequest maps a thrown HttpException, UnknownHostException or
 * other Exception to its own Result case. The companion exposes both for code outside subclasses;
 * its submitRequest uses a throwaway instance with no base URL.
 */
package api

import app.result.Result
import auth2.ClientHolder
import auth2.TokenAuthenticator
import auth2.TokenInterceptor
import auth2.TokenProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import retrofit2.HttpException
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit

open class NimbusBaseClient(protected val baseUrl: String? = null) {

    companion object {
        /**
         * For callers outside the client classes: runs the request like the member of the same
         * name.
         */
        suspend fun <T> submitRequest(block: suspend () -> T): Result<T> = NimbusBaseClient().submitRequest(block)

        /**
         * Builds a service of the given client's base URL, for the lazy holders of the services.
         */
        @JvmStatic
        fun <T> createApi(client: NimbusBaseClient, path: String?, service: Class<T>, tokenProvider: TokenProvider?): T =
            client.request(path, service, tokenProvider)
    }

    protected fun <T> request(
        path: String? = null,
        service: Class<T>,
        tokenProvider: TokenProvider? = null
    ): T {
        val gson = ApiClient.gson
        // A null baseUrl falls back to a fixed default host.
        val url = baseUrl ?: "https://cloud.example/"

        // newBuilder starts from the shared client's settings, so the timeouts and token handling
        // below apply only to this service's client. The cast throws if the holder's value is not
        // an OkHttpClient.
        val client_ = (ClientHolder.httpClient.value as OkHttpClient).newBuilder().apply {
            readTimeout(180L, TimeUnit.SECONDS)
            connectTimeout(10L, TimeUnit.SECONDS)
            // OkHttp runs the interceptor on every request and consults the authenticator when a
            // response asks for authentication; both read from the same provider.
            tokenProvider?.let {
                val tokenInterceptor = TokenInterceptor(tokenProvider)
                interceptors().add(tokenInterceptor)
                val tokenAuthenticator = TokenAuthenticator(tokenProvider)
                authenticator(tokenAuthenticator)
            }
        }.build()
        // A null path is passed on as an empty string.
        return ApiClient.createService(url, path ?: "", client_, service)
    }



    protected suspend fun <T> submitRequest(block: suspend () -> T): Result<T> {
        return withContext(Dispatchers.IO) {
            try {
                Result.Success(block())
            } catch (error: HttpException) {
                Result.LibraryError(error)
            } catch (error: UnknownHostException) {
                Result.UnknownHostError(error)
            } catch (error: Exception) {
                Result.ExceptionError(error)
            }
        }
    }

}
