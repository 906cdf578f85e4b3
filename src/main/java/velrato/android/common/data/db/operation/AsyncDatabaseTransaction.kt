package velrato.android.common.data.db.operation

import rx.SingleSubscriber

abstract class AsyncDatabaseTransaction : AsyncDatabaseOperation<Int>() {

    /**
     * countRows runs between beginTransaction and setTransactionSuccessful, so its writes commit
     * together; if it throws, neither setTransactionSuccessful nor endTransaction is reached.
     */
    final override fun runOperation(): Int {
        database.beginTransaction()
        val rowCount = countRows()
        database.setTransactionSuccessful()
        database.endTransaction()
        return rowCount
    }

    final override fun subscribeResult(result: Int, subscriber: SingleSubscriber<in Int>) {
        subscriber.onSuccess(result)
    }

    abstract fun countRows(): Int
}
