/*
 * A Compose restart lambda for the habit day bottom sheet. It stores all the arguments of one
 * HabitDayBottomSheetState call, including two words of change flags. When invoked with a
 * composer, it calls that composable again with the stored arguments and the given composer. Only
 * the first flag word gets bit 1 set to mark the call as updated, and both words pass through
 * updateChangedFlags.
 */
package velrato.android.features.habits.presentation.screen.detail;

import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import velrato.android.common.data.unit.Timestamp;
import velrato.android.common.domain.conversion.DateFormatter;
import velrato.android.features.habits.domain.model.habit.Habit;
import velrato.android.features.habits.domain.model.habit.HabitDay;
import velrato.android.features.habits.presentation.screen.settings.detail.model.HabitSettingsDetailInteractor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class HabitDayBottomSheetContent implements Function2 {
    public final SheetState sheetState;
    public final HabitDay habitDay;
    public final Habit habit;
    public final Timestamp timestamp;
    public final long currentTime;
    public final DateFormatter dateFormatter;
    public final HabitSettingsDetailInteractor interactor;
    public final int dayIndex;
    public final boolean enabled;
    public final Function1 onDateClick;
    public final Function0 onDismiss;
    /**
     * First word of change flags. Each invoke ORs in bit 1 before adjusting it, so the stored
     * value stays as first captured.
     */
    public final int changed;
    /**
     * Second word of change flags, covering the parameters beyond those the first word holds; it
     * is passed on without the extra bit.
     */
    public final int changed1;

    public HabitDayBottomSheetContent(SheetState sheetState, HabitDay habitDay, Habit habit, Timestamp timestamp, long currentTime, DateFormatter dateFormatter,
            HabitSettingsDetailInteractor interactor, int dayIndex, boolean enabled, Function1 onDateClick, Function0 onDismiss, int changed,
            int changed1) {
        this.sheetState = sheetState;
        this.habitDay = habitDay;
        this.habit = habit;
        this.timestamp = timestamp;
        this.currentTime = currentTime;
        this.dateFormatter = dateFormatter;
        this.interactor = interactor;
        this.dayIndex = dayIndex;
        this.enabled = enabled;
        this.onDateClick = onDateClick;
        this.onDismiss = onDismiss;
        this.changed = changed;
        this.changed1 = changed1;
    }

    // Recomposes the bottom sheet with the captured arguments.
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Example: stored flags of 0 become 0 | 1 = 1, which updateChangedFlags then adjusts
        // before the sheet is recomposed.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        // No bit is ORed in here, so the second word reaches updateChangedFlags exactly as stored.
        int updateChangedFlags1 = RecomposeScopeImplKt.updateChangedFlags(changed1);
        HabitDayBottomSheetStateKt.HabitDayBottomSheetState(sheetState, habitDay, habit, timestamp, currentTime, dateFormatter, interactor, dayIndex, enabled, onDateClick, onDismiss, composer, updateChangedFlags, updateChangedFlags1);
        return Unit.INSTANCE;
    }
}
