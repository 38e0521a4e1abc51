package app.forceupdate

import retrofit2.http.GET

/**
 * Minimum-version endpoint; the body is JSON such as {"renreria_notes":{"android":"x.y.z"}}.
 */
interface ForceUpdateService {
    @GET("version-config")
    suspend fun getVersionConfig(): String
}
