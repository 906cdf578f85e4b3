/*
 * Holds the developer settings model and the user details for the settings screen; both are
 * field-injected and unset until injection runs.
 */
package velrato.android.common.presentation.screen.devsettings.presenter

import velrato.android.common.domain.UserDetails
import velrato.android.common.presentation.screen.devsettings.model.DevSettingsModel
import javax.inject.Inject

/**
 * Presenter of the developer settings screen.
 */
class DevSettingsPresenter @Inject constructor() {

    @Inject
    lateinit var model: DevSettingsModel

    @Inject
    lateinit var userDetails: UserDetails
}
