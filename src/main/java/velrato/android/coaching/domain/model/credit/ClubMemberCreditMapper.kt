/*
 * Converts club member credit JSON models into ClubMemberCredit objects, copying the six fields
 * one to one. Both override methods delegate to the companion's mapCredit.
 */
package velrato.android.coaching.domain.model.credit

import velrato.android.coaching.domain.api.credit.jsonmodel.ClubMemberCreditJsonModel
import velrato.android.common.data.Mapper
import velrato.android.common.data.api.jsonModel.JsonModel
import javax.inject.Inject

class ClubMemberCreditMapper @Inject constructor() : Mapper(), Mapper.JsonModelMapper<ClubMemberCreditJsonModel, ClubMemberCredit> {
    companion object {
        /**
         * Passes fields by position, so the argument order must follow the ClubMemberCredit
         * constructor, where the amount comes before the service type and the unlimited flag
         * before the service name.
         */
        fun mapCredit(jsonModel: ClubMemberCreditJsonModel): ClubMemberCredit {
            return ClubMemberCredit(
                jsonModel.club_id,
                jsonModel.member_id,
                jsonModel.credit_amount,
                jsonModel.service_type,
                jsonModel.credit_unlimited,
                jsonModel.service_name,
            )
        }
    }

    override fun fromJsonModel(jsonModel: ClubMemberCreditJsonModel): ClubMemberCredit {
        return mapCredit(jsonModel as ClubMemberCreditJsonModel)
    }

    override fun fromJsonModels(jsonModels: List<ClubMemberCreditJsonModel>): List<ClubMemberCredit> {
        // Preserves list order, and an empty list maps to an empty list.
        return (jsonModels as List<ClubMemberCreditJsonModel>).map { mapCredit(it) }
    }
}
