/*
 * Implements the training navigator so that opening the activity browser and navigating to a
 * training each end in one log line. Every argument, including the flow config and session id, is
 * ignored.
 */
package velrato.android.common.injection.module

import velrato.android.common.data.unit.Timestamp
import velrato.android.common.presentation.navigation.ITrainingNavigator
import velrato.android.common.presentation.navigation.flowconfig.ActivityFlowConfig
import velrato.android.logging.Logger

/**
 * Only logs: the application's module provides no training navigator.
 */
class TrainingNavigationModuleProvideTrainingNavigatorClosure : ITrainingNavigator {

    /**
     * None of the browser flags is checked, so any combination of them produces the same single
     * log line.
     */
    override fun openActivityBrowser(
        query: String?,
        enableMultiSelect: Boolean,
        enablePreview: Boolean,
        enableFilters: Boolean,
        showGpsTrackableOnly: Boolean,
        showOnlyOfTypeAdl: Boolean,
        enableSearchBar: Boolean,
        flowConfig: ActivityFlowConfig,
    ) {
        Logger.log("No provides method in application's module for: ITrainingNavigator")
    }

    override fun navigateToTraining(timestamp: Timestamp, forceReload: Boolean, sessionId: Int) {
        Logger.log("No provides method in application's module for: ITrainingNavigator")
    }
}
