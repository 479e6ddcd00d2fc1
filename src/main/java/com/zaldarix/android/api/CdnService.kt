/*
 * Declares the JSON files fetched for version updates and unread polling settings, each named by
 * an env path segment and wrapped in SevenResponse. The two version calls return maps keyed by
 * string, one file for workers and one for managers.
 */
package com.zaldarix.android.api

import com.zaldarix.android.api.models.SevenResponse
import com.zaldarix.android.api.models.VersionUpdate
import com.zaldarix.android.api.responses.PollingConfig
import java.util.HashMap
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface CdnService {
    /**
     * env fills the {env} placeholder, so env "prod" asks for a file name ending in
     * _android_prod.json; timestamp goes out as a query parameter.
     */
    @GET("7shifts_version_update_android_{env}.json")
    fun getVersionUpdate(@Path("env") env: String,
                         @Query("timestamp") timestamp: String): Call<SevenResponse<HashMap<String, VersionUpdate>>>

    @GET("7shifts_version_update_manager_android_{env}.json")
    fun getManagerVersionUpdate(@Path("env") env: String,
                                @Query("timestamp") timestamp: String): Call<SevenResponse<HashMap<String, VersionUpdate>>>

    @GET("unread_polling_settings_{env}.json")
    fun getPollingConfig(@Path("env") env: String,
                         @Query("timestamp") timestamp: String): Call<SevenResponse<PollingConfig>>
}
