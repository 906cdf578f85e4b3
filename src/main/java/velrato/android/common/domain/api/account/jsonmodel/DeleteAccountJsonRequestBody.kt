/*
 * Carries the verification code sent as the body of the deletion PUT in DeleteAccountApiClient.
 */
package velrato.android.common.domain.api.account.jsonmodel

import com.squareup.moshi.JsonClass
import velrato.android.common.data.api.jsonModel.JsonModel

@JsonClass(generateAdapter = true)
data class DeleteAccountJsonRequestBody(
    val verification_code: Int
) : JsonModel
