/*
 * Dagger component in the data-mapper scope that injects members into the two replace operations.
 * It declares no modules, so their dependencies come from @Inject constructors.
 */
package velrato.android.features.achievements.injection.component

import dagger.Component
import velrato.android.common.injection.scope.DataMapperScope
import velrato.android.features.achievements.domain.db.achievementdefinition.operation.ReplaceAchievementDefinition
import velrato.android.features.achievements.domain.db.achievementinstance.operation.ReplaceAchievementInstance

@DataMapperScope
@Component
interface AchievementsDatabaseOperationComponent  {
    fun injectDefinitionOperation(databaseOperation : ReplaceAchievementDefinition)
    fun injectInstanceOperation(databaseOperation : ReplaceAchievementInstance)
}
