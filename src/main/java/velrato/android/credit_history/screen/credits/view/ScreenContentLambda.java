/*
 * Shared restart holder for four composables that each take two colour longs and two object
 * arguments. lambdaId picks the target: 0 is CreditDetailNavigator, 1 is LeaderboardLocked, 2 is
 * HabitSettingsDetailsScreen, and any other id is the settings overview ShowDialog. Two
 * constructors fix the id themselves (1 and 2), while the general one takes it from the caller.
 * The meaning of first and second changes with the id, so a mismatched pair surfaces only as a
 * ClassCastException when Compose invokes the lambda.
 */
package velrato.android.credit_history.screen.credits.view;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import velrato.android.common.domain.conversion.DateFormatter;
import velrato.android.common.presentation.base.BaseViewModel;
import velrato.android.credit_history.screen.credits.model.CreditDetailViewModel;
import velrato.android.features.fitpoints.presentation.screen.leaderboard.LeaderboardTabKt;
import velrato.android.features.fitpoints.presentation.screen.leaderboard.model.LeaderboardViewModel;
import velrato.android.features.habits.presentation.screen.settings.detail.compose.model.HabitSettingsDetailViewModel;
import velrato.android.features.habits.presentation.screen.settings.detail.compose.screen.HabitSettingsDetailsScreenKt;
import velrato.android.features.habits.presentation.screen.settings.detail.model.HabitSettingsDetailItem;
import velrato.android.virtuagym.presentation.screen.settings.screen.overview.SettingsOverviewScreenKt;
import velrato.android.virtuagym.presentation.screen.settings.screen.overview.SettingsOverviewState;
import velrato.android.virtuagym.presentation.screen.settings.screen.overview.SettingsOverviewViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ScreenContentLambda implements Function2 {
    public final int lambdaId;
    public final long firstLong;
    public final long secondLong;
    public final Object first;
    public final Object second;
    public final int changed;

    /**
     * Always builds the locked-leaderboard variant; the coroutine scope is stored in first and the
     * view model in second.
     */
    public ScreenContentLambda(long firstLong, long secondLong, CoroutineScope coroutineScope, LeaderboardViewModel leaderboardViewModel, int changed) {
        this.lambdaId = 1;
        this.firstLong = firstLong;
        this.secondLong = secondLong;
        this.first = coroutineScope;
        this.second = leaderboardViewModel;
        this.changed = changed;
    }

    /**
     * The id passed here must match the pair supplied: 0 expects a CreditDetailViewModel and a
     * DateFormatter, while 3 and above expect a SettingsOverviewViewModel and a
     * SettingsOverviewState.
     */
    public ScreenContentLambda(BaseViewModel baseViewModel, Object second, long firstLong, long secondLong, int changed, int lambdaId) {
        this.lambdaId = lambdaId;
        this.first = baseViewModel;
        this.second = second;
        this.firstLong = firstLong;
        this.secondLong = secondLong;
        this.changed = changed;
    }

    /**
     * Always builds the habit settings variant; the item is stored in second even though it comes
     * after the two longs in the parameter list.
     */
    public ScreenContentLambda(HabitSettingsDetailViewModel habitSettingsDetailViewModel, long firstLong, long secondLong, HabitSettingsDetailItem habitSettingsDetailItem, int changed) {
        this.lambdaId = 2;
        this.first = habitSettingsDetailViewModel;
        this.firstLong = firstLong;
        this.secondLong = secondLong;
        this.second = habitSettingsDetailItem;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Ids 3, 4 and any higher value all reach the default branch.
        switch (this.lambdaId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Each branch sets bit 0 the same way before the remap, so a captured mask of 4
                // becomes 5.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                CreditDetailNavigatorKt.CreditDetailNavigator((CreditDetailViewModel) this.first, (DateFormatter) this.second, this.firstLong, this.secondLong, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                LeaderboardViewModel leaderboardViewModel = (LeaderboardViewModel) this.second;
                CoroutineScope coroutineScope = (CoroutineScope) this.first;
                // LeaderboardLocked takes the two colours first and the scope and view model after
                // them, unlike the other targets, which take their object argument first.
                long j = this.firstLong;
                LeaderboardTabKt.LeaderboardLocked(j, this.secondLong, coroutineScope, leaderboardViewModel, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                HabitSettingsDetailViewModel habitSettingsDetailViewModel = (HabitSettingsDetailViewModel) this.first;
                HabitSettingsDetailItem habitSettingsDetailItem = (HabitSettingsDetailItem) this.second;
                HabitSettingsDetailsScreenKt.HabitSettingsDetailsScreen(habitSettingsDetailViewModel, this.firstLong, this.secondLong, habitSettingsDetailItem, composer3, updateChangedFlags3);
                return Unit.INSTANCE;
            default:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // The default branch shows the settings overview dialog using the captured view
                // model and state.
                SettingsOverviewScreenKt.ShowDialog((SettingsOverviewViewModel) this.first, (SettingsOverviewState) this.second, this.firstLong, this.secondLong, composer4, updateChangedFlags4);
                return Unit.INSTANCE;
        }
    }
}
