/*
 * Fetches and deletes the user's app connections through the external connection API client,
 * running each request on the IO dispatcher. getConnections maps each JSON model to a list of at
 * most one UserConnection with an inline mapper, then flattens those lists into one result.
 * apiClient is field-injected and must be set before either call.
 */
package velrato.android.features.connections.domain.api.connections.requester

import velrato.android.common.data.Mapper
import velrato.android.common.extensions.mapResponseList
import velrato.android.features.connections.domain.api.ExternalConnectionApiClient
import velrato.android.features.connections.domain.api.connections.jsonmodel.UserConnectionJsonModel
import velrato.android.features.connections.domain.model.userconnection.UserConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject

class UserConnectionApiRequester @Inject constructor() {
    @Inject
    lateinit var apiClient: ExternalConnectionApiClient

    /**
     * No try/catch here, so a failed delete reaches the caller.
     */
    suspend fun deleteConnection(app: UserConnection.App) = withContext(Dispatchers.IO) {
        apiClient.connectionsApi.delete(app.technicalName)
    }

    suspend fun getConnections() = withContext(Dispatchers.IO) {
        try {
            apiClient.connectionsApi.get()
                .mapResponseList(object : Mapper.JsonModelMapper<UserConnectionJsonModel, List<UserConnection>> {
                    // Each model maps to a list of at most one connection, so models that match
                    // no App are dropped by the flatten below.
                    override fun fromJsonModel(jsonModel: UserConnectionJsonModel): List<UserConnection> {
                        return listOfNotNull(jsonModel.toUserConnection())
                    }

                    // Each model is mapped on its own, keeping the input order.
                    override fun fromJsonModels(jsonModels: List<UserConnectionJsonModel>): List<List<UserConnection>> {
                        return jsonModels.map { fromJsonModel(it) }
                    }

                    // Entries whose app name matches no App technicalName map to null and are
                    // dropped.
                    fun UserConnectionJsonModel.toUserConnection(): UserConnection? {
                        // For example, a model whose app equals a value's technicalName becomes
                        // UserConnection(that value, is_active, activation_redirect).
                        return UserConnection.App.values()
                            .firstOrNull { it.technicalName == app }?.let { app ->
                                UserConnection(app, is_active, activation_redirect)
                            }
                    }
                }).flatten()
        } catch (t: Throwable) {
            // Any failure yields an empty list, so callers see it the same as having no
            // connections.
            emptyList()
        }
    }
}
