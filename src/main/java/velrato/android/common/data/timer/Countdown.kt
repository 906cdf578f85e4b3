/*
 * Counts remaining milliseconds down in Interval steps on an RxJava timer, and delivers each tick
 * and the completion to the Listener on the Android main thread. Set remaining before calling
 * start, which cancels any earlier run and then subscribes a timer limited to the needed tick
 * count.
 */
package velrato.android.common.data.timer

import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action0
import rx.functions.Action1
import rx.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlin.math.ceil

/**
 * Counts down the remaining time in ticks of the given interval.
 */
class Countdown(
    val interval: Interval,
    val listener: Listener?
) {
    interface Listener {

        fun onTick(remaining: Int)
        fun onComplete()
    }

    var remaining: Int = 0
    var subscription: Subscription? = null

    fun start() {
        cancel()

        val onNext = object : Action1<Any> {
            override fun call(t: Any?) {
                // Each tick subtracts one interval, so the listener sees remaining in
                // milliseconds; 3000 at SECONDS reports 2000, 1000, 0, and 2500 reports 1500, 500, 0.
                remaining = maxOf(remaining - interval.value, 0)
                listener!!.onTick(remaining)
            }
        }

        val timerAction = object : Action0 {

            override fun call() {
                listener!!.onComplete()
            }
        }

        // Rounds up so a partial interval still gets a tick: 2500 at SECONDS gives 3 ticks, while
        // 0 gives take(0), which completes at once and calls onComplete.
        var ticks: Int = ceil(remaining.toDouble() / interval.value).toInt()

        subscription = Observable.interval(interval.value.toLong(), TimeUnit.MILLISECONDS, Schedulers.io())
            .take(ticks)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(onNext, Action1<Throwable> {}, timerAction)

    }

    /**
     * remaining is not reset here, so a later start continues from whatever time is left.
     */
    fun cancel() {
        if (subscription != null && !subscription!!.isUnsubscribed) {
            subscription!!.unsubscribe()
        }
    }

}
