/*
 * Adapts a Kotlin Function1 into an RxJava 1 Func1. call casts the stored function to ValueMapper,
 * invokes it with the input, and casts the result to Single before returning it.
 */
package velrato.android.activity_core.domain.sync.activity;

import app.data.mapping.ValueMapper;
import kotlin.jvm.functions.Function1;

import rx.Single;
import rx.functions.Func1;

public final class FunctionToSingleAdapter implements Func1 {
    /**
     * Every case, 0, 1, 2 or any other value, takes the same path, so the variant has no effect on
     * the result.
     */
    public final int variant;
    public final Function1 function;

    public FunctionToSingleAdapter(Function1 function, int variant) {
        this.variant = variant;
        this.function = function;
    }

    @Override // rx.functions.Func1
    public final Object call(Object input) {
        Function1 function1 = this.function;
        switch (this.variant) {
            case 0:
                // A function that is not a ValueMapper, or a result that is not a Single, makes
                // this cast throw ClassCastException.
                return (Single) ((ValueMapper) function1).invoke(input);
            case 1:
                return (Single) ((ValueMapper) function1).invoke(input);
            case 2:
                return (Single) ((ValueMapper) function1).invoke(input);
            default:
                return (Single) ((ValueMapper) function1).invoke(input);
        }
    }
}
