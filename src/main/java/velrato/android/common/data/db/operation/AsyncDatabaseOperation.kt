/*
 * Base for database work that yields a Result: a subclass puts the work in runOperation, and
 * callers run it with executeSuspend on the IO dispatcher, with execute on the current thread, or
 * with the deprecated toSingle on the io scheduler. Only toSingle hands the result to
 * subscribeResult, which does nothing here, so a subclass must override it for that Single to emit
 * a value. The companion builds WHERE clauses and matching bind-argument arrays that treat a null
 * value as IS NULL.
 */
package velrato.android.common.data.db.operation

import android.database.sqlite.SQLiteDatabase
import velrato.android.common.data.rxjava.OnErrorLogException
import velrato.android.common.injection.CommonInjector
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import rx.Single
import rx.SingleSubscriber
import rx.schedulers.Schedulers

abstract class AsyncDatabaseOperation<Result> {

    /**
     * Read from the application component each time an operation is constructed.
     */
    val database: SQLiteDatabase = CommonInjector.getApplicationComponent().sqliteDatabase

    suspend fun executeSuspend(): Result {
        return withContext(Dispatchers.IO) {
            runOperation()
        }
    }

    abstract fun runOperation(): Result

    /** Runs the operation on the calling thread (callers already off the main thread). */
    fun execute(): Result = runOperation()

    /**
     * Don't use anymore, use [AsyncDatabaseOperation.executeSuspend] instead.
     */
    @Deprecated("Use executeSuspend instead")
    fun toSingle(): Single<Result> {
        return Single.create<Result> { subscriber -> subscribeResult(runOperation(), subscriber) }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .doOnError(OnErrorLogException())
    }

    open fun subscribeResult(result: Result, subscriber: SingleSubscriber<in Result>) { }

    companion object {
        /**
         * A null value gives no bind argument, which matches the IS NULL clauses below because
         * they have no placeholder; 5 gives ["5"].
         */
        fun longArgs(value: Long?): Array<String> {
            return value?.let { arrayOf(it.toString()) } ?: emptyArray()
        }

        fun stringArgs(value: String?): Array<String> {
            return value?.let { arrayOf(value) } ?: emptyArray()
        }

        /**
         * For column "id", a null entityId gives "id IS NULL" and 7 gives "id = ?".
         */
        fun buildIdSelection(entityIdColumnName: String, entityId: Long?): String {
            return if (entityId == null) {
                String.format("%s IS NULL", entityIdColumnName)
            } else {
                String.format("%s = ?", entityIdColumnName)
            }
        }

        fun buildSelection(column: String, value: String?): String {
            return if (value == null) {
                String.format("%s IS NULL", column)
            } else {
                String.format("%s = ?", column)
            }
        }
    }

}
