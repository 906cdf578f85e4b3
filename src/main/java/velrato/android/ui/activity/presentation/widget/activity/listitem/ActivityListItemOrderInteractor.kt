package velrato.android.ui.activity.presentation.widget.activity.listitem

import velrato.android.activity_core.domain.db.activity.ActivityDataMapper
import velrato.android.activity_core.domain.db.activity.ActivityRepository
import velrato.android.common.extensions.combineSingles
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.ui.activity.presentation.widget.activity.listitem.linked.LinkableActivityListItem
import velrato.android.ui.activity.presentation.widget.activity.listitem.linked.LinkedActivitiesListItem
import rx.Single
import javax.inject.Inject

/**
 * Interactor class for handling re-ordering of linked activities. It will open each activity and set the order,
 * one by one; If there are 5 linked activities, there are 5 activities opened and saved to apply the new order.
 */
class ActivityListItemOrderInteractor @Inject constructor() {

    @Inject
    lateinit var activityRepository: ActivityRepository

    @Inject
    lateinit var activityDataMapper: ActivityDataMapper

    /**
     * Saves all the linked activities with the order based on the position in the linked list.
     * Will only save the linked activities back to the database when all of the side effect has been handled. E.g.: Setting the link order db column.
     */
    fun getOrderNumbers(items: List<ListItem>): Single<*> {
        // Linked cards are flattened, so their members are numbered in a sequence shared with the
        // standalone items.
        val activityItems = mutableListOf<LinkableActivityListItem>()
        for (item in items) {
            when (item) {
                is LinkableActivityListItem -> {
                    activityItems.add(item)
                }
                is LinkedActivitiesListItem<*> -> {
                    activityItems.addAll(item.items)
                }
            }
        }

        val updatedActivitiesToDB = mutableListOf<Single<*>>()
        for ((index, item) in activityItems.withIndex()) {
            // Find the activity that you want to save the correct order on.
            val activitySingle = activityRepository.findActivityByLocalId(item.getLinkId())
            // Order numbers start at 1. For example, [A, card(B, C)] gives A=1, B=2, C=3.
            updatedActivitiesToDB.add(activitySingle.flatMap { activity -> activityDataMapper.updateLinkOrder(activity, index + 1) })
        }
        // The result completes only after every update has been saved. An empty list gives a
        // combined Single with no work in it.
        @Suppress("UNCHECKED_CAST")
        val combined = (ArrayList(updatedActivitiesToDB) as ArrayList<Single<Any?>>).combineSingles()
        return combined
    }
}
