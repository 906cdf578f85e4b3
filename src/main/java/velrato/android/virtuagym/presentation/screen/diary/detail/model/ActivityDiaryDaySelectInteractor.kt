/*
 * Turns the diary day's current selection into bulk actions: marking done or not done, deleting,
 * moving to another day, and mapping selected items through a caller-supplied function. Every bulk
 * method reads from the injected selector, but only mapSelected and markSelectionDeleted clear the
 * selection after reading it. Linked-activity rows are expanded into their inner activity items,
 * either through flattenDiaryDayItems or by walking their items. Storage goes through the
 * repositories and data mapper, partly as Rx Singles and partly as coroutines on the IO
 * dispatcher.
 */
package velrato.android.virtuagym.presentation.screen.diary.detail.model

import androidx.compose.runtime.internal.StabilityInferred
import velrato.android.activity_core.domain.db.activity.ActivityDataMapper
import velrato.android.activity_core.domain.db.activity.ActivityRepository
import velrato.android.activity_core.domain.db.activitydefinition.ActivityDefinitionRepository
import velrato.android.activity_core.domain.model.activityinfo.ActivityInfoInteractor
import velrato.android.activity_core.domain.model.activityinfo.ActivityInfoRepository
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.extensions.applySchedulers
import velrato.android.common.extensions.combineSingles
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.ui.activity.domain.model.activity.CopyActivitiesInteractor
import velrato.android.ui.activity.domain.model.activity.MoveActivitiesInteractor
import velrato.android.ui.activity.extensions.flattenDiaryDayItems
import velrato.android.ui.activity.presentation.screen.activity.diary.day.model.ActivityDiaryDayItem
import velrato.android.ui.activity.presentation.widget.activity.listitem.linked.LinkedActivitiesDiaryDayListItem
import javax.inject.Inject
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import rx.Single
import rx.schedulers.Schedulers

@StabilityInferred(parameters = 0)
class ActivityDiaryDaySelectInteractor @Inject constructor() {

    @Inject
    lateinit var activityInfoInteractor: ActivityInfoInteractor

    @Inject
    lateinit var activityInfoRepository: ActivityInfoRepository

    @Inject
    lateinit var activityRepository: ActivityRepository

    @Inject
    lateinit var activityDefinitionRepository: ActivityDefinitionRepository

    @Inject
    lateinit var activityDataMapper: ActivityDataMapper

    /**
     * Shared selection state that every selection-based method here reads.
     */
    @Inject
    lateinit var selector: ActivityDiaryDaySelector

    @Inject
    lateinit var copyActivitiesInteractor: CopyActivitiesInteractor

    @Inject
    lateinit var moveActivitiesInteractor: MoveActivitiesInteractor

    /**
     * The item's diaryItemId is used as the activity's local id; if no activity is found, the item
     * is skipped without error.
     */
    private suspend fun markDeleted(activityDiaryDayItem: ActivityDiaryDayItem) {
        val activity = activityRepository.findByLocalIdAsync(activityDiaryDayItem.diaryItemId)
        if (activity != null) {
            activityDataMapper.markAsDeletedAsync(activity)
        }
    }

    /**
     * Applies selectorFunction to each selected activity item that passes predicate, then joins
     * the resulting Singles into one Single of the results.
     */
    fun mapSelected(
        predicate: (ActivityDiaryDayItem) -> Boolean,
        selectorFunction: (ActivityDiaryDayItem) -> Single<ActivityDiaryDayItem>
    ): Single<List<ActivityDiaryDayItem>> {
        // Flattening lets linked rows contribute their inner items, and any selected row that is
        // not an activity item is dropped here.
        val allSelectedItems = selector.getSelectedItems().flattenDiaryDayItems().filterIsInstance<ActivityDiaryDayItem>()
        // The selection is cleared at call time, before any returned Single is subscribed, so it
        // stays cleared even if that Single never runs or fails.
        selector.clearSelection()
        val observables = allSelectedItems
            .filter(predicate)
            .map(selectorFunction)
        // Each Single is widened to Any? so the list can be combined, and the combined list is
        // then filtered back, dropping any result that is not an ActivityDiaryDayItem.
        return ArrayList(observables.map { single -> single.map<Any?> { it } })
            .combineSingles()
            .map { items -> items.filterIsInstance<ActivityDiaryDayItem>() }
    }

    /**
     * mapSelected in the form the bottom menu calls it, with the untyped predicate and select
     * function it holds (the predicate answers a Boolean, the function a Single of the item).
     */
    @Suppress("UNCHECKED_CAST")
    fun updateSelectedItems(predicate: (Any?) -> Any, selectorFunction: (Any) -> Any): Single<List<ActivityDiaryDayItem>> =
        mapSelected(
            { item -> predicate(item) as Boolean },
            { item -> selectorFunction(item) as Single<ActivityDiaryDayItem> }
        )

    /**
     * Reads the ids without clearing the selection, and includes the inner items of linked rows.
     */
    fun getSelectedIds(): List<Long> {
        return selector.getSelectedItems().flattenDiaryDayItems().filterIsInstance<ActivityDiaryDayItem>().map { it.diaryItemId }
    }

    fun markAsDone(item: ActivityDiaryDayItem): Single<ActivityDiaryDayItem> {
        // The in-memory flag changes when this method is called, not when the returned Single is
        // subscribed.
        item.activity?.isDone = true
        // runBlocking bridges the suspend calls onto io scheduler threads; the Single emits the
        // same item it was given.
        return Single
            .fromCallable { runBlocking { activityInfoRepository.findByActivityLocalIdAsync(item.diaryItemId) } }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .map { runBlocking { activityInfoInteractor.markDoneAsync(it) } }
            .map { item }
    }

    /**
     * Coroutine counterpart of markAsDone, returning the Int that markDoneAsync yields.
     */
    suspend fun markAsDoneAsync(item: ActivityDiaryDayItem): Int = withContext(Dispatchers.IO) {
        item.activity?.isDone = true
        val activityInfo = activityInfoRepository.findByActivityLocalIdAsync(item.diaryItemId)
        activityInfoInteractor.markDoneAsync(activityInfo)
    }

    /**
     * Clears isDone on both the in-memory item and the stored activity, touching the stored one
     * before it is updated.
     */
    fun markAsNotDone(activityDiaryDayItem: ActivityDiaryDayItem): Single<ActivityDiaryDayItem> {
        activityDiaryDayItem.activity?.isDone = false
        return activityRepository
            .findActivityByLocalId(activityDiaryDayItem.diaryItemId)
            .flatMap { activity -> activity.isDone = false; activity.touch(); activityDataMapper.update(activity) }
            .map { activityDiaryDayItem }
            .applySchedulers()
    }

    /**
     * Each deletion starts as its own async child, so they run concurrently; awaitAll makes the
     * method return only after all have finished and rethrows the first failure.
     */
    suspend fun markSelectionDeleted(): List<ListItem> = withContext(Dispatchers.IO) {
        val selectedItems = selector.getSelectedItems()
        selector.clearSelection()
        // Holds the top-level rows, so a linked row appears once even though each of its inner
        // activities is deleted.
        val deletedItems = ArrayList<ListItem>()
        val deletions = ArrayList<Deferred<Unit>>()
        for (item in selectedItems) {
            if (item is ActivityDiaryDayItem) {
                deletedItems.add(item)
                deletions.add(async { markDeleted(item) })
            }
            if (item is LinkedActivitiesDiaryDayListItem) {
                deletedItems.add(item)
                for (linkedItem in item.items) {
                    deletions.add(async { markDeleted(linkedItem) })
                }
            }
        }
        deletions.awaitAll()
        deletedItems
    }

    /**
     * Unlike markSelectionDeleted, this leaves the selection in place.
     */
    suspend fun moveSelectionToDay(newDay: Timestamp, planId: Long, planDayId: Long): List<ListItem> {
        val selectedItems = selector.getSelectedItems()
        val selectedDiaryItemIds = ArrayList<Long>()
        val movedItems = ArrayList<ListItem>()
        for (item in selectedItems) {
            if (item is ActivityDiaryDayItem) {
                movedItems.add(item)
                selectedDiaryItemIds.add(item.diaryItemId)
            }
            if (item is LinkedActivitiesDiaryDayListItem) {
                movedItems.add(item)
                for (linkedItem in item.items) {
                    selectedDiaryItemIds.add(linkedItem.diaryItemId)
                }
            }
        }

        // Without both plan ids the activities are moved by date only
        if (planId <= 0 || planDayId <= 0) {
            moveActivitiesInteractor.moveActivitiesToDate(selectedDiaryItemIds, newDay, null)
        } else {
            moveActivitiesInteractor.movePlanInstanceActivitiesToDate(selectedDiaryItemIds, newDay, planId, planDayId)
        }

        // With no collected ids, for instance only empty linked rows, the result is empty,
        // although the move interactor was still called with the empty list.
        return if (selectedDiaryItemIds.size > 0) {
            movedItems
        } else {
            arrayListOf()
        }
    }
}
