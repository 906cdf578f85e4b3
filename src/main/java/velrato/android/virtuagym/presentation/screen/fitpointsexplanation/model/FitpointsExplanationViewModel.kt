/*
 * Exposes the explanation state through the base view model, backed by the flow that the activity
 * passes in.
 */
package velrato.android.virtuagym.presentation.screen.fitpointsexplanation.model

import velrato.android.common.presentation.base.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow

class FitpointsExplanationViewModel(projectionFlow: MutableStateFlow<FitpointsExplanationState>) : BaseViewModel<FitpointsExplanationState>(
        projectionFlow
)
