/*
 * A Compose restart lambda for the streak info bottom sheet. It keeps the arguments of one
 * HabitStreakInfoBottomSheet call, including the streak length, start and end times and the scope.
 * When invoked with a composer, it calls that composable again with those values and the adjusted
 * change flags.
 */
package velrato.android.features.habits.presentation.screen.detail;

import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import velrato.android.common.domain.conversion.DateFormatter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class HabitStreakInfoBottomSheetContent implements Function2 {
    public final SheetState sheetState;
    public final boolean isVisible;
    public final DateFormatter dateFormatter;
    public final int streakLength;
    public final long startTime;
    public final long endTime;
    public final CoroutineScope scope;
    public final Function0 onDismiss;
    /**
     * Change flags of the first call. Each invoke ORs in bit 1 before updateChangedFlags, so the
     * recomposition counts as updated.
     */
    public final int changed;

    public HabitStreakInfoBottomSheetContent(SheetState sheetState, boolean isVisible, DateFormatter dateFormatter, int streakLength, long startTime, long endTime, CoroutineScope scope, Function0 onDismiss,
            int changed) {
        this.sheetState = sheetState;
        this.isVisible = isVisible;
        this.dateFormatter = dateFormatter;
        this.streakLength = streakLength;
        this.startTime = startTime;
        this.endTime = endTime;
        this.scope = scope;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    // Recomposes the streak info sheet with the captured arguments.
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Example: stored flags of 4 become 4 | 1 = 5 before updateChangedFlags adjusts them for
        // the restart.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        HabitStreakInfoBottomSheetKt.HabitStreakInfoBottomSheet(sheetState, isVisible, dateFormatter, streakLength, startTime, endTime, scope, onDismiss, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
