package velrato.android.features.progress.presentation.screen.detail.view

import velrato.android.features.progress.presentation.screen.detail.view.list.ProgressDetailListItemDelegateAdapter

/**
 * Receives callbacks from list rows in the detail list.
 */
class ProgressTrackerDetailListItemListener(
    val activity: ProgressTrackerDetailActivity,
) : ProgressDetailListItemDelegateAdapter.Listener
