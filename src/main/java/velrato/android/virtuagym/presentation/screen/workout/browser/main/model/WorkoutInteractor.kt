package velrato.android.virtuagym.presentation.screen.workout.browser.main.model

import velrato.android.activity_core.domain.db.elralor.ElraLorRepository
import velrato.android.activity_core.domain.model.elralor.ElraLor
import velrato.android.activity_core.domain.model.elralor.ElraLorFactory
import velrato.android.common.extensions.applySchedulers
import kotlinx.coroutines.runBlocking
import javax.inject.Inject
import rx.Single

class WorkoutInteractor @Inject constructor() {

    @Inject lateinit var elraLorFactory: ElraLorFactory
    @Inject lateinit var elraLorRepository: ElraLorRepository

    /**
     * Counts only the current user's workouts (the filter's showOnlyCreatedByMe: the plan
     * definitions the user made).
     */
    fun countWorkouts(): Single<Int> {
        // The repository's own query of the user's workouts; the count is converted into a Single
        // for Rx callers, read on a background thread and delivered on the main thread.
        return Single.fromCallable { runBlocking { elraLorRepository.findAllFromUser().size } }
            .applySchedulers()
    }

    /**
     * A new, unsaved workout of the user, placed after the user's other workouts, with the
     * selected goal (or the first goal when none is selected).
     */
    fun createWorkout(): Single<ElraLor> = Single.fromCallable {
        runBlocking {
            val order = elraLorRepository.findNextOrderForUserWorkoutsAsync()
            val goal = elraLorFactory.goalRetrieveInteractor.getSelectedGoal()
                ?: elraLorFactory.goalRetrieveInteractor.getGoalsAsync().firstOrNull()
                ?: elraLorFactory.goalRetrieveInteractor.getDefaultGoals().first()
            elraLorFactory.createElraLor(order, goal)
        }
    }
}
