/*
 * Runs the workouts card's load and sends the result to the attached card, or hides the card on
 * error. attachView must be called before loadWorkouts, or results have no card to reach. Passing
 * null cancels the running load.
 */
package velrato.android.virtuagym.presentation.widget.card.coach.clubworkouts.presenter

import velrato.android.common.extensions.RxJavaExtensionsUtils
import velrato.android.common.presentation.base.Presenter
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.widget.card.coach.clubworkouts.model.WorkoutsCardRetrieveInteractor
import velrato.android.virtuagym.presentation.widget.card.coach.clubworkouts.view.WorkoutsLibraryCard

import javax.inject.Inject

import rx.subscriptions.CompositeSubscription

class WorkoutsLibraryCardPresenter @Inject constructor() : Presenter() {

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var retrieveInteractor: WorkoutsCardRetrieveInteractor

    var view: WorkoutsLibraryCard? = null

    val subscriptions = CompositeSubscription()

    companion object

    interface View

    /**
     * A null view means detach. Pending subscriptions are cleared so no callback reaches the old
     * card.
     */
    fun attachView(view: WorkoutsLibraryCard?) {
        if (view == null) {
            subscriptions.clear()
        }
        this.view = view
    }

    fun loadWorkouts() {
        // Both callbacks read view when they fire, not when they subscribe. A card detached in the
        // meantime gets nothing.
        val subscription = RxJavaExtensionsUtils.applySchedulers(retrieveInteractor.retrieveWorkouts())
            .subscribe(
                { workouts -> view?.setWorkouts(workouts) },
                { view?.visibility = android.view.View.GONE }
            )
        // A new load ends the one before it; detaching the view ends the last one.
        subscriptions.clear()
        subscriptions.add(subscription)
    }
}
