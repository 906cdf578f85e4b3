/*
 * A presenter that holds a reference to the muscle groups view and a subscription container, and
 * declares an empty view contract. MuscleGroupsView assigns the view reference in its own
 * initializer and then calls back into it through that reference.
 */
package velrato.android.ui.activity.presentation.widget.activityusedmusclegroups.presenter

import androidx.compose.runtime.internal.StabilityInferred

import velrato.android.common.presentation.base.Presenter
import velrato.android.ui.activity.presentation.widget.activityusedmusclegroups.view.MuscleGroupsView

import javax.inject.Inject

import rx.subscriptions.CompositeSubscription

@StabilityInferred(parameters = 0)
class MuscleGroupsUsedPresenter @Inject constructor() : Presenter() {

    /**
     * Assigned by MuscleGroupsView during its initialization; reading it before then throws an
     * uninitialized property exception.
     */
    lateinit var view: MuscleGroupsView

    private val compositeSubscription = CompositeSubscription()

    interface View {
    }
}
