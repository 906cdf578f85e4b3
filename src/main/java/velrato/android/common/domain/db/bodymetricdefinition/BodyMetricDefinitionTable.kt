/*
 * Defines the body metric definition table with DatabaseUtils' builder and migrates it during
 * upgrade. type is the unique, non-null key and name is required. The other columns hold units, a
 * default value, min and max limits, an increment, an order and a last-used value. The one upgrade
 * step adds two columns and resets the body metric definition sync timestamp through
 * CommonSyncTimestampTracker.
 */
package velrato.android.common.domain.db.bodymetricdefinition

import android.database.sqlite.SQLiteDatabase
import velrato.android.common.domain.db.DatabaseTable
import velrato.android.common.domain.db.DatabaseUtils
import velrato.android.common.domain.db.DatabaseUtils.CONSTRAINT
import velrato.android.common.domain.db.DatabaseUtils.TYPE
import velrato.android.common.domain.sync.CommonSyncTimestampTracker

class BodyMetricDefinitionTable : DatabaseTable {
    override fun onCreate(db: SQLiteDatabase) {
        // Because type is NOT NULL and UNIQUE, an insert that repeats an existing type violates
        // the constraint.
        DatabaseUtils.tableBuilder(db, tableName)
                .addIdColumn()
                .addConstrainedColumn(typeColumn, TYPE.TEXT, CONSTRAINT.NOTNULL, CONSTRAINT.UNIQUE)
                .indexed()
                .addConstrainedColumn(nameColumn, TYPE.TEXT, CONSTRAINT.NOTNULL)
                .indexed()
                .addColumn(readOnlyColumn, TYPE.INTEGER)
                .addColumn(proOnlyColumn, TYPE.INTEGER)
                .addColumn(unitMetricColumn, TYPE.TEXT)
                .addColumn(unitImperialColumn, TYPE.TEXT)
                .addColumn(unitTypeColumn, TYPE.INTEGER)
                .addColumn(defaultValueColumn, TYPE.REAL)
                .addColumn(minColumn, TYPE.REAL)
                .addColumn(maxColumn, TYPE.REAL)
                .addColumn(incrementColumn, TYPE.REAL)
                .addColumn(ordColumn, TYPE.INTEGER)
                .addColumn(lastUsedColumn, TYPE.INTEGER)
                .indexed()
                .build()
    }

    override fun onUpgrade(db: SQLiteDatabase, version: Int) {
        // This block runs only when version is exactly 137. Any other version leaves the table
        // unchanged.
        if (version == 137) {
            // add missing value columns and reset the sync timestamp so these values get filled in
            db.execSQL("alter table $tableName add column $defaultValueColumn REAL")
            // ADD COLUMN with no default leaves both new columns NULL in the rows that already
            // exist.
            db.execSQL("alter table $tableName add column $minColumn REAL")

            // The reset comes after both columns exist, so any data the reset brings in has
            // somewhere to go.
            CommonSyncTimestampTracker.reset(CommonSyncTimestampTracker.Options.BODYMETRIC_DEFINITION)
        }
    }

    companion object {
        const val tableName = "bodymetricdef"
        const val typeColumn = "type"
        const val nameColumn = "name"
        const val readOnlyColumn = "read_only"
        const val proOnlyColumn = "pro_only"
        const val unitMetricColumn = "unit_metric"
        const val unitImperialColumn = "unit_imperial"
        const val unitTypeColumn = "unit_type"
        const val defaultValueColumn = "default_value"
        const val minColumn = "min"
        const val maxColumn = "max"
        const val incrementColumn = "increment"
        const val ordColumn = "ord"
        const val lastUsedColumn = "lastused"
    }
}
