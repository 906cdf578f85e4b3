/*
 * Adapts a timed future operation to CallbackToFutureAdapter. It stores a future, an executor, a
 * value, a flag and a timeout, and forwards them with the completer to Futures.a.
 */
package androidx.camera.core.impl.utils.futures;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ScheduledExecutorService;

public final class TimedResolver implements CallbackToFutureAdapter.Resolver {
    public final ListenableFuture future; // Guava ListenableFuture
    public final ScheduledExecutorService executor;
    public final Object value;
    public final boolean flag;
    public final long timeout;

    /**
     * The timeout comes first in the parameter list but last in the field order; callers must pass
     * it first.
     */
    public TimedResolver(long j, ScheduledExecutorService scheduledExecutorService, Object obj, boolean z, ListenableFuture listenableFuture) {
        this.future = listenableFuture;
        this.executor = scheduledExecutorService;
        this.value = obj;
        this.flag = z;
        this.timeout = j;
    }

    /**
     * Whatever Futures.a returns becomes this resolver's result.
     */
    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return Futures.a(this.future, this.executor, this.value, this.flag, this.timeout, completer);
    }
}
