/*
 * Holds the UserDetails passed to its constructor and declares no behavior.
 */
package velrato.android.features.heartrate.domain

import velrato.android.common.domain.UserDetails

class MaxHeartRateManager(
    val userDetails: UserDetails,
)
