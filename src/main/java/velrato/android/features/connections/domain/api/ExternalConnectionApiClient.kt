/*
 * Holds the connection API clients. Each one is built on first use from a Retrofit instance made
 * by the injected factory.
 */
package velrato.android.features.connections.domain.api

import velrato.android.common.data.api.MonolithRetrofitFactory
import velrato.android.features.connections.domain.api.connections.client.UserConnectionApiClient

import javax.inject.Inject

class ExternalConnectionApiClient @Inject constructor() {

    @Inject
    lateinit var monolithRetrofitFactory: MonolithRetrofitFactory

    /**
     * The factory must be injected before the first read, because the lazy block reads the
     * lateinit field.
     */
    val userConnectionApi: UserConnectionApiClient by lazy {
        monolithRetrofitFactory.createRetrofit().create(
            UserConnectionApiClient::class.java
        )
    }

    val connectionsApi: UserConnectionApiClient by lazy {
        monolithRetrofitFactory.createRetrofit().create(
            UserConnectionApiClient::class.java
        )
    }
}
