package velrato.android.common.domain.db.fooddefinition.sync

import android.database.Cursor
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.common.data.db.operation.SelectDatabaseOperation
import velrato.android.common.domain.model.fooddefinition.FoodDefinition
import velrato.android.common.domain.sync.movetolibrary.SyncableObjectInteractor
import javax.inject.Inject

class FoodDefinitionSyncInteractor @Inject constructor() : SyncableObjectInteractor<FoodDefinition>() {
    override suspend fun findDeleted(): List<FoodDefinition> {
        val selectQuery = SqlQueryBuilder().apply {
            from("food_definition")
            where("dirty")
            equalTo(1)
            and("url_id")
            isNotNull()
            and("type")
            equalTo(1)
            and("deleted")
            equalTo(1)
            // Ordering by timestamp_edit hands deletions over oldest edit first.
            orderBy("timestamp_edit")
        }.build()
        // The cursor is opened but never read; it is closed before the throw below.
        val foodDefinitionCursor = SelectDatabaseOperation(selectQuery).executeSuspend() as Cursor
        foodDefinitionCursor.close()
        // No mapper is ever set on this interactor, so reading the cursor always fails.
        throw UninitializedPropertyAccessException("lateinit property mapper has not been initialized")
    }

    override suspend fun findUnsynced(): List<FoodDefinition> {
        val selectQuery = SqlQueryBuilder().apply {
            from("food_definition")
            where("id")
            isNull()
            or("dirty")
            equalTo(1)
            orderBy("timestamp_edit")
        }.build()
        val foodDefinitionCursor = SelectDatabaseOperation(selectQuery).executeSuspend() as Cursor
        foodDefinitionCursor.close()
        // No mapper is ever set on this interactor, so reading the cursor always fails.
        throw UninitializedPropertyAccessException("lateinit property mapper has not been initialized")
    }

    /**
     * Food definitions have no child objects to sync, so this is always empty.
     */
    override suspend fun findUpdated(): List<FoodDefinition> {
        return emptyList()
    }

    /**
     * Whether no food definition is stored yet, as before the first sync.
     */
    suspend fun isEmpty(): Boolean {
        val query = SqlQueryBuilder().selectAll().from("food_definition").limit(1).build()
        return SelectDatabaseOperation(query).executeSuspend().use { it.count == 0 }
    }

    override fun setSyncTimestamp(timestamp: Long, clubId: Long?) {
        // This key is the plain table name, separate from the club timestamp key.
        VelratoAppBase.syncPrefs.setTimestamp(timestamp, "food_definition")
    }
}
