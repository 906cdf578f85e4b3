package velrato.android.virtuagym.presentation.screen.home.custom.model

import velrato.android.common.data.db.Repository
import velrato.android.common.domain.UserDetails
import javax.inject.Inject

/**
 * Repository for [CustomHomeScreenTileItem]s.
 */
class CustomHomeScreenTileRepository @Inject constructor() : Repository<CustomHomeScreenTileItem>() {

    /**
     * Field-injected, so it must not be read before injection has run.
     */
    @Inject
    lateinit var itemMapper: CustomHomeScreenItemMapper

    @Inject
    lateinit var userDetails: UserDetails
}
