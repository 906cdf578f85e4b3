/*
 * Looks up the main goal stored in the selected client's medical info and pairs it with the
 * matching goal definition. All goals are fetched before the medical info. The result is null when
 * there is no main-goal medical info. The goal half is null when no goal's technicalValue equals
 * that info's value.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.goal

import androidx.compose.runtime.internal.StabilityInferred
import velrato.android.coaching.domain.db.medical.MedicalInfoRepository
import velrato.android.coaching.domain.model.medicalinfo.MedicalInfo
import velrato.android.common.domain.model.goal.Goal
import velrato.android.common.domain.model.goal.GoalRetrieveInteractor
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class CoachClientGoalInteractor @Inject constructor() {
    @Inject lateinit var medicalInfoRepository: MedicalInfoRepository
    @Inject lateinit var goalRetrieveInteractor: GoalRetrieveInteractor

    suspend fun getSelectedMainGoal(): CoachClientGoal? {
        val goals = goalRetrieveInteractor.getGoalsAsync()
        return medicalInfoRepository.findMainGoalForSelectedClient()?.let {
            CoachClientGoal(
                it,
                goals.find { goal -> goal.technicalValue == it.value }
            )
        }
    }

    /**
     * Keeps the raw medical info even when no goal definition matched.
     */
    class CoachClientGoal(
        val medicalInfo: MedicalInfo,
        val goal: Goal?
    )
}
