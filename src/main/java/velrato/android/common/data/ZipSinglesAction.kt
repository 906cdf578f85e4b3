/*
 * Sums the numeric results of several Singles: on each subscription it waits for all of them to
 * succeed and delivers their total as an Int, or 0 when there are none.
 */
package velrato.android.common.data

import androidx.compose.runtime.internal.StabilityInferred
import rx.Single
import rx.SingleSubscriber
import rx.schedulers.Schedulers

@StabilityInferred(parameters = 0)
class ZipSinglesAction(singles: List<Single<*>>) : Single.OnSubscribe<Int> {
    val singles: List<Single<*>> = singles

    override fun call(singleSubscriber: SingleSubscriber<in Int>) {
        if (this.singles.isEmpty()) {
            singleSubscriber.onSuccess(0)
            return
        }
        // Zips all singles on the io scheduler and emits the sum of their values
        Single.zip(this.singles, { args ->
            var sum = 0
            for (arg in args) {
                // Each value must be a Number, and toInt truncates, so 3, 4L and 2.5 give 9.
                arg as Number
                sum += arg.toInt()
            }
            sum
        })
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(singleSubscriber)
    }
}
