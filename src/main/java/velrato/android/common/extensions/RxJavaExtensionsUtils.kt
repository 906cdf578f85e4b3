@file:JvmName("RxJavaExtensionsUtils")

package velrato.android.common.extensions

import velrato.android.common.data.rxjava.OnErrorLogException
import kotlinx.coroutines.supervisorScope
import rx.Observable
import rx.Single
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.functions.FuncN
import rx.internal.operators.OnSubscribeTimerOnce
import rx.internal.operators.OperatorTake
import rx.internal.util.ScalarSynchronousSingle
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * Subscribe to an RxJava [Single] on an io thread, observe it on the main thread and react with the
 * [onSuccess] callback; the subscription is added to this composite.
 */
internal fun <T : Any> CompositeSubscription.addSingleSubscription(
    single: Single<T>,
    onSuccess: (v: T) -> Unit,
) {
    // A failing single only logs its error, and onSuccess is not called.
    a(single.singleIoToMain().subscribeOnSuccess(onSuccess))
}

/**
 * Runs [action] on the main thread once [delayMs] milliseconds have passed.
 */
internal fun runAfterDelay(delayMs: Long, action: () -> Unit): Subscription =
    Observable.i(OnSubscribeTimerOnce(delayMs, TimeUnit.MILLISECONDS, Schedulers.computation()))
        .lift(OperatorTake<Long>(1))
        .observableIoToMain()
        .subscribeWithCompletion { action() }

fun <T> Observable<T>.observableIoToMain(): Observable<T> =
    h(Schedulers.io()).d(AndroidSchedulers.mainThread())

fun <T> Single<T>.singleIoToMain(): Single<T> =
    l(Schedulers.io()).i(AndroidSchedulers.mainThread())

/**
 * Zips all singles into one list of their results, subscribed on an io thread and observed on the
 * main thread. An empty list of singles gives an empty result list.
 */
internal fun ArrayList<out Single<Any?>>.combineSingles(): Single<List<Any?>> =
    when (isEmpty()) {
        // The empty list is emitted at once on the subscribing thread, with no thread switch,
        // instead of being passed to zip.
        true -> ScalarSynchronousSingle.create<List<Any?>>(ArrayList())
        // Results come in the same order as the list. If any single fails, the combined single
        // fails with that error.
        false -> Single.zip(
            this,
            FuncN { args -> args.toList() }
        ).l(
            Schedulers.io()
        ).i(AndroidSchedulers.mainThread())
    }

@Deprecated("Use coroutines instead of RxJava singles")
internal suspend fun <T : Any> Single<T>.awaitSingle(): T =
    supervisorScope {
        // A Single signals either success or error, and only once, so the continuation is resumed
        // exactly once.
        suspendCoroutine { continuation ->
            this@awaitSingle
                .i(Schedulers.io())
                .l(Schedulers.io())
                .subscribe(
                    { continuation.resume(it) },
                    { continuation.resumeWithException(it) },
                )
        }
    }

/**
 * Runs [onCompleted] for every emitted item, logging an error if it occurs.
 */
fun <T : Any> Observable<T>.subscribeAndLogErrors(onCompleted: () -> Unit): Subscription =
    subscribe({ onCompleted() }, OnErrorLogException())

/**
 * Ignores the emitted items and runs [onCompleted] when the observable completes, logging an error if it occurs.
 */
fun <T : Any> Observable<T>.subscribeWithCompletion(onCompleted: () -> Unit): Subscription =
    subscribe({}, OnErrorLogException(), { onCompleted() })

/**
 * Conveniently subscribe logging an error if it occurs
 */
internal fun <T : Any> Single<T>.subscribeAndLog(): Subscription =
    subscribe({ }, OnErrorLogException())

internal fun <T : Any> Single<T>.subscribeAction(action: Action1<in T>): Subscription =
    subscribe(action, OnErrorLogException())

/**
 * Failures are logged and never reach onSuccess.
 */
internal fun <T : Any> Single<T>.subscribeOnSuccess(onSuccess: (v: T) -> Unit): Subscription =
    subscribe(
        { onSuccess(it) },
        OnErrorLogException()
    )
