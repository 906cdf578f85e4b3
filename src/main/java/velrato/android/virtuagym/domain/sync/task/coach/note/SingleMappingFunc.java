/*
 * Adapts a Kotlin Function1 to an RxJava 1 Func1 whose call() result is treated as a Single.
 */
package velrato.android.virtuagym.domain.sync.task.coach.note;

import kotlin.jvm.functions.Function1;

import rx.Single;
import rx.functions.Func1;

public final class SingleMappingFunc implements Func1 {
    public final Function1 function;
    public final int selector;

    public SingleMappingFunc(Function1 function, int selector) {
        this.selector = selector;
        this.function = function;
    }

    @Override
    public final Object call(Object object) {
        Single single;
        // Every selector value, zero or otherwise, takes the same path: invoke function on the
        // input and cast its result to Single, so a non-Single result fails with
        // ClassCastException.
        switch (selector) {
            case 0: {
                single = (Single)function.invoke(object);
                break;
            }
            default: {
                single = (Single)function.invoke(object);
            }
        }
        return single;
    }

}
