package velrato.android.virtuagym.presentation.screen.activity.player.view

import activity.player.handlers.ActivityPlayerRunnable
import androidx.viewpager2.widget.ViewPager2

/** [ViewPager2.OnPageChangeCallback] that posts a task to the view pager whenever a page is selected. */
class ActivityPlayerActivityInitViewpagerClosure internal constructor(
    private val activity: ActivityPlayerActivity
) : ViewPager2.OnPageChangeCallback() {

    /**
     * The task is posted rather than run directly, so it runs after the current selection callback
     * and its layout pass.
     */
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        activity.binding.viewPager.post(ActivityPlayerRunnable(activity, 4))
    }
}
