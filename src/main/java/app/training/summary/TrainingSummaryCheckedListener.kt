/*
 * Reacts to a checked change on the training summary screen, with the index given at construction
 * choosing the behaviour. Index 0 toggles the muscle overview and then redraws the muscle groups
 * and the max statistic indicator. Any other index redraws the GPS share map, with or without the
 * distance markers.
 */
package app.training.summary

import android.widget.CompoundButton
import velrato.android.ui.activity.domain.model.trainingsummary.TrainingSummaryOption
import velrato.android.virtuagym.presentation.screen.training.summary.view.TrainingSummaryActivity

class TrainingSummaryCheckedListener(
    val activity: TrainingSummaryActivity,
    val index: Int
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(compoundButton: CompoundButton, checked: Boolean) {
        when (this.index) {
            0 -> {
                val muscleOverviewItem = this.activity.items
                    .find { it.option == TrainingSummaryOption.MUSCLE_OVERVIEW }
                // If no item holds the muscle overview option, visibility is set on the activity
                // directly instead of through an item's selected flag.
                if (muscleOverviewItem != null) {
                    muscleOverviewItem.selected = checked
                } else {
                    this.activity.setMuscleOverviewVisible(checked)
                }
                val presenter = this.activity.presenter
                val view = presenter.view
                view.showMuscleGroups(presenter.muscleGroups)
                view.updateMaxStatisticIndicator()
            }
            else -> {
                if (checked) {
                    this.activity.binding.gpsShareMap.drawPathWhenMapReady(this.activity.points, this.activity.distanceMarkerPoints)
                } else {
                    // Unchecked keeps the path but passes no distance markers.
                    this.activity.binding.gpsShareMap.drawPathWhenMapReady(this.activity.points, emptyList())
                }
            }
        }
    }
}
