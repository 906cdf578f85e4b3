/*
 * Subscribes an action to a publish subject, subscribing and delivering on the Android main
 * thread, with errors passed to OnErrorLogException.
 */
package velrato.android.common.data

import velrato.android.common.data.rxjava.OnErrorLogException
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.subjects.PublishSubject

@Deprecated("This has a memory leak, don't use it.")
object RxBus {

    @JvmStatic
    fun subscribeOnMainThread(observable: PublishSubject<Any?>, action: Action1<Any?>): Subscription {
        // Callers unsubscribe the returned Subscription to stop delivery.
        return observable.subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(action, OnErrorLogException())
    }

}
