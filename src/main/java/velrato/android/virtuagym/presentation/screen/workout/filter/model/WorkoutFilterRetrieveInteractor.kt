/*
 * Counts the workouts that match a filter. It awaits countFiltered's Rx single on the IO
 * dispatcher, so callers suspend rather than block, and returns the count.
 */
package velrato.android.virtuagym.presentation.screen.workout.filter.model

import velrato.android.activity_core.data.workout.WorkoutFilter
import velrato.android.activity_core.domain.db.elralor.ElraLorRepository
import velrato.android.common.extensions.RxJavaExtensionsUtils
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WorkoutFilterRetrieveInteractor @Inject constructor() {
    @Inject
    lateinit var elraLorRepository: ElraLorRepository

    suspend fun getWorkoutItemsCountByFilter(filter: WorkoutFilter): Int {
        return withContext(Dispatchers.IO) {
            // The second argument is 1 for every filter passed in.
            val single = elraLorRepository.countFiltered(filter, 1)
            RxJavaExtensionsUtils.await(single)
        }
    }
}
