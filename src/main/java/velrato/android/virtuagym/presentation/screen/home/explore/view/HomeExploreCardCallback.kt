/*
 * Picks one explore card in the fragment's binding by index and reloads it through that card's
 * presenter. The presenter is used only if its view is still set. Indexes 0 and 1 call
 * loadData(true), and index 2 calls loadData() with no argument. Indexes 3, 4 and above first set
 * cachedItems to null and then reload.
 */
package velrato.android.virtuagym.presentation.screen.home.explore.view

// Reloads one of the explore cards, picked by index, once its view is attached.
class HomeExploreCardCallback(
    private val fragment: HomeExploreFragment,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        val binding = fragment.binding
        // Any index other than 0 to 4, negatives included, falls through to the else branch and
        // reloads the VOD widget.
        when (index) {
            0 -> {
                val presenter = binding.eventExploreCard.presenter
                // If the presenter has no view, the call does nothing: no load runs, and none is
                // queued for later.
                if (presenter.view != null) {
                    presenter.loadData(true)
                }
            }
            1 -> {
                val cardPresenter = binding.workoutsCard.cardPresenter
                if (cardPresenter.view != null) {
                    cardPresenter.loadData(true)
                }
            }
            2 -> {
                val cardPresenter = binding.activitiesExploreCard.cardPresenter
                if (cardPresenter.view != null) {
                    cardPresenter.loadData()
                }
            }
            3 -> {
                val presenter = binding.challengeExploreCard.presenter
                if (presenter.view != null) {
                    // Unlike indexes 0 to 2, this branch clears cachedItems before loadData, so
                    // the previously held items are dropped first.
                    presenter.cachedItems = null
                    presenter.loadData()
                }
            }
            4 -> {
                val explorePresenter = binding.videoWorkoutExploreWidget.explorePresenter
                if (explorePresenter.view != null) {
                    explorePresenter.cachedItems = null
                    explorePresenter.loadData()
                }
            }
            else -> {
                val explorePresenter = binding.vodExploreWidget.explorePresenter
                if (explorePresenter.view != null) {
                    explorePresenter.cachedItems = null
                    explorePresenter.loadData()
                }
            }
        }
    }
}
