/*
 * Measures how long a process ran, from construction until call. It logs the duration under the
 * process name and passes it to an optional single subscriber.
 */
package velrato.android.common.domain.sync

import velrato.android.logging.Logger
import rx.SingleSubscriber
import rx.functions.Action0
import rx.functions.Action1
import java.util.Locale

open class OnSuccessLogTime<ActionType>(
        processName: String
) : Action0, Action1<ActionType> {

    val startTime = System.currentTimeMillis()
    var subscriber: SingleSubscriber<in Long>? = null
    val processName: String

    constructor(subscriber: SingleSubscriber<in Long>, processName: String) : this(processName) {
        this.subscriber = subscriber
    }

    final override fun call(o: ActionType) {
        call()
    }

    override fun call() {
        // Example: built at 1000 ms and called at 1250 ms, this logs "name : 250ms" and sends 250
        // to the subscriber.
        val elapsedTime = System.currentTimeMillis() - startTime
        Logger.logWithTag(String.format(Locale.ENGLISH, "%s : %dms", processName, elapsedTime), "Logger")
        subscriber?.onSuccess(elapsedTime)
    }

    /** Ends the process now: logs the time and reports it (same as [call]). */
    open fun finish() {
        call()
    }

    init {
        this.processName = processName
    }
}
