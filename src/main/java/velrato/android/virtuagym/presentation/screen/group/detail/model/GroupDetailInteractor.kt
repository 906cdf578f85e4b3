package velrato.android.virtuagym.presentation.screen.group.detail.model

import velrato.android.common.data.api.RetrofitApiClient
import velrato.android.common.domain.UserDetails
import velrato.android.virtuagym.domain.db.group.GroupRepository
import javax.inject.Inject

/**
 * Holds injected group storage, API client and user details; it declares no operations of its own.
 */
class GroupDetailInteractor @Inject constructor() {

    @Inject
    lateinit var groupRepository: GroupRepository

    @Inject
    lateinit var retrofitApiClient: RetrofitApiClient

    @Inject
    lateinit var userDetails: UserDetails

    inner class Result

    companion object

}
