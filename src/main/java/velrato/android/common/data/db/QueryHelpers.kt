package velrato.android.common.data.db

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.db.operation.SelectDatabaseOperation
import rx.Single

/**
 * The app's own small helpers: query builders, where clauses, a query as a Single, the current
 * club id and migration statements.
 */
object QueryHelpers {

    /** A query builder that selects all columns; the caller adds the table and the clauses. */
    @JvmStatic
    fun selectAll(): SqlQueryBuilder = SqlQueryBuilder().apply { selectAll() }

    /** Like [selectAll]; the argument is not used. */
    @JvmStatic
    fun selectAll(unused: Any?): SqlQueryBuilder = selectAll()

    /** Adds "AND column = value" to the builder. */
    @JvmStatic
    fun andEquals(builder: SqlQueryBuilder, column: String, value: Any): SqlQueryBuilder =
        builder.apply { and(column); equalTo(value) }

    /** Adds "AND column = value" to the builder. */
    @JvmStatic
    fun andEqualTo(builder: SqlQueryBuilder, column: String, value: Any): SqlQueryBuilder = andEquals(builder, column, value)

    /** Runs the query on the database; the Single emits the cursor, which the subscriber closes. */
    @JvmStatic
    fun runQuery(query: SqlQueryBuilder.SqlQuery): Single<Cursor> = SelectDatabaseOperation(query).toSingle()

    /** The id of the user's primary club, 0 when there is none. */
    @JvmStatic
    fun primaryClubId(app: VelratoAppBase.Companion): Long = app.prefs.primaryClubId

    /** The text followed by the value, as string concatenation gives it. */
    @JvmStatic
    fun concat(text: String, value: Any?): String = text + value

    /**
     * Ends an "alter table ... add column" statement with the column and its type and runs it.
     */
    @JvmStatic
    fun addColumn(statement: StringBuilder, column: String, type: String, db: SQLiteDatabase) {
        db.execSQL(statement.append(column).append(type).toString())
    }

    /**
     * Like [addColumn], then starts the next statement with the given text and returns it.
     */
    @JvmStatic
    fun addColumnThen(statement: StringBuilder, column: String, type: String, db: SQLiteDatabase, next: String): StringBuilder {
        addColumn(statement, column, type, db)
        return StringBuilder(next)
    }
}
