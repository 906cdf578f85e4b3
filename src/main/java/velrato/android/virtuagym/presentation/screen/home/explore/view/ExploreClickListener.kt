package velrato.android.virtuagym.presentation.screen.home.explore.view

import android.view.View
import velrato.android.common.data.analytics.AnalyticsScreen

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
        fragment.presenter.navigator.apply {
            // Any type other than CLICK_AI_COACH opens the explore search screen.
            when (type) {
                CLICK_AI_COACH -> startAiCoachDeeplink(AnalyticsScreen.HOME_EXPLORE.screenName)
                else -> startExploreSearchActivity()
            }
        }
    }
}
