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
    fun i(): SqlQueryBuilder = SqlQueryBuilder().apply { selectAll() }

    /** Like [i]; the argument is not used. */
    @JvmStatic
    fun j(unused: Any?): SqlQueryBuilder = i()

    /** Adds "AND column = value" to the builder. */
    @JvmStatic
    fun s(builder: SqlQueryBuilder, column: String, value: Any): SqlQueryBuilder =
        builder.apply { and(column); equalTo(value) }

    /** Adds "AND column = value" to the builder. */
    @JvmStatic
    fun p(builder: SqlQueryBuilder, column: String, value: Any): SqlQueryBuilder = s(builder, column, value)

    /** Runs the query on the database; the Single emits the cursor, which the subscriber closes. */
    @JvmStatic
    fun n(query: SqlQueryBuilder.SqlQuery): Single<Cursor> = SelectDatabaseOperation(query).toSingle()

    /** The id of the user's primary club, 0 when there is none. */
    @JvmStatic
    fun e(app: VelratoAppBase.Companion): Long = app.prefs.primaryClubId

    /** The text followed by the value, as string concatenation gives it. */
    @JvmStatic
    fun k(text: String, value: Any?): String = text + value

    /**
     * Ends an "alter table ... add column" statement with the column and its type and runs it.
     */
    @JvmStatic
    fun q(statement: StringBuilder, column: String, type: String, db: SQLiteDatabase) {
        db.execSQL(statement.append(column).append(type).toString())
    }

    /**
     * Like [q], then starts the next statement with the given text and returns it.
     */
    @JvmStatic
    fun m(statement: StringBuilder, column: String, type: String, db: SQLiteDatabase, next: String): StringBuilder {
        q(statement, column, type, db)
        return StringBuilder(next)
    }
}
