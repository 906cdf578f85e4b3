package velrato.android.common.data.db.operation

import android.database.Cursor
import velrato.android.common.data.db.SqlQueryBuilder
import rx.SingleSubscriber

class SelectDatabaseOperation(val sqlQuery: SqlQueryBuilder.SqlQuery) : AsyncDatabaseOperation<Cursor>() {

    override fun runOperation(): Cursor {
        // The built SQL runs with the query's own bind arguments. The returned cursor belongs to
        // the caller, who closes it.
        return database.rawQuery(sqlQuery.sql, sqlQuery.args)
    }

    override fun subscribeResult(result: Cursor, subscriber: SingleSubscriber<in Cursor>) {
        // Only a negative count reaches onError, and it passes null as the error.
        if (result.count >= 0) {
            subscriber.onSuccess(result)
        } else {
            subscriber.onError(null)
        }
    }

}
