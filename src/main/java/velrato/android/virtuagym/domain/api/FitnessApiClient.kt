/*
 * Groups six API clients behind one injectable object, each built lazily by an ApiClientProvider
 * that is given this client and a fixed index. The typed properties read the matching lazy value
 * and cast it, so the index each property uses must match the type the provider builds for that
 * index. A client is created on the first read of its property and reused on later reads.
 */
package velrato.android.virtuagym.domain.api

import apiclients.ApiClientProvider
import velrato.android.common.domain.api.BaseApiClient
import velrato.android.common.domain.api.scheduleflexible.client.FlexibleScheduleApiClient
import velrato.android.virtuagym.domain.api.challenge.client.ChallengesApiClient
import velrato.android.virtuagym.domain.api.clubevent.client.ClubEventApiClient
import velrato.android.virtuagym.domain.api.fcm.deviceregistration.client.DeviceRegistrationApiClient
import velrato.android.virtuagym.domain.api.notification.client.NotificationApiClient
import velrato.android.virtuagym.domain.api.nutrition.history.NutritionHistoryApiClient
import javax.inject.Inject

class FitnessApiClient @Inject constructor() : BaseApiClient() {

    // Each provider index creates one of the API clients on first use.
    val firstClientLazy = lazy(ApiClientProvider(this, 0))
    val secondClientLazy = lazy(ApiClientProvider(this, 1))
    val thirdClientLazy = lazy(ApiClientProvider(this, 2))
    val challengesClientLazy = lazy(ApiClientProvider(this, 3))
    val flexibleScheduleClientLazy = lazy(ApiClientProvider(this, 4))
    val sixthClientLazy = lazy(ApiClientProvider(this, 5))

    /**
     * The cast throws ClassCastException on the first read if index 0 builds a different type.
     */
    val clubEventApiClient: ClubEventApiClient
        get() = firstClientLazy.value as ClubEventApiClient

    val deviceRegistrationApiClient: DeviceRegistrationApiClient
        get() = secondClientLazy.value as DeviceRegistrationApiClient

    val notification: NotificationApiClient
        get() = thirdClientLazy.value as NotificationApiClient

    /**
     * Nutrition history reads index 5, while indexes 3 and 4 feed the challenge and flexible
     * schedule clients below.
     */
    val nutritionHistoryApiClient: NutritionHistoryApiClient
        get() = sixthClientLazy.value as NutritionHistoryApiClient

    val challengesApiClient: ChallengesApiClient
        get() = challengesClientLazy.value as ChallengesApiClient

    val flexibleScheduleApiClient: FlexibleScheduleApiClient
        get() = flexibleScheduleClientLazy.value as FlexibleScheduleApiClient
}
