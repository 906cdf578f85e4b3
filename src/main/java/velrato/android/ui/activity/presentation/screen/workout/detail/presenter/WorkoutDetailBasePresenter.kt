/*
 * Abstract base presenter for the workout detail screen, with an empty View marker interface.
 */
package velrato.android.ui.activity.presentation.screen.workout.detail.presenter

import velrato.android.common.presentation.base.Presenter

abstract class WorkoutDetailBasePresenter : Presenter() {

    interface View
}
