/*
 * A no-argument function shared by three actions, picked by caseIndex; the three Object fields are
 * cast to different types in each case. Cases 0 and 1 launch a coroutine in a scope with a sheet
 * state and a close action, each through its own closure type. Any other index passes a timestamp
 * to a one-argument callback. The values given to the constructor must match the types the chosen
 * index expects, or invoke throws ClassCastException at the casts.
 */
package velrato.android.features.habits.presentation.screen.detail;

import androidx.compose.material3.SheetState;

import velrato.android.common.data.unit.Timestamp;
import velrato.android.features.habits.domain.model.habit.HabitDay;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;

public final class HabitDayBottomSheetAction implements Function0 {
    // Selects which of the merged actions runs; the other fields change type with it.
    public final int caseIndex;
    /**
     * A CoroutineScope for cases 0 and 1; otherwise a Function1 that receives a Timestamp.
     */
    public final Object scopeOrCallback;
    /**
     * A SheetState for cases 0 and 1; otherwise a HabitDay that may be null.
     */
    public final Object sheetStateOrDay;
    /**
     * A Function0 close action for cases 0 and 1; otherwise the fallback Timestamp.
     */
    public final Object closeActionOrDate;

    public HabitDayBottomSheetAction(Object scopeOrCallback, int caseIndex, Object sheetStateOrDay, Object closeActionOrDate) {
        this.caseIndex = caseIndex;
        this.scopeOrCallback = scopeOrCallback;
        this.sheetStateOrDay = sheetStateOrDay;
        this.closeActionOrDate = closeActionOrDate;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0:
                {
                    HabitDayBottomSheetStateHideThenDismissClosure block = new HabitDayBottomSheetStateHideThenDismissClosure((SheetState) this.sheetStateOrDay,
                            (Function0) closeActionOrDate);
                    // The default context and start, so the sheet coroutine runs in the given scope.
                    BuildersKt.launch((CoroutineScope) scopeOrCallback, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) block);
                    return Unit.INSTANCE;
                }
            // Launches the same way as case 0, but with the streak info closure instead of the
            // hide-then-dismiss one.
            case 1:
                {
                    HabitStreakInfoBottomSheetHabitStreakInfoBottomSheetClosure block = new HabitStreakInfoBottomSheetHabitStreakInfoBottomSheetClosure((SheetState) this.sheetStateOrDay,
                            (Function0) closeActionOrDate);
                    BuildersKt.launch((CoroutineScope) scopeOrCallback, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) block);
                    return Unit.INSTANCE;
                }
            default:
                {
                    HabitDay habitDay = (HabitDay) this.sheetStateOrDay;
                    Timestamp date;
                    // Falls back to the captured timestamp when the day has none.
                    if (habitDay == null || (date = habitDay.getDay()) == null) {
                        // Example: a null day, or a day whose getDay returns null, sends the
                        // captured timestamp to the callback; otherwise the day's own timestamp is
                        // sent.
                        date = (Timestamp) closeActionOrDate;
                    }
                    ((Function1) scopeOrCallback).invoke(date);
                    return Unit.INSTANCE;
                }
        }
    }
}
