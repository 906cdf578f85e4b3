package velrato.android.ui.activity.presentation.widget.video.activity.model

import androidx.compose.runtime.internal.StabilityInferred

/**
 * Base class for the URI retrieve interactors.
 */
@StabilityInferred(parameters = 1)
open class UriRetrieveInteractor
