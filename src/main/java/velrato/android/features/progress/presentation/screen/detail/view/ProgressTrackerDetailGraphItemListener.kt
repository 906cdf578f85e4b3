/*
 * Listener for graph rows in the detail list; it only supplies the activity its interface asks
 * for.
 */
package velrato.android.features.progress.presentation.screen.detail.view

import velrato.android.features.progress.presentation.screen.detail.view.list.ProgressDetailGraphItemDelegateAdapter

class ProgressTrackerDetailGraphItemListener(
    override val activity: ProgressTrackerDetailActivity,
) : ProgressDetailGraphItemDelegateAdapter.Listener
