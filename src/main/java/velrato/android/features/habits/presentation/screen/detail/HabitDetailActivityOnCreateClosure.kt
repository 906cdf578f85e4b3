/*
 * Composable content for HabitDetailActivity. Each invocation renders HabitDetailScreen with the
 * activity's view model, date formatter, both habit settings interactors and accent color, read
 * from the activity at that time.
 */
package velrato.android.features.habits.presentation.screen.detail

import androidx.compose.runtime.Composable

internal class HabitDetailActivityOnCreateClosure(
    private val activity: HabitDetailActivity
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        HabitDetailScreen(
            viewModel = activity.viewModel,
            dateFormatter = activity.dateFormatter,
            habitSettingsInteractor =
                activity.habitSettingsInteractor,
            habitSettingsDetailInteractor = activity.habitSettingsDetailInteractor,
            accentColor = activity.accentColor
        )
    }
}
