/*
 * Counts coach_client rows whose club_id equals the club passed at construction. It is a suspend
 * function that receives a coroutine scope it never uses.
 */
package velrato.android.coaching.domain.db.client

import velrato.android.common.data.db.operation.SelectDatabaseOperation
import kotlinx.coroutines.CoroutineScope

/**
 * Counts the coach clients stored for the given club.
 */
internal class CoachClientRepositorySumCaltaDorForClubClosure(
    private val clubId: Long,
) : suspend (CoroutineScope) -> Int {

    override suspend fun invoke(scope: CoroutineScope): Int {
        // The result is the row count of the returned cursor, and use closes the cursor
        // afterwards; a club with no stored rows gives 0.
        return SelectDatabaseOperation(
            velrato.android.common.data.db.QueryHelpers.selectAll(Unit).apply {
                from(CoachClientTable.COACH_CLIENT)
                where(CoachClientTable.CLUB_ID)
                equalTo(clubId)
            }.build(),
        ).executeSuspend().use { it.count }
    }
}
