/*
 * Adapts a no-argument Kotlin function into a coroutine launch: invoke wraps the stored view model
 * and activity in a HabitSettingsDetailsScreenSaveAndFinishClosure and starts it in the stored
 * scope. The three fields are fixed at construction and shared by every call, so each invocation
 * launches a new coroutine over the same objects.
 */
package velrato.android.features.habits.presentation.screen.settings.detail.compose.screen;

import velrato.android.features.habits.presentation.screen.settings.detail.compose.model.HabitSettingsDetailViewModel;
import velrato.android.features.habits.presentation.screen.settings.detail.view.HabitSettingsDetailActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;

public final class ActivityNavigationAction implements Function0<Unit> {
    public final HabitSettingsDetailActivity activity;
    public final CoroutineScope scope;
    public final HabitSettingsDetailViewModel viewModel;

    public ActivityNavigationAction(CoroutineScope coroutineScope, HabitSettingsDetailViewModel habitSettingsDetailViewModel, HabitSettingsDetailActivity habitSettingsDetailActivity) {
        this.scope = coroutineScope;
        this.viewModel = habitSettingsDetailViewModel;
        this.activity = habitSettingsDetailActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        HabitSettingsDetailActivity habitSettingsDetailActivity = this.activity;
        HabitSettingsDetailViewModel habitSettingsDetailViewModel = this.viewModel;

        HabitSettingsDetailsScreenSaveAndFinishClosure screenBlock = new HabitSettingsDetailsScreenSaveAndFinishClosure(habitSettingsDetailViewModel, habitSettingsDetailActivity);
        // Default context and start mode, as launch(block) uses.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, screenBlock);
        // Returns as soon as the coroutine is scheduled; the caller does not wait for the block to
        // finish, and the Job from launch is discarded.
        return Unit.INSTANCE;
    }
}
