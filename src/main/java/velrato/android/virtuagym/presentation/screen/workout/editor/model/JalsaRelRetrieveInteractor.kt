/*
 * Builds the SQL that loads a workout's planned activities joined with their definitions, runs it
 * and turns the rows into list items keyed by Int. The join is written as a WHERE equality between
 * the two id columns, and then narrowed to the given workout. Rows go through repository.mapper
 * via MapCursorToEntitiesFunction, then through two further mapping steps, one built on the
 * repository and one on this interactor. The whole stream is wrapped by handleErrors.
 */
package velrato.android.virtuagym.presentation.screen.workout.editor.model

import velrato.android.activity_core.domain.db.activity.ActivityTable
import velrato.android.activity_core.domain.db.activitydefinition.ActivityDefinitionTable
import velrato.android.common.data.db.MapCursorToEntitiesFunction
import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.common.extensions.RxJavaExtensionsUtils
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.ui.activity.presentation.screen.activity.diary.day.model.LinkedActivitiesListItemGrouper
import velrato.android.virtuagym.presentation.screen.coach.client.select.model.CoachClientSelectFunction
import velrato.android.virtuagym.presentation.screen.coach.clubswitcher.presenter.ClubSwitcherCallback
import rx.Single
import java.util.LinkedHashMap
import javax.inject.Inject

class JalsaRelRetrieveInteractor @Inject constructor() {

    @Inject
    lateinit var repository: JalsaRelItemRepository

    @Inject
    lateinit var linkedActivitiesGrouper: LinkedActivitiesListItemGrouper

    /**
     * The result is a LinkedHashMap, whose iteration follows insertion order. Its keys therefore
     * come out in the order the last mapping step inserted them.
     */
    fun getWorkoutItems(workoutId: Long): Single<LinkedHashMap<Int, MutableList<ListItem>>> {
        // The definition id stored on each activity row, which is the activity side of the join.
        val idColumn = JalsaRelItemRepository.qualifyActivityColumn(ActivityTable.ACTIVITY_DEFINITION_ID)
        val definitionIdColumn = JalsaRelItemRepository.qualifyActivityDefinitionColumn(ActivityDefinitionTable.ID)
        // Both sides are fully qualified, so the condition stays unambiguous even when both tables
        // have a column of the same name.
        val joinCondition = "$idColumn = $definitionIdColumn"

        // Every qualified column and the join condition go through the builder, so the query uses
        // table-prefixed names throughout.
        val sqlBuilder = SqlQueryBuilder()
        // Takes all activity columns but only selected definition columns, so the shared names
        // stay unambiguous for the cursor mapper. The WHERE clause keeps only rows of this workout
        // with a null timestamp and DELETED equal to 0. Rows are sorted by ORDER, then LOCAL_ID
        // (the table has no sub-order column; rows of equal order keep their insertion order),
        // and the grouping below relies on that order.
        val query = sqlBuilder.select(
            JalsaRelItemRepository.qualifyActivityColumn("*"),
            JalsaRelItemRepository.qualifyActivityDefinitionColumn(ActivityDefinitionTable.NAME),
            JalsaRelItemRepository.qualifyActivityDefinitionColumn(ActivityDefinitionTable.ID),
            JalsaRelItemRepository.qualifyActivityDefinitionColumn(ActivityDefinitionTable.THUMBNAIL),
            JalsaRelItemRepository.qualifyActivityDefinitionColumn(ActivityDefinitionTable.THUMBNAIL_FEMALE),
            JalsaRelItemRepository.qualifyActivityDefinitionColumn(ActivityDefinitionTable.EQUIPMENT),
            JalsaRelItemRepository.qualifyActivityDefinitionColumn(ActivityDefinitionTable.PRO),
            JalsaRelItemRepository.qualifyActivityDefinitionColumn(ActivityDefinitionTable.ACTIVITY_TYPE)
        )
            .from(ActivityTable.TABLE_NAME, ActivityDefinitionTable.TABLE_NAME)
            .where(joinCondition)
            .and(JalsaRelItemRepository.qualifyActivityColumn(ActivityTable.PLAN_DEFINITION_LOCAL_ID))
            .equalTo(workoutId)
            .and(JalsaRelItemRepository.qualifyActivityColumn(ActivityTable.TIMESTAMP))
            .isNull()
            .and(JalsaRelItemRepository.qualifyActivityColumn(ActivityTable.DELETED))
            .equalTo(0)
            .orderBy(
                JalsaRelItemRepository.qualifyActivityColumn(ActivityTable.ORDER) + " ASC",
                JalsaRelItemRepository.qualifyActivityColumn(ActivityTable.LOCAL_ID) + " ASC"
            )
            .build()
        // Each row becomes a JalsaRelActivityItem through repository.mapper, so that mapper and
        // its lateinit activityMapper must already be injected. The final cast is unchecked for
        // the map's type arguments, so a wrong element type surfaces only when keys or values are
        // read.
        return RxJavaExtensionsUtils.handleErrors(
            velrato.android.common.data.db.QueryHelpers.runQuery(query)
                .map(MapCursorToEntitiesFunction(repository.mapper))
                .map(ClubSwitcherCallback(CoachClientSelectFunction(repository, 21), 27))
                .map(ClubSwitcherCallback(CoachClientSelectFunction(this, 23), 29))
        ) as Single<LinkedHashMap<Int, MutableList<ListItem>>>
    }
}
