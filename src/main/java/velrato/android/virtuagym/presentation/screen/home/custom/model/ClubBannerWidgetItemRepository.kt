/*
 * Adds no queries of its own; it carries the banner mapper and user details for banner lookups.
 */
package velrato.android.virtuagym.presentation.screen.home.custom.model

import velrato.android.common.data.db.Repository
import velrato.android.common.domain.UserDetails
import javax.inject.Inject

/**
 * Repository for [ClubBannerItem]s.
 */
class ClubBannerWidgetItemRepository @Inject constructor() : Repository<ClubBannerItem>() {

    @Inject
    lateinit var mapper: ClubBannerItemMapper

    @Inject
    lateinit var userDetails: UserDetails
}
