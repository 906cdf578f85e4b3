/*
 * Reads club goals from the local database: selectAsync suspends while a select operation runs the
 * caller's query, then maps the returned cursor to ClubGoal objects with the injected mapper. Both
 * injected fields must be set before selectAsync is called.
 */
package velrato.android.common.domain.db.clubgoal

import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.common.data.db.operation.SelectDatabaseOperation
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.model.clubgoal.ClubGoal
import velrato.android.common.domain.model.clubgoal.ClubGoalMapper
import velrato.android.common.extensions.ExtensionsUtils
import javax.inject.Inject

class ClubGoalRepository @Inject constructor() {

    @Inject
    lateinit var mapper: ClubGoalMapper

    @Inject
    lateinit var userDetails: UserDetails

    suspend fun selectAsync(query: SqlQueryBuilder.SqlQuery): List<ClubGoal> {
        val cursor = SelectDatabaseOperation(query)
                .executeSuspend()
        return ExtensionsUtils.mapCursorWithMapper(cursor, mapper)
    }
}
