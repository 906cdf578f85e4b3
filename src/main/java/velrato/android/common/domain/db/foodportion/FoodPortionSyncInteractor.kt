/*
 * Supplies the sync process with food portions to send and writes the server's answer back. New
 * portions are those with no remote id, and edited ones are those with a remote id and dirty set
 * to 1. After the server answers, updateRemoteId or markAsSynced records the outcome, and delete
 * removes a portion. Queries and updates run as suspending database operations.
 */
package velrato.android.common.domain.db.foodportion

import android.content.ContentValues
import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.common.data.db.operation.AsyncDatabaseOperation
import velrato.android.common.data.db.operation.AsyncDatabaseTransaction
import velrato.android.common.data.db.operation.SelectDatabaseOperation
import velrato.android.common.domain.model.foodportion.FoodPortion
import velrato.android.common.domain.sync.movetolibrary.SyncableObjectInteractor
import javax.inject.Inject
import velrato.android.common.domain.model.foodportion.FoodPortionMapper

class FoodPortionSyncInteractor @Inject constructor() : SyncableObjectInteractor<FoodPortion>() {

    private val mapper = FoodPortionMapper()

    private val dataMapper = FoodPortionDataMapper()

    /**
     * Stores the id the server gave the sent portion, which marks it clean, and points the food
     * instances of this portion at it.
     */
    suspend fun updateRemoteId(portion: FoodPortion, remoteId: Int) {
        // The server id arrives as an Int and is widened to the Long that the data mapper stores.
        dataMapper.setRemoteId(portion, remoteId.toLong())
    }

    /**
     * Clears the portion's dirty flag when the server took it without giving an id back.
     */
    suspend fun markAsSynced(portion: FoodPortion): Int {
        // This sets dirty to 0 on the row whose _id is the portion's row id. It returns the row
        // count from SQLiteDatabase.update, which is 0 when that row no longer exists.
        return object : AsyncDatabaseTransaction() {
            override fun countRows(): Int {
                val values = ContentValues()
                values.put(FoodPortionTable.DIRTY, 0)
                return database.update(FoodPortionTable.TABLE_NAME, values,
                        AsyncDatabaseOperation.buildIdSelection(FoodPortionTable.ROW_ID, portion.rowId),
                        AsyncDatabaseOperation.longArgs(portion.rowId))
            }
        }.executeSuspend()
    }

    suspend fun delete(portion: FoodPortion): Int = dataMapper.deletePortion(portion)

    /**
     * Portions keep no sync timestamp, so this does nothing.
     */
    override fun setSyncTimestamp(timestamp: Long, localId: Long?) {}

    override suspend fun findUnsynced(): List<FoodPortion> {
        // Portions without a remote id whose food definition is already known remotely.
        val query = SqlQueryBuilder()
                .raw("SELECT p.* FROM food_portion p LEFT JOIN food_definition d ON p.local_food_id = d._id WHERE p.portion_id IS NULL AND d.url_id IS NOT NULL")
                .build()
        // The left join keeps portions that have no matching definition, but their d.url_id is
        // then null, so the url_id test drops them too. A portion is only sent once its food
        // definition has a url_id.
        val unsyncedPortionCursor = SelectDatabaseOperation(query).executeSuspend()

        return mapper.fromCursorToList(unsyncedPortionCursor)
    }

    override suspend fun findUpdated(): List<FoodPortion> {
        val builder = SqlQueryBuilder()
        builder.from(FoodPortionTable.TABLE_NAME)
        builder.where(FoodPortionTable.PORTION_REMOTE_ID)
        builder.isNotNull()
        builder.and(FoodPortionTable.DIRTY)
        // Rows start with dirty at 0 by default, so only portions marked 1 after getting a remote
        // id are returned.
        builder.equalTo(1)
        val query = builder.build()
        val cursor = SelectDatabaseOperation(query).executeSuspend()
        return mapper.fromCursorToList(cursor)
    }
}
