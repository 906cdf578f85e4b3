/*
 * Defines the schema of the "plan" table that stores plan definitions. Its companion holds the
 * name of every column. onCreate builds the full current schema through the DatabaseUtils table
 * builder. onUpgrade adds the columns and indexes that older schema versions lack. The columns
 * added by the upgrade steps are also in onCreate, so a freshly created table never needs them.
 */
package velrato.android.activity_core.domain.db.elralor

import android.database.sqlite.SQLiteDatabase
import velrato.android.common.domain.db.DatabaseTable
import velrato.android.common.domain.db.DatabaseUtils

class ElraLorTable : DatabaseTable {

    companion object {
        // Table name
        const val tableName = "plan"

        // Columns
        const val idColumn = "_id"
        const val planIdColumn = "planid"
        const val nameColumn = "name"
        const val clubIdColumn = "clubid"
        const val thumbnailColumn = "thumbnail"
        const val goalColumn = "goal"
        const val durationColumn = "duration"
        const val difficultyColumn = "difficulty"
        const val descriptionColumn = "descr"
        const val repeatColumn = "repeat"
        const val proColumn = "pro"
        const val registeredColumn = "registered"
        const val perWeekColumn = "perweek"
        const val isCustomColumn = "is_custom"
        const val isPublicColumn = "is_public"
        const val isMineColumn = "is_mine"
        const val isCircuitTrainingColumn = "is_circuit_training"
        const val privacySettingColumn = "privacy_setting"
        const val equipmentColumn = "equipment"
        const val equipmentKeysColumn = "equipment_keys"
        const val dayNamesColumn = "day_names"
        const val isMissingActivityDataColumn = "is_missing_activity_data"
        const val modifiedColumn = "modified"
        const val lastUsedColumn = "lastused"
        const val orderColumn = "ord"
        const val timestampColumn = "timestamp"
        const val dirtyColumn = "dirty"
        const val deletedColumn = "deleted"

        // The same names as the plan operations read them.
        const val TABLE_NAME = tableName
        const val ID_COLUMN = idColumn
        const val PLAN_ID_COLUMN = planIdColumn

        /**
         * Returns the same value as the tableName constant. onCreate and onUpgrade both use it as
         * the table they change.
         */
        fun getTableName(): String {
            return tableName
        }
    }

    /**
     * Columns are added in the order the builder receives them. indexed() follows the planid,
     * name, clubid, descr, modified, lastused and timestamp columns. build() comes last, so the
     * calls before it only describe the table.
     */
    override fun onCreate(db: SQLiteDatabase) {
        val tableBuilder = DatabaseUtils.tableBuilder(db, getTableName())
        tableBuilder.addIdColumn()
        // The UNIQUE constraint means two rows cannot share the same non-null planid. Under SQLite
        // rules, several rows may still hold NULL there.
        tableBuilder.addConstrainedColumn(planIdColumn, DatabaseUtils.TYPE.INTEGER, DatabaseUtils.CONSTRAINT.UNIQUE)
        tableBuilder.indexed()
        // name, difficulty, descr, repeat, pro and perweek are NOT NULL without a default. An
        // insert that omits any of them fails.
        tableBuilder.addConstrainedColumn(nameColumn, DatabaseUtils.TYPE.TEXT, DatabaseUtils.CONSTRAINT.NOTNULL)
        tableBuilder.indexed()
        tableBuilder.addColumn(clubIdColumn, DatabaseUtils.TYPE.INTEGER)
        tableBuilder.indexed()
        tableBuilder.addColumn(thumbnailColumn, DatabaseUtils.TYPE.TEXT)
        tableBuilder.addColumn(goalColumn, DatabaseUtils.TYPE.INTEGER)
        tableBuilder.addColumn(durationColumn, DatabaseUtils.TYPE.INTEGER)
        tableBuilder.addConstrainedColumn(difficultyColumn, DatabaseUtils.TYPE.INTEGER, DatabaseUtils.CONSTRAINT.NOTNULL)
        tableBuilder.addConstrainedColumn(descriptionColumn, DatabaseUtils.TYPE.TEXT, DatabaseUtils.CONSTRAINT.NOTNULL)
        tableBuilder.indexed()
        tableBuilder.addConstrainedColumn(repeatColumn, DatabaseUtils.TYPE.INTEGER, DatabaseUtils.CONSTRAINT.NOTNULL)
        tableBuilder.addConstrainedColumn(proColumn, DatabaseUtils.TYPE.INTEGER, DatabaseUtils.CONSTRAINT.NOTNULL)
        tableBuilder.addColumn(registeredColumn, DatabaseUtils.TYPE.INTEGER)
        tableBuilder.addConstrainedColumn(perWeekColumn, DatabaseUtils.TYPE.INTEGER, DatabaseUtils.CONSTRAINT.NOTNULL)
        tableBuilder.addColumn(isCustomColumn, DatabaseUtils.TYPE.INTEGER)
        tableBuilder.addColumn(isPublicColumn, DatabaseUtils.TYPE.INTEGER)
        tableBuilder.addColumn(isMineColumn, DatabaseUtils.TYPE.INTEGER)
        tableBuilder.addColumn(isCircuitTrainingColumn, DatabaseUtils.TYPE.INTEGER)
        tableBuilder.addColumn(privacySettingColumn, DatabaseUtils.TYPE.INTEGER)
        // equipment and equipment_keys hold text here, in the same shape that the equipment
        // repository splits on commas.
        tableBuilder.addColumn(equipmentColumn, DatabaseUtils.TYPE.TEXT)
        tableBuilder.addColumn(equipmentKeysColumn, DatabaseUtils.TYPE.TEXT)
        tableBuilder.addColumn(dayNamesColumn, DatabaseUtils.TYPE.TEXT)
        tableBuilder.addColumn(isMissingActivityDataColumn, DatabaseUtils.TYPE.INTEGER)
        tableBuilder.addColumn(modifiedColumn, DatabaseUtils.TYPE.INTEGER)
        tableBuilder.indexed()
        tableBuilder.addColumn(lastUsedColumn, DatabaseUtils.TYPE.INTEGER)
        tableBuilder.indexed()
        tableBuilder.addColumn(orderColumn, DatabaseUtils.TYPE.INTEGER)
        tableBuilder.addColumn(timestampColumn, DatabaseUtils.TYPE.INTEGER)
        tableBuilder.indexed()
        tableBuilder.addColumn(dirtyColumn, DatabaseUtils.TYPE.INTEGER)
        // dirty and deleted have no constraint or default, so rows inserted without them hold
        // NULL.
        tableBuilder.addColumn(deletedColumn, DatabaseUtils.TYPE.INTEGER)
        tableBuilder.build()

    }

    /**
     * Each step tests for one exact oldVersion. A single call applies only the step for that
     * version, so bringing a version 5 table fully up to date requires passing every later version
     * in turn.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int) {
        if (oldVersion == 5) {
            // Adds privacy_setting with no default, so existing rows read NULL in it.
            db.execSQL("alter table " + getTableName() + " add column " + privacySettingColumn + " INTEGER")
        }

        if (oldVersion == 15) {
            db.execSQL("alter table " + getTableName() + " add column " + isCircuitTrainingColumn + " INTEGER")
        }

        if (oldVersion == 16) {
            db.execSQL("alter table " + getTableName() + " add column " + dayNamesColumn + " TEXT")
            // DEFAULT 0 gives existing rows 0 rather than NULL. This matters to the suggestion
            // query, which accepts is_mine = 0 or NULL.
            db.execSQL("alter table " + getTableName() + " add column " + isMineColumn + " INTEGER DEFAULT 0")
        }

        if (oldVersion == 125) {
            // Adds the same index on descr that onCreate creates with indexed().
            DatabaseUtils.addIndex(db, getTableName(), descriptionColumn)
        }

        // Both 155 and 156 add the same column; errors are suppressed, so the step that finds the
        // column already there does not abort the database upgrade.
        if (oldVersion == 155 || oldVersion == 156) {
            DatabaseUtils.execSqlQuietly(db, "alter table " + getTableName() + " add column " + isMissingActivityDataColumn + " INTEGER DEFAULT 0")
        }
    }
}
