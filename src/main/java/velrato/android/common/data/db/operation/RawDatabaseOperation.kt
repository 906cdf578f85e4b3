package velrato.android.common.data.db.operation

import android.database.Cursor
import rx.SingleSubscriber
import velrato.android.common.data.db.SqlQueryBuilder

class RawDatabaseOperation @JvmOverloads constructor(
    val sqlQuery: String,
    val selectionArgs: Array<String>? = null,
) : AsyncDatabaseOperation<Cursor>() {

    /**
     * Runs a built query with its own bind arguments.
     */
    constructor(query: SqlQueryBuilder.SqlQuery) : this(query.sql, query.args)

    /**
     * Without selectionArgs every value must already be in sqlQuery. The caller owns the returned
     * cursor and must close it.
     */
    override fun runOperation(): Cursor {
        return database.rawQuery(sqlQuery, selectionArgs)
    }

    override fun subscribeResult(result: Cursor, subscriber: SingleSubscriber<in Cursor>) {
        // A count below zero takes the error path, and onError receives null rather than an
        // exception.
        if (result.count >= 0) {
            subscriber.onSuccess(result)
        } else {
            subscriber.onError(null)
        }
    }

}
