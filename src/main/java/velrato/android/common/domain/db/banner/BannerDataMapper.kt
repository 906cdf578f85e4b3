package velrato.android.common.domain.db.banner

import velrato.android.common.data.db.DataMapper
import javax.inject.Inject

/**
 * Carries no members of its own; everything comes from DataMapper, and the empty constructor lets
 * it be injected.
 */
class BannerDataMapper @Inject constructor() : DataMapper()
