/*
 * Fetches the version config from the service and reduces it to the Android minimum version,
 * turning each failure into a Result variant instead of throwing.
 */
package app.forceupdate

import api.NimbusBaseClient
import retrofit2.HttpException
import app.result.Result
import org.json.JSONObject
import java.net.UnknownHostException

/**
 * to get minimum version from API
 */
class ForceUpdateClient : NimbusBaseClient(null) {

    val versionService = request(
        service = ForceUpdateService::class.java
    )

    suspend fun getMinSupportVersionNumber(): app.result.Result<String> {
        return try {
            val minVersion: String = versionService.getVersionConfig()
            // A missing "renreria_notes" object or "android" key yields "1.0.0".
            val json = JSONObject(minVersion).optJSONObject("renreria_notes")
            val android = json?.optString("android", "1.0.0") ?: "1.0.0"
            Result.Success(android)
        } catch (exception: HttpException) {
            Result.LibraryError(exception)
        } catch (exception: UnknownHostException) {
            Result.UnknownHostError(exception)
        } catch (exception: Exception) {
            Result.ExceptionError(exception)
        }
    }
}
