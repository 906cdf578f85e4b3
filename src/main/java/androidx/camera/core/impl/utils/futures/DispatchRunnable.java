/*
 * Runnable whose action depends on which constructor made it. The completer form sets kind 0 and
 * forwards completer, value, flag and future to Futures.h. The coordinator form sets kind 1 and
 * passes an event, a String and the flag to the coordinator's b field after logging at level 3.
 */
package androidx.camera.core.impl.utils.futures;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.crashlytics.internal.Logger;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final boolean flag;
    public final Object third;

    /**
     * The completer is paired with the future held in third, not with second.
     */
    public DispatchRunnable(CallbackToFutureAdapter.Completer completer, Object obj, boolean z, ListenableFuture listenableFuture) {
        this.kind = 0;
        this.first = completer;
        this.second = obj;
        this.flag = z;
        this.third = listenableFuture;
    }

    /**
     * In this form third holds a String, not a future.
     */
    public DispatchRunnable(SessionReportingCoordinator sessionReportingCoordinator, CrashlyticsReport.Session.Event event, String str, boolean z) {
        this.kind = 1;
        this.first = sessionReportingCoordinator;
        this.second = event;
        this.third = str;
        this.flag = z;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                Futures.h((CallbackToFutureAdapter.Completer) this.first, this.second, this.flag, (ListenableFuture) this.third);
                return;
            default:
                SessionReportingCoordinator sessionReportingCoordinator = (SessionReportingCoordinator) this.first;
                // A null coordinator throws NullPointerException here, before anything is logged.
                sessionReportingCoordinator.getClass();
                Logger logger = Logger.a;
                logger.a(3);
                sessionReportingCoordinator.b.d((CrashlyticsReport.Session.Event) this.second, (String) this.third, this.flag);
                return;
        }
    }
}
