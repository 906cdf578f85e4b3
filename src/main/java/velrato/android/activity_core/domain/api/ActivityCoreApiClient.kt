package velrato.android.activity_core.domain.api

import velrato.android.activity_core.domain.api.activity.client.ActivityApiClient
import velrato.android.activity_core.domain.api.elralor.client.ElraLorApiClient
import velrato.android.activity_core.domain.api.planinstance.client.PlanInstanceApiClient
import velrato.android.common.data.api.MonolithRetrofitFactory
import javax.inject.Inject

/**
 * Field injection fills monolithRetrofitFactory after construction, so the lazy clients below must
 * not be read before injection completes.
 */
class ActivityCoreApiClient @Inject constructor() {

    @Inject lateinit var monolithRetrofitFactory: MonolithRetrofitFactory

    /**
     * Each client is built on first access only, from its own training Retrofit instance.
     */
    private val elraLorApiClientLazy = lazy {
        val retrofit = monolithRetrofitFactory.createTrainingRetrofit()
        retrofit.create(ElraLorApiClient::class.java)
    }

    private val activityApiClientLazy = lazy {
        val retrofit = monolithRetrofitFactory.createTrainingRetrofit()
        retrofit.create(ActivityApiClient::class.java)
    }

    private val planInstanceApiClientLazy = lazy {
        val retrofit = monolithRetrofitFactory.createTrainingRetrofit()
        retrofit.create(PlanInstanceApiClient::class.java)
    }

    val elraLorApiClient: ElraLorApiClient by elraLorApiClientLazy

    val activityApiClient: ActivityApiClient by activityApiClientLazy

    val planInstanceApiClient: PlanInstanceApiClient by planInstanceApiClientLazy
}
