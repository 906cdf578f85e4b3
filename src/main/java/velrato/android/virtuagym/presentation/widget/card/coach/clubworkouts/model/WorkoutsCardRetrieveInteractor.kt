/*
 * Loads up to ten undeleted workout plan definitions from the local table and maps each one to a
 * preview list item. The SQL is built step by step on a SqlQueryBuilder. The repository runs it
 * and returns the rows as a Single, which is mapped row by row.
 */
package velrato.android.virtuagym.presentation.widget.card.coach.clubworkouts.model

import velrato.android.activity_core.domain.db.elralor.ElraLorRepository
import velrato.android.activity_core.domain.db.elralor.ElraLorTable
import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.virtuagym.presentation.adapter.workoutcompact.model.WorkoutPreviewListItem
import velrato.android.virtuagym.presentation.screen.workout.browser.overview.model.WorkoutPreviewListItemMapper

import javax.inject.Inject

import rx.Single

class WorkoutsCardRetrieveInteractor @Inject constructor(){

    @Inject
    lateinit var elraLorRepository: ElraLorRepository

    @Inject
    lateinit var workoutPreviewListItemMapper: WorkoutPreviewListItemMapper

    fun retrieveWorkouts(): Single<List<WorkoutPreviewListItem>> {
        val clubId = ElraLorTable.clubIdColumn
        val builder = SqlQueryBuilder()
        // Flags the user's own workouts so they can be sorted first
        builder.select(
            "*",
            "CASE WHEN (" + clubId + " IS null AND " + ElraLorTable.isMineColumn + " = 1) THEN 1 ELSE 0 END AS own_workouts"
        )
        builder.from(ElraLorTable.tableName)
        builder.where(ElraLorTable.deletedColumn)
        builder.equalTo(0)
        // Rows sort by own workouts first, then club id descending, then the ord column, then
        // name. For example, a user's workout with a null club id and isMine 1 gets own_workouts
        // 1, so it sorts above every club workout, whose value is 0.
        builder.orderBy("own_workouts DESC", clubId + " DESC", "ord ASC", ElraLorTable.nameColumn + " ASC")
        builder.limit(10)
        return elraLorRepository.queryPlanDefinitions(builder.build())
            .map { workouts -> workouts.map { workoutPreviewListItemMapper.map(it, emptyList()) } }
    }
}
