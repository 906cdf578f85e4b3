/*
 * Retrofit interface for the image upload endpoint: a suspending multipart POST to "upload/image"
 * that returns the parsed response.
 */
package velrato.android.common.domain.api.image

import okhttp3.MultipartBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface ImageUploadApiClient {
    @Multipart
    @POST("upload/image")
    suspend fun uploadImage(
        @Part image: MultipartBody.Part
    ): ImageUploadResponse
}
