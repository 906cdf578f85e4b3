/*
 * Injectable holder for an empty Result type and a field-injected ActivityDurationCalculator, with
 * no behavior of its own.
 */
package velrato.android.ui.activity.presentation.widget.activity.statistics

import velrato.android.activity_core.domain.model.activity.ActivityDurationCalculator
import javax.inject.Inject

class ActivityStatisticsInteractor @Inject constructor() {

    class Result {
    }

    @Inject
    lateinit var activityDurationCalculator: ActivityDurationCalculator
}
