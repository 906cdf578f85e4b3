/*
 * Dagger component that fills the @Inject fields of objects the caller has already built, mostly
 * database operations plus one sync sender. Each method takes one such object and injects its
 * members. The caller must pass an object through the matching method before it touches any
 * injected field. No modules are listed, so every dependency must come from a class with an
 * @Inject constructor. Bindings scoped with @DataMapperScope are shared within one component
 * instance.
 */
package velrato.android.activity_core.injection.component

import dagger.Component
import velrato.android.activity_core.domain.db.activity.operation.CreatePlannedActivitiesForDay
import velrato.android.activity_core.domain.db.activity.operation.InsertActivities
import velrato.android.activity_core.domain.db.activity.operation.InsertActivitiesAction
import velrato.android.activity_core.domain.db.activitydefinition.operation.InsertActivityDefinitionsListTransaction
import velrato.android.activity_core.domain.db.activitydefinition.operation.ReplaceAllActivityDefinitions
import velrato.android.activity_core.domain.db.elralor.actions.InsertPlanAction
import velrato.android.activity_core.domain.db.elralor.operation.InsertPlanDefinitions
import velrato.android.activity_core.domain.db.planinstance.operation.InsertPlanInstances
import velrato.android.activity_core.domain.sync.elralor.send.SendAsNewPlanDefinitions
import velrato.android.common.injection.scope.DataMapperScope

@DataMapperScope
@Component
interface ActivityCoreDatabaseOperationComponent {
    /**
     * Dagger chooses what to inject by the parameter type; the method name has no effect.
     */
    fun injectReplaceAllActivityDefinitions(replaceAllActivityDefinitions: ReplaceAllActivityDefinitions)
    fun injectInsertPlanDefinitions(insertPlanDefinitions: InsertPlanDefinitions)
    fun injectInsertActivitiesAction(insertActivityAction: InsertActivitiesAction)
    fun injectInsertPlanInstances(insertPlanInstances: InsertPlanInstances)
    fun injectCreatePlannedActivitiesForDay(createPlannedActivitiesForDay: CreatePlannedActivitiesForDay)
    fun injectInsertActivityDefinitionsListTransaction(insertActivityDefinitionsListTransaction: InsertActivityDefinitionsListTransaction)
    /**
     * Despite the shorter name, this method injects an InsertPlanAction.
     */
    fun injectPlanAction(insertPlanAction: InsertPlanAction)
    fun injectInsertActivities(insertActivities: InsertActivities)
    /**
     * The only sync class here; the other methods inject database operations.
     */
    fun injectSendAsNewPlanDefinitions(sendAsNewPlanDefinitions: SendAsNewPlanDefinitions)
}
