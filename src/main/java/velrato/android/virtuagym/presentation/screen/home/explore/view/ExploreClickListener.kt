package velrato.android.virtuagym.presentation.screen.home.explore.view

import android.content.Intent
import android.view.View
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.presentation.navigation.ActivityTransition
import velrato.android.features.ai_workout_generator.screen.chat.AiWorkoutChatActivity
import velrato.android.virtuagym.presentation.screen.search.view.ExploreSearchActivity

/**
 * Click handler for the explore screen; type selects the destination and is one of the constants
 * below.
 */
class ExploreClickListener(private val fragment: HomeExploreFragment, private val type: Int) : (View) -> Unit {

    companion object {
        const val CLICK_AI_COACH = 0
        const val CLICK_EXPLORATORY_SEARCH = 1
    }

    override fun invoke(view: View) {
        val navigator = fragment.presenter.navigator
        // Any type other than CLICK_AI_COACH opens the explore search screen.
        when (type) {
            CLICK_AI_COACH -> {
                // The chat screen learns it was opened from explore; its result comes back under
                // request code 22.
                val intent = Intent(navigator.activity, AiWorkoutChatActivity::class.java).apply {
                    putExtra("screen_source", AnalyticsScreen.HOME_EXPLORE.screenName)
                }
                navigator.startActivityForResultWithTransition(intent, 22, ActivityTransition.PUSH_IN_FROM_RIGHT)
            }
            else -> navigator.startActivityWithTransition(
                Intent(navigator.activity, ExploreSearchActivity::class.java),
                ActivityTransition.PUSH_IN_FROM_RIGHT
            )
        }
    }
}
