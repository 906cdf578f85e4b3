/*
 * Routes a view click to one of many unrelated handlers, chosen by the integer action code given
 * at construction. The target and argument are untyped and are cast inside each branch to the
 * types that branch expects, so a caller must pair each code with matching objects or the cast
 * throws ClassCastException on click. Most branches read state from the target (an adapter, view
 * holder, presenter or closure) and pass the argument on to a listener, callback, navigator or
 * event bus. Any code without an explicit branch, such as 5, 6, 10, 11 or 12, falls into the final
 * branch, which treats the pair as an image adapter and its view holder.
 */
package B3

import android.content.Context
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import velrato.android.activity_core.data.workout.WorkoutFilter
import velrato.android.activity_core.domain.model.activitydefinition.ActivityDefinition
import velrato.android.common.data.CoroutineBus
import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.data.analytics.AnalyticsParameterBuilder
import velrato.android.common.data.analytics.AnalyticsParameterEvent
import velrato.android.common.domain.api.access.limiteddevice.InstallAvailableForSwapJsonModel
import velrato.android.common.presentation.widget.dialog.prompt.PromptDialog
import velrato.android.common.presentation.widget.menu.BottomMenu
import velrato.android.features.devices.presentation.widget.bleScanner.BLEDeviceScannerResultsAdapter
import velrato.android.features.devices.presentation.widget.bleScanner.DeviceItem
import velrato.android.features.habits.domain.model.habit.HabitWeek
import velrato.android.features.habits.presentation.navigation.NavigatorHabits
import velrato.android.features.habits.presentation.widget.cyvonix.presenter.CyvoNixWidgetPresenter
import velrato.android.features.habits.presentation.widget.cyvonix.view.HabitWeekDelegateAdapter
import velrato.android.features.habits.presentation.widget.habitweek.model.HabitWithStreak
import velrato.android.features.habits.presentation.widget.cyvonix.model.HabitsWidgetState
import velrato.android.virtuagym.domain.model.challenge.Challenge
import velrato.android.virtuagym.domain.model.schedule.ScheduleEvent
import velrato.android.virtuagym.presentation.adapter.clientlist.model.CoachClientListItem
import velrato.android.virtuagym.presentation.adapter.clientlist.view.CoachClientListAdapter
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.access.virtuagym.presenter.AccessPresenter
import velrato.android.virtuagym.presentation.screen.access.virtuagym.view.AccessView
import velrato.android.virtuagym.presentation.screen.access.virtuagym.view.AccessViewShowDeactivateDeviceConfirmationDialogClosure
import velrato.android.virtuagym.presentation.screen.access.virtuagym.view.AccessViewShowLimitedDeviceItemPickerDialogItemClickListenerClosure
import velrato.android.virtuagym.presentation.screen.club.finder.view.PrideRelBus
import velrato.android.virtuagym.presentation.screen.club.finder.view.list.PrideRelList
import velrato.android.virtuagym.presentation.screen.club.finder.view.list.PrideRelListItem
import velrato.android.virtuagym.presentation.screen.club.finder.view.list.PrideRelListItemClicked
import velrato.android.virtuagym.presentation.screen.club.finder.view.list.PrideRelListItemViewHolder
import velrato.android.virtuagym.presentation.screen.schedule.overview.model.ScheduleFilterModel
import velrato.android.virtuagym.presentation.screen.workout.browser.main.presenter.CreatorFilterType
import velrato.android.virtuagym.presentation.screen.workout.browser.main.presenter.PreviouslyPlannedFilterType
import velrato.android.virtuagym.presentation.screen.workout.browser.main.presenter.WorkoutOverviewPresenter
import velrato.android.virtuagym.presentation.screen.workout.browser.main.view.WorkoutOverviewActivity
import velrato.android.virtuagym.presentation.screen.workout.browser.overview.model.WorkoutCollectionViewModel
import velrato.android.virtuagym.presentation.screen.workout.editor.model.JalsaRelImageItem
import velrato.android.virtuagym.presentation.screen.workout.editor.presenter.JalsaRelPresenter
import velrato.android.virtuagym.presentation.screen.workout.editor.view.JalsaRelActivity
import velrato.android.virtuagym.presentation.screen.workout.editor.view.JalsaRelActivityInitWorkoutImagesListClosure
import velrato.android.virtuagym.presentation.screen.workout.editor.view.JalsaRelImagesAdapter
import velrato.android.virtuagym.presentation.widget.card.explore.event.presenter.EventExploreCardPresenter
import velrato.android.virtuagym.presentation.widget.card.explore.event.view.EventExploreCardAdapter
import velrato.android.virtuagym.presentation.widget.outlinedimagebutton.SelectableOutlinedImageButton
import velrato.android.virtuagym.pro.huxsport.R

/**
 * Holds only the three constructor values and keeps no state between clicks, so one instance can
 * be bound to a view and fire any number of times.
 */
class ActionClickListener(private val action: Int, private val target: Any, private val argument: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                // The cast is unchecked because of generic erasure: a function typed for another
                // parameter would pass here and only fail when invoked with the Challenge.
                @Suppress("UNCHECKED_CAST")
                val callback = target as (Challenge) -> Unit
                callback.invoke(argument as Challenge)
            }
            1 -> {
                val adapter = target as CoachClientListAdapter
                val holder = argument as CoachClientListAdapter.ViewHolder
                // In selection mode a click toggles the item instead of opening it; for example,
                // isSelected false becomes true, onItemChecked then sees true, and the checkbox is
                // synced from the model afterwards so view and item agree.
                if (adapter.selectionEnabled) {
                    val item: CoachClientListItem = holder.item
                    item.isSelected = !item.isSelected
                    holder.listener.onItemChecked(item)
                    holder.binding.checkbox.isChecked = holder.item.isSelected
                } else {
                    holder.listener.onItemClicked(holder.item)
                }
            }
            2 -> {
                val callback = target as EventExploreCardAdapter.EventExploreItemViewHolder
                val listener = callback.listener
                // With no listener attached the click is ignored entirely, including the analytics
                // event.
                if (listener != null) {
                    val event = argument as ScheduleEvent
                    val presenter: EventExploreCardPresenter = listener.card.presenter
                    val builder = AnalyticsParameterBuilder()
                    builder.addParameter(AnalyticsParameterEvent.CONTENT_TYPE, "class")
                    val analyticsInteractor: AnalyticsInteractor = presenter.analytics
                    // The analytics event, tagged with content type class, is sent before any
                    // navigation happens.
                    analyticsInteractor.trackActionWithBuilder(AnalyticsEvent.ACTION_EXPLORE_ITEM_CLICK, builder)
                    val filterModel = ScheduleFilterModel(null)
                    // The event must carry an activity definition; a null one throws
                    // NullPointerException here, after the analytics event has already been
                    // tracked.
                    val activityDefinition: ActivityDefinition = event.activityDefinition!!
                    // The schedule opens filtered to exactly this one activity, identified by its
                    // remote id.
                    filterModel.activityIds = listOf(activityDefinition.remoteId)
                    val navigator: Navigator = presenter.navigator
                    navigator.openCurrentClubSchedule(filterModel)
                }
            }
            3 -> {
                val callback = target as HabitWeekDelegateAdapter.ViewHolder
                val habitWeek: HabitWeek = (argument as HabitWithStreak).habitWeek
                // The holder's state callback receives a view-habit state for the habit of the
                // tapped row.
                callback.habitsStateCallback.set(HabitsWidgetState.ViewHabit(habitWeek.habit))
            }
            4 -> {
                val model = argument as InstallAvailableForSwapJsonModel
                val presenter = target as AccessViewShowLimitedDeviceItemPickerDialogItemClickListenerClosure
                val accessPresenter: AccessPresenter = presenter.view.presenter
                val accessView: AccessView = accessPresenter.view
                // The confirmation message is formatted with the device name taken from the picked
                // model.
                val message = accessView.activity
                    .getString(R.string.limited_device_deactivate_confirmation, model.device_name)
                val dialog: PromptDialog = accessView.dialogFactory.getPromptDialogWithMessage(message)
                dialog.positiveText = accessView.activity.getString(R.string.yes)
                // The positive action is handled by a closure that carries both the view and the
                // chosen model, so the confirmation acts on this device; show is called last,
                // after text and listener are in place.
                dialog.listener = AccessViewShowDeactivateDeviceConfirmationDialogClosure(accessView, model)
                dialog.show()
            }
            7 -> {
                // Invoke the click listener's onItemClicked method.
                val callback = target as BLEDeviceScannerResultsAdapter
                // The scanned device item is passed unchanged to the adapter's listener.
                callback.listener.onDeviceClicked(argument as DeviceItem)
            }
            8 -> {
                val prideRelList: PrideRelList = (target as PrideRelListItemViewHolder).prideRelList
                val item = argument as PrideRelListItem
                // Fails when the bus was not injected yet
                prideRelList.bus
                // The item is wrapped in a clicked event and published on the bus's list events
                // channel rather than sent to a listener, so whichever code listens on that
                // channel receives it.
                val clicked = PrideRelListItemClicked(item)
                val scope: LifecycleCoroutineScope = prideRelList.lifecycleScope
                CoroutineBus.publish(PrideRelBus.listEvents, clicked, scope)
            }
            9 -> {
                val callback = target as SelectableOutlinedImageButton
                val listener = argument as SelectableOutlinedImageButton.OnCheckChangedListener
                // The toggle logic lives in the button's static helper; this branch only supplies
                // the button and the listener to notify.
                SelectableOutlinedImageButton.handleClick(callback, listener)
            }
            13 -> {
                val callback = target as BottomMenu
                val item = argument as MenuItem
                // The menu item is passed unchanged to the bottom menu's listener.
                callback.listener.onMenuItemClicked(item)
            }
            14 -> {
                val collection = target as WorkoutCollectionViewModel
                // The filter mirrors the tapped collection: its created-by-me flag, its goal list
                // and its previously-planned flag.
                val prefilledFilter = WorkoutFilter(
                        showOnlyCreatedByMe = collection.isCreatedByMe,
                        goals = collection.goals,
                        showPreviouslyPlanned = collection.showPreviouslyPlanned

                )
                val view = argument as WorkoutOverviewActivity
                val presenter: WorkoutOverviewPresenter = view.presenter
                // The filter is set first, and the three option lists below are then derived from
                // it so the filter controls match before reloading.
                presenter.filter = prefilledFilter
                for (item in presenter.creatorOptions) {
                    // At most the created-by-me option ends up selected, and only when the filter
                    // asks for it; every other creator option is cleared.
                    item.selected = item.uniqueId == CreatorFilterType.CREATED_BY_ME.id && prefilledFilter.showOnlyCreatedByMe
                }
                for (item in presenter.previouslyPlannedOptions) {
                    // Likewise only the previously-planned option can be selected, and only when
                    // the filter's flag is true.
                    item.selected = item.uniqueId == PreviouslyPlannedFilterType.PREVIOUSLY_PLANNED.id && prefilledFilter.showPreviouslyPlanned
                }
                for (item in presenter.goalOptions) {
                    // A goal option is selected when any filter goal has the same id; for example,
                    // filter goals with ids 2 and 5 select the options with uniqueId 2 and 5 and
                    // clear all others.
                    item.selected = prefilledFilter.goals.firstOrNull { it.id == item.uniqueId } != null
                }
                // The reload is called only after the filter and every option list have been
                // updated.
                presenter.reloadData()
            }
            else -> {
                // Fallback for every unmatched code; the adapter's listener must be this exact
                // closure type, because the presenter is reached through its activity.
                val listener = (target as JalsaRelImagesAdapter).listener as JalsaRelActivityInitWorkoutImagesListClosure
                val holder = argument as JalsaRelImagesAdapter.WorkoutImageViewHolder
                val clickedItem: JalsaRelImageItem = holder.item
                val presenter: JalsaRelPresenter = listener.activity.presenter
                for (item in presenter.getImagesModel().images) {
                    // Single selection by equality: items equal to the clicked one become selected
                    // and all others are cleared, so if several items are equal they all end up
                    // selected.
                    item.isSelected = item == clickedItem
                }
                val editorView: JalsaRelActivity = presenter.view
                // The images are copied into a new ArrayList, so the view receives a separate list
                // object holding the same items.
                editorView.setWorkoutImages(ArrayList<Any>(presenter.getImagesModel().images))
            }
        }
    }
}
