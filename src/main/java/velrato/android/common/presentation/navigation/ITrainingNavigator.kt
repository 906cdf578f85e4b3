package velrato.android.common.presentation.navigation

import velrato.android.common.data.unit.Timestamp
import velrato.android.common.presentation.navigation.flowconfig.ActivityFlowConfig

interface ITrainingNavigator {

    fun navigateToTrainingDay(timestamp: Timestamp, forceReload: Boolean = false) {
        // Session id 0 is passed when no specific session is selected.
        navigateToTraining(timestamp, forceReload, 0)
    }

    fun openTrainingScreen(title: String? = null, endless: Boolean = false, config: ActivityFlowConfig) {
        // Positional flags passed straight to openActivityBrowser; their order must match its
        // parameters: multi-select, preview, filters, GPS-trackable only (endless), ADL only,
        // search bar.
        openActivityBrowser(title, true, true, true, endless, false, true, config)
    }

    fun openActivityBrowser(
        query: String?,
        enableMultiSelect: Boolean,
        enablePreview: Boolean,
        enableFilters: Boolean,
        showGpsTrackableOnly: Boolean,
        showOnlyOfTypeAdl: Boolean,
        enableSearchBar: Boolean,
        flowConfig: ActivityFlowConfig,
    )

    fun navigateToTraining(timestamp: Timestamp, forceReload: Boolean, sessionId: Int)
}
