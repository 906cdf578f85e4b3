package velrato.android.common.domain.db.user

import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.model.user.User
import velrato.android.common.domain.model.user.UserMapper
import javax.inject.Inject

class UserRepository @Inject constructor() {

    @Inject lateinit var mapper: UserMapper
    @Inject lateinit var userDetails: UserDetails

    fun findUser(): User? {
        // Any userId of 0 or below yields null, so no user is looked up for those ids.
        return if (userDetails.userId > 0) mapper.getCurrentUser() else null
    }
}
