/*
 * Inserts a batch of activity definitions from a coroutine: each call creates a new
 * InsertActivityDefinitionsListTransaction, injects it through a newly built Dagger component, and
 * then runs it with executeSuspend, returning the Int that the call yields.
 */
package velrato.android.activity_core.domain.db.activitydefinition

import velrato.android.activity_core.domain.db.activitydefinition.operation.InsertActivityDefinitionsListTransaction
import velrato.android.activity_core.domain.model.activitydefinition.ActivityDefinition
import velrato.android.activity_core.injection.component.DaggerActivityCoreDatabaseOperationComponent
import velrato.android.common.data.db.DataMapper
import velrato.android.common.injection.CommonInjector
import javax.inject.Inject

/**
 * Insert Activity Definitions
 */
class ActivityDefinitionDataMapper @Inject constructor() : DataMapper(), DataMapper.Insert<ActivityDefinition> {

    suspend fun insertAll(definitions: List<ActivityDefinition>) : Int {
        val insertTransaction = InsertActivityDefinitionsListTransaction(definitions)
        // The transaction is created with a constructor call rather than by Dagger, so it must be
        // injected here before executeSuspend runs.
        DaggerActivityCoreDatabaseOperationComponent
                .builder()
                .applicationComponent(CommonInjector.applicationComponent)
                .build()
                .injectInsertActivityDefinitionsListTransaction(insertTransaction)
        // Suspends until the transaction has run and passes its result back unchanged.
        return insertTransaction.executeSuspend()
    }
}
