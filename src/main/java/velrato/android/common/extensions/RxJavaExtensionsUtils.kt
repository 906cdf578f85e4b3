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
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Subscribe to an RxJava [Single] on an io thread, observe it on the main thread and react with the
 * [onSuccess] callback; the subscription is added to this composite.
 */
internal fun <T : Any> CompositeSubscription.addSingleSubscription(
    single: Single<T>,
    onSuccess: (v: T) -> Unit,
) {
    // A failing single only logs its error, and onSuccess is not called.
    add(single.singleIoToMain().subscribeOnSuccess(onSuccess))
}

/**
 * Runs [action] on the main thread once [delayMs] milliseconds have passed.
 */
internal fun runAfterDelay(delayMs: Long, action: () -> Unit): Subscription =
    Observable.unsafeCreate(OnSubscribeTimerOnce(delayMs, TimeUnit.MILLISECONDS, Schedulers.computation()))
        .lift(OperatorTake<Long>(1))
        .observableIoToMain()
        .subscribeWithCompletion { action() }

fun <T> Observable<T>.observableIoToMain(): Observable<T> =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

fun <T> Single<T>.singleIoToMain(): Single<T> =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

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
        ).subscribeOn(
            Schedulers.io()
        ).observeOn(AndroidSchedulers.mainThread())
    }

@Deprecated("Use coroutines instead of RxJava singles")
internal suspend fun <T : Any> Single<T>.awaitSingle(): T =
    supervisorScope {
        // A Single signals either success or error, and only once, so the continuation is resumed
        // exactly once.
        suspendCoroutine { continuation ->
            this@awaitSingle
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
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

/**
 * Subscribes on an io thread and delivers on the main thread.
 */
fun <T> Observable<T>.applySchedulers(): Observable<T> =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

fun <T> Single<T>.applySchedulers(): Single<T> =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

/**
 * Suspends until the single succeeds and returns its value, or throws its error. Cancelling the
 * coroutine unsubscribes.
 */
suspend fun <T> Single<T>.await(): T =
    suspendCancellableCoroutine { continuation ->
        val subscription = subscribe(
            { continuation.resume(it) },
            { continuation.resumeWithException(it) },
        )
        continuation.invokeOnCancellation { subscription.unsubscribe() }
    }

/**
 * Runs [onNext] for every item; an error is logged.
 */
fun <T> Observable<T>.subscribeWith(onNext: (T) -> Unit): Subscription =
    subscribe({ onNext(it) }, OnErrorLogException())

/**
 * Runs [onSuccess] with the value; an error is logged.
 */
fun <T> Single<T>.subscribeWith(onSuccess: (T) -> Unit): Subscription =
    subscribe({ onSuccess(it) }, OnErrorLogException())

/**
 * The helpers above in the form `RxJavaExtensionsUtils.applySchedulers(single)`, as the callers
 * write them.
 */
object RxJavaExtensionsUtils {
    @JvmStatic fun <T> applySchedulers(observable: Observable<T>): Observable<T> = observable.applySchedulers()
    @JvmStatic fun <T> applySchedulers(single: Single<T>): Single<T> = single.applySchedulers()
    @JvmStatic fun <T> subscribeWith(observable: Observable<T>, onNext: (T) -> Unit): Subscription = observable.subscribeWith(onNext)
    @JvmStatic fun <T> subscribeWith(single: Single<T>, onSuccess: (T) -> Unit): Subscription = single.subscribeWith(onSuccess)
    @JvmStatic fun <T> subscribeOnSuccess(single: Single<T>, onSuccess: (T) -> Unit): Subscription = single.subscribeWith(onSuccess)
    @JvmStatic fun <T> subscribeWithAction(observable: Observable<T>, action: Action1<in T>): Subscription =
        observable.subscribe(action, OnErrorLogException())
    @JvmStatic fun <T> subscribeWithAction(single: Single<T>, action: Action1<in T>): Subscription =
        single.subscribe(action, OnErrorLogException())
    @JvmStatic fun <T> toObservable(single: Single<T>): Observable<T> = single.toObservable()
    suspend fun <T> await(single: Single<T>): T = single.await()

    /**
     * Errors of the single are logged on their way to the subscriber, which still gets them.
     */
    @JvmStatic fun <T> handleErrors(single: Single<T>): Single<T> = single.doOnError(OnErrorLogException())

    /**
     * All singles together, their results in the list's order; an empty list gives an empty
     * result. Subscribed on an io thread, delivered on the main thread.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun combine(singles: List<Single<*>>): Single<List<Any?>> =
        ArrayList(singles.map { it as Single<Any?> }).combineSingles()

    /**
     * All singles together, their results in the list's order; an empty list gives an empty
     * result at once. Runs on the subscriber's schedulers.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun <T> zipAll(singles: List<Single<out T>>): Single<List<T>> =
        if (singles.isEmpty()) Single.just(emptyList())
        else Single.zip(singles, FuncN { args -> args.map { it as T } })

    @JvmStatic fun <T> subscribeToAll(single: Single<T>, onSuccess: (T) -> Unit): Subscription = single.subscribeWith(onSuccess)

    @JvmStatic fun <T> subscribeLogErrors(single: Single<T>, onSuccess: (T) -> Unit): Subscription = single.subscribeWith(onSuccess)

    /**
     * Runs the action on the main thread after the delay; unsubscribing cancels it.
     */
    @JvmStatic fun delay(delayMs: Long, action: () -> Unit): Subscription = runAfterDelay(delayMs, action)
}
