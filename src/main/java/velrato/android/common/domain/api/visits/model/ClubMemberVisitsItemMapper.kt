/*
 * Converts visit JSON models from the API into domain visit items, field by field; the list method
 * reuses the single-model method so both apply the same rules.
 */
package velrato.android.common.domain.api.visits.model

import velrato.android.common.data.Mapper
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.api.visits.jsonmodel.ClubMemberVisitsJsonModel
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class ClubMemberVisitsItemMapper @Inject constructor() :
    Mapper(), Mapper.JsonModelMapper<ClubMemberVisitsJsonModel, ClubMemberVisitsItem> {

    override fun fromJsonModel(jsonModel: ClubMemberVisitsJsonModel): ClubMemberVisitsItem {
        // Raw check-in and check-out values are read as milliseconds, and a null status message
        // becomes an empty string, so statusMessage is never null.
        return ClubMemberVisitsItem(
            id = jsonModel.id,
            clubId = jsonModel.club_id,
            memberId = jsonModel.member_id,
            checkInTimestamp = Timestamp(jsonModel.check_in_timestamp, TimeUnit.MILLISECONDS),
            checkOutTimestamp = Timestamp(jsonModel.check_out_timestamp, TimeUnit.MILLISECONDS),
            status = jsonModel.status,
            statusMessage = jsonModel.status_message.orEmpty()
        )
    }

    override fun fromJsonModels(jsonModels: List<ClubMemberVisitsJsonModel>): List<ClubMemberVisitsItem> {
        // Keeps the input order, and an empty list gives an empty list.
        return jsonModels.map { fromJsonModel(it) }
    }
}
