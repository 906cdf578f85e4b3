/*
 * Runs a subclass's writes, done in countRows, inside one SQLite transaction and returns the row
 * count they report. setTransactionSuccessful is reached only after countRows returns.
 * subscribeResult hands that count to toSingle's subscriber.
 */
package velrato.android.common.data.db.operation

import rx.SingleSubscriber

abstract class AsyncDatabaseTransaction : AsyncDatabaseOperation<Int>() {

    final override fun runOperation(): Int {
        database.beginTransaction()
        try {
            val rowCount = countRows()
            database.setTransactionSuccessful()
            return rowCount
        } finally {
            // A throwing countRows rolls the transaction back instead of leaving it open.
            database.endTransaction()
        }
    }

    final override fun subscribeResult(result: Int, subscriber: SingleSubscriber<in Int>) {
        subscriber.onSuccess(result)
    }

    abstract fun countRows(): Int
}
