/*
 * Replaces the stored goals for one club inside a transaction: countRows deletes the rows whose
 * club id matches the first goal's club, then inserts every goal through a mapper that is injected
 * when the object is built.
 */
package velrato.android.common.domain.db.clubgoal.operation

import velrato.android.common.data.db.operation.AsyncDatabaseOperation
import velrato.android.common.data.db.operation.AsyncDatabaseTransaction
import velrato.android.common.domain.db.clubgoal.ClubGoalTable
import velrato.android.common.domain.model.clubgoal.ClubGoal
import velrato.android.common.domain.model.clubgoal.ClubGoalMapper
import velrato.android.common.injection.CommonInjector
import velrato.android.common.injection.component.DaggerDatabaseComponent
import javax.inject.Inject

class ReplaceClubGoalsForClub(val goals: ArrayList<ClubGoal>) : AsyncDatabaseTransaction() {

    @Inject
    lateinit var clubGoalMapper: ClubGoalMapper

    /**
     * Injection runs in init, so the mapper is ready before countRows can use it.
     */
    init {
         DaggerDatabaseComponent.builder()
                .applicationComponent(CommonInjector.getApplicationComponent())
                .build()
                 .inject(this)
    }

    override fun countRows(): Int {

        // Only the first distinct club id is cleared before all goals are inserted
        goals.map { it.clubId }.distinct().firstOrNull()?.let { clubId ->
            val selection = AsyncDatabaseOperation.buildIdSelection(ClubGoalTable.CLUB_ID, clubId)
            val selectionArgs = AsyncDatabaseOperation.longArgs(clubId)

            database.delete(ClubGoalTable.TNAME, selection, selectionArgs)

            goals.forEach {
                val cv = clubGoalMapper.toContentValues(it)
                database.insert(ClubGoalTable.TNAME, null, cv)
            }
        }

        // Returns the list size even when inserts fail; an empty list deletes nothing and returns
        // 0.
        return goals.size
    }
}
