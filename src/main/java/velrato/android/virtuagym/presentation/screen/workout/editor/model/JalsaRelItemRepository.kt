/*
 * Holds the injected cursor mapper used by the retrieve interactor. It also builds table-qualified
 * column names, so qualifyActivityColumn("*") selects every column of the activity table only.
 */
package velrato.android.virtuagym.presentation.screen.workout.editor.model

import velrato.android.activity_core.domain.db.activity.ActivityTable
import velrato.android.activity_core.domain.db.activitydefinition.ActivityDefinitionTable
import javax.inject.Inject

class JalsaRelItemRepository @Inject constructor() {

    @Inject
    lateinit var mapper: JalsaRelItemMapper

    companion object {
        fun qualifyActivityColumn(columnName: String) =
            "${ActivityTable.TABLE_NAME}.$columnName"

        fun qualifyActivityDefinitionColumn(columnName: String) =
            "${ActivityDefinitionTable.TABLE_NAME}.$columnName"
    }
}
