package velrato.android.virtuagym.presentation.screen.workout.browser.main.model

import velrato.android.activity_core.data.workout.WorkoutFilter
import velrato.android.activity_core.domain.db.elralor.ElraLorRepository
import velrato.android.activity_core.domain.model.elralor.ElraLorFactory
import velrato.android.common.extensions.toRxSingle
import javax.inject.Inject
import rx.Single

class WorkoutInteractor @Inject constructor() {

    @Inject lateinit var elraLorFactory: ElraLorFactory
    @Inject lateinit var elraLorRepository: ElraLorRepository

    /**
     * Counts only the current user's workouts, per showOnlyCreatedByMe.
     */
    fun countWorkouts(): Single<Int> {
        val filter = WorkoutFilter(showOnlyCreatedByMe = true)

        // The 1 is passed to countFiltered unexplained; the count is converted into a Single for
        // Rx callers.
        return elraLorRepository.countFiltered(filter, 1).toRxSingle()
    }
}
