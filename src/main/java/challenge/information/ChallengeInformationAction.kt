/*
 * Runs one of the challenge information screen's navigation actions, chosen by the action code
 * fixed at construction. It implements () -> Unit so it can be handed over wherever a plain
 * callback is expected. Subscribing opens the connection overview. Selecting an exercise opens an
 * activity browser set up from the challenge's type and unit type. Any other code opens a habit
 * screen named after the challenge type, and all navigation goes through fragment.navigator.
 */
package challenge.information

import velrato.android.common.presentation.navigation.flowconfig.ActivityFlowConfig
import velrato.android.ui.activity.presentation.screen.activity.browser.view.ActivityBrowserActivity
import velrato.android.virtuagym.domain.model.challenge.Challenge
import velrato.android.virtuagym.presentation.screen.challenge.detail.tabs.information.ChallengeInformationFragment

/** Actions of the [ChallengeInformationFragment], chosen by [action]. */
class ChallengeInformationAction(val fragment: ChallengeInformationFragment, val action: Int) : () -> Unit {

    override fun invoke() {
        when (action) {
            subscribeC -> fragment.navigator.openConnectionOverview()
            selectExerciseC -> {
                val challenge = fragment.challenge
                val techHelper = Challenge.Type.WEIGHTLIFTING.technicalName
                when {
                    // The three openActivityBrowser calls differ only in the fifth argument. It is
                    // true for a CARDIO_ALL challenge with DISTANCE unit type and false for
                    // WEIGHTLIFTING and for CARDIO_ALL with any other unit type.
                    challenge.type == techHelper -> fragment.navigator.openActivityBrowser(null, true, true, true, false, false, true, ActivityFlowConfig.Builder().build())
                    challenge.type == Challenge.Type.CARDIO_ALL.technicalName -> when {
                        challenge.unitType == Challenge.UnitType.DISTANCE.technicalName -> fragment.navigator.openActivityBrowser(null, true, true, true, true, false, true, ActivityFlowConfig.Builder().build())
                        else -> fragment.navigator.openActivityBrowser(null, true, true, true, false, false, true, ActivityFlowConfig.Builder().build())
                    }
                    else -> {
                        // Other challenge types build the browser intent directly, so the choice
                        // can be limited to challenge.activityIds instead of all activities.
                        val builder = ActivityBrowserActivity.createIntentBuilder(fragment.navigator.activity, ActivityFlowConfig.Builder().build())
                        builder.enableMultiSelect = true
                        builder.enablePreview = true
                        builder.enableFilters = true
                        builder.enableSearchBar = true
                        builder.activityDefinitionIds = challenge.activityIds
                        // Request code 31, as openActivityBrowser uses, brings the picked activities back.
                        fragment.navigator.startActivityForResultWithTransition(builder.buildIntent(), 31, null)
                    }
                }
            }
            else -> {
                // A bmi challenge, like one without a type, opens "weight"
                val habitType = fragment.challenge.type.takeIf { it != "bmi" } ?: "weight"
                fragment.navigator.navigateToHabit(habitType, null)
            }
        }
    }

    companion object {
        const val subscribeC = 0

        /** Bound to the exercise select button click. */
        const val selectExerciseC = 1

        /**
         * No branch matches selectHabitC by name. Any code other than 0 and 1, including 2,
         * reaches the habit branch.
         */
        const val selectHabitC = 2
    }
}
