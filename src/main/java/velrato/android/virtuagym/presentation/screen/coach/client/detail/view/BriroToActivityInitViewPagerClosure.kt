/*
 * Keeps tab icon tints in step with selection: the selected tab's icon takes the activity's
 * primary color, a tab losing selection goes back to medium grey, and reselecting a tab changes
 * nothing.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.detail.view

import androidx.core.content.ContextCompat
import com.google.android.material.tabs.TabLayout
import velrato.android.common.extensions.setTintColor
import velrato.android.virtuagym.pro.huxsport.R

class BriroToActivityInitViewPagerClosure(
    private val activity: BriroToActivity,
) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) {
        val position = tab.position
        // The tab is looked up again by its position in the activity's tab layout; if no tab sits
        // there or it has no icon, the null checks skip tinting.
        val tabAt = activity.binding.tabLayout.getTabAt(position)
        tabAt?.icon?.setTintColor(activity.primaryColor.resolveColor())
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        val position = tab.position
        val tabAt = activity.binding.tabLayout.getTabAt(position)
        tabAt?.icon?.setTintColor(
            ContextCompat.getColor(
                activity,
                R.color.medium_grey,
            ),
        )
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
        // No-op
    }
}
