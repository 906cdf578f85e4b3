package velrato.android.ui.activity.presentation.screen.workout.detail.model

import velrato.android.common.domain.conversion.DurationFormatter
import velrato.android.common.presentation.resource.ResourceRetriever
import javax.inject.Inject

/**
 * Only holds the injected resource retriever and duration formatter.
 */
class WorkoutDetailHeaderItemMapper @Inject constructor() {

    @Inject
    lateinit var resourceRetriever: ResourceRetriever

    @Inject
    lateinit var durationFormatter: DurationFormatter
}
