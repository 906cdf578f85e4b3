/*
 * Parallel operator whose per-rail subscribers are also Runnables. BaseRunOnSubscriber holds their
 * shared state: the cancelled and done flags, a stored error, a source mode and the upstream
 * subscription. Request and terminal signals increment its AtomicInteger, and only the caller that
 * moves it from 0 continues. Its two concrete subclasses each add their own run and onSubscribe.
 */
package io.reactivex.internal.operators.parallel;

import io.reactivex.FlowableSubscriber;
import io.reactivex.internal.schedulers.SchedulerMultiWorkerSupport;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.internal.util.BackpressureHelper;
import io.reactivex.parallel.ParallelFlowable;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicInteger;

import org.reactivestreams.Subscription;

public final class ParallelRunOn<T> extends ParallelFlowable<T> {

    public final class MultiWorkerCallback implements SchedulerMultiWorkerSupport.WorkerCallback {
        public MultiWorkerCallback() {
            throw null;
        }
    }

    public abstract static class BaseRunOnSubscriber<T> extends AtomicInteger implements FlowableSubscriber<T>, Subscription, Runnable {
        public volatile boolean cancelled;
        public volatile boolean done;
        public Throwable error;
        public int sourceMode;
        public Subscription upstream;

        @Override
        public final void cancel() {
            // The cancelled check means a repeated cancel does not cancel upstream a second time.
            if (!this.cancelled) {
                this.cancelled = true;
                this.upstream.cancel();
                throw null;
            }
        }

        @Override
        public final void request(long n) {
            if (SubscriptionHelper.validate(n)) {
                BackpressureHelper.a(null, n);
                // Requests that arrive while the counter is already non-zero only raise it,
                // leaving the work to whoever took it from 0.
                if (getAndIncrement() == 0) {
                    throw null;
                }
            }
        }

        @Override
        public final void onError(Throwable t) {
            // A repeated onError is not stored over the first error; it is passed to
            // RxJavaPlugins.b.
            if (this.done) {
                RxJavaPlugins.b(t);
                return;
            }
            // The error is written before the volatile done write, so a thread that reads done as
            // true also sees this error.
            this.error = t;
            this.done = true;
            if (getAndIncrement() == 0) {
                throw null;
            }
        }

        @Override
        public final void onComplete() {
            if (!this.done) {
                this.done = true;
                if (getAndIncrement() == 0) {
                    throw null;
                }
            }
        }

        @Override
        public final void onNext(T t) {
            // Items arriving after done is set are ignored.
            if (!this.done) {
                throw null;
            }
        }
    }

    public static final class RunOnConditionalSubscriber<T> extends BaseRunOnSubscriber<T> {
        @Override
        public final void run() {
            throw null;
        }

        @Override
        public final void onSubscribe(Subscription s) {
            // A second onSubscribe fails validation, so the first upstream subscription stays in
            // place.
            if (SubscriptionHelper.validate(this.upstream, s)) {
                this.upstream = s;
                throw null;
            }
        }
    }

    public static final class RunOnSubscriber<T> extends BaseRunOnSubscriber<T> {
        @Override
        public final void run() {
            throw null;
        }

        @Override
        public final void onSubscribe(Subscription s) {
            if (SubscriptionHelper.validate(this.upstream, s)) {
                this.upstream = s;
                throw null;
            }
        }
    }
}
