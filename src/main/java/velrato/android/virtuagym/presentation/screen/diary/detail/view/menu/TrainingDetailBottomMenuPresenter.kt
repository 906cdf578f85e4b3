/*
 * Updates the diary detail's bottom menu from the current selection: updateMenu reads the selected
 * items, decides which link, unlink, mark-done and mark-undone entries show or are enabled, and
 * sets a title counting selected against selectable items. isShown forwards to the base
 * presenter's menu visibility. menuListener holds the object that menu clicks are routed to, so it
 * must be assigned before the click handler reads it.
 */
package velrato.android.virtuagym.presentation.screen.diary.detail.view.menu

import androidx.compose.runtime.internal.StabilityInferred
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.common.presentation.selection.Selectable
import velrato.android.common.presentation.widget.menu.BottomMenuPresenter
import velrato.android.ui.activity.domain.model.activity.SelectionLinkableValidator
import velrato.android.ui.activity.extensions.flattenDiaryDayItems
import velrato.android.virtuagym.presentation.screen.diary.detail.model.ActivityDiaryDaySelector
import velrato.android.virtuagym.pro.huxsport.R
import velrato.android.ui.activity.presentation.screen.activity.diary.day.model.ActivityDiaryDayItem
import javax.inject.Inject

/** Presenter responsible for handling operations and updates on the diary's bottom menu */
@StabilityInferred(parameters = 0)
class TrainingDetailBottomMenuPresenter @Inject constructor() : BottomMenuPresenter() {
    interface TrainingDetailsMenuListener {
        /** The menu's delete item: the selected items are deleted. */
        fun onModifyModeDelete()
    }

    /**
     * Late-initialized, so reading it before assignment throws; the click handler casts it to
     * TrainingDetailsPresenter.
     */
    lateinit var menuListener: TrainingDetailsMenuListener

    /** Whether the bottom menu is showing (the base's isMenuVisible), as the training details presenter names it. */
    var isShown: Boolean
        get() = isMenuVisible
        set(value) {
            isMenuVisible = value
        }

    @Inject lateinit var selectionLinkableValidator: SelectionLinkableValidator

    @Inject lateinit var resourceRetriever: ResourceRetriever

    /** Call this when the selection changes and the bottom menu needs to be updated */
    fun updateMenu(selectionData: ActivityDiaryDaySelector) {
        // Both checks run on a copy of the selection. An all-linked selection takes precedence
        // over the linkable check: it hides link and shows an enabled unlink. Otherwise link stays
        // visible, enabled only when the selection is linkable, and unlink is hidden.
        val isLinkableSelection =
            SelectionLinkableValidator.isLinkableSelection(ArrayList<Any?>(selectionData.getSelectedItems()))
        val containsOnlyLinkedActivities =
            SelectionLinkableValidator.containsOnlyLinkedActivities(ArrayList<Any?>(selectionData.getSelectedItems()))

        if (containsOnlyLinkedActivities) {
            bottomMenu.menu.findItem(R.id.link).isVisible = false
            bottomMenu.menu.findItem(R.id.unlink).isEnabled = true
            bottomMenu.menu.findItem(R.id.unlink).isVisible = true
        } else {
            if (isLinkableSelection) {
                bottomMenu.menu.findItem(R.id.link).isVisible = true
                bottomMenu.menu.findItem(R.id.link).isEnabled = true
                bottomMenu.menu.findItem(R.id.unlink).isVisible = false
            } else {
                bottomMenu.menu.findItem(R.id.link).isVisible = true
                bottomMenu.menu.findItem(R.id.link).isEnabled = false
                bottomMenu.menu.findItem(R.id.unlink).isVisible = false
            }
        }

        val selectedItems = selectionData.getSelectedItems()
        // The two flags are set independently across the selection, so one item that can be
        // reordered and another that is not done together make both true.
        var hasPlannedItems = false
        var hasActivitiesToComplete = false
        selectedItems.flattenDiaryDayItems().filterIsInstance<ActivityDiaryDayItem>().forEach {
            if (it.canReorder()) {
                hasPlannedItems = true
            }
            if (!it.isDone) {
                hasActivitiesToComplete = true
            }
        }

        // Example: two reorderable items, both done, give hasPlannedItems true and
        // hasActivitiesToComplete false, so only mark_undone shows; with no reorderable item both
        // entries are hidden.
        if (hasPlannedItems) {
            if (hasActivitiesToComplete) {
                bottomMenu.menu.findItem(R.id.mark_done).isVisible = true
                bottomMenu.menu.findItem(R.id.mark_undone).isVisible = false
            } else {
                bottomMenu.menu.findItem(R.id.mark_undone).isVisible = true
                bottomMenu.menu.findItem(R.id.mark_done).isVisible = false
            }
        } else {
            bottomMenu.menu.findItem(R.id.mark_undone).isVisible = false
            bottomMenu.menu.findItem(R.id.mark_done).isVisible = false
        }

        // Only Selectable items count toward the total. Example: five selectable items with two
        // selected pick the plural form for 5 and format it with 2 and 5.
        val totalItems = selectionData.items.count { it is Selectable }
        val numSelectedItems = selectionData.getSelectedItems().size

        // set explicit item-counts
        bottomMenu.setTitle(
            resourceRetriever.getPluralStringWithArgs(
                R.plurals.activities_selected,
                totalItems,
                numSelectedItems,
                totalItems))
        bottomMenu.populateItems()
        bottomMenu.populateItems()
    }
}
