/*
 * Builds the coach membership from two app preference entries: the type's technical name and the
 * maximum number of clients. The FREE type's values are used as defaults. Each call reads the
 * preferences again; nothing is cached.
 */
package velrato.android.virtuagym.presentation.screen.coach.membership.model

import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.model.club.CoachMembership
import javax.inject.Inject

class CoachMembershipInteractor @Inject constructor() {

    fun getCoachMembership(): CoachMembership {
        return CoachMembership(
            VelratoAppBase.prefs.getStringWithDefault(
                "primary_club.coach_app_membership_type",
                CoachMembership.Type.FREE.androidTechnicalName
            ),
            VelratoAppBase.prefs.getOrSetInt(
                "primary_club.coach_app_membership_max_clients",
                CoachMembership.Type.FREE.maxClients
            ),
        )
    }

    fun getCoachMembershipType(): CoachMembership.Type {
        return getCoachMembership().type
    }
}
