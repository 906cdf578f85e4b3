/*
 * Builds and runs SQLite schema statements: create table through TableBuilder, create index, drop
 * table, and a lookup of existing index names in sqlite_master. A TableBuilder gathers columns,
 * constraints and index column groups in insertion order. build() then runs one create-table
 * statement and afterward creates each index, numbered by its list position.
 */
package velrato.android.common.domain.db

import android.database.sqlite.SQLiteDatabase
import android.provider.BaseColumns
import androidx.compose.runtime.internal.StabilityInferred
import java.util.LinkedHashMap
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean

@StabilityInferred(parameters = 1)
object DatabaseUtils : android.database.DatabaseUtils() {
    enum class TYPE {
        INTEGER, REAL, TEXT, BLOB;

        override fun toString(): String {
            // Lowercases with Locale.ENGLISH so INTEGER becomes "integer" whatever the device
            // locale.
            return super.toString().lowercase(Locale.ENGLISH)
        }
    }

    enum class CONSTRAINT {
        /**
         * DEFAULT_ZERO writes its own "not null", so combining it with NOTNULL repeats that
         * clause.
         */
        NOTNULL, AUTOINCREMENT, PRIMARY_KEY, UNIQUE, DEFAULT_ZERO
    }

    enum class ORDER {
        ASC, DESC
    }

    /**
     * Builds e.g. "create index t_idx2 on t (a,b)" from the table, number and columns as given;
     * reusing a number on one table makes execSQL throw because the index name already exists.
     */
    fun createIndex(database: SQLiteDatabase, tableName: String, indexNumber: Int, vararg columns: String) {
        val builder: StringBuilder = StringBuilder(64)
        builder.append("create index ")
        builder.append(tableName)
        builder.append("_idx")
        builder.append(indexNumber)
        builder.append(" on ")
        builder.append(tableName)
        builder.append(" (")

        for (i in columns.indices) {
            if (i > 0) {
                builder.append(',')
            }
            builder.append(columns.get(i))
        }

        builder.append(')')
        database.execSQL(builder.toString())
    }

    fun addIndex(db: SQLiteDatabase, table: String, vararg columnName: String) {
        // The count of named indexes becomes the new number, so a table holding t_idx0 and t_idx1
        // gets t_idx2.
        val index = getIndexNames(db, table).size
        createIndex(db, table, index, *columnName)
    }

    fun dropTable(db: SQLiteDatabase, table: String) {
        db.execSQL("drop table if exists $table")
    }

    fun execSqlQuietly(sqLiteDatabase: SQLiteDatabase, sql: String) {
        // Any Exception from the statement is caught and discarded, so the caller cannot tell
        // whether it ran.
        try {
            sqLiteDatabase.execSQL(sql)
        } catch (ignored: Exception) {
            // Intentionally left blank
        }
    }

    fun getIndexNames(sqLiteDatabase: SQLiteDatabase, table: String): Array<String> {
        // Indexes that SQLite creates itself for UNIQUE or PRIMARY KEY constraints have no sql
        // text and are left out; names sort as text, so t_idx10 comes before t_idx2.
        val cursor = sqLiteDatabase.query(
            "sqlite_master", arrayOf(
                "name"
            ), "type='index' and tbl_name=? and sql is not null", arrayOf(table), null, null, "name"
        )
        val names = Array(cursor.count) { "" }
        var index = 0
        while (cursor.moveToNext()) {
            names[index++] = cursor.getString(0)
        }
        cursor.close()
        return names
    }

    fun sanitize(query: String): String {
        // Removes the listed punctuation, quotes included, e.g. "it's (new)" becomes "its new";
        // hyphens, semicolons and underscores are not in the set and remain.
        return query.replace("[!@#$%^&*(),.?\":{}|<>']".toRegex(), "")
    }

    @JvmStatic
    fun tableBuilder(db: SQLiteDatabase, tableName: String): TableBuilder {
        return TableBuilder(db, tableName)
    }

    @JvmStatic
    fun prepareTable(db: SQLiteDatabase, tableName: String): TableBuilder = tableBuilder(db, tableName)

    @JvmStatic
    fun createTableBuilder(db: SQLiteDatabase, tableName: String): TableBuilder = tableBuilder(db, tableName)

    @StabilityInferred(parameters = 0)
    class TableBuilder(val database: SQLiteDatabase, val tableName: String) {
        val columns: LinkedHashMap<String, String> = LinkedHashMap<String, String>()
        val constraints: LinkedHashMap<String, Array<out CONSTRAINT>> = LinkedHashMap<String, Array<out CONSTRAINT>>()
        // Each entry is one index's column list; its position becomes the index number in build().
        val indexes: ArrayList<Array<String>> = ArrayList<Array<String>>()
        // Never cleared, so indexed() always refers to the most recently added column, even after
        // withIndex().
        protected var lastColumnName: String? = null

        @JvmOverloads
        fun addColumn(name: String, type: TYPE = TYPE.TEXT): TableBuilder {
            return addColumnWithDefinition(name, type.toString())
        }

        fun addConstrainedColumn(name: String, type: TYPE, vararg constraints: CONSTRAINT): TableBuilder {
            // Constraints are stored before the duplicate check, so a rejected duplicate name
            // still replaces the constraints kept for the existing column.
            this.constraints.put(name, constraints)
            return addColumn(name, type)
        }

        fun addColumnWithDefinition(name: String, columnDefinition: String): TableBuilder {
            if (columns.containsKey(name)) {
                throw IllegalArgumentException("Column '" + name + "' already exists")
            }

            columns.put(name, columnDefinition)
            lastColumnName = name
            return this
        }

        fun addIdColumn(): TableBuilder {
            return addColumnWithDefinition(BaseColumns._ID, "integer primary key autoincrement")
        }

        fun indexed(): TableBuilder {
            // Throws only when no column has been added to this builder yet; calling it twice
            // indexes the same column twice.
            val thisColumn = lastColumnName
            if (thisColumn == null) {
                throw IllegalArgumentException("indexed() can only be used right after adding a column")
            }
            indexes.add(arrayOf<String>(thisColumn))
            return this
        }

        // The same steps under the names that some tables use.
        fun addTextColumn(name: String): TableBuilder = addColumn(name, TYPE.TEXT)

        fun indexed2(): TableBuilder = indexed()

        fun addIndex(): TableBuilder = indexed()

        /** Indexes the given columns (already added) together, as one index. */
        fun withIndex(vararg columnNames: String): TableBuilder {
            // Every name is checked before the group is stored, so one missing column leaves the
            // index list unchanged; a call with no names stores an empty group.
            for (name in columnNames) {
                if (!columns.containsKey(name)) {
                    throw IllegalArgumentException("Column '$name' must be added before it is indexed")
                }
            }
            indexes.add(arrayOf(*columnNames))
            return this
        }

        fun build() {
            val builder: StringBuilder = StringBuilder(128)
            builder.append("create table ")
            builder.append(tableName)
            builder.append('(')

            // getAndSet returns true once, so a comma precedes every column but the first, e.g.
            // "create table t(_id integer primary key autoincrement,name text)".
            val isFirst = AtomicBoolean(true)
            for ((columnName, columnType) in columns) {
                if (!isFirst.getAndSet(false)) {
                    builder.append(',')
                }
                builder.append(columnName)
                builder.append(' ')
                builder.append(columnType)

                // Constraints follow the type in the order given, so NOTNULL then UNIQUE on an
                // integer column c gives "c integer not null unique".
                if (constraints.containsKey(columnName)) {
                    val cons = constraints.get(columnName)
                    for (i in cons!!.indices) {
                        when (cons[i]) {
                            CONSTRAINT.NOTNULL -> builder.append(" not null")
                            CONSTRAINT.AUTOINCREMENT -> builder.append(" autoincrement")
                            CONSTRAINT.PRIMARY_KEY -> builder.append(" primary key")
                            CONSTRAINT.UNIQUE -> builder.append(" unique")
                            CONSTRAINT.DEFAULT_ZERO -> builder.append(" not null default 0")
                        }
                    }
                }
            }

            builder.append(')')

            this.database.execSQL(builder.toString())

            // Indexes are created after the table exists and are numbered from 0 by list position,
            // with indexed() and withIndex() sharing one sequence.
            for (i in indexes.indices) {
                val index = indexes.get(i)
                createIndex(this.database, this.tableName, i, *index)
            }
        }
    }
}
