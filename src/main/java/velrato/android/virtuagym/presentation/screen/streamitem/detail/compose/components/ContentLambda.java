/*
 * Adapts a two-argument callback: each call casts its arguments to Integer and Boolean and
 * forwards them unchanged, returning Unit.
 */
package velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {

    public final Function2 callback;

    public ContentLambda(Function2 callback) {
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Integer index = (Integer) obj;
        // Unboxing makes a null index or checked value throw NullPointerException before the
        // callback is reached.
        index.intValue();
        Boolean checked = (Boolean) obj2;
        checked.booleanValue();
        this.callback.invoke(index, checked);
        return Unit.INSTANCE;
    }
}
