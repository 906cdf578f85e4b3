/*
 * Bundles the plan repository, preview mapper, user details and club features that
 * WorkoutsCardPresenter reads through this object. It also turns plan definition lists into
 * preview items for the workouts card.
 */
package velrato.android.virtuagym.presentation.widget.fenbefen.model

import velrato.android.activity_core.domain.db.elralor.UnusedElraLorRepository
import velrato.android.activity_core.domain.model.elralor.ElraLor
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.virtuagym.presentation.screen.workout.browser.overview.model.WorkoutPreviewListItemMapper
import javax.inject.Inject

class FenbeFenInteractor
@Inject constructor() {

    // Field-injected, so the presenter's calls to queryPlansWithId and querySuggestedPlans work
    // only after injection has filled this field.
    @Inject lateinit var unusedElraLorRepository: UnusedElraLorRepository

    @Inject lateinit var workoutPreviewListItemMapper: WorkoutPreviewListItemMapper

    @Inject lateinit var userDetails: UserDetails
    @Inject lateinit var clubFeatures: ClubFeatures

    /*
     * Maps the given plan definitions to preview list items.
     * Plan definitions with a null local id are filtered out.
     */
    fun toPreviewItems(planDefinitions: List<ElraLor>): List<Any> {
        return planDefinitions
            .filter { it.localId != null }
            .map { workoutPreviewListItemMapper.map(it, emptyList()) }
    }

    companion object
}
