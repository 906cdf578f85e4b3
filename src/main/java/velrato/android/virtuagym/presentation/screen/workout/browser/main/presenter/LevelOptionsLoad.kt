/*
 * Builds the level filter options from every Difficulty value, with titles from the resource
 * retriever. It stores them on the presenter and, when at least two exist, shows the level filter
 * chip, wires its click listener and deselects it.
 */
package velrato.android.virtuagym.presentation.screen.workout.browser.main.presenter

import app.workout.overview.WorkoutOverviewFilterClickListener
import velrato.android.common.domain.model.difficulty.Difficulty
import velrato.android.common.extensions.mapNotNullParallel
import velrato.android.common.extensions.setOnClickListener
import velrato.android.common.extensions.setVisible
import velrato.android.common.presentation.widget.filterbottomsheet.BottomSheetFilterOptionItem
import velrato.android.virtuagym.presentation.screen.workout.browser.main.view.WorkoutOverviewActivity

internal suspend fun WorkoutOverviewPresenter.setupLevelFilter() {
    // Options already stored mean setup has run, so later calls leave both the options and the
    // view untouched.
    if (levelOptions == null) {
        val mapped = Difficulty.values().toList().mapNotNullParallel { BottomSheetFilterOptionItem(it.id.toLong(), resourceRetriever.getString(it.titleResId)) }
        levelOptions = mapped
        val size = mapped.size
        // The level filter is only shown when there is something to choose from
        if (size >= 2) {
            // The cast assumes the presenter's view is a WorkoutOverviewActivity; any other view
            // type throws ClassCastException here.
            val activity = view as WorkoutOverviewActivity
            activity.binding.levelFilter.setVisible()
            activity.binding.levelFilter.setOnClickListener(WorkoutOverviewFilterClickListener(activity, 4))
            activity.binding.levelFilter.deselect()
        }
    }
}
