/*
 * Flowable operator whose subscriber sits between upstream and downstream, tracking termination
 * with a volatile done flag. The subscriber's own AtomicInteger value serves as a work counter:
 * terminal signals, cancel and drain increment it, and only the caller that moves it from 0 goes
 * on. A Throwable raised while subscribing reaches the downstream through EmptySubscription.error.
 */
package io.reactivex.internal.operators.flowable;

import io.reactivex.FlowableSubscriber;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.subscriptions.EmptySubscription;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.internal.util.BackpressureHelper;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicInteger;

import org.reactivestreams.Subscription;

public final class FlowableScanSeed<T, R> extends AbstractFlowableWithUpstream<T, R> {

    public static final class ScanSeedSubscriber<T, R> extends AtomicInteger implements FlowableSubscriber<T>, Subscription {
        public volatile boolean done;
        public Subscription upstream;

        public ScanSeedSubscriber() {
            super();
            throw null;
        }

        public final void drain() {
            // A previous value of 0 means no drain is running, so only that caller proceeds;
            // concurrent callers just raise the counter.
            if (getAndIncrement() == 0) {
                throw null;
            }
        }

        @Override
        public final void cancel() {
            // Upstream is cancelled before the counter check, so no more items arrive while the
            // drain path runs.
            this.upstream.cancel();
            if (getAndIncrement() == 0) {
                throw null;
            }
        }

        @Override
        public final void request(long n) {
            // Non-positive request amounts fail validation, and nothing else happens for them
            // here.
            if (SubscriptionHelper.validate(n)) {
                BackpressureHelper.a(null, n);
                throw null;
            }
        }

        @Override
        public final void onSubscribe(Subscription s) {
            // A second onSubscribe fails validation, so the first upstream subscription is kept.
            if (SubscriptionHelper.validate(this.upstream, s)) {
                this.upstream = s;
                throw null;
            }
        }

        @Override
        public final void onNext(T t) {
            if (this.done) {
                return;
            }
            try {
                throw null;
            } catch (Throwable ex) {
                Exceptions.a(ex);
                // Cancelling upstream before onError stops further items; onError then sets done,
                // so later onNext calls return early.
                this.upstream.cancel();
                onError(ex);
            }
        }

        @Override
        public final void onError(Throwable t) {
            // A second terminal error is not drained again; it goes to RxJavaPlugins.b instead.
            if (this.done) {
                RxJavaPlugins.b(t);
                return;
            }
            this.done = true;
            drain();
        }

        @Override
        public final void onComplete() {
            if (!this.done) {
                this.done = true;
                drain();
            }
        }
    }

    protected FlowableScanSeed() {
        super(null);
    }

    @Override
    public final void f(FlowableSubscriber downstream) {
        try {
            throw null;
        } catch (Throwable ex) {
            Exceptions.a(ex);
            EmptySubscription.error(ex, downstream);
        }
    }
}
