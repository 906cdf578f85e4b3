/*
 * Connects the display-density selector view to storage. When the view reports a new density, the
 * density's id is written straight to the app preferences under the activity-list density key. The
 * screen's AndroidView runs this class as its update block, so the listener is set again on each
 * run.
 */
package velrato.android.virtuagym.presentation.screen.settings.screen.training

import velrato.android.common.VelratoAppBase
import velrato.android.ui.activity.presentation.screen.activity.diary.day.model.DisplayDensity
import velrato.android.ui.activity.presentation.screen.training.onboarding.view.ActivityListDisplayDensitySelectorView

internal class SettingsTrainingCallback(
    private val viewModel: SettingsTrainingViewModel
) : (ActivityListDisplayDensitySelectorView) -> Unit {
    override fun invoke(view: ActivityListDisplayDensitySelectorView) {
        view.setListener(object : ActivityListDisplayDensitySelectorView.Listener {
            // Drag start and end need no handling here; only the density change itself is stored.
            override fun onSliderDragStart() {
                // no-op
            }

            override fun onSliderDragEnd() {
                // no-op
            }

            override fun onDisplayDensityChanged(displayDensity: DisplayDensity) {
                // The value comes first and the key second in this putInt call.
                VelratoAppBase.prefs.putInt(
                    displayDensity.id,
                    "usersettings.activity_list_item_display_density_option"
                )
            }
        })
    }
}
