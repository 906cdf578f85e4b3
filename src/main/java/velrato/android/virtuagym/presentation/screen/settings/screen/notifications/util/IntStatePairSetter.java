/*
 * Writes the two integer arguments of a callback into two Compose int states: the first into
 * firstState, the second into secondState.
 */
package velrato.android.virtuagym.presentation.screen.settings.screen.notifications.util;

import androidx.compose.runtime.MutableIntState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IntStatePairSetter implements Function2 {
    public final MutableIntState firstState;
    public final MutableIntState secondState;

    public IntStatePairSetter(MutableIntState firstState, MutableIntState secondState) {
        this.firstState = firstState;
        this.secondState = secondState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both arguments are unboxed before either write, so a null or non-Integer argument throws
        // before any state changes. invoke(3, 7) sets 3, then 7.
        int firstValue = ((Integer) obj).intValue();
        int secondValue = ((Integer) obj2).intValue();
        this.firstState.setIntValue(firstValue);
        this.secondState.setIntValue(secondValue);
        return Unit.INSTANCE;
    }
}
