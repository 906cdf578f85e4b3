/*
 * Receives the list that a home-screen item stream emits, keeps only its ListItem entries, passes
 * them to the presenter's view and sets the grid span count, which depends on the screen type the
 * action was created with.
 */
package velrato.android.virtuagym.presentation.screen.home.custom.presenter

import velrato.android.common.presentation.adapter.ListItem

class CustomHomeScreenItemsAction(private val presenter: CustomHomeScreenPresenter,
                                  private val type: Int) : Function1<List<*>, Unit> {

    override fun invoke(it: List<*>) {
        presenter.view.run {
            when (type) {
                CUSTOM_HOME_SCREEN -> {
                    setItems(it.filterIsInstance<ListItem>())
                    setSpanCount(presenter.clubChsInteractor.numberOfItemsPerRow)
                }
                else -> {
                    setItems(it.filterIsInstance<ListItem>())
                    // Every type other than 0 lands here: span 2 when freemium coaching is on,
                    // otherwise 3.
                    setSpanCount(if (presenter.clubFeatures.isFreemiumCoaching()) CUSTOM_HOME_SCREEN_ROWS else DEFAULT_HOME_SCREEN_ROWS)
                }
            }
        }
    }

    companion object {
        private const val DEFAULT_HOME_SCREEN_ROWS = 3
        private const val CUSTOM_HOME_SCREEN_ROWS = 2

        private const val CUSTOM_HOME_SCREEN = 0
        private const val DEFAULT_HOME_SCREEN = 1
    }
}
