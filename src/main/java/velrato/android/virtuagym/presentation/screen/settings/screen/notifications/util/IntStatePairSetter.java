package velrato.android.virtuagym.presentation.screen.settings.screen.notifications.util;

import androidx.compose.runtime.MutableIntState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Sets two Compose int states from one two-argument callback, first argument into firstState and
 * second into secondState; both must be Integers.
 */
public final class IntStatePairSetter implements Function2 {
    public final MutableIntState firstState;
    public final MutableIntState secondState;

    public IntStatePairSetter(MutableIntState firstState, MutableIntState secondState) {
        this.firstState = firstState;
        this.secondState = secondState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int iIntValue = ((Integer) obj).intValue();
        int iIntValue2 = ((Integer) obj2).intValue();
        // Each write can trigger recomposition of readers, so order matters only if a reader
        // observes the first state before the second is set.
        this.firstState.setIntValue(iIntValue);
        this.secondState.setIntValue(iIntValue2);
        return Unit.INSTANCE;
    }
}
