/*
 * Turns callbacks from the workout overview screen into presenter actions, choosing the action by
 * the kind fixed at construction. Kind 0 opens a workout definition through the navigator, and
 * kind 1 passes goal selections to the presenter. Kinds 2, 3, 4 and any other value store the
 * sheet's options on the presenter, rewrite the shared WorkoutFilter, then reload data and record
 * a filter-apply analytics event. In those branches the filter is changed before reloadData, so
 * the reload reads the new selection.
 */
package velrato.android.virtuagym.presentation.screen.workout.browser.main.presenter

import velrato.android.activity_core.data.workout.WorkoutFilter
import velrato.android.activity_core.domain.db.elralor.WorkoutQueryBuilder
import velrato.android.activity_core.domain.model.elralor.ElraLor
import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.model.difficulty.Difficulty
import velrato.android.common.domain.model.goal.Goal
import velrato.android.common.presentation.widget.filterbottomsheet.BottomSheetDurationFilterOptionItem
import velrato.android.common.presentation.widget.filterbottomsheet.BottomSheetFilterOptionItem
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.workout.browser.main.view.WorkoutOverviewActivity

/**
 * The argument's type depends on kind: an ElraLor for 0, a list of sheet items otherwise; a wrong
 * type throws ClassCastException.
 */
class WorkoutFilterHandler(
    private val presenter: WorkoutOverviewPresenter,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val definition: ElraLor = p1 as ElraLor
                val filter: WorkoutFilter = presenter.filter
                val first: Goal? = filter.goals.firstOrNull { it.enabled }
                // A difficulty is passed only when exactly one is selected, and zero or several
                // selections pass null; the goal is the first enabled one, or null.
                val difficulty: Difficulty? = if (filter.difficulties.size == 1) filter.difficulties.first() else null
                val navigator: Navigator = presenter.navigator
                // Throws if the definition has no local id.
                val definitionId: Long = definition.localId!!
                val fromMillis: Timestamp = Timestamp.Factory.fromMillis(
                    (presenter.view as WorkoutOverviewActivity).timestampMillis
                )
                navigator.openJalsaRel(definitionId, fromMillis, difficulty, first, true)
            }
            1 -> {
                val list: List<BottomSheetFilterOptionItem> = p1 as List<BottomSheetFilterOptionItem>
                presenter.applyGoalSelection(list)
            }
            2 -> {
                val options: List<BottomSheetFilterOptionItem> = p1 as List<BottomSheetFilterOptionItem>
                presenter.previouslyPlannedOptions = options
                val filter: WorkoutFilter = presenter.filter
                val firstSelected: BottomSheetFilterOptionItem? = options.firstOrNull { it.selected }
                // Only the first selected item counts: the flag is true just when its id equals
                // PREVIOUSLY_PLANNED, and with nothing selected it is false.
                filter.showPreviouslyPlanned = firstSelected != null && firstSelected.uniqueId == PreviouslyPlannedFilterType.PREVIOUSLY_PLANNED.id
                presenter.reloadData()
                presenter.trackFilterChange("used", AnalyticsEvent.ACTION_FILTER_APPLY)
            }
            3 -> {
                val options: List<BottomSheetFilterOptionItem> = p1 as List<BottomSheetFilterOptionItem>
                presenter.creatorOptions = options
                val filter: WorkoutFilter = presenter.filter
                val firstSelected: BottomSheetFilterOptionItem? = options.firstOrNull { it.selected }
                // Same rule as kind 2: only a first selected item with the CREATED_BY_ME id turns
                // showOnlyCreatedByMe on.
                filter.showOnlyCreatedByMe = firstSelected != null && firstSelected.uniqueId == CreatorFilterType.CREATED_BY_ME.id
                presenter.reloadData()
                presenter.trackFilterChange("creator", AnalyticsEvent.ACTION_FILTER_APPLY)
            }
            4 -> {
                val options: List<BottomSheetFilterOptionItem> = p1 as List<BottomSheetFilterOptionItem>
                // When every level is selected, the selection is cleared
                if (options.all { it.selected }) {
                    // Items are changed in place, so the list stored in levelOptions below also
                    // shows them cleared; for example, 3 of 3 selected leaves filter.difficulties
                    // empty.
                    for (item: Any? in options) {
                        val element: BottomSheetFilterOptionItem = item as BottomSheetFilterOptionItem
                        element.selected = false
                    }
                }
                presenter.levelOptions = options
                val filter: WorkoutFilter = presenter.filter
                val selectedOptions: List<BottomSheetFilterOptionItem> = options.filter { it.selected }
                val difficulties: ArrayList<Difficulty> = ArrayList(selectedOptions.size)
                for (selectedItem: Any? in selectedOptions) {
                    val selectedOption: BottomSheetFilterOptionItem =
                        selectedItem as BottomSheetFilterOptionItem
                    // Each selected item's uniqueId is mapped back to a Difficulty by id, in sheet
                    // order.
                    difficulties.add(Difficulty.findById(selectedOption.uniqueId.toInt()))
                }
                filter.difficulties = difficulties
                presenter.reloadData()
                presenter.trackFilterChange("level", AnalyticsEvent.ACTION_FILTER_APPLY)
            }
            else -> {
                val options: List<BottomSheetFilterOptionItem> = p1 as List<BottomSheetFilterOptionItem>
                // Cleared first, so with no selected duration the filter ends up with no duration.
                presenter.filter.duration = null
                // Throws if durationOptions has not been set yet.
                for (bottomSheetDurationFilterOptionItem: Any? in presenter.durationOptions!!) {
                    val durationOption: BottomSheetDurationFilterOptionItem =
                        bottomSheetDurationFilterOptionItem as BottomSheetDurationFilterOptionItem
                    val sheetOption: BottomSheetFilterOptionItem? =
                        options.firstOrNull {
                            // Sheet items are matched by uniqueId against itemId; a duration
                            // option with no matching sheet item becomes unselected.
                            it.uniqueId == durationOption.itemId
                        }
                    val selected: Boolean = sheetOption?.selected ?: false
                    durationOption.filterOption.selected = selected
                    if (selected) {
                        val option: Any? = durationOption.option
                        if (option != null) {
                            // Each selected option overwrites the previous one, so with two
                            // selected the later one in durationOptions wins; a selected entry
                            // whose option is null leaves duration unchanged.
                            presenter.filter.duration =
                                option as WorkoutQueryBuilder.WorkoutDurationOption
                        }
                    }
                }
                presenter.reloadData()
                presenter.trackFilterChange("duration", AnalyticsEvent.ACTION_FILTER_APPLY)
            }
        }
    }
}
