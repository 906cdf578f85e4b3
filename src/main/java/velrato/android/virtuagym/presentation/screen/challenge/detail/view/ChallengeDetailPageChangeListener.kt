/*
 * Keeps the activity in step with the pager: the app bar is enabled only while the pager is idle,
 * and each selected page is saved as initialTabIndex and shown on tabSlider.
 */
package velrato.android.virtuagym.presentation.screen.challenge.detail.view

import androidx.viewpager.widget.ViewPager

class ChallengeDetailPageChangeListener(
    private val activity: ChallengeDetailActivity
) : ViewPager.SimpleOnPageChangeListener() {

    override fun onPageScrollStateChanged(state: Int) {
        // Only enable the app bar while the pager is idle
        activity.binding.appbar.isEnabled = state == ViewPager.SCROLL_STATE_IDLE
    }

    override fun onPageSelected(position: Int) {
        activity.initialTabIndex = position
        activity.binding.tabSlider.selectOption(position)
    }
}
