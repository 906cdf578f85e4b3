/*
 * A Dagger component in data-mapper scope that fills the @Inject fields of an
 * InsertVideoOnDemandVideos instance created elsewhere.
 */
package velrato.android.features.vod.injection.component

import dagger.Component

import velrato.android.common.injection.scope.DataMapperScope
import velrato.android.features.vod.domain.db.operation.InsertVideoOnDemandVideos

@DataMapperScope
@Component
interface VideoWorkoutDatabaseOperationComponent {

    /**
     * Call this before the operation uses its injected fields.
     */
    fun injectInsertVideoOnDemandVideos(insertVideoOnDemandVideos: InsertVideoOnDemandVideos)
}
