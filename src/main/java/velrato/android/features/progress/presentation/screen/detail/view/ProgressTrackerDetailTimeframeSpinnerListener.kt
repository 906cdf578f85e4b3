/*
 * Reacts to timeframe spinner choices: each callback scrolls the list to its top, and only a
 * position that differs from the presenter's stored index stores the new index and reloads through
 * onResume.
 */
package velrato.android.features.progress.presentation.screen.detail.view

import android.view.View
import android.widget.AdapterView

class ProgressTrackerDetailTimeframeSpinnerListener(
    val activity: ProgressTrackerDetailActivity,
) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long,
    ) {
        activity.binding.list.smoothScrollToPosition(0)
        // A callback for the position that is already stored, such as the spinner reporting the
        // selection set in setTimeframeSpinnerData, only scrolls.
        if (position == activity.presenter.timeFrameSelector.selectedPeriodIndex) {
            return
        }

        activity.presenter.timeFrameSelector.selectedPeriodIndex = position
        activity.presenter.onResume()
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
