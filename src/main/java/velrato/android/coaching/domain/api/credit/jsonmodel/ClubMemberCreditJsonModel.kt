/*
 * Holds a member's credit for one service; all six properties are non-null, so its adapter rejects
 * JSON lacking any key.
 */
package velrato.android.coaching.domain.api.credit.jsonmodel

import com.squareup.moshi.JsonClass
import velrato.android.common.data.api.jsonModel.JsonModel

@JsonClass(generateAdapter = true)
class ClubMemberCreditJsonModel(
    var club_id: Long,
    var member_id: Long,
    var credit_amount: Int,
    var service_type: String,
    var credit_unlimited: Boolean,
    var service_name: String
) : JsonModel
