/*
 * Shows the limited-devices guard screen in Compose. onCreate injects the fields, sets the system
 * bars and then builds the content. The remembered view model joins the injected state and action
 * handler with the inherited fitnessNavigator. The screen closes the activity through a callback,
 * and back presses are handled alongside it.
 */
package velrato.android.virtuagym.presentation.screen.home.limiteddevicesguard

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.remember
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.navigation.ExternalActionHandler
import velrato.android.compose.theme.FitnessMaterialTheme
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.base.FitnessBaseActivity
import javax.inject.Inject

class LimitedDevicesGuardActivity : FitnessBaseActivity()  {

    /**
     * Filled by injection in onCreate; reading it before then throws, because it is lateinit.
     */
    @Inject
    lateinit var stateProvider: LimitedDevicesGuardStateProvider

    @Inject
    lateinit var guardExternalActionHandler: ExternalActionHandler

    override fun onCreate(savedInstance: Bundle?) {
        super.onCreate(savedInstance)
        // Injection has to run before setContent, because the remembered view model reads both
        // lateinit fields when it is first composed.
        Injector.getActivityComponent(this).injectLimitedDevicesGuardActivity(this)
        setSystemUI(BaseActivity.SystemUiDisplayOptions.DARK_TRANSPARENT_STATUSBAR_LIGHT_TRANSPARENT_NAV)

        setContent {
            FitnessMaterialTheme {
                // The view model is created inside composition and remembered, so recompositions
                // keep the same instance and its state.
                val viewModel = remember {
                    LimitedDevicesGuardViewModel(
                        state = stateProvider.provide(),
                        externalActionHandler = guardExternalActionHandler,
                        navigator = fitnessNavigator,
                    )
                }
                LimitedDevicesGuardScreen(
                    viewModel = viewModel,
                    finishActivity = { finish() },
                )
                HandleBackPressed()
            }
        }
    }

    companion object {
        /**
         * The intent carries no extras, and starting it is left to the caller.
         */
        fun getIntent(context: Context): Intent = Intent(context, LimitedDevicesGuardActivity::class.java)
    }
}
