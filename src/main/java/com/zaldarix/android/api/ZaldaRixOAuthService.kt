/*
 * Declares three form-encoded POSTs to the same token path, relative to the client's base URL.
 * Each passes the caller's grant_type and client_id unchanged and returns an unexecuted Call for
 * an AccessTokenContainer.
 */
package com.zaldarix.android.api

import com.zaldarix.android.api.responses.AccessTokenContainer

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ZaldaRixOAuthService {
    @FormUrlEncoded
    @POST("token")
    fun getAccessToken(
        @Field("grant_type") grantType: String,
        @Field("client_id") clientId: String,
        @Field("token") token: String
    ): Call<AccessTokenContainer>

    /**
     * The compiler picks this overload by its four arguments; it sends username and password
     * instead of token.
     */
    @FormUrlEncoded
    @POST("token")
    fun getAccessToken(
        @Field("grant_type") grantType: String,
        @Field("client_id") clientId: String,
        @Field("username") username: String,
        @Field("password") password: String
    ): Call<AccessTokenContainer>

    @FormUrlEncoded
    @POST("token")
    fun refreshAccessToken(
        @Field("grant_type") grantType: String,
        @Field("client_id") clientId: String,
        @Field("refresh_token") refreshToken: String
    ): Call<AccessTokenContainer>
}
