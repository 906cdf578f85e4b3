/*
 * Reacts to the client detail pager settling on a page. It sets the action bar title for that page
 * and records the index on the activity's presenter. It shows the navigation fab only on the first
 * tab while a coaching client is selected, then tracks the screen and logs a tab-click analytics
 * event.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.detail.view

import androidx.viewpager.widget.ViewPager
import velrato.android.common.data.analytics.AnalyticsEvent

class BriroToActivityInitViewPagerClosure2(
    private val activity: BriroToActivity,
) : ViewPager.OnPageChangeListener {
    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int,
    ) { /* No-op */
    }

    override fun onPageSelected(index: Int) {
        activity.supportActionBar?.let { actionBar ->
            actionBar.setTitle(BriroToActivity.tabTitles[index])
        }
        with(activity.presenter) {
            // The index is stored first, so the fab check and the event choice below read the new
            // value.
            tabIndex = index
            // The navigation fab is only shown on the planning tab
            if (tabIndex == 0 && userDetails.isCoachingClientSelected()) {
                view.showFab()
            } else {
                view.hideFab()
            }
            trackScreen()
            // Indexes 0 to 3 each map to their own event; any other index, such as 4, falls
            // through to the account event.
            val event = when (tabIndex) {
                0 -> AnalyticsEvent.ACTION_CLIENT_DETAIL_PLAN_TAB_CLICKED
                1 -> AnalyticsEvent.ACTION_CLIENT_DETAIL_PERFORMANCE_TAB_CLICKED
                2 -> AnalyticsEvent.ACTION_CLIENT_DETAIL_NOTES_TAB_CLICKED
                3 -> AnalyticsEvent.ACTION_CLIENT_DETAIL_COACHING_TAB_CLICKED
                else -> AnalyticsEvent.ACTION_CLIENT_DETAIL_ACCOUNT_TAB_CLICKED
            }
            analyticsInteractor.trackAction(event)
        }
    }

    override fun onPageScrollStateChanged(state: Int) { /* No-op */
    }
}
