/*
 * Sets or clears an activity's link to the next one in order, calls touch() on it and writes it
 * through the interactor's data mapper, returning the mapper's result; kind 0 clears the link and
 * any other kind sets it.
 */
package activity.link

import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.ui.activity.presentation.widget.activity.listitem.ActivityListItemLinkInteractor

class ActivityLinkedToggle(
    private val interactor: ActivityListItemLinkInteractor,
    private val kind: Int
) : (Activity) -> Any? {

    override fun invoke(activity: Activity): Any? {
        return when (kind) {
            0 -> {
                activity.linkedToNextInOrder = false
                // touch() runs before update, so the written activity already carries whatever
                // touch() changes.
                activity.touch()
                interactor.activityDataMapper.update(activity)
            }
            else -> {
                activity.linkedToNextInOrder = true
                activity.touch()
                interactor.activityDataMapper.update(activity)
            }
        }
    }
}
