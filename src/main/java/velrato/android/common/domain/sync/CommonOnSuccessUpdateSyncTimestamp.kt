/*
 * Ends a timed sync step by storing the sync timestamp for its option, then logging and reporting
 * the elapsed time through the parent's call. It also implements the Rx function interfaces FuncN
 * and Func2, so the same object can combine several sources; in that role it ignores the inputs
 * and returns 0.
 */
package velrato.android.common.domain.sync

import velrato.android.common.data.unit.Timestamp
import rx.SingleSubscriber
import rx.functions.Func2
import rx.functions.FuncN

open class CommonOnSuccessUpdateSyncTimestamp : OnSuccessLogTime<Any>, FuncN<Any?>, Func2<Any?, Any?, Any?> {

    val option: CommonSyncTimestampTracker.Options

    /**
     * Taken when the object is built, so the time that gets stored is the construction time, not
     * the time call runs.
     */
    val timestamp = Timestamp.Factory.now()

    var lastTimestamp: Long? = null

    constructor(
            subscriber: SingleSubscriber<in Long>,
            processName: String,
            option: CommonSyncTimestampTracker.Options
    ) : super(subscriber, processName) {
        this.option = option
    }

    constructor(
            processName: String,
            option: CommonSyncTimestampTracker.Options
    ) : super(processName) {
        this.option = option
    }

    final override fun call(vararg args: Any?): Any? {
        call()
        return 0
    }

    override fun call() {
        val currentTimestamp = option
        val nextTimestamp = timestamp
        val timeValue = lastTimestamp
        // A positive value updates the record: lastTimestamp 1500 passes 1500 together with the
        // construction time. A null, 0 or negative value resets the record instead.
        if (timeValue != null && timeValue > 0) {
            CommonSyncTimestampTracker.updateTimestamp(currentTimestamp, timeValue, nextTimestamp)
        } else {
            CommonSyncTimestampTracker.resetTimestamp(currentTimestamp, nextTimestamp)
        }
        super.call()
    }

    final override fun call(first: Any?, second: Any?): Any? {
        call()
        return 0
    }
}
