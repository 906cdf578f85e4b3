/*
 * Holds the survey answers the fragment collects and enables the register button once all three
 * questions are answered. The fragment's button listeners write into these fields and then call
 * updateRegisterButton. view is lateinit, so it must be assigned before the first
 * updateRegisterButton call.
 */
package velrato.android.virtuagym.presentation.screen.coach.register.survey.presenter

import androidx.compose.runtime.internal.StabilityInferred
import velrato.android.common.presentation.base.Presenter
import velrato.android.virtuagym.presentation.screen.coach.register.main.model.RegisterNewCoachBus
import velrato.android.virtuagym.presentation.screen.coach.register.survey.model.CoachSurveyAmountOfClientsOption
import velrato.android.virtuagym.presentation.screen.coach.register.survey.model.CoachSurveyGoalOption
import velrato.android.virtuagym.presentation.screen.coach.register.survey.view.RegisterCoachSurveyFragment
import velrato.android.virtuagym.presentation.widget.outlinedimagebutton.SelectableOutlinedImageButton
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class RegisterCoachSurveyPresenter @Inject constructor() : Presenter() {

    @Inject
    lateinit var registerNewCoachBus: RegisterNewCoachBus

    lateinit var view: RegisterCoachSurveyFragment
    /**
     * Maps each client-count button to its option. It stays empty until the fragment fills it, so
     * a listener firing before then has no other buttons to uncheck.
     */
    var amountOfClientsButtons: Map<SelectableOutlinedImageButton, CoachSurveyAmountOfClientsOption> = mapOf()
    val selectedGoals = mutableSetOf<CoachSurveyGoalOption>()
    var selectedAmountOfClients: CoachSurveyAmountOfClientsOption? = null
    /**
     * Null means the question is still unanswered, which is different from answering no.
     */
    var hasPhysicalLocation: Boolean? = null

    interface View

    /**
     * For example, goals {PAYMENTS} with range 4-10 and location still null leaves the button
     * disabled. Setting location to false then enables it.
     */
    fun updateRegisterButton() {
        if (selectedAmountOfClients != null && selectedGoals.isNotEmpty() && hasPhysicalLocation != null) {
            view.binding.registerButton.isEnabled = true
        } else {
            view.binding.registerButton.isEnabled = false
        }
    }
}
