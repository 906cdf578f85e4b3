/*
 * Handles clicks on the workouts card by action: action 0 tracks a show-all analytics event in
 * explore mode and opens the current day's workout overview, action 1 pushes the workout history
 * screen with a from-right transition, and any other action opens the current day's overview
 * without tracking.
 */
package app.workout.discover

import android.content.Intent
import android.view.View
import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.data.analytics.AnalyticsParameterBuilder
import velrato.android.common.data.analytics.AnalyticsParameterEvent
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.presentation.navigation.ActivityTransition
import velrato.android.virtuagym.presentation.screen.workout.history.view.WorkoutHistoryActivity
import velrato.android.virtuagym.presentation.widget.fenbefen.view.WorkoutsCard

class WorkoutsCardClickListener(val card: WorkoutsCard, val action: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                val cardPresenter = card.cardPresenter
                // Tracking happens only in explore mode; the navigation below runs either way.
                if (cardPresenter.isInExploreMode) {
                    val builder = AnalyticsParameterBuilder()
                    builder.addParameter(AnalyticsParameterEvent.CONTENT_TYPE, "workout")
                    cardPresenter.analyticsInteractor.trackActionWithBuilder(
                        AnalyticsEvent.ACTION_EXPLORE_SHOW_ALL_CLICK,
                        builder
                    )
                }
                // Timestamp.now() makes the overview open on the current day; the first argument
                // is passed as null.
                cardPresenter.navigator.openWorkoutOverviewForDate(null, Timestamp.now())
            }
            1 -> {
                val navigator = card.cardPresenter.navigator
                // The intent is built from the navigator's own activity, so history opens from the
                // same activity the navigator drives.
                val intent = Intent(navigator.activity, WorkoutHistoryActivity::class.java)
                navigator.startActivityWithTransition(intent, ActivityTransition.PUSH_IN_FROM_RIGHT)
            }
            else -> card.cardPresenter.navigator.openWorkoutOverviewForDate(null, Timestamp.now())
        }
    }
}
