/*
 * Moves the player's pager one page forward, animated, when invoked, but only while the selected
 * activity still has the stored id.
 */
package velrato.android.virtuagym.presentation.screen.activity.player.presenter

class ActivityAdvanceAction(private val activityId: Long, private val presenter: ActivityPlayerPresenter)
    : () -> Unit {
    override fun invoke() {
        val currentActivityId = presenter.selectedActivityEditableData.activityInfo.activityLocalId
        if (currentActivityId == activityId) {
            presenter.view.binding.viewPager.let { pager ->
                pager.currentItem.inc().let { index ->
                    if (index < presenter.view.getPlaylistItems().size) {
                        pager.setCurrentItem(index, true)
                    }
                }
            }
        }
    }
}
