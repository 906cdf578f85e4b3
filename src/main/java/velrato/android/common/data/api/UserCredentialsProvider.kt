/*
 * Supplies the email and password used for API authentication, adding a data-segregated club id
 * when data segregation is on. Everything is read again on each call.
 */
package velrato.android.common.data.api

import android.content.Context

import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.UserDetails
import velrato.android.networking.api.auth.IUserCredentialsProvider
import velrato.android.networking.api.auth.UserCredentials
import velrato.android.virtuagym.pro.huxsport.R

import javax.inject.Inject

class UserCredentialsProvider @Inject constructor() : IUserCredentialsProvider {

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var context: Context

    override fun getCredentials(): UserCredentials {
        // A stored "authtype.uses_data_segregation" preference takes priority; the
        // feature_enable_data_segregation resource decides only when that preference has never
        // been written.
        return if (VelratoAppBase.getPrefs().getBoolean(
                "authtype.uses_data_segregation",
                userDetails.context.resources.getBoolean(R.bool.feature_enable_data_segregation)
            )
        ) {
            UserCredentials(
                userDetails.email,
                userDetails.password,
                dataSegregatedClubId = context.resources.getInteger(R.integer.data_segregation_private_club_group_id)
            )
        } else {
            UserCredentials(
                userDetails.email,
                userDetails.password
            )
        }
    }
}
