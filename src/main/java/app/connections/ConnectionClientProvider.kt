/*
 * Each call returns either a Retrofit instance freshly made by the client's monolith factory
 * (variant 0) or the client's user connection API (any other variant).
 */
package app.connections

import velrato.android.features.connections.domain.api.ExternalConnectionApiClient

class ConnectionClientProvider(val client: ExternalConnectionApiClient, val variant: Int) : Function0<Any> {
    override fun invoke(): Any {
        return when (variant) {
            0 -> {
                client.monolithRetrofitFactory.createRetrofit()
            }
            else -> {
                client.userConnectionApi
            }
        }
    }
}
