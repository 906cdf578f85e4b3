/*
 * Holds every argument of one SwipeableCard call so the Compose runtime can run that call again
 * when its recompose scope restarts. The runtime calls invoke with the current Composer. invoke
 * passes the ten captured arguments, content among them, to SwipeableCardKt.SwipeableCard along
 * with a refreshed change mask. No field changes after construction, so each restart replays the
 * same inputs.
 */
package velrato.android.compose.interactivecards;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SwipeableCardContentLambda implements Function2 {
    public final Modifier modifier;
    public final int value;
    public final int secondValue;
    public final Integer optionalValue;
    public final long firstColor;
    public final long secondColor;
    public final Function0 onFirstAction;
    public final Function0 onSecondAction;
    public final boolean enabled;
    public final ComposableLambda content;
    /**
     * Change mask from the original call, reused as the base for every restart.
     */
    public final int changed;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // ORing in 1 sets the lowest bit of the mask, which the Compose runtime reads as a forced
        // recomposition. updateChangedFlags then adjusts the per-parameter bits for reuse.
        // changedArg, the mask the runtime passes in, is not read.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ComposableLambda content = this.content;
        // The argument order must match SwipeableCard's parameter list exactly, because Compose
        // decodes the change mask by parameter position.
        SwipeableCardKt.SwipeableCard(this.modifier, this.value, this.secondValue, this.optionalValue, this.firstColor, this.secondColor, this.onFirstAction, this.onSecondAction, this.enabled, content, composer, changedFlags);
        return Unit.INSTANCE;
    }

    public SwipeableCardContentLambda(Modifier modifier, int value, int secondValue, Integer optionalValue, long firstColor, long secondColor, Function0 onFirstAction, Function0 onSecondAction, boolean enabled, ComposableLambda content, int changed) {
        this.modifier = modifier;
        this.value = value;
        this.secondValue = secondValue;
        this.optionalValue = optionalValue;
        this.firstColor = firstColor;
        this.secondColor = secondColor;
        this.onFirstAction = onFirstAction;
        this.onSecondAction = onSecondAction;
        this.enabled = enabled;
        this.content = content;
        this.changed = changed;
    }
}
