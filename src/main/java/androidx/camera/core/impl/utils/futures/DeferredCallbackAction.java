/*
 * Holds two untyped objects and a long, and implements five unrelated callback interfaces. Each
 * interface method casts first and second to the types it needs and forwards all three values to a
 * different receiver. So an instance should only be used through the interface matching what it
 * was built with; any other use fails on a cast.
 */
package androidx.camera.core.impl.utils.futures;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.NativeSessionFileProvider;
import com.google.firebase.crashlytics.internal.model.StaticSessionData;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import java.util.HashMap;
import java.util.concurrent.ScheduledExecutorService;

public final class DeferredCallbackAction implements CallbackToFutureAdapter.Resolver, SynchronizationGuard.CriticalSection, ListenerSet.Event, Deferred.DeferredHandler, Continuation {
    public final Object first;
    public final long number;
    public final Object second;

    /**
     * This constructor and the next store the same three fields and differ only in the order of
     * their parameters.
     */
    public DeferredCallbackAction(Object obj, long j, Object obj2) {
        this.first = obj;
        this.number = j;
        this.second = obj2;
    }

    public DeferredCallbackAction(Object obj, Object obj2, long j) {
        this.first = obj;
        this.second = obj2;
        this.number = j;
    }

    /**
     * Here first must be a ListenableFuture and second a ScheduledExecutorService; number is
     * forwarded unchanged to Futures.d along with the completer.
     */
    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return Futures.d((ListenableFuture) this.first, (ScheduledExecutorService) this.second, this.number, completer);
    }

    /**
     * Here first is the ConfigFetchHandler that does the work; second is cast to HashMap and
     * passed on with number.
     */
    @Override // com.google.android.gms.tasks.Continuation
    public Object d(Task task) {
        int[] iArr = ConfigFetchHandler.k;
        ConfigFetchHandler configFetchHandler = (ConfigFetchHandler) this.first;
        return configFetchHandler.b(task, this.number, (HashMap) this.second);
    }

    /**
     * The component is fetched from the provider only when this runs; first is cast to String and
     * second to StaticSessionData.
     */
    @Override // com.google.firebase.inject.Deferred.DeferredHandler
    public void e(Provider provider) {
        NativeSessionFileProvider nativeSessionFileProvider = CrashlyticsNativeComponentDeferredProxy.c;
        ((CrashlyticsNativeComponent) provider.get()).c((String) this.first, this.number, (StaticSessionData) this.second);
    }

    /**
     * Passes the current time from uploader.g plus number, together with the context held in
     * second, to uploader.c.L0, e.g. time 1000 and number 500 give 1500; it always returns null.
     */
    @Override // com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
    public Object execute() {
        Uploader uploader = (Uploader) this.first;
        long time = uploader.g.getTime();
        long j = this.number;
        uploader.c.L0(time + j, (TransportContext) this.second);
        return null;
    }

    /**
     * Here first is the event time, second is passed untouched as the rendered output object, and
     * number as the render time.
     */
    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public void invoke(Object obj) {
        ((AnalyticsListener) obj).onRenderedFirstFrame((AnalyticsListener.EventTime) this.first, this.second, this.number);
    }
}
