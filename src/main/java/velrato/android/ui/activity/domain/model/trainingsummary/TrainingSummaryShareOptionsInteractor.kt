/*
 * Declares an injectable holder for a resource retriever, an activity duration calculator, a
 * duration formatter and user details. The empty @Inject constructor leaves them unset until field
 * injection fills them, and reading any lateinit field before then throws
 * UninitializedPropertyAccessException.
 */
package velrato.android.ui.activity.domain.model.trainingsummary

import velrato.android.activity_core.domain.model.activity.ActivityDurationCalculator
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.conversion.DurationFormatter
import velrato.android.common.presentation.resource.ResourceRetriever
import javax.inject.Inject

class TrainingSummaryShareOptionsInteractor @Inject constructor() {

    @Inject
    lateinit var resourceRetriever: ResourceRetriever

    @Inject
    lateinit var activityDurationCalculator: ActivityDurationCalculator

    @Inject
    lateinit var durationFormatter: DurationFormatter

    @Inject
    lateinit var userDetails: UserDetails
}
