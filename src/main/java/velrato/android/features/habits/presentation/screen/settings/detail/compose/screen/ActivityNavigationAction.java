package velrato.android.features.habits.presentation.screen.settings.detail.compose.screen;

import velrato.android.features.habits.presentation.screen.settings.detail.compose.model.HabitSettingsDetailViewModel;
import velrato.android.features.habits.presentation.screen.settings.detail.view.HabitSettingsDetailActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * Click handler that runs the settings screen's block for the activity and view model on the given
 * scope, so the caller never blocks.
 */
public final class ActivityNavigationAction implements Function0 {
    public final HabitSettingsDetailActivity activity;
    public final CoroutineScope scope;
    public final HabitSettingsDetailViewModel viewModel;

    public ActivityNavigationAction(CoroutineScope coroutineScope, HabitSettingsDetailViewModel habitSettingsDetailViewModel, HabitSettingsDetailActivity habitSettingsDetailActivity) {
        this.scope = coroutineScope;
        this.viewModel = habitSettingsDetailViewModel;
        this.activity = habitSettingsDetailActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        HabitSettingsDetailActivity habitSettingsDetailActivity = this.activity;
        HabitSettingsDetailViewModel habitSettingsDetailViewModel = this.viewModel;

        // Closure is built with a null continuation. The coroutine start supplies it.
        HabitSettingsDetailsScreenHabitSettingsDetailsScreenClosure1x1x1x1x1 screenBlock = new HabitSettingsDetailsScreenHabitSettingsDetailsScreenClosure1x1x1x1x1(habitSettingsDetailViewModel, habitSettingsDetailActivity, null);
        // Mask 3 marks the null context and start arguments as defaulted.
        BuildersKt.c(this.scope, null, null, screenBlock, 3);
        return Unit.INSTANCE;
    }
}
