package velrato.android.virtuagym.domain.db.socialupdate

import velrato.android.common.data.db.DataMapper
import javax.inject.Inject

/**
 * Adds no members of its own; it exists as an injectable type for ReplaceSocialUpdates.
 */
class SocialUpdateDataMapper @Inject constructor() : DataMapper()
