/*
 * Reads joined groups from the fitgroup table on the IO dispatcher and maps each row through the
 * injected mapper, which must be set before findJoined runs.
 */
package velrato.android.virtuagym.presentation.screen.group.overview.model

import velrato.android.common.data.db.Repository
import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.common.data.db.operation.SelectDatabaseOperation
import velrato.android.common.extensions.mapCursorWithMapper

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GroupOverviewItemRepository @Inject constructor() : Repository<GroupOverviewItem>() {

    @Inject
    lateinit var mapper: GroupOverviewItemMapper

    /**
     * Keeps rows with joined 1 and pending_invitation 0. The case expression ranks rows of
     * myClubId 1 and all others 2, then sorts by club_id and nr_members, both descending. Example:
     * with myClubId 3, club 3 comes before club 9, and club 9 comes before club 5.
     */
    suspend fun findJoined(myClubId: Long): MutableList<GroupOverviewItem>? {
        return withContext(Dispatchers.IO) {
            val sqlQueryBuilder = SqlQueryBuilder()
            // The joined column is selected because the mapper reads it.
            sqlQueryBuilder.select(
                "group_id",
                "name",
                "avatar",
                "joined"
            )
            sqlQueryBuilder.from("fitgroup")
            sqlQueryBuilder.where("joined").equalTo(1)
            sqlQueryBuilder.and("pending_invitation").equalTo(0)
            // Groups of the given club come first
            sqlQueryBuilder.orderBy("case when club_id = " + myClubId + " then 1 else 2 end", "club_id DESC", "nr_members DESC")

            val cursor = SelectDatabaseOperation(sqlQueryBuilder.build()).executeSuspend()
            cursor.mapCursorWithMapper<GroupOverviewItem>(mapper)
        }
    }
}
