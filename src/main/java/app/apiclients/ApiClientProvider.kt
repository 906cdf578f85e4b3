/*
 * Returns, as a no-argument function, either a Retrofit instance or one of four activity-core API
 * clients, picked by the integer given at construction. Kind 0 asks the monolith factory for a
 * fresh Retrofit; every other kind reads lazyFirstClient's value, casts it to Retrofit and creates
 * the matching API interface from it.
 */
package app.apiclients

import velrato.android.activity_core.domain.api.ActivityCoreApiClient
import velrato.android.activity_core.domain.api.activity.client.ActivityApiClient
import velrato.android.activity_core.domain.api.activitydefinition.client.ActivityDefinitionApiClient
import velrato.android.activity_core.domain.api.elralor.client.ElraLorApiClient
import velrato.android.activity_core.domain.api.planinstance.client.PlanInstanceApiClient
import retrofit2.Retrofit

class ApiClientProvider(val client: ActivityCoreApiClient, val kind: Int): Function0<Any?> {
    // kind 0 builds the Retrofit instance; the other kinds create an API client from the lazily built one
    override operator fun invoke(): Any? {
        // Any kind outside 0 to 3, such as 4 or -1, falls to else and yields an
        // ActivityDefinitionApiClient.
        when(kind) {
            0 -> {return client.monolithRetrofitFactory.createRetrofit()}
            // The cast throws a ClassCastException if lazyFirstClient's value is not a Retrofit.
            1 -> {return (client.lazyFirstClient.value as Retrofit).create(ElraLorApiClient::class.java)}
            2 -> {return (client.lazyFirstClient.value as Retrofit).create(PlanInstanceApiClient::class.java)}
            3 -> {return (client.lazyFirstClient.value as Retrofit).create(ActivityApiClient::class.java)}
            else -> {return (client.lazyFirstClient.value as Retrofit).create(ActivityDefinitionApiClient::class.java)}
            }
        }
    }
