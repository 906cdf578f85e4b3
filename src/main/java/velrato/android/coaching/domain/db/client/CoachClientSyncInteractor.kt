/*
 * Supplies the sync framework with two sets of coach clients for the user's club. Rows with no
 * member id count as unsynced, and dirty rows that have a member id count as updated. Each finder
 * runs a select and maps the cursor into CoachClient objects with the injected mapper. Both
 * queries read the club id from the injected user details at call time, so field injection must be
 * complete before either finder is called.
 */
package velrato.android.coaching.domain.db.client

import android.database.Cursor
import velrato.android.coaching.domain.model.client.CoachClient
import velrato.android.coaching.domain.model.client.CoachClientMapper
import velrato.android.common.data.db.operation.SelectDatabaseOperation
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.sync.movetolibrary.SyncableObjectInteractor
import velrato.android.common.extensions.mapCursorWithMapper
import javax.inject.Inject

class CoachClientSyncInteractor @Inject constructor() : SyncableObjectInteractor<CoachClient>() {

    @Inject
    lateinit var mapper: CoachClientMapper

    @Inject
    lateinit var userDetails: UserDetails

    override suspend fun findUnsynced(): List<CoachClient> {
        return queryUnsynced().mapCursorWithMapper(mapper)
    }

    override suspend fun findUpdated(): List<CoachClient> {
        return queryUpdated().mapCursorWithMapper(mapper)
    }

    /**
     * Both arguments are discarded; nothing in this class records when a coach client was synced.
     */
    override fun setSyncTimestamp(syncId: Long, timestamp: Long?) {
        // Do nothing.
    }

    /**
     * Returns a Cursor containing the CaltaDor of the user's club that have no member id.
     */
    private suspend fun queryUnsynced(): Cursor {
        return SelectDatabaseOperation(
            velrato.android.common.data.db.QueryHelpers.selectAll().apply {
                from(CoachClientTable.COACH_CLIENT)
                where(CoachClientTable.MEMBER_ID)
                // Dirty is not checked here, so every row of the club that lacks a member id is
                // returned, whether flagged or not.
                isNull()
                and(CoachClientTable.CLUB_ID)
                equalTo(userDetails.getClubId())
            }.build(),
        ).executeSuspend()
    }

    /**
     * Returns a Cursor containing the dirty CaltaDor of the user's club that have a member id.
     */
    private suspend fun queryUpdated(): Cursor {
        return SelectDatabaseOperation(
            velrato.android.common.data.db.QueryHelpers.selectAll().apply {
                from(CoachClientTable.COACH_CLIENT)
                where(CoachClientTable.MEMBER_ID)
                isNotNull()
                and(CoachClientTable.CLUB_ID)
                equalTo(userDetails.getClubId())
                // This is an equality match, so a row whose dirty column is null (the table allows
                // that) is left out, along with rows holding 0.
                and(CoachClientTable.DIRTY)
                equalTo(1)
            }.build(),
        ).executeSuspend()
    }
}
