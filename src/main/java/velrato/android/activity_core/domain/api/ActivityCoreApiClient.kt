package velrato.android.activity_core.domain.api

import velrato.android.activity_core.domain.api.activity.client.ActivityApiClient
import velrato.android.activity_core.domain.api.activitydefinition.client.ActivityDefinitionApiClient
import velrato.android.activity_core.domain.api.elralor.client.ElraLorApiClient
import velrato.android.activity_core.domain.api.planinstance.client.PlanInstanceApiClient
import velrato.android.common.data.api.MonolithRetrofitFactory
import retrofit2.Retrofit
import javax.inject.Inject

/**
 * The training API clients, all made from one Retrofit instance.
 *
 * Field injection fills monolithRetrofitFactory after construction, so the lazy clients below must
 * not be read before injection completes.
 */
class ActivityCoreApiClient @Inject constructor() {

    @Inject lateinit var monolithRetrofitFactory: MonolithRetrofitFactory

    /** The shared Retrofit instance, built on first access. */
    val lazyFirstClient: Lazy<Any?> = lazy { monolithRetrofitFactory.createRetrofit() }

    private val retrofit: Retrofit
        get() = lazyFirstClient.value as Retrofit

    val lazySecondClient: Lazy<Any?> = lazy { retrofit.create(ElraLorApiClient::class.java) }

    val lazyThirdClient: Lazy<Any?> = lazy { retrofit.create(PlanInstanceApiClient::class.java) }

    val lazyFourthClient: Lazy<Any?> = lazy { retrofit.create(ActivityApiClient::class.java) }

    val lazyFifthClient: Lazy<Any?> = lazy { retrofit.create(ActivityDefinitionApiClient::class.java) }

    val elraLorApiClient: ElraLorApiClient
        get() = lazySecondClient.value as ElraLorApiClient

    val planInstanceApiClient: PlanInstanceApiClient
        get() = lazyThirdClient.value as PlanInstanceApiClient

    val activityApiClient: ActivityApiClient
        get() = lazyFourthClient.value as ActivityApiClient

    val activityDefinitionApiClient: ActivityDefinitionApiClient
        get() = lazyFifthClient.value as ActivityDefinitionApiClient
}
