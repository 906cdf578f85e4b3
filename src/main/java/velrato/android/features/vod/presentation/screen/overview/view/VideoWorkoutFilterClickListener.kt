/*
 * Handles taps on the video workout overview's filter controls and picks the action by a type
 * code. Codes 0, 1 and 2 open a duration, category or intensity/level bottom sheet on the
 * presenter's view, with a FilterResultHandler for the chosen options, and then log a filter-tap
 * analytics event. Any other code calls onSelmeRoClicked on the presenter. The duration items are
 * cached on the presenter, so only the first duration tap builds them.
 */
package velrato.android.features.vod.presentation.screen.overview.view

import android.view.View
import velrato.android.common.data.Language
import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.presentation.widget.filterbottomsheet.BottomSheetDurationFilterOptionItem
import velrato.android.common.presentation.widget.filterbottomsheet.BottomSheetDurationFilterOptionItem.DurationOption
import velrato.android.common.presentation.widget.filterbottomsheet.BottomSheetDurationFilterOptionItem.DurationOption.MinutesRange
import velrato.android.common.presentation.widget.filterbottomsheet.BottomSheetFilterOptionAdapter
import velrato.android.common.presentation.widget.filterbottomsheet.BottomSheetFilterOptionItem
import velrato.android.features.vod.presentation.screen.overview.model.VideoWorkoutContentType
import velrato.android.features.vod.presentation.screen.overview.presenter.FilterResultHandler
import velrato.android.virtuagym.pro.huxsport.R

class VideoWorkoutFilterClickListener(private val activity: VideoWorkoutOverviewActivity, private val type: Int) :
    Function1<View, Unit> {
    override fun invoke(it: View) {
        val presenter = activity.presenter
        when (type) {
            0 -> {
                // The duration options are built once and then reused
                if (presenter.durationOptions == null) {
                    val interactor = presenter.videoWorkoutVodFilterInteractor
                    // Lowercased with the app's locale so the unit reads the same in every range
                    // title.
                    val minutesUnit = interactor.resourceRetriever.getMinutesUnit().lowercase(Language.getLocale())
                    // Four choices: no limit, under 20, 20 to 40 and over 40 minutes. Each list
                    // index becomes the item id, 0 to 3.
                    presenter.durationOptions = listOf(
                        null,
                        MinutesRange(null, 20),
                        MinutesRange(20, 40),
                        MinutesRange(40, null)
                    ).mapIndexed { index, range ->
                        val title = if (range == null) {
                            interactor.resourceRetriever.getString(R.string.any_duration)
                        } else {
                            val max = range.max
                            val min = range.min
                            // A null bound picks the sign form: MinutesRange(null, 20) gives "<
                            // 20" plus the unit, and MinutesRange(40, null) gives "> 40" plus the
                            // unit.
                            if (min == null) {
                                "< $max $minutesUnit"
                            } else if (max == null) {
                                "> $min $minutesUnit"
                            } else {
                                "$min - $max $minutesUnit"
                            }
                        }
                        // Only index 0, the no-limit choice, is passed true as the last argument.
                        BottomSheetDurationFilterOptionItem(index.toLong(), title, DurationOption(range), index == 0)
                    }
                }
                // Cannot be null here because the block above assigns it whenever it was missing.
                val durationOptions = checkNotNull(presenter.durationOptions)
                // The sheet gets each item's filterOption, not the duration items themselves.
                val optionItems: List<BottomSheetFilterOptionItem> = durationOptions.map { item -> item.filterOption }
                presenter.view.showFilterBottomSheet(
                    R.string.filter_duration,
                    BottomSheetFilterOptionAdapter.SelectionType.SINGLE,
                    optionItems,
                    FilterResultHandler(presenter, 0)
                )
                presenter.trackFilterEvent("duration", AnalyticsEvent.ACTION_FILTER_TAP)
            }
            1 -> {
                // Category results go to handler code 2, while the intensity sheet below uses 1.
                presenter.view.showFilterBottomSheet(
                    R.string.filter_category,
                    BottomSheetFilterOptionAdapter.SelectionType.MULTIPLE,
                    presenter.categoryOptions,
                    FilterResultHandler(presenter, 2)
                )
                presenter.trackFilterEvent("category", AnalyticsEvent.ACTION_FILTER_TAP)
            }
            2 -> {
                // Exhaustive over both content types: VOD videos title the sheet as intensity, and
                // club videos title it as level.
                val titleRes = when (presenter.view.config.contentType) {
                    VideoWorkoutContentType.VOD_VIDEO -> R.string.filter_intensity
                    VideoWorkoutContentType.CLUB_VIDEO -> R.string.filter_level
                }
                presenter.view.showFilterBottomSheet(
                    titleRes,
                    BottomSheetFilterOptionAdapter.SelectionType.MULTIPLE,
                    presenter.intensityOptions,
                    FilterResultHandler(presenter, 1)
                )
                // Logged as "level" whichever title was shown.
                presenter.trackFilterEvent("level", AnalyticsEvent.ACTION_FILTER_TAP)
            }
            else -> presenter.onSelmeRoClicked()
        }
    }
}
