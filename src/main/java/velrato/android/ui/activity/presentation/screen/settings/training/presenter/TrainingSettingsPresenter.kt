/*
 * Declares an empty presenter for the training settings screen with a marker View interface.
 */
package velrato.android.ui.activity.presentation.screen.settings.training.presenter

import velrato.android.common.presentation.base.ScreenPresenter
import javax.inject.Inject

class TrainingSettingsPresenter @Inject constructor() : ScreenPresenter() {

    interface View
}
