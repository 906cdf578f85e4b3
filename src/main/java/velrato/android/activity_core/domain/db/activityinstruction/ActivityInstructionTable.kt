/*
 * Defines the instructions table and creates it together with an index on the activity definition
 * id column, the column that every repository query filters on.
 */
package velrato.android.activity_core.domain.db.activityinstruction

import android.database.sqlite.SQLiteDatabase
import android.provider.BaseColumns
import velrato.android.common.domain.db.DatabaseTable

class ActivityInstructionTable : DatabaseTable {

    /**
     * The table statement must run first, since the index statement refers to the table.
     */
    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(CREATE_TABLE_SQL)
        db.execSQL(CREATE_INDEX_SQL)
    }

    /**
     * No migration steps, so this class applies no schema change to an existing database.
     */
    override fun onUpgrade(db: SQLiteDatabase, version: Int) {
      // Empty
    }

    companion object {
        const val TABLE_NAME = "instructions"

        const val ACTIVITY_DEFINITION_ID_COLUMN = "actdefid"
        const val DESCRIPTION_COLUMN = "description"

        val CREATE_TABLE_SQL =
                "CREATE TABLE %s (%s INTEGER PRIMARY KEY AUTOINCREMENT, %s TEXT NOT NULL, %s TEXT NOT NULL);".format(
                        TABLE_NAME,
                        BaseColumns._ID,
                        ACTIVITY_DEFINITION_ID_COLUMN,
                        DESCRIPTION_COLUMN
                )

        /**
         * Builds the index name from table and column, for example instructions_actdefid_idx.
         */
        val CREATE_INDEX_SQL = "CREATE INDEX %s_%s_idx ON %s (%s);"
                .format(TABLE_NAME, ACTIVITY_DEFINITION_ID_COLUMN, TABLE_NAME, ACTIVITY_DEFINITION_ID_COLUMN)
    }
}
