/*
 * Handles taps on the explore tab's cards as a function object passed to setOnClick, with type
 * choosing the action. The navigator is read from the fragment's presenter at tap time, so the
 * presenter must already be injected.
 */
package velrato.android.virtuagym.presentation.screen.home.explore.view

import android.content.Intent
import android.view.View
import velrato.android.common.presentation.navigation.ActivityTransition
import velrato.android.virtuagym.presentation.screen.search.view.ExploreSearchActivity

class ExploreClickListener(private val fragment: HomeExploreFragment, private val type: Int) : (View) -> Unit {

    companion object {
        const val CLICK_AI_COACH = 0
        const val CLICK_EXPLORATORY_SEARCH = 1
    }

    override fun invoke(view: View) {
        val navigator = fragment.presenter.navigator
        // Any type other than CLICK_AI_COACH, including CLICK_EXPLORATORY_SEARCH, opens the search
        // screen sliding in from the right.
        when (type) {
            // The card's own opening: Become PRO for a member without PRO, else the chat from explore.
            CLICK_AI_COACH -> fragment.binding.aiCoachPromotionCard.openAiCoach()
            else -> navigator.startActivityWithTransition(
                Intent(navigator.activity, ExploreSearchActivity::class.java),
                ActivityTransition.PUSH_IN_FROM_RIGHT
            )
        }
    }
}
