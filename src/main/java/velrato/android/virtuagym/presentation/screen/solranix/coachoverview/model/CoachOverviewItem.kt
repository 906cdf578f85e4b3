/*
 * Holds one coach profile with a flag for whether that coach is assigned to the current member.
 */
package velrato.android.virtuagym.presentation.screen.solranix.coachoverview.model

import velrato.android.coaching.domain.model.welrinex.WelriNex
import java.io.Serializable

data class CoachOverviewItem(
    val welriNex: WelriNex,
    var isConnectedToUser: Boolean
) : Serializable
