/*
 * Describes the LifeFitness external connection and decides whether it is offered. Its
 * dependencies arrive by field injection after construction, so isAvailable must only run once
 * injection has set them.
 */
package velrato.android.features.connections.domain.model.lifefitness

import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.devices.ExternalConnection
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.domain.model.club.feature.ClubFeatureOption
import velrato.android.common.presentation.resource.ResourceRetriever

import javax.inject.Inject

class LifeFitness @Inject constructor() : ExternalConnection() {

    @Inject
    lateinit var clubFeatures: ClubFeatures

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var resourceRetriever: ResourceRetriever

    /**
     * True only when the user has no coaching features, is not in the food tracker app, and some
     * club enables the activity calendar; the club lookup runs only if both user checks pass.
     */
    override fun isAvailable(): Boolean {
        return !userDetails.hasCoachingFeatures() && !userDetails.isFoodTrackerApp() &&
            clubFeatures.isEnabledByAnyClub(ClubFeatureOption.ACTIVITY_CALENDAR)
    }

    override fun canConnect(): Boolean {
        throw NullPointerException()
    }
}
