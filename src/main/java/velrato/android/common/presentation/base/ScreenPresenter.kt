package velrato.android.common.presentation.base

import androidx.compose.runtime.internal.StabilityInferred

/**
 * Base class for screen presenters.
 */
@StabilityInferred(parameters = 1)
abstract class ScreenPresenter : Presenter()
