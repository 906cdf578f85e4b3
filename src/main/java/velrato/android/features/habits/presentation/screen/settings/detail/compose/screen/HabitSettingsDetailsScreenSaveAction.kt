/*
 * Composable toolbar action that shows an icon button labelled by SaveButtonLabel while
 * state.isSaving is false, and nothing while saving. Its click handler is an
 * ActivityNavigationAction built from the coroutine scope, view model and activity.
 */
package velrato.android.features.habits.presentation.screen.settings.detail.compose.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import velrato.android.features.habits.presentation.screen.settings.detail.compose.model.HabitSettingsDetailState
import velrato.android.features.habits.presentation.screen.settings.detail.compose.model.HabitSettingsDetailViewModel
import velrato.android.features.habits.presentation.screen.settings.detail.view.HabitSettingsDetailActivity
import velrato.android.virtuagym.pro.huxsport.R
import kotlinx.coroutines.CoroutineScope

internal class HabitSettingsDetailsScreenSaveAction(
    private val state: HabitSettingsDetailState,
    private val scope: CoroutineScope,
    private val viewModel: HabitSettingsDetailViewModel,
    private val activity: HabitSettingsDetailActivity,
    private val color: Color,
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(rowScope: RowScope) {
        // Hiding the button while a save is in flight keeps it from being pressed again until the
        // state says saving has ended.
        if (!state.isSaving) {
            IconButton(
                onClick = remember(scope, viewModel, activity) {
                    ActivityNavigationAction(scope, viewModel, activity)
                },
                modifier = Modifier
                    .padding(
                        horizontal = dimensionResource(R.dimen.content_spacing),
                        vertical = 0.dp,
                    )
                    .wrapContentWidth(),
                content = { SaveButtonLabel(
                    color = color,
                )() },
            )
        }
    }
}
