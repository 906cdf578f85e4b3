package velrato.android.virtuagym.presentation.screen.activity.player.presenter

/**
 * Advances the pager only if the selected activity is still the one this action was created for.
 */
class ActivityAdvanceAction(private val activityId: Long, private val presenter: ActivityPlayerPresenter)
    : () -> Unit {
    override fun invoke() {
        val currentActivityId = presenter.selectedActivityEditableData.activity.activityId
        if (currentActivityId == activityId) {
            presenter.view.activityBinding.viewPager.let { pager ->
                pager.currentItem.inc().let { index ->
                    if (index < presenter.view.playlistItems.size) {
                        pager.setCurrentItem(index, true)
                    }
                }
            }
        }
    }
}
