package velrato.android.common.presentation.navigation

import velrato.android.common.data.unit.Timestamp
import velrato.android.common.presentation.navigation.flowconfig.ActivityFlowConfig
import velrato.android.virtuagym.presentation.navigation.Navigator

interface ITrainingNavigator {

    fun navigateToTrainingDay(timestamp: Timestamp, forceReload: Boolean = false) {
        // Session id 0 is passed when no specific session is selected.
        navigateToTraining(timestamp, forceReload, 0)
    }

    fun Navigator.openTrainingScreen(title: String? = null, endless: Boolean = false, config: ActivityFlowConfig) {
        // Positional flags passed straight to openActivityBrowser; their order must match its
        // parameters.
        openActivityBrowser(title, true, true, true, endless, false, true, config)
    }

    fun navigateToTraining(timestamp: Timestamp, forceReload: Boolean, sessionId: Int)
}
