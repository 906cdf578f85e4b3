/*
 * Inserts the definitions one row at a time and counts each row that was written. The mapper is
 * injected when the object is constructed, so it is ready before countItem can run. countItem
 * turns one definition into content values and inserts them.
 */
package velrato.android.features.progress.domain.db.bodymetricdefinition.operation

import android.database.sqlite.SQLiteDatabase
import velrato.android.common.data.db.operation.AsyncDatabaseListTransaction
import velrato.android.common.domain.db.bodymetricdefinition.BodyMetricDefinitionTable
import velrato.android.common.injection.CommonInjector
import velrato.android.features.progress.domain.model.bodymetricdefinition.BodyMetricDefinition
import velrato.android.features.progress.domain.model.bodymetricdefinition.BodyMetricDefinitionMapper
import velrato.android.features.progress.injection.component.DaggerProgressDatabaseComponent
import javax.inject.Inject

/**
 * Stores definitions, replacing the stored definition of the same type.
 */
class InsertBodyMetricDefinitions(definitions: List<BodyMetricDefinition>) :
    AsyncDatabaseListTransaction<BodyMetricDefinition>(definitions) {

    @Inject
    lateinit var bodyMetricDefinitionMapper: BodyMetricDefinitionMapper

    init {
        // Injection has to happen here because the mapper is lateinit; countItem would throw if it
        // ran before the mapper was set.
        DaggerProgressDatabaseComponent.builder()
            .applicationComponent(CommonInjector.applicationComponent)
            .build().inject(this)
    }

    /** 1 when the row was written, 0 when the insert failed. */
    override fun countItem(item: BodyMetricDefinition): Int {
        val values = bodyMetricDefinitionMapper.definitionToValues(item)
        // CONFLICT_REPLACE deletes the clashing row and inserts the new one, so the stored row can
        // get a new row id.
        val rowId = database.insertWithOnConflict(
            BodyMetricDefinitionTable.tableName, null, values, SQLiteDatabase.CONFLICT_REPLACE
        )
        return if (rowId != -1L) 1 else 0
    }
}
