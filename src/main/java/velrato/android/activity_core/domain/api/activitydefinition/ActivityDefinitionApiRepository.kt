/*
 * Fetches lists of activity definitions by id in three scopes (mine, platform and club) from the
 * core API client and converts them to domain models. Each call runs on the IO dispatcher and
 * wraps the client call in the inherited executeAndMapList. That base class gets its converter
 * through getMapper. Both dependencies are field-injected, so injection must finish before any
 * method is called.
 */
package velrato.android.activity_core.domain.api.activitydefinition

import velrato.android.activity_core.domain.api.ActivityCoreApiClient
import velrato.android.activity_core.domain.api.activitydefinition.jsonmodel.ActivityDefinitionJsonModel
import velrato.android.activity_core.domain.model.activitydefinition.ActivityDefinition
import velrato.android.activity_core.domain.model.activitydefinition.ActivityDefinitionMapper
import velrato.android.common.data.Mapper
import velrato.android.common.data.api.V0ApiRepository
import velrato.android.common.domain.api.ApiResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject

class ActivityDefinitionApiRepository @Inject constructor() : V0ApiRepository<ActivityDefinitionJsonModel, ActivityDefinition>() {

    @Inject
    lateinit var activityDefinitionMapper: ActivityDefinitionMapper

    @Inject
    lateinit var activityCoreApiClient: ActivityCoreApiClient

    /**
     * withContext(Dispatchers.IO) lets callers on the main thread suspend here while the network
     * call runs elsewhere.
     */
    suspend fun getMine(id: Long): ApiResult<List<ActivityDefinition>> = withContext(Dispatchers.IO) {
        executeAndMapList { activityCoreApiClient.activityDefinitionApiClient.getMine(id) }
    }

    suspend fun getPlatform(id: Long) : ApiResult<List<ActivityDefinition>> = withContext(Dispatchers.IO) {
        executeAndMapList { activityCoreApiClient.activityDefinitionApiClient.getPlatformn(id) }
    }

    suspend fun getClub(id: Long) : ApiResult<List<ActivityDefinition>> = withContext(Dispatchers.IO) {
        executeAndMapList { activityCoreApiClient.activityDefinitionApiClient.getClub(id) }
    }

    /**
     * This returns the injected mapper. If it is called before field injection, Kotlin throws
     * UninitializedPropertyAccessException.
     */
    override fun getMapper(): Mapper.JsonModelMapper<ActivityDefinitionJsonModel, ActivityDefinition> {
        return activityDefinitionMapper
    }
}
