/*
 * Turns credit history JSON models into ClubMemberCreditHistoryItem objects. All conversion lives
 * in the companion's mapHistoryItem, so it can be called without an injected instance. The two
 * override methods only delegate to it, one item or a list at a time.
 */
package velrato.android.coaching.domain.model.credit

import velrato.android.coaching.domain.api.credit.jsonmodel.ClubMemberCreditHistoryJsonModel
import velrato.android.common.data.Mapper
import velrato.android.common.data.api.jsonModel.JsonModel
import velrato.android.common.data.unit.Timestamp
import javax.inject.Inject

class ClubMemberCreditHistoryItemMapper @Inject constructor() : Mapper(), Mapper.JsonModelMapper<ClubMemberCreditHistoryJsonModel, ClubMemberCreditHistoryItem> {

    companion object {
        /**
         * A missing id or note becomes an empty string rather than null, so the item's non-null
         * fields always hold a value. action_timestamp is read through fromSeconds, so it must be
         * in seconds, not millis.
         */
        fun mapHistoryItem(jsonModel: ClubMemberCreditHistoryJsonModel): ClubMemberCreditHistoryItem {
            return ClubMemberCreditHistoryItem(
                jsonModel.is_unlimited,
                jsonModel.id ?: "",
                jsonModel.linked_addition_id,
                jsonModel.change,
                jsonModel.new_amount,
                jsonModel.note ?: "",
                jsonModel.editor_name,
                Timestamp.Factory.fromSeconds(jsonModel.action_timestamp),
                jsonModel.type,
                jsonModel.valid_from_timestamp?.let {
                    // The validity bounds are optional: a null stays null, otherwise the value is
                    // converted with toLong and read as seconds.
                    Timestamp.Factory.fromSeconds(it.toLong())
                },
                jsonModel.valid_until_timestamp?.let {
                    Timestamp.Factory.fromSeconds(it.toLong())
                },
            )
        }
    }

    override fun fromJsonModel(jsonModel: ClubMemberCreditHistoryJsonModel): ClubMemberCreditHistoryItem {
        return mapHistoryItem(jsonModel as ClubMemberCreditHistoryJsonModel)
    }

    /**
     * Maps each element in order, so the result has the same length and order as the input. An
     * empty list gives an empty list.
     */
    override fun fromJsonModels(jsonModels: List<ClubMemberCreditHistoryJsonModel>): List<ClubMemberCreditHistoryItem> {
        @Suppress("UNCHECKED_CAST")
        return (jsonModels as List<ClubMemberCreditHistoryJsonModel>).map { mapHistoryItem(it) }
    }
}
