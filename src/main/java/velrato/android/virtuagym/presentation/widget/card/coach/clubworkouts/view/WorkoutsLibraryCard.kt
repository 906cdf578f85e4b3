/*
 * Shows a card with a compact list of up to ten workouts supplied by WorkoutsLibraryCardPresenter.
 * Once the view is created, it wires the show all action to the workout browser and item clicks to
 * workout detail, then attaches itself to the presenter. refreshContent sets the title and starts
 * a fresh load, which replaces any load still running.
 */
package velrato.android.virtuagym.presentation.widget.card.coach.clubworkouts.view

import android.content.Context
import android.util.AttributeSet

import velrato.android.common.data.unit.Timestamp
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.pro.huxsport.R
import velrato.android.virtuagym.presentation.adapter.workoutcompact.CompactWorkoutAdapter
import velrato.android.virtuagym.presentation.adapter.workoutcompact.model.WorkoutPreviewListItem
import velrato.android.virtuagym.presentation.screen.workout.browser.overview.view.WorkoutCollectionView
import velrato.android.virtuagym.presentation.widget.card.coach.clubworkouts.presenter.WorkoutsLibraryCardPresenter

import javax.inject.Inject

class WorkoutsLibraryCard(context: Context, attrs: AttributeSet) : WorkoutCollectionView(context, attrs), WorkoutsLibraryCardPresenter.View {

    @Inject
    lateinit var presenter: WorkoutsLibraryCardPresenter

    override fun injectDependencies() {
        Injector.getViewComponent(this).injectWorkoutsLibraryCard(this)
    }

    override fun refreshContent() {
        setTitle(resources.getString(R.string.workout_library))
        presenter.loadWorkouts()
    }

    override fun onViewCreated() {
        super.onViewCreated()
        setTopActionTitle(resources.getString(R.string.show_all)) {
            presenter.navigator.openWorkoutBrowser()
        }
        workoutListener = object : CompactWorkoutAdapter.Listener {
            override fun onItemClick(item: WorkoutPreviewListItem) {
                // Opens detail for the item's uniqueId, using the click time as the timestamp.
                presenter.navigator.openWorkoutDetail(item.uniqueId, Timestamp.Factory.now(), null)
            }
        }
        // The card attaches last, after its listeners are set. Results from the presenter then
        // reach a card whose click handling is already in place.
        presenter.attachView(this)
    }
}
