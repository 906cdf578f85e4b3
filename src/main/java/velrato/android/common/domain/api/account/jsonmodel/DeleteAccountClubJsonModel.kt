/*
 * Holds one club's id and name, decoded by DeleteAccountClubJsonModelJsonAdapter through Moshi's
 * generated-adapter lookup.
 */
package velrato.android.common.domain.api.account.jsonmodel

import com.squareup.moshi.JsonClass
import velrato.android.common.data.api.jsonModel.JsonModel

@JsonClass(generateAdapter = true)
data class DeleteAccountClubJsonModel(
    val club_id: Int,
    val club_name: String,
) : JsonModel
