/*
 * Adapts one of several step functions to an RxJava Func1, forwarding each value to the wrapped
 * function chosen by a type code and returning its result.
 */
package velrato.android.common.domain.sync.task.club;

import velrato.android.activity_core.domain.sync.elralor.send.ElraLorFunction;

import kotlin.jvm.functions.Function1;

import rx.functions.Func1;

public final class SyncTaskFunc implements Func1 {
    /**
     * Step selector: 0, 2 and 3 expect ClubSyncStepFunction, 1 ElraLorFunction, 4 and any other
     * value DownloadClubsStepFunction.
     */
    public final int type;
    /**
     * The cast in call() throws ClassCastException if this does not match the type code.
     */
    public final Function1 function;

    public SyncTaskFunc(Function1 function, int type) {
        this.type = type;
        this.function = function;
    }

    // Forwards the value to the wrapped step function selected by type.
    @Override
    public final Object call(Object object) {
        switch (this.type) {
            case 0:
                return ((ClubSyncStepFunction) this.function).invoke(object);
            case 1:
                ((ElraLorFunction) this.function).invoke(object);
                // The ElraLorFunction result is dropped and a boxed Integer 0 is returned, so
                // downstream steps always see 0 for type 1.
                return 0;
            case 2:
                return ((ClubSyncStepFunction) this.function).invoke(object);
            case 3:
                return ((ClubSyncStepFunction) this.function).invoke(object);
            case 4:
                return ((DownloadClubsStepFunction) this.function).invoke(object);
            // Any type outside 0 to 4 behaves exactly like type 4.
            default:
                return ((DownloadClubsStepFunction) this.function).invoke(object);
        }
    }
}
