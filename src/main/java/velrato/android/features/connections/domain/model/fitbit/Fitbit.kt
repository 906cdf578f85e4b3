/*
 * Models the Fitbit external connection and decides whether it is offered: isAvailable combines
 * two user checks with a club feature check, all read from field-injected dependencies.
 */
package velrato.android.features.connections.domain.model.fitbit

import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.devices.ExternalConnection
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.domain.model.club.feature.ClubFeatureOption
import velrato.android.common.presentation.resource.ResourceRetriever
import javax.inject.Inject

class Fitbit @Inject constructor() : ExternalConnection() {

    /**
     * These are injected after construction, so reading any of these lateinit fields before
     * injection throws UninitializedPropertyAccessException.
     */
    @Inject lateinit var clubFeatures: ClubFeatures
    @Inject lateinit var userDetails: UserDetails
    @Inject lateinit var resourceRetriever: ResourceRetriever

    override fun isAvailable(): Boolean {
        return !userDetails.hasCoachingFeatures()
            && !userDetails.isFoodTrackerApp
            && clubFeatures.isEnabledByAnyClub(ClubFeatureOption.ACTIVITY_CALENDAR)
    }

    override fun canConnect(): Boolean {
        throw NullPointerException()
    }
}
