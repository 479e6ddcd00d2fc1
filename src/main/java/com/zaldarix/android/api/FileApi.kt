/*
 * Uploads one file as a multipart POST to a path built from company id, bucket, folder and UUID,
 * and returns only the HTTP outcome.
 */
package com.zaldarix.android.api

import com.zaldarix.android.api.enums.FileBucketDao
import com.zaldarix.android.api.enums.FileBucketFolderDao
import java.util.UUID
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

interface FileApi {
    /**
     * Each path value becomes one URL segment; a non-2xx status does not throw here, so callers
     * must check the returned Response.
     */
    @Multipart
    @POST("{companyId}/{bucket}/{bucketFolder}/{uuid}")
    suspend fun uploadFile(
        @Path("companyId") companyId: Int,
        @Path("bucket") bucket: FileBucketDao,
        @Path("bucketFolder") bucketFolder: FileBucketFolderDao,
        @Path("uuid") uuid: UUID,
        @Part file: MultipartBody.Part
    ): Response<Unit>
}
