package velrato.android.ui.activity.presentation.widget.activity.listitem

import velrato.android.activity_core.domain.db.activity.ActivityDataMapper
import velrato.android.activity_core.domain.db.activity.ActivityRepository
import velrato.android.common.extensions.combineSingles
import velrato.android.common.extensions.singleIoToMain
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.selection.Selectable
import velrato.android.ui.activity.presentation.widget.activity.listitem.linked.LinkableActivityListItem
import velrato.android.ui.activity.presentation.widget.activity.listitem.linked.LinkedActivitiesListItem
import rx.Single
import javax.inject.Inject

/**
 * Interactor class for handling linking and unlinking of [Selectable] activities.
 */
class ActivityListItemLinkInteractor @Inject constructor() {

    @Inject
    lateinit var activityRepository: ActivityRepository

    @Inject
    lateinit var activityDataMapper: ActivityDataMapper

    @Inject
    lateinit var orderInteractor: ActivityListItemOrderInteractor

    /**
     * Linking [items], will call [departmentFactory] with a list of all selected [Selectable] items.
     * [departmentFactory] should return a combined linked card to replace the activities being linked.
     */
    fun linkSelectedItems(items: MutableList<ListItem>, departmentFactory: (List<LinkableActivityListItem>) -> LinkedActivitiesListItem<out LinkableActivityListItem>): Single<List<ListItem>> {
        val itemsToAdd = mutableListOf<ListItem>()
        val linkableItems = mutableListOf<LinkableActivityListItem>()

        // This stays -1 if nothing linkable is selected. In that case the card is appended at the
        // end.
        var indexBeforeLinkedRow = -1
        for (itemWithIndex in items.withIndex()) {
            val item = itemWithIndex.value
            val index = itemWithIndex.index

            if (item is Selectable) {
                if (item.isSelected()) {
                    // The first selected linkable or linked row fixes where the single combined
                    // card is inserted. All linked rows that are picked up are dissolved into that
                    // one card.
                    if ((item is LinkableActivityListItem || item is LinkedActivitiesListItem<*>)) {
                        // If we find a linkable item, make sure to keep track of this index.
                        if (indexBeforeLinkedRow == -1) {
                            indexBeforeLinkedRow = index
                        }
                        if (item is LinkableActivityListItem) {
                            // isLinked tells a linkable item (it goes into the new card) from a
                            // locked diary row, which keeps its own row.
                            if (item.isLinked()) {
                                linkableItems.add(item)
                            } else {
                                itemsToAdd.add(item)
                            }
                        } else if (item is LinkedActivitiesListItem<*>) {
                            // If we even select a linked item, unlink all items and then relink.
                            linkableItems.addAll(item.items)
                        }
                    } else {
                        // Selected items that cannot be linked are kept as they are.
                        itemsToAdd.add(item)
                    }
                } else {
                    itemsToAdd.add(item)
                }
            } else {
                itemsToAdd.add(item)
            }
        }

        // Regardless if we want link to link 1 item to make it unlinked, or link 5 items.
        // Make sure we only have 1 linked card.
        val linkedCard = departmentFactory(linkableItems)
        // Removing the selected rows can shrink the list below the saved index. In that case the
        // card is appended at the end.
        if (indexBeforeLinkedRow >= 0 && indexBeforeLinkedRow < itemsToAdd.size) {
            itemsToAdd.add(indexBeforeLinkedRow, linkedCard)
        } else {
            itemsToAdd.add(linkedCard)
        }

        // Reset the original list and add the relevant items.
        items.clear()
        items.addAll(itemsToAdd)

        val activitySingles = mutableListOf<Single<*>>()

        // When linking an activity, we skip the last one.
        for (i in 0 until linkableItems.size - 1) {
            val item = linkableItems[i]

            with(item) {
                if (!isActive()) {
                    // first find the activity
                    val activitySingle = activityRepository.findActivityByLocalId(getLinkId())

                    // and update it
                    val saved = activitySingle.flatMap { activity -> activityDataMapper.setLinked(activity, true) }

                    // then continue with the item once it is saved
                    activitySingles.add(saved.map { item }.singleIoToMain())
                }
            }
        }

        // wait for all items to be saved and reordered, and only then return items
        @Suppress("UNCHECKED_CAST")
        return (ArrayList(activitySingles) as ArrayList<Single<Any?>>).combineSingles().flatMap { orderInteractor.getOrderNumbers(items) }.map { items }
    }

    /**
     * Will split all linked items and return the unlinked items whose activities were updated.
     */
    fun unlinkItems(items: MutableList<ListItem>): Single<List<LinkableActivityListItem>> {
        val itemsToAdd = mutableListOf<ListItem>()
        val linkableItems = mutableListOf<LinkableActivityListItem>()

        // Each selected linked card is replaced in the same spot by its member items, in their
        // order.
        for (item in items) {
            // Only handle linking if the current selected item is linked
            if (item is Selectable && item.isSelected() && item is LinkedActivitiesListItem<*>) {
                val nonLinkedActivityItems = item.items
                linkableItems.addAll(nonLinkedActivityItems)
                itemsToAdd.addAll(nonLinkedActivityItems)
            } else {
                // Re-add the current items that are processed, so that they are also added back to the new list.
                itemsToAdd.add(item)
            }
        }

        items.clear()
        items.addAll(itemsToAdd)

        val toUpdate = mutableListOf<Single<LinkableActivityListItem>>()
        for (item in linkableItems) {
            // Only active items are written back as unlinked. Inactive ones are still returned in
            // the list but get no database update.
            if (item.isActive()) {
                // first find the activity
                val activitySingle = activityRepository.findActivityByLocalId(item.getLinkId())

                toUpdate.add(activitySingle
                .flatMap { activity -> activityDataMapper.setLinked(activity, false) }
                .map { item }.singleIoToMain())

            }
        }
        @Suppress("UNCHECKED_CAST")
        return (ArrayList(toUpdate) as ArrayList<Single<Any?>>).combineSingles() as Single<List<LinkableActivityListItem>>
    }
}
