/*
 * Suspend function that loads the activities behind the calendar day page's selected item and
 * chooses the source by the item's type. A workout item goes to the repository's program-per-day
 * lookup. An activities item runs a query built here. A video workout item yields a one-element
 * list found by local id. Any other item, or a null selection, gives null.
 */
package velrato.android.virtuagym.presentation.widget.calendar.view.daypager.presenter

import velrato.android.activity_core.domain.db.activity.ActivityTable
import velrato.android.activity_core.domain.db.activitydefinition.ActivityDefinitionTable
import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.common.data.db.Repository
import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryActivitiesItem
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryVideoWorkoutItem
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryWorkoutItem
import kotlinx.coroutines.CoroutineScope

internal class CalendarDayPagePagePresenterGetActivitiesForCurrentItemClosure(
    private val presenter: CalendarDayPagePagePresenter,
) : suspend (CoroutineScope) -> List<Activity>? {

    override suspend fun invoke(scope: CoroutineScope): List<Activity>? {
        // Reading selectedItem once into item lets each branch smart-cast it, even if the
        // presenter's field changes meanwhile.
        return when (val item = presenter.selectedItem) {
            is DiaryWorkoutItem -> {
                val activityRepository = presenter.activityRepository
                activityRepository
                    .findActivitiesFromProgramFromDay(
                        item.timestamp,
                        item.planInstanceLocalId,
                        item.planInstanceRemoteId,
                        presenter.userDetails.getUserId(),
                    )
            }
            is DiaryActivitiesItem -> {
                val activityRepository = presenter.activityRepository
                // The day window runs from midnight to endOfDay, both ends inclusive, in epoch
                // millis. An item stamped 14:30 therefore selects every activity of that calendar
                // day. The left joins keep activities that have no definition row or no training
                // session row, with those columns null.
                val query = SqlQueryBuilder()
                    .select("${ActivityTable.TABLE}.*")
                    .from(ActivityTable.TABLE)
                    .leftJoin(ActivityDefinitionTable.TABLE_NAME)
                    .on("${ActivityTable.TABLE}.${ActivityTable.DEFINITION_REMOTE_ID} = ${ActivityDefinitionTable.TABLE_NAME}.${ActivityDefinitionTable.REMOTE_ID}")
                    .leftJoin("training_session_activity_instance")
                    .on("(${ActivityTable.TABLE}.${ActivityTable.REMOTE_ID} = training_session_activity_instance.remote_id OR ${ActivityTable.TABLE}.${ActivityTable.LOCAL_ID} = training_session_activity_instance.local_id)")
                    .where(ActivityTable.TIMESTAMP)
                    .addClause(">=", item.timestamp.withTime(0, 0, 0).timeInMillis.toString())
                    .and(ActivityTable.TIMESTAMP)
                    .addClause("<=", item.timestamp.endOfDay().timeInMillis.toString())
                    .and("${ActivityTable.TABLE}.${ActivityTable.DELETED}").equalTo(0)
                    .and(ActivityTable.USER_ID).equalTo(presenter.userDetails.getUserId())

                val trainingSessionGuid = item.trainingSessionGuid
                // An empty guid counts as no guid. Such items select activities whose training
                // session guid column is null, including activities with no session row at all.
                if (!trainingSessionGuid.isNullOrEmpty()) {
                    query.and("training_session_activity_instance.training_session_guid").equalTo(trainingSessionGuid)
                } else {
                    query.and("training_session_activity_instance.training_session_guid").isNull()
                }

                // Only activities that are not linked to any plan and whose definition is not a video
                query.raw(
                    " AND (" +
                            "${ActivityTable.PLAN_INSTANCE_LOCAL_ID} IS NULL  AND " +
                            "${ActivityTable.PLAN_INSTANCE_REMOTE_ID} IS NULL  AND " +
                            "${ActivityTable.PLAN_DEFINITION_LOCAL_ID} IS NULL  AND " +
                            "${ActivityTable.PLAN_DEFINITION_REMOTE_ID_COLUMN} IS NULL AND " +
                            "${ActivityDefinitionTable.CONTENT_TYPE} = 0" +
                            ")",
                ).orderBy(ActivityTable.ORDER)

                // Builds the SQL text and maps each returned row through the repository's activity
                // mapper.
                Repository.query(query.build().sql, activityRepository.activityMapper)
            }

            is DiaryVideoWorkoutItem -> {
                val activityRepository = presenter.activityRepository
                // The !! throws NullPointerException when no activity has that local id, rather
                // than returning an empty list.
                listOf(activityRepository.findByLocalIdAsync(item.videoActivityLocalId)!!)
            }
            else -> null
        }
    }
}
