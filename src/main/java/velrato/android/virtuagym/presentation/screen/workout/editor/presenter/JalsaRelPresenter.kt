package velrato.android.virtuagym.presentation.screen.workout.editor.presenter

import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import garrevan.CheckedChangeListener
import kotlinx.coroutines.launch
import rx.subscriptions.CompositeSubscription
import velrato.android.activity_core.domain.db.elralor.ElraLorDataMapper
import velrato.android.activity_core.domain.db.elralor.ElraLorTable
import velrato.android.activity_core.domain.db.activity.ActivityDataMapper
import velrato.android.activity_core.domain.model.activity.ActivityFactory
import velrato.android.activity_core.domain.model.activityeditabledata.ActivityEditableData
import velrato.android.activity_core.domain.model.elralor.ElraLor
import velrato.android.activity_core.domain.model.elralor.Privacy
import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.data.image.BitmapResizer
import velrato.android.common.data.rxjava.OnErrorLogException
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.api.ApiResult
import velrato.android.common.domain.api.image.ImageApiRepository
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.domain.model.difficulty.Difficulty
import velrato.android.common.domain.model.goal.Goal
import velrato.android.common.domain.model.goal.GoalRetrieveInteractor
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.base.Presenter
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.common.presentation.selection.Selector
import velrato.android.ui.activity.domain.model.activity.ActivityEditableDataSaveInteractor
import velrato.android.ui.activity.domain.model.activity.ActivityMultipleSaveInteractor
import velrato.android.ui.activity.domain.model.activity.SelectionLinkableValidator
import velrato.android.ui.activity.presentation.screen.activity.browser.view.ActivityBrowserResult
import velrato.android.ui.activity.presentation.widget.activity.listitem.ActivityListItemLinkInteractor
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.workout.editor.JalsaRelBus
import velrato.android.virtuagym.presentation.screen.workout.editor.model.JalsaRelActivitiesDeleteInteractor
import velrato.android.virtuagym.presentation.screen.workout.editor.model.JalsaRelActivityItem
import velrato.android.virtuagym.presentation.screen.workout.editor.model.JalsaRelConstructionParameters
import velrato.android.virtuagym.presentation.screen.workout.editor.model.JalsaRelDaysInteractor
import velrato.android.virtuagym.presentation.screen.workout.editor.model.JalsaRelImageItem
import velrato.android.virtuagym.presentation.screen.workout.editor.model.JalsaRelModel
import velrato.android.virtuagym.presentation.screen.workout.editor.model.JalsaRelRetrieveInteractor
import velrato.android.virtuagym.presentation.screen.workout.editor.model.JalsaRelWorkoutImagesInteractor
import velrato.android.virtuagym.presentation.screen.workout.editor.model.LinkedActivitiesJalsaRelListItem
import velrato.android.virtuagym.presentation.screen.workout.editor.view.JalsaRelActivity
import velrato.android.virtuagym.presentation.screen.workout.editor.view.JalsaRelDayListItem
import velrato.android.common.extensions.applySchedulers
import velrato.android.virtuagym.presentation.screen.workout.editor.view.modifymode.JalsaRelModifyMode
import velrato.android.virtuagym.presentation.screen.workout.editor.view.modifymode.JalsaRelModifyModePresenter
import velrato.android.virtuagym.presentation.widget.imagepicker.ImagePickerController
import velrato.android.virtuagym.pro.huxsport.R
import javax.inject.Inject

/**
 * The workout editor: loads the workout (plan definition) and its activities day by day, keeps
 * the picked goal, level, days per week and visibility, the selected day and the checked
 * activities, and writes the workout back when the editor closes. Every change made here marks the
 * editor dirty; a clean editor closes without writing.
 */
class JalsaRelPresenter @Inject constructor() : Presenter(), JalsaRelModifyMode.Listener, ImagePickerController.ActivityStarter {

    companion object {
        /** The request code of the activity browser opened to add activities to the selected day. */
        const val REQUEST_ADD_ACTIVITY = 31
    }

    @Inject lateinit var model: JalsaRelModel
    @Inject lateinit var navigator: Navigator
    @Inject lateinit var resourceRetriever: ResourceRetriever
    @Inject lateinit var modifyModePresenter: JalsaRelModifyModePresenter
    @Inject lateinit var jalsaRelBus: JalsaRelBus
    @Inject lateinit var activitiesDeleteInteractor: JalsaRelActivitiesDeleteInteractor
    @Inject lateinit var daysInteractor: JalsaRelDaysInteractor
    @Inject lateinit var activityFactory: ActivityFactory
    @Inject lateinit var activityDataMapper: ActivityDataMapper
    @Inject lateinit var selectionLinkableValidator: SelectionLinkableValidator
    @Inject lateinit var linkInteractor: ActivityListItemLinkInteractor
    @Inject lateinit var retrieveInteractor: JalsaRelRetrieveInteractor
    @Inject lateinit var workoutImagesInteractor: JalsaRelWorkoutImagesInteractor
    @Inject lateinit var imagePickerController: ImagePickerController
    @Inject lateinit var bitmapResizer: BitmapResizer
    @Inject lateinit var goalRetrieveInteractor: GoalRetrieveInteractor
    @Inject lateinit var userDetails: UserDetails
    @Inject lateinit var analyticsInteractor: AnalyticsInteractor
    @Inject lateinit var activityEditableDataSaveInteractor: ActivityEditableDataSaveInteractor
    @Inject lateinit var activityMultipleSaveInteractor: ActivityMultipleSaveInteractor
    @Inject lateinit var clubFeatures: ClubFeatures
    @Inject lateinit var imageApiRepository: ImageApiRepository

    lateinit var view: JalsaRelActivity

    lateinit var elraLor: ElraLor

    val subscriptions = CompositeSubscription()
    val errorLogException = OnErrorLogException()

    /** The activities checked in the list of the selected day. */
    val selector = Selector<ListItem>()

    var goals: MutableList<Goal> = ArrayList()
    lateinit var selectedGoal: Goal
    var difficulty: Difficulty = Difficulty.NOVICE
    var privacy: Privacy = Privacy.MYSELF
    var dayNumber = 1

    /** Whether starting weights are on; the starting weights dialog sets it too. */
    var goalsLoaded = false

    /** True once anything of the workout changed in the editor. */
    var isDirty = false

    val constructionParameters: JalsaRelConstructionParameters
        get() = view.constructionParameters

    val goalInteractor: GoalRetrieveInteractor
        get() = goalRetrieveInteractor

    /** The goal shown; setting it marks the editor dirty. */
    var goal: Goal
        get() = selectedGoal
        set(value) {
            selectedGoal = value
            isDirty = true
        }

    /** The activity items checked in the selected day's list, linked groups counted by their items. */
    val selectedActivityItems: ArrayList<JalsaRelActivityItem>
        get() {
            val items = ArrayList<JalsaRelActivityItem>()
            for (item in selector.getSelectedItems()) {
                when (item) {
                    is JalsaRelActivityItem -> items.add(item)
                    is LinkedActivitiesJalsaRelListItem -> items.addAll(item.items)
                }
            }
            return items
        }

    fun attachView(view: JalsaRelActivity) {
        this.view = view
        modifyModePresenter.attach(this)
        jalsaRelBus.subscribe(JalsaRelBus.dayClicked, coroutineScope) { selectDay(it) }
        jalsaRelBus.subscribe(JalsaRelBus.addDayClicked, coroutineScope, JalsaRelPresenterSubscribeAddDayItemClickedClosure(this))
        loadWorkout()
    }

    /** Shows the tapped day's activities; checked activities of the day left are unchecked. */
    fun selectDay(dayListItem: JalsaRelDayListItem) {
        val index = daysInteractor.dayListItems.filterIsInstance<JalsaRelDayListItem>().indexOf(dayListItem)
        if (index < 0) {
            return
        }
        daysInteractor.selectDay(index)
        view.setDayItems(daysInteractor.dayListItems)
        updateDayTitle()
        showActivities(daysInteractor.getSelectedDayListItems())
    }

    fun onResume() {
    }

    /** Unsubscribes nothing: the loads still running finish into the view when it comes back. */
    fun onPause() {
    }

    /**
     * Reads the workout and its activities by day and hands both to the editor's set-up
     * (JalsaRelDefinitionHandler 0); a reload after a change replaces only the days and activities
     * (its other case).
     */
    fun loadWorkout() {
        val localId = constructionParameters.elraLorLocalId
        val handler = JalsaRelDefinitionHandler(this, if (::elraLor.isInitialized) 1 else 0)
        val subscription = rx.Single.zip(model.getElraLor(localId), retrieveInteractor.getWorkoutItems(localId).applySchedulers(), CallAdapter(handler, 0))
            .subscribe({ view.hideLoader() }, errorLogException)
        subscriptions.add(subscription)
    }

    /** The offered goal with the id of [goal], or [goal] itself when it is not offered. */
    fun findGoal(goal: Goal): Goal = goals.firstOrNull { it.id == goal.id } ?: goal

    /** Shows the items of the selected day, or the empty state when it has none. */
    fun showActivities(items: List<ListItem>) {
        selector.clearSelection()
        selector.items = items
        view.activityAdapter.setItems(items)
        view.binding.noContent.visibility = if (items.isEmpty()) android.view.View.VISIBLE else android.view.View.GONE
        view.binding.jalsaRelListActivities.visibility = if (items.isEmpty()) android.view.View.GONE else android.view.View.VISIBLE
    }

    /** The day title is the selected day's number, as the days list shows it. */
    fun updateDayTitle() {
        val dayItem = daysInteractor.dayListItems.filterIsInstance<JalsaRelDayListItem>()
            .getOrNull(daysInteractor.selectedDayIndex) ?: return
        view.supportActionBar?.subtitle = resourceRetriever.getString(R.string.workoutdetails_day, dayItem.dayId)
    }

    /** Adds an empty day after the last one and selects it. */
    fun addDay() {
        val dayItems = daysInteractor.dayListItems.filterIsInstance<JalsaRelDayListItem>()
        val nextDayIndex = (dayItems.maxOfOrNull { it.dayIndex } ?: -1) + 1
        daysInteractor.dayListItems.add(dayItems.size, JalsaRelDayListItem(nextDayIndex, dayItems.size + 1, false))
        daysInteractor.listItemsByDay[nextDayIndex] = ArrayList()
        daysInteractor.selectDay(dayItems.size)
        isDirty = true
        view.setDayItems(daysInteractor.dayListItems)
        updateDayTitle()
        showActivities(daysInteractor.getSelectedDayListItems())
    }

    /**
     * Removes a day with its activities; the other days are numbered again from 1 and the
     * selection stays on a day.
     */
    fun deleteDay(dayListItem: JalsaRelDayListItem) {
        val activities = ArrayList(
            (daysInteractor.listItemsByDay[dayListItem.dayIndex] ?: emptyList()).flatMap { item ->
                when (item) {
                    is JalsaRelActivityItem -> listOf(item)
                    is LinkedActivitiesJalsaRelListItem -> item.items
                    else -> emptyList()
                }
            }
        )
        daysInteractor.dayListItems.remove(dayListItem)
        daysInteractor.listItemsByDay.remove(dayListItem.dayIndex)
        daysInteractor.activitiesByDay.remove(dayListItem.dayIndex)
        daysInteractor.dayListItems.filterIsInstance<JalsaRelDayListItem>().forEachIndexed { index, item ->
            item.dayId = index + 1
        }
        val dayCount = daysInteractor.dayListItems.size - 1
        daysInteractor.selectDay(daysInteractor.selectedDayIndex.coerceAtMost(dayCount - 1).coerceAtLeast(0))
        isDirty = true
        subscriptions.add(model.deleteActivities(activities).subscribe({}, errorLogException))
        view.setDayItems(daysInteractor.dayListItems)
        updateDayTitle()
        showActivities(daysInteractor.getSelectedDayListItems())
    }

    fun toggleActivitySelection(item: ListItem) {
        if (selector.getSelectedItems().contains(item)) {
            selector.deselect(item)
        } else {
            selector.select(item)
        }
        view.notifyActivityAdapterChanged()
        modifyModePresenter.showActionModeIfActivitiesAreChecked()
    }

    fun deselectActivity(item: ListItem) {
        selector.deselect(item)
        view.notifyActivityAdapterChanged()
        modifyModePresenter.showActionModeIfActivitiesAreChecked()
    }

    /** Tapping an activity checks or unchecks it. */
    fun activityClicked(item: JalsaRelActivityItem) {
        toggleActivitySelection(item)
    }

    fun linkedActivityClicked(item: LinkedActivitiesJalsaRelListItem, adapterPosition: Int) {
        toggleActivitySelection(item)
        view.activityAdapter.notifyItemChanged(adapterPosition)
    }

    /** A drag only changes the list on screen; the new order is written once the drag ends. */
    fun onItemMoved(from: Int, to: Int) {
        val items = view.activityAdapter.items.toMutableList()
        if (from !in items.indices || to !in items.indices) {
            return
        }
        items.add(to, items.removeAt(from))
        view.activityAdapter.setItems(items)
        selector.items = items
    }

    fun onDragCompleted() {
        daysInteractor.listItemsByDay[daysInteractor.selectedDayId] = ArrayList(view.activityAdapter.items)
        isDirty = true
        // The day's activities take their positions as their order, as the training details' drag stores it; the
        // workout is read again then, as after adding or linking, so later writes start from the stored order.
        subscriptions.add(linkInteractor.orderInteractor.getOrderNumbers(view.activityAdapter.items).subscribe({ loadWorkout() }, errorLogException))
    }

    /**
     * The switch's first-commit handling (CheckedChangeListener kind 7): turning it on asks first with the starting
     * weights prompt, whose Cancel turns it off again; turning it off only clears goalsLoaded.
     */
    fun isStartingWeightsEnabledChanged(enabled: Boolean) {
        isDirty = true
        CheckedChangeListener(view, 7).onCheckedChanged(view.binding.startingWeightsToggle, enabled)
    }

    /**
     * Moves the activities to the day with that id (the day's number in the editor's day list):
     * each gets that day's plan day index and is saved. The result is how many were moved.
     */
    fun addActivitiesToDay(
        dayId: Int,
        activities: List<velrato.android.activity_core.domain.model.activity.Activity>,
    ): rx.Single<Int> {
        val dayIndex = daysInteractor.dayListItems.filterIsInstance<JalsaRelDayListItem>()
            .firstOrNull { it.dayId == dayId }?.dayIndex ?: dayId
        isDirty = true
        return rx.Single.fromCallable {
            kotlinx.coroutines.runBlocking {
                activities.forEach { activity ->
                    activity.planDayIndex = dayIndex
                    activity.touch()
                    activityDataMapper.updateByLocalIdAsync(activity)
                }
            }
            activities.size
        }.applySchedulers()
    }

    /** Adds an activity picked in the activity browser to the selected day. */
    suspend fun onAddActivity(editableData: ActivityEditableData) {
        activityEditableDataSaveInteractor.saveAsNewActivityForPlan(
            editableData,
            constructionParameters.elraLorLocalId,
            daysInteractor.selectedDayId
        )
        isDirty = true
    }

    /** The image picker (camera or gallery) is started from the editor screen. */
    override fun startActivityForResult(intent: Intent, requestCode: Int) {
        view.startActivityForResult(intent, requestCode)
    }

    /** Images of the workout offered for its thumbnail. */
    fun getImagesModel(): JalsaRelWorkoutImagesInteractor = workoutImagesInteractor

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (imagePickerController.isImagePickerRequestCode(requestCode)) {
            // A picture picked through the add card joins the strip, selected; saving uploads it.
            imagePickerController.onActivityResult(requestCode, resultCode, data, object : ImagePickerController.Listener {
                override fun onBitmapReady(bitmap: Bitmap) {
                    with(workoutImagesInteractor) {
                        images.forEach { it.isSelected = false }
                        images.add(0, JalsaRelImageItem(nextImageId++, BitmapResizer.resize(bitmap), null).apply { isSelected = true })
                        view.setWorkoutImages(ArrayList<Any>(images))
                    }
                    isDirty = true
                }

                override fun onError() {}
            })
            return
        }
        if (requestCode != REQUEST_ADD_ACTIVITY || resultCode != Activity.RESULT_OK || data == null) {
            return
        }
        val result = data.getSerializableExtra("extra_activity_browser_result") as? ActivityBrowserResult ?: return
        isDirty = true
        // Saves the picked activities to the selected day, then reloads the workout.
        coroutineScope.launch(block = JalsaRelPresenterOnActivityResultClosure2(result, this))
    }

    /**
     * Closes the editor; a dirty workout is written first (name, picture, description, goal, level,
     * days per week and visibility are taken from the editor) and flagged for the next sync.
     */
    fun finish() {
        if (!isDirty || !::elraLor.isInitialized) {
            view.finishWithResult()
            return
        }
        elraLor.name = view.binding.name.text?.toString() ?: ""
        val selectedImage = workoutImagesInteractor.images.firstOrNull { it.isSelected }
        elraLor.image = selectedImage?.thumbnail ?: elraLor.image
        elraLor.description = view.binding.jalsaRelDescription.text?.toString() ?: ""
        elraLor.goal = selectedGoal
        elraLor.difficulty = difficulty
        elraLor.daysPerWeek = dayNumber
        elraLor.privacy = privacy
        // Private workouts carry no club; others keep theirs or take the user's club.
        elraLor.clubId = if (privacy != Privacy.MYSELF) elraLor.clubId ?: userDetails.getClubId() else null
        elraLor.markModified()

        val values = ContentValues()
        values.put(ElraLorTable.nameColumn, elraLor.name)
        values.put(ElraLorTable.descriptionColumn, elraLor.description)
        values.put(ElraLorTable.goalColumn, elraLor.goal.id)
        values.put(ElraLorTable.difficultyColumn, elraLor.difficulty.id)
        values.put(ElraLorTable.perWeekColumn, elraLor.daysPerWeek)
        values.put(ElraLorTable.privacySettingColumn, elraLor.privacy.technicalValue)
        values.put(ElraLorTable.clubIdColumn, elraLor.clubId)
        values.put(ElraLorTable.dirtyColumn, 1)
        coroutineScope.launch {
            // A picture from the gallery is uploaded; the workout takes the name it is kept under.
            val picked = selectedImage?.localThumbnail
            if (picked != null) {
                val uploaded = imageApiRepository.uploadImage(picked)
                if (uploaded is ApiResult.Success) elraLor.image = uploaded.data.result.filename
            }
            values.put(ElraLorTable.thumbnailColumn, elraLor.image)
            daysInteractor.updateActivityDayIds()
            val subscription = ElraLorDataMapper.updateByLocalId(values, elraLor.localId)
                .subscribe(JalsaRelCallback(this@JalsaRelPresenter, 1), errorLogException)
            subscriptions.add(subscription)
        }
    }

    override fun copy() {
        modifyModePresenter.finishActionMode()
    }

    override fun move() {
        modifyModePresenter.finishActionMode()
    }

    /** Deletes the checked activities of the selected day. */
    override fun delete() {
        val checked = selectedActivityItems
        val subscription = model.deleteActivities(checked).subscribe({
            isDirty = true
            modifyModePresenter.finishActionMode()
            loadWorkout()
        }, errorLogException)
        subscriptions.add(subscription)
    }

    override fun checkAll() {
        for (item in selector.items) {
            selector.select(item)
        }
        view.notifyActivityAdapterChanged()
        modifyModePresenter.showActionModeIfActivitiesAreChecked()
    }

    override fun uncheckAll() {
        selector.clearSelection()
        view.notifyActivityAdapterChanged()
    }

    /** Links the checked activities of the selected day into one group (the day's whole list takes its order again), as training details link theirs. */
    override fun link() {
        val single = linkInteractor.linkSelectedItems(selector.items.toMutableList()) { LinkedActivitiesJalsaRelListItem(it.filterIsInstance<JalsaRelActivityItem>()) }
        subscriptions.add(single.subscribe({ onLinksChanged() }, errorLogException))
    }

    /** Splits the checked groups of the selected day into their activities. */
    override fun unlink() {
        subscriptions.add(linkInteractor.unlinkItems(selector.items.toMutableList()).subscribe({ onLinksChanged() }, errorLogException))
    }

    private fun onLinksChanged() {
        isDirty = true
        modifyModePresenter.finishActionMode()
        loadWorkout()
    }
}
