package velrato.android.virtuagym.domain.db.socialupdate

import android.content.ContentValues
import velrato.android.common.data.db.DataMapper
import velrato.android.common.domain.model.socialupdate.SocialUpdate
import velrato.android.common.domain.model.socialupdate.SocialUpdateMapper
import javax.inject.Inject

/**
 * The injectable mapper of ReplaceSocialUpdates: it builds the row of one social update.
 */
class SocialUpdateDataMapper @Inject constructor() : DataMapper() {

    /** The update's row, as SocialUpdateMapper writes it (a local id of 0 lets SQLite choose one). */
    fun buildContentValues(socialUpdate: SocialUpdate): ContentValues = SocialUpdateMapper().toContentValues(socialUpdate)
}
