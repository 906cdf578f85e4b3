/*
 * Goals a coach can pick in the survey. Each pairs a string resource id for its label with a text
 * value, and the fragment binds one toggle button to each constant.
 */
package velrato.android.virtuagym.presentation.screen.coach.register.survey.model

import velrato.android.virtuagym.pro.huxsport.R

enum class CoachSurveyGoalOption(val nameId: Int, val technicalValue: String) {
    EXERCISE_COACHING(R.string.exercise_coaching, "exercise_coaching"),
    NUTRITION_COACHING(R.string.nutrition_coaching_v2, "nutrition_coaching"),
    PROGRESS_TRACKING(R.string.progress_tracking, "progress_tracking"),
    CLIENT_COMMUNICATION(R.string.client_communication, "client_communication"),
    SCHEDULING(R.string.scheduling, "scheduling"),
    PAYMENTS(R.string.payments, "payments");
}
