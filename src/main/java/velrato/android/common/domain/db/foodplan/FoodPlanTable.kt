/*
 * Defines the SQLite schema for the food_plan table. The companion object holds the column names,
 * onCreate builds the table through the DatabaseUtils table builder, and onUpgrade adds the user
 * id column and its index to a table created at version 2. The insert, update and delete
 * operations build their queries from these same names, so renaming one changes all of them.
 */
package velrato.android.common.domain.db.foodplan

import android.database.sqlite.SQLiteDatabase

import velrato.android.common.domain.db.DatabaseTable
import velrato.android.common.domain.db.DatabaseUtils
import velrato.android.common.domain.db.DatabaseUtils.CONSTRAINT.NOTNULL
import velrato.android.common.domain.db.DatabaseUtils.TYPE.INTEGER
import velrato.android.common.domain.db.DatabaseUtils.TYPE.TEXT

class FoodPlanTable : DatabaseTable {
    /**
     * Column names kept as plain strings. columnLocalId "_id" is the key used in update
     * selections, while remoteId "id" is a separate, nullable column.
     */
    companion object {
        val tableName = "food_plan"
        val columnLocalId = "_id"
        val remoteId = "id"
        val userId = "user_id"
        val dietId = "diet_id"
        val prefWeight = "pref_weight"
        val calories = "calories"
        val protein = "protein"
        val fats = "fats"
        val carbs = "carbs"
        val dailyNeed = "daily_need"
        val startDate = "start_date"
        val endDate = "end_date"
        val workHours = "workhours"
        val workDays = "workdays"
        val sleepTime = "sleeptime"
        val activeType = "active_type"
        val workType = "work_type"
        val dirty = "dirty"
        val timestampCreated = "timestamp_created"
        val timestampEdit = "timestamp_edit"
    }
    // Database upgrade
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int) {
        // Coming from version 2, add the indexed user id column
        if (oldVersion == 2) {
            // Only an oldVersion of exactly 2 is changed; an oldVersion of 3, for example, leaves
            // the table as it is. Existing rows get NULL in the new column because it has no NOT
            // NULL constraint.
            db.execSQL("alter table " +
                    tableName +
                    " add column " +
                    userId +
                    " INTEGER"
            )
            DatabaseUtils.addIndex(db, tableName, userId)
        }
    }
    //create food_plan
    override fun onCreate(db : SQLiteDatabase) {
        val builder = DatabaseUtils.tableBuilder(db, tableName)
        builder.addIdColumn()
        builder.addColumn(remoteId, INTEGER)
        builder.addColumn(userId, INTEGER)
        // This is called right after the user id column, matching the index that onUpgrade adds on
        // that column.
        builder.indexed()
        // From here on, most columns are NOT NULL, so every written row must supply them. Only
        // remote id, user id and daily need may be left empty.
        builder.addConstrainedColumn(dietId, TEXT, NOTNULL)
        builder.addConstrainedColumn(prefWeight, INTEGER, NOTNULL)
        builder.addConstrainedColumn(calories, INTEGER, NOTNULL)
        builder.addConstrainedColumn(protein, INTEGER, NOTNULL)
        builder.addConstrainedColumn(fats, INTEGER, NOTNULL)
        builder.addConstrainedColumn(carbs, INTEGER, NOTNULL)
        builder.addColumn(dailyNeed, INTEGER)
        builder.addConstrainedColumn(startDate, INTEGER, NOTNULL)
        builder.addConstrainedColumn(endDate, INTEGER, NOTNULL)
        builder.addConstrainedColumn(workHours, INTEGER, NOTNULL)
        builder.addConstrainedColumn(workDays, INTEGER, NOTNULL)
        builder.addConstrainedColumn(sleepTime, INTEGER, NOTNULL)
        builder.addConstrainedColumn(activeType, INTEGER, NOTNULL)
        builder.addConstrainedColumn(workType, INTEGER, NOTNULL)
        builder.addConstrainedColumn(dirty, INTEGER, NOTNULL)
        builder.addConstrainedColumn(timestampCreated, INTEGER, NOTNULL)
        builder.addConstrainedColumn(timestampEdit, INTEGER, NOTNULL)
        builder.build()
    }
}
