/*
 * Answers lookups for the training summary screen as a no-argument function, with the index
 * choosing the value. Indices 1 to 5 read extras from the launching intent, while 0 and any
 * unlisted index open the fitpoints explanation and return Unit.
 */
package app.training.summary

import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.virtuagym.presentation.screen.training.summary.view.TrainingSummaryActivity

class TrainingSummaryExtrasProvider(
    val activity: TrainingSummaryActivity,
    val index: Int
) : Function0<Any?> {

    override fun invoke(): Any? = when(index) {
        0 -> {
            this.activity.navigator.openFitpointsExplanation()
            Unit
        }
        // The session GUID must be present, or the !! throws.
        1 -> this.activity.intent.getStringExtra("extra_session_guid")!!
        2 -> this.activity.intent.getStringExtra("extra_image_url") ?: ""
        3 -> this.activity.intent.getBooleanExtra("extra_skip_animation", false)
        4 -> this.activity.intent.getBooleanExtra("extra_hide_muscles", false)
        // A missing extra makes the cast to the non-null type throw.
        5 -> this.activity.intent.getSerializableExtra("extra_source_screen") as AnalyticsScreen
        else -> {
            this.activity.navigator.openFitpointsExplanation()
            Unit
        }
    }
}
