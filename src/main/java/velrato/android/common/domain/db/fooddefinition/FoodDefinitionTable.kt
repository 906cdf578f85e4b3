/*
 * Defines the food definition table through the shared table builder. It has an auto id column, a
 * unique text remote id, and NOT NULL columns for name, search text, type, owner, verification,
 * edit permission, kcal, dirty flag and edit timestamp. The other columns (brand, images,
 * nutrition and meal data, club, sync flags) are optional. createTable builds the table and then
 * adds a separate index on the search column, and onUpgrade leaves an existing table unchanged.
 */
package velrato.android.common.domain.db.fooddefinition

import android.database.sqlite.SQLiteDatabase
import velrato.android.common.domain.db.DatabaseTable
import velrato.android.common.domain.db.DatabaseUtils

class FoodDefinitionTable : DatabaseTable {

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int) {}

    override fun createTable(db: SQLiteDatabase) {
        // The builder collects the columns in call order and only creates the table when build()
        // runs after the apply block.
        DatabaseUtils.tableBuilder(db, TABLE_NAME).apply {
            addIdColumn()
            // The id column is UNIQUE, which InsertOrUpdateFoodDefinitions relies on: it looks up
            // one stored row per remote id, and its CONFLICT_REPLACE insert replaces a row that
            // has the same id.
            addConstrainedColumn("id", DatabaseUtils.TYPE.TEXT, DatabaseUtils.CONSTRAINT.UNIQUE)
            indexed()
            addConstrainedColumn("name", DatabaseUtils.TYPE.TEXT, DatabaseUtils.CONSTRAINT.NOTNULL)
            addColumn("brand", DatabaseUtils.TYPE.TEXT)
            addColumn("description", DatabaseUtils.TYPE.TEXT)
            addConstrainedColumn("searchfield", DatabaseUtils.TYPE.TEXT, DatabaseUtils.CONSTRAINT.NOTNULL)
            addColumn("url_id", DatabaseUtils.TYPE.TEXT)
            indexed()
            addColumn("image", DatabaseUtils.TYPE.TEXT)
            addColumn("group_code", DatabaseUtils.TYPE.INTEGER)
            addConstrainedColumn("type", DatabaseUtils.TYPE.INTEGER, DatabaseUtils.CONSTRAINT.NOTNULL)
            addConstrainedColumn("user_id_owner", DatabaseUtils.TYPE.INTEGER, DatabaseUtils.CONSTRAINT.NOTNULL)
            addColumn("club_ID", DatabaseUtils.TYPE.INTEGER)
            addColumn("db_id", DatabaseUtils.TYPE.INTEGER)
            addConstrainedColumn("is_verified", DatabaseUtils.TYPE.INTEGER, DatabaseUtils.CONSTRAINT.NOTNULL)
            addConstrainedColumn("allowed_to_add_or_edit", DatabaseUtils.TYPE.INTEGER, DatabaseUtils.CONSTRAINT.NOTNULL)
            addTextColumn("nutrition_values")
            addConstrainedColumn("kcal", DatabaseUtils.TYPE.REAL, DatabaseUtils.CONSTRAINT.NOTNULL)
            addTextColumn("meal_products")
            addColumn("image_bitmap", DatabaseUtils.TYPE.BLOB)
            // dirty is NOT NULL, and SetRemoteDefinitionId sets it back to 0 once a remote id is
            // stored.
            addConstrainedColumn("dirty", DatabaseUtils.TYPE.INTEGER, DatabaseUtils.CONSTRAINT.NOTNULL)
            addColumn("deleted", DatabaseUtils.TYPE.INTEGER)
            addColumn("reported", DatabaseUtils.TYPE.INTEGER)
            // InsertOrUpdateFoodDefinitions reads this column and compares it with the incoming
            // edit time in seconds to skip older definitions.
            addConstrainedColumn("timestamp_edit", DatabaseUtils.TYPE.INTEGER, DatabaseUtils.CONSTRAINT.NOTNULL)
        }.build()

        // The index is added after build() so that the table it refers to already exists.
        DatabaseUtils.addIndex(db, TABLE_NAME, "searchfield")
    }

    companion object {

        /**
         * DeleteUnusedPlatformFoodDefinitions spells this name out in its raw subquery, so it must
         * change there too.
         */
        const val TABLE_NAME = "food_definition"
    }
}
