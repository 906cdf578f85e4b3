/*
 * A Compose restart lambda for the collapsible habit toolbar. It holds every argument of one
 * HabitCollapsibleToolbar call. When Compose invokes it with a composer, it calls that composable
 * again with the same values. Before passing on the stored change flags, it sets their lowest bit
 * so the call counts as updated.
 */
package velrato.android.features.habits.presentation.screen.detail;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import velrato.android.compose.collapsingscaffold.CollapsingToolbarScaffoldState;
import velrato.android.features.habits.domain.model.habit.Habit;
import velrato.android.features.habits.domain.model.habit.HabitWeek;
import velrato.android.features.habits.presentation.screen.settings.overview.model.HabitSettingsInteractor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class HabitCollapsibleToolbarContent implements Function2 {
    public final Modifier modifier;
    public final Habit habit;
    public final HabitWeek habitWeek;
    public final CollapsingToolbarScaffoldState scaffoldState;
    public final Function1 onWeekChange;
    public final HabitSettingsInteractor interactor;
    public final float collapseProgress;
    public final Function1 onHabitAction;
    public final Function0 onBackClick;
    /**
     * Change flags from the first call. Each invoke ORs in bit 1 and runs the result through
     * updateChangedFlags, so the stored value itself never changes.
     */
    public final int changed;

    public HabitCollapsibleToolbarContent(Modifier modifier, Habit habit, HabitWeek habitWeek, CollapsingToolbarScaffoldState scaffoldState, Function1 onWeekChange,
            HabitSettingsInteractor interactor, float collapseProgress, Function1 onHabitAction, Function0 onBackClick, int changed) {
        this.modifier = modifier;
        this.habit = habit;
        this.habitWeek = habitWeek;
        this.scaffoldState = scaffoldState;
        this.onWeekChange = onWeekChange;
        this.interactor = interactor;
        this.collapseProgress = collapseProgress;
        this.onHabitAction = onHabitAction;
        this.onBackClick = onBackClick;
        this.changed = changed;
    }

    // Recomposes the toolbar with the captured arguments.
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Example: stored flags of 6 become 6 | 1 = 7, which updateChangedFlags then adjusts
        // before the toolbar is recomposed.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        Function1 habitAction = onHabitAction;
        Function0 backClick = onBackClick;
        HabitCollapsibleToolbarKt.HabitCollapsibleToolbar(modifier, habit, habitWeek, scaffoldState, onWeekChange, interactor, collapseProgress, habitAction, backClick, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
