/*
 * Replays a SwipeableCardBackground call on a Compose restart. Its seven arguments, including the
 * SwipeToDismissBoxState, are captured once and handed back with the new Composer each time invoke
 * runs.
 */
package velrato.android.compose.interactivecards;

import androidx.compose.material3.SwipeToDismissBoxState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SwipeableCardLambda implements Function2 {
    public final Modifier modifier;
    /**
     * Kept by reference, so a restarted background reads whatever the state holds at that moment
     * rather than a snapshot.
     */
    public final SwipeToDismissBoxState swipeState;
    public final int value;
    public final int secondValue;
    public final Integer optionalValue;
    public final long firstColor;
    public final long secondColor;
    public final int changed;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The low bit forces the restart, and updateChangedFlags adjusts the stored per-parameter
        // bits. The incoming changedArg is ignored.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // The order follows SwipeableCardBackground's signature: modifier, state, the three
        // values, the two colors, then Composer and mask.
        SwipeableCardKt.SwipeableCardBackground(this.modifier, this.swipeState, this.value, this.secondValue, this.optionalValue, this.firstColor, this.secondColor, composer, changedFlags);
        return Unit.INSTANCE;
    }

    public SwipeableCardLambda(Modifier modifier, SwipeToDismissBoxState swipeState, int value, int secondValue, Integer optionalValue, long firstColor, long secondColor, int changed) {
        this.modifier = modifier;
        this.swipeState = swipeState;
        this.value = value;
        this.secondValue = secondValue;
        this.optionalValue = optionalValue;
        this.firstColor = firstColor;
        this.secondColor = secondColor;
        this.changed = changed;
    }
}
