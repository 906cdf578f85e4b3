/*
 * Adapts a Kotlin Function1 to an RxJava Func1 by passing each argument straight through; kind
 * chooses the cast on the result, so a result of the other type throws ClassCastException.
 */
package velrato.android.common.domain.sync.task.user;

import kotlin.jvm.functions.Function1;

import rx.Single;
import rx.functions.Func1;

public final class UserSyncFunc implements Func1<Object, Object> {
    public final int kind;
    public final Function1 function;

    public UserSyncFunc(Function1 function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final Object call(Object p0) {
        // For example, kind 0 casts to Integer and kind 1 casts to Single; a null result passes
        // either cast.
        if (this.kind != 0) {
            return (Single)this.function.invoke(p0);
        } else {
            return (Integer)this.function.invoke(p0);
        }
    }
}
