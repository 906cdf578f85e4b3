/*
 * Creates the body metrics table from a hand-written SQL statement, then adds three indexes built
 * from the same name constants. The table is created first because each index statement names it.
 * onUpgrade applies no changes, so existing databases keep the schema they were created with.
 */
package velrato.android.common.domain.db.bodymetric

import android.database.sqlite.SQLiteDatabase
import velrato.android.common.domain.db.DatabaseTable

class BodyMetricTable : DatabaseTable {
    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(createTableSql)
        // Each index name is the table name plus a suffix, which keeps the three names distinct.
        // The third index covers only user_id.
        db.execSQL(createMetricIdIndexSql)
        db.execSQL(createTypeIndexSql)
        db.execSQL(createTypeUserIdIndexSql)
    }

    override fun onUpgrade(db: SQLiteDatabase, version: Int) {
    }

    companion object {
        /** Column names; the create statement below is built from them. */
        const val tableName = "bodymetrics"
        /**
         * _id is the autoincrementing local key. metricid is a separate text column that may be
         * null.
         */
        const val idColumn = "_id"
        const val metricIdColumn = "metricid"
        const val userIdColumn = "user_id"
        const val typeColumn = "type"
        const val valueColumn = "value"
        const val unitColumn = "unit"
        /**
         * The create statement gives manual a default of 1, so an insert that leaves it out stores
         * 1.
         */
        const val manualColumn = "manual"
        const val deletedColumn = "deleted"
        const val timestampColumn = "timestamp"
        /**
         * modified, timestamp and deleted are NOT NULL integers with no default, so every insert
         * must supply them. The create statement also adds a dirty column that has no constant
         * here.
         */
        const val modifiedColumn = "modified"
        const val createMetricIdIndexSql = "create index ${tableName}_idx on $tableName (metricid);"
        const val createTypeIndexSql = "create index ${tableName}_type_idx on $tableName (type);"
        const val createTypeUserIdIndexSql = "create index ${tableName}_type_user_id on $tableName (user_id);"
        //language=SQLite
        const val createTableSql =
                "create table $tableName (" +
                        "$idColumn integer primary key autoincrement," +
                        "$metricIdColumn text," +
                        "$userIdColumn integer," +
                        "$typeColumn text not null," +
                        "$valueColumn real not null," +
                        "$unitColumn text," +
                        "$modifiedColumn integer not null," +
                        "$timestampColumn integer not null," +
                        "$deletedColumn integer not null," +
                        "dirty integer," +
                        "$manualColumn INTEGER NOT NULL DEFAULT(1));"
    }
}
