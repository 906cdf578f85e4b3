/*
 * Holds the clubs list and the verification code, decoded by DeleteAccountJsonModelJsonAdapter
 * through Moshi's generated-adapter lookup.
 */
package velrato.android.common.domain.api.account.jsonmodel

import com.squareup.moshi.JsonClass
import velrato.android.common.data.api.jsonModel.JsonModel

@JsonClass(generateAdapter = true)
data class DeleteAccountJsonModel(
    val clubs: List<DeleteAccountClubJsonModel>,
    val verification_code: Int,
) : JsonModel
