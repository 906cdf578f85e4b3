/*
 * Inserts or updates food definitions one by one, together with their portions and barcodes,
 * inside a list transaction. An item with a remote id but no local id is first looked up by remote
 * id so it can reuse the stored row's local id. When skipOlder is set, the item is dropped if the
 * stored edit time is not older. The item then gets a fresh edit timestamp and is inserted or
 * updated; on success its synced portions are replaced and its barcodes are inserted under the
 * resolved local id. The mappers are injected in the constructor, and the lookup statements are
 * compiled on first use against the transaction's database.
 */
package velrato.android.common.domain.db.fooddefinition.operation

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteDoneException
import velrato.android.common.data.db.operation.AsyncDatabaseListTransaction
import velrato.android.common.data.db.operation.AsyncDatabaseOperation
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.db.fooddefinition.FoodDefinitionTable
import velrato.android.common.domain.model.foodbarcode.FoodBarcode
import velrato.android.common.domain.model.foodbarcode.FoodBarcodeMapper
import velrato.android.common.domain.model.fooddefinition.FoodDefinition
import velrato.android.common.domain.model.fooddefinition.FoodDefinitionMapper
import velrato.android.common.domain.model.foodportion.FoodPortionMapper
import velrato.android.common.injection.CommonInjector
import velrato.android.common.injection.component.DaggerDatabaseComponent
import javax.inject.Inject

class InsertOrUpdateFoodDefinitions(foodDefinitions: List<FoodDefinition>, private val skipOlder: Boolean) : AsyncDatabaseListTransaction<FoodDefinition>(foodDefinitions) {

    @Inject
    lateinit var foodDefinitionMapper: FoodDefinitionMapper

    @Inject
    lateinit var foodPortionMapper: FoodPortionMapper

    @Inject
    lateinit var foodBarcodeMapper: FoodBarcodeMapper

    /**
     * Compiled once on first use and then rebound for each item, so the query is not parsed again
     * per lookup.
     */
    private val idLookupStatement by lazy {
        database.compileStatement(
                "SELECT _id FROM ${FoodDefinitionTable.TABLE_NAME} WHERE id = ?"
        )
    }

    private val timestampLookupStatement by lazy {
        database.compileStatement(
                "SELECT timestamp_edit FROM ${FoodDefinitionTable.TABLE_NAME} WHERE id = ?"
        )
    }

    /**
     * Injection runs in the constructor, so the portion and barcode mappers are set before any
     * processItem call uses them.
     */
    init {
        DaggerDatabaseComponent.builder()
                .applicationComponent(CommonInjector.getApplicationComponent())
                .build().inject(this)
    }

    override fun processItem(item: FoodDefinition): Int {
        val definition = item
        val remoteId = definition.remoteId
        // A null local id counts as 0 here; for example, a remote id with localId null triggers
        // the lookup, while localId 42 skips it.
        if (!remoteId.isNullOrBlank() && (definition.localId ?: 0) <= 0) {
            // resolve the local id of an already stored definition with this remote id
            idLookupStatement.clearBindings()
            idLookupStatement.bindString(1, remoteId)
            try {
                // simpleQueryForLong throws SQLiteDoneException when no row matches, so localId
                // stays unset and the item is inserted below.
                definition.localId = idLookupStatement.simpleQueryForLong()
            } catch(e: SQLiteDoneException) {
                // no entry in db
            }
            if (skipOlder) {
                timestampLookupStatement.clearBindings()
                timestampLookupStatement.bindString(1, remoteId)
                try {
                    val timestamp = timestampLookupStatement.simpleQueryForLong()
                    // Example: stored 1000 and incoming 1000 returns 0 and writes nothing, not
                    // even portions or barcodes; incoming 1001 goes on to the write.
                    if (definition.timestampEdit.toSeconds() <= timestamp) {
                        return 0
                    }
                } catch(e: SQLiteDoneException) {
                    // no entry in db
                }
            }
        }
        // The edit time is replaced with now before mapping, so the stored timestamp_edit is the
        // write time, not the incoming value.
        definition.timestampEdit = Timestamp.Factory.now()
        val values = FoodDefinitionMapper.buildContentValues(definition)
        val localId: Long
        if (definition.localId == null || definition.localId == 0L) { // if local ID is set, this is replace, otherwise insert
            // If the unique id already exists, the old row is replaced by a new one with a new
            // _id; insertWithOnConflict returns -1 on failure.
            localId = database.insertWithOnConflict(FoodDefinitionTable.TABLE_NAME, null, values, SQLiteDatabase.CONFLICT_REPLACE)
            if (localId > 0) {
                definition.localId = localId
            }
        } else {
            database.update(FoodDefinitionTable.TABLE_NAME, values,
                    AsyncDatabaseOperation.buildIdSelection("_id", definition.localId),
                    AsyncDatabaseOperation.longArgs(definition.localId)
            )
            // The update's row count is not checked, so the existing local id becomes the result
            // either way.
            localId = definition.localId!!
        }
        // Children are written only under a positive local id; a -1 from a failed insert skips
        // them and is returned as is.
        if (localId > 0) {
            if (definition.portions.isNotEmpty()) {
                val portions = definition.portions
                // replace the synced portions of this definition
                database.delete("food_portion", AsyncDatabaseOperation.buildIdSelection("local_food_id", localId) + " AND portion_id IS NOT NULL", AsyncDatabaseOperation.longArgs(localId))
                portions.forEach { portion ->
                    portion.localFoodId = localId
                    database.insertWithOnConflict("food_portion", null, foodPortionMapper.portionToContentValues(portion), SQLiteDatabase.CONFLICT_REPLACE)
                }
            }
            definition.barcodes.forEach { barcode ->
                val origBarcode = barcode.barcode
                // Each barcode is rebuilt with the resolved local id, so a newly inserted
                // definition's barcodes point at its new row.
                val adjusted = FoodBarcode(barcode.isDirty, origBarcode, localId)
                database.insert("food_barcode", null, foodBarcodeMapper.foodBarcodeToValues(adjusted))
            }
        }
        // The result per item is the local id cut to Int: 0 when skipped as older, -1 when the
        // insert failed.
        return localId.toInt()
    }
}
