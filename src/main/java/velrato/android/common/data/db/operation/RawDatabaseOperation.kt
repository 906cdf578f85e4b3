package velrato.android.common.data.db.operation

import android.database.Cursor
import rx.SingleSubscriber

class RawDatabaseOperation(val sqlQuery: String) : AsyncDatabaseOperation<Cursor>() {

    /**
     * The SQL runs with no bind arguments, so every value must already be in sqlQuery. The caller
     * owns the returned cursor and must close it.
     */
    override fun runOperation(): Cursor {
        return database.rawQuery(sqlQuery, null)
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
