/*
 * Uploads a bitmap as a compressed JPEG in a multipart POST and wraps the outcome in an ApiResult.
 * uploadImage first encodes the bitmap into a form part, then runs the upload call inside the base
 * repository's executeApiCall. The injected apiClient must be set before uploadImage runs.
 */
package velrato.android.common.domain.api.image

import android.graphics.Bitmap
import velrato.android.common.data.api.RetrofitApiClient
import velrato.android.common.data.api.V0ApiRepository
import velrato.android.common.data.api.jsonModel.JsonModel
import velrato.android.common.domain.api.ApiResult
import java.io.ByteArrayOutputStream
import java.io.File
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class ImageApiRepository @Inject constructor() : V0ApiRepository<JsonModel, Any>() {

    @Inject
    lateinit var apiClient: RetrofitApiClient

    /**
     * The bitmap is encoded before executeApiCall starts, so any encoding or temp-file exception
     * is thrown from here rather than being wrapped in the ApiResult.
     */
    suspend fun uploadImage(image: Bitmap): ApiResult<ImageUploadResponse> {
        val requestBody = createMultiPartImageRequestBody(image)
        // The cast fails with ClassCastException if imageUploadApiClient does not implement
        // ImageUploadApiClient.
        return executeApiCall {
            (apiClient.imageUploadApiClient.value as ImageUploadApiClient).uploadImage(requestBody)
        }
    }

    private fun createMultiPartImageRequestBody(bitmap: Bitmap): MultipartBody.Part {
        val bos = ByteArrayOutputStream()
        // Quality 50 on the 0 to 100 JPEG scale keeps the upload smaller at the cost of detail.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, bos)
        val imageData = bos.toByteArray()
        // The temp file is deleted right away; the request body is sent from the bytes held in
        // memory.
        val tempFile = File.createTempFile("tempimage", ".jpg")
        tempFile.writeBytes(imageData)
        tempFile.delete()
        // The part is sent under the form field "image". Its file name comes from createTempFile,
        // so it starts with "tempimage" and ends in ".jpg", with a generated middle part.
        return MultipartBody.Part.createFormData(
            "image",
            tempFile.name,
            imageData.toRequestBody("image/jpeg".toMediaType())
        )
    }
}
