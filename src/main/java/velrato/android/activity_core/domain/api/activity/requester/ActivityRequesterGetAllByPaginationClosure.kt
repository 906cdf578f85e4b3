/*
 * Converts a list of ActivityJsonModel values into Activity objects as a suspending function
 * object, handing the whole conversion to the requester's mapper.
 */
package velrato.android.activity_core.domain.api.activity.requester

import velrato.android.activity_core.domain.api.activity.jsonmodel.ActivityJsonModel
import velrato.android.activity_core.domain.model.activity.Activity

internal class ActivityRequesterGetAllByPaginationClosure(
    private val requester: ActivityRequester
) : suspend (List<ActivityJsonModel>) -> List<Activity> {

    override suspend fun invoke(activities: List<ActivityJsonModel>): List<Activity> =
        requester.mapper.fromJsonModels(activities)
}
