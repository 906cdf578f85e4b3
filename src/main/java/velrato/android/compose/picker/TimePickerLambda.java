/*
 * Replays a TimePicker composable call on each Compose restart. It keeps the call's modifier,
 * change callback, starting hour and minute, and 12/24-hour choice.
 */
package velrato.android.compose.picker;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TimePickerLambda implements Function2 {
    public final Modifier modifier;
    public final Function2 onTimeChanged;
    public final int initialHour;
    public final int initialMinute;
    /**
     * Forwarded unchanged on every restart, so the restarted call receives the same starting hour,
     * minute and hour mode each time.
     */
    public final boolean is24HourView;
    public final int changed;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // No default mask is carried, so all five arguments are passed explicitly. The low bit set
        // on changed forces recomposition.
        TimePickerKt.TimePicker(this.modifier, this.onTimeChanged, this.initialHour, this.initialMinute, this.is24HourView, composer, changedFlags);
        return Unit.INSTANCE;
    }

    public TimePickerLambda(Modifier modifier, Function2 onTimeChanged, int initialHour, int initialMinute, boolean is24HourView, int changed) {
        this.modifier = modifier;
        this.onTimeChanged = onTimeChanged;
        this.initialHour = initialHour;
        this.initialMinute = initialMinute;
        this.is24HourView = is24HourView;
        this.changed = changed;
    }
}
