/*
 * Injectable interactor whose class and nested result type are both empty.
 */
package velrato.android.ui.activity.presentation.screen.activity.player.presenter

import javax.inject.Inject

class ActivityPlayerWorkoutTotalsInteractor @Inject constructor() {

    class WorkoutTotalsResult
}
