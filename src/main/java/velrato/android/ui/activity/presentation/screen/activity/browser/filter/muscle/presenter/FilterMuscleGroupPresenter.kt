/*
 * Holds a back-reference to the muscle group filter sheet, which the sheet assigns to itself in
 * onViewCreated. It takes no constructor dependencies, and its View interface declares no methods.
 */
package velrato.android.ui.activity.presentation.screen.activity.browser.filter.muscle.presenter

import androidx.compose.runtime.internal.StabilityInferred
import velrato.android.common.presentation.base.Presenter
import velrato.android.ui.activity.presentation.screen.activity.browser.filter.muscle.view.FilterMuscleGroupBottomSheetFragment
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class FilterMuscleGroupPresenter @Inject constructor(
) : Presenter() {
    // region:: Properties
    lateinit var view: FilterMuscleGroupBottomSheetFragment

    interface View
}
