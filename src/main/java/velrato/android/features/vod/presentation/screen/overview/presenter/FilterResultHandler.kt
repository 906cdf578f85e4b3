/*
 * Applies a filter bottom-sheet result to the overview presenter, with the constructor's type
 * choosing the branch: 0 handles duration, 1 handles level, and any other value passes the options
 * to applyCategoryFilter. The duration and level branches write into presenter.filter, reload the
 * data and then track an apply event.
 */
package velrato.android.features.vod.presentation.screen.overview.presenter

import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.presentation.widget.filterbottomsheet.BottomSheetFilterOptionItem

class FilterResultHandler(
    private val presenter: VideoWorkoutOverviewPresenter,
    private val type: Int,
) : (List<BottomSheetFilterOptionItem>) -> Unit {
    override fun invoke(options: List<BottomSheetFilterOptionItem>) {
        when (type) {
            0 -> { // duration
                // With no option selected, index 0 is used, which clears the duration filter.
                var selectedIntensityIndex = options.indexOfFirst { it.selected }
                if (selectedIntensityIndex < 0) {
                    selectedIntensityIndex = 0
                }
                // Options are matched to durationOptions by position; e.g. selecting index 2 marks
                // durationOptions[2] selected and makes it the filter, while all others are
                // unselected. A null durationOptions skips this loop but still reloads.
                presenter.durationOptions?.forEachIndexed { index, duration ->
                    if (selectedIntensityIndex == index) {
                        // the first option stands for no duration filter
                        if (selectedIntensityIndex == 0) {
                            duration.selected = false
                            presenter.filter.duration = null
                        } else {
                            duration.selected = true
                            presenter.filter.duration = duration
                        }
                    } else {
                        duration.selected = false
                    }
                }
                presenter.reloadData()
                presenter.trackFilterEvent("duration", AnalyticsEvent.ACTION_FILTER_APPLY)
            }

            1 -> { // level
                presenter.resetIfAllSelected(options)
                val selectedOptions = options.filter { it.selected }

                // Only the selected items go into the filter, while intensityOptions keeps the
                // full list with each item's selected flag.
                presenter.filter.intensities = selectedOptions
                presenter.intensityOptions = options
                presenter.reloadData()
                presenter.trackFilterEvent("level", AnalyticsEvent.ACTION_FILTER_APPLY)
            }

            else -> { // category
                presenter.applyCategoryFilter(options)
            }
        }
    }
}
