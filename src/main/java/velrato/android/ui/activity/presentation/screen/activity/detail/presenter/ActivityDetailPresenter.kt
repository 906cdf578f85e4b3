/*
 * Fills an activity detail screen from data loaded through ActivityDetailInteractor and
 * ActivityHistoryInteractor. onViewCreated stores the ActivityDetailActivity, sets the toolbar's
 * cancel or back control and launches ActivityDetailPresenterOnViewCreatedClosure on
 * coroutineScope. loadData closes the screen when no data comes back; otherwise it binds the
 * toolbar, equipment, video, difficulty, muscle groups, header, notes and history into
 * view.binding. The lateinit fields activityEditableData, activityDefinition and historyActivities
 * are shared by the methods, and their isInitialized checks tell a first load from a reload.
 * onActivityDataModified swaps in edited data and reruns the history, header and note refreshes in
 * a coroutine.
 */
package velrato.android.ui.activity.presentation.screen.activity.detail.presenter

import androidx.compose.runtime.internal.StabilityInferred
import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.activity_core.domain.model.activitydefinition.ActivityDefinition
import velrato.android.activity_core.domain.model.activityeditabledata.ActivityEditableData
import velrato.android.activity_core.domain.model.activityinfo.ActivityInfo
import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.data.analytics.AnalyticsParameterBuilder
import velrato.android.common.data.analytics.AnalyticsParameterEvent
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.conversion.DateFormatter
import velrato.android.common.extensions.setGone
import velrato.android.common.extensions.setVisible
import velrato.android.common.presentation.base.Presenter
import velrato.android.ui.activity.domain.model.activity.ExternalOriginResources
import velrato.android.ui.activity.presentation.screen.activity.detail.model.ActivityDetailInteractor
import velrato.android.ui.activity.presentation.screen.activity.detail.view.CardioDataCollectionView
import velrato.android.ui.activity.presentation.screen.activity.detail.view.TordeZaCollectionView
import velrato.android.ui.activity.presentation.screen.activity.editor.presenter.ActivityEditorPresenter
import velrato.android.ui.activity.presentation.widget.activity.history.ActivityHistoryInteractor
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.activity.detail.view.ActivityDetailActivity
import velrato.android.virtuagym.pro.huxsport.R
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.activity.detail.ActivityDetailRunnable
import app.activity.detail.ActivityDetailViewClickListener

@Suppress("TooManyFunctions")
@StabilityInferred(parameters = 0)
class ActivityDetailPresenter @Inject constructor() : Presenter() {

    interface View

    @Inject
    lateinit var navigator: Navigator

    /**
     * Only trackScreen uses this, to send the screen-view event.
     */
    @Inject
    lateinit var analyticsInteractor: AnalyticsInteractor

    /**
     * Set by onViewCreated; every method here that reads localId, flowConfig or binding needs that
     * call first, or the lateinit access throws.
     */
    lateinit var view: ActivityDetailActivity

    /** Fills one of the screen's data views with the editable data and the listener of its taps. */
    fun interface DataUpdater<L> {
        fun update(data: ActivityEditableData, listener: L)
    }

    /** Shows the sets of a rep-based activity; ActivityDetailRunnable runs it once the views have a size. */
    @JvmField
    val strengthDataUpdater = DataUpdater<TordeZaCollectionView.Listener> { data, listener ->
        view.binding.tordeZaView.setData(data, listener)
    }

    /** Shows duration, distance, speed and rest of a time-based activity. */
    @JvmField
    val cardioDataUpdater = DataUpdater<CardioDataCollectionView.Listener> { data, listener ->
        view.binding.cardioDataView.bind(data, listener)
    }
    /**
     * Set on the first successful loadData and by onActivityDataModified; later loads never
     * overwrite it, so edits passed to onActivityDataModified survive a reload.
     */
    lateinit var activityEditableData: ActivityEditableData
    /**
     * Replaced on every load; whether it was already initialized decides if trackScreen runs.
     */
    lateinit var activityDefinition: ActivityDefinition
    /**
     * Stays uninitialized until loadHistoryActivities finishes, and updateHistoryView does nothing
     * before then.
     */
    lateinit var historyActivities: List<Activity>

    @Inject
    lateinit var activityInteractor: ActivityDetailInteractor

    @Inject
    lateinit var activityHistoryInteractor: ActivityHistoryInteractor

    @Inject
    lateinit var userDetails: UserDetails

    /**
     * Suspends for the interactor, then for the history, so the binding below runs only after both
     * have returned.
     */
    internal suspend fun loadData() {
        val result = activityInteractor.createActivityData(
            view.localId,
            view.definitionRemoteId,
            view.flowConfig
        )

        // A null result ends the screen before any field is set, so no lateinit state is left half
        // filled.
        if (result == null) {
            view.closeScreen()
            return
        }

        if (!this::activityEditableData.isInitialized) {
            // This is the first time we've loaded the activity.
            activityEditableData = result.data

            // The let hands back the same value, so externalOrigin is simply the info's
            // externalOrigin, null included.
            val externalOrigin = activityEditableData.activityInfo.externalOrigin?.let {
                return@let it
            }

            // The tracker icon and name are only made visible here, and only when an external
            // origin exists; with null, this block does not touch them.
            externalOrigin?.let { nonNullExternalOrigin ->
                val iconResource = ExternalOriginResources.getIconResource(nonNullExternalOrigin)
                val titleStringResource =
                    ExternalOriginResources.getNameResource(nonNullExternalOrigin)

                view.binding.trackerIcon.setImageResource(iconResource)
                view.binding.trackerIcon.setVisible()

                view.binding.tracker.setText(titleStringResource)
                view.binding.tracker.setVisible()
            }
        }

        // History is fetched before the binding so that updateHistoryView at the end has a list to
        // show.
        loadHistoryActivities()

        // Read before the assignment below; checked afterwards it would always be false, and
        // trackScreen would never run.
        val isFirstTime = !this::activityDefinition.isInitialized
        activityDefinition = result.definition
        if (isFirstTime) {
            trackScreen()
        }

        // An empty equipment list hides the icon, while the adapter still gets the empty list.
        if (result.items.isEmpty()) {
            view.binding.equipmentIcon.setGone()
        } else {
            view.binding.equipmentIcon.setVisible()
        }

        view.equipmentAdapter.submitList(result.items)

        val activityName = activityDefinition.name
        view.binding.toolbar.title = activityName

        // The flag is true only for a locked definition; invalidateOptionsMenu makes the menu
        // rebuild so the new flag takes effect.
        if (activityDefinition.isLocked) {
            view.instructionsMenuVisibility = true
            view.invalidateOptionsMenu()
        } else {
            view.instructionsMenuVisibility = false
            view.invalidateOptionsMenu()
        }

        // For a new activity the start text shows the flow timestamp as a date, or the
        // add_activity string when the timestamp is null.
        if (isNewActivity()) {
            view.binding.startedText.text =
                view.flowConfig.timestamp?.let { view.dateFormatter.formatDate(it, DateFormatter.DateFormat._1_JANUARY, false) }
                    ?: view.resources.getString(R.string.add_activity)
            view.binding.startedText.setVisible()
        }

        if (view.flowConfig.isInteractive) {
            view.binding.timePicker.setWheels()
        }

        // The info is built from the definition alone, with null in its first slot.
        val activityCreator = ActivityInfo(
            null,
            activityDefinition
        )

        // playActivityInfo is declared inside IActivityVideoView, so it is called in the video view's scope.
        with(view.binding.videoPlayer) { playActivityInfo(activityCreator) }
        view.binding.difficultyContainer.setDefinition(activityDefinition)

        // Fill the rest of the screen.
        view.binding.primaryMuscleGroupsText.text = activityDefinition.primaryMuscleGroups

        val secondaryMuscles = activityDefinition.secondaryMuscleGroups
        // With null or empty secondary groups, both the not-available and secondary texts are
        // hidden and the primary title is changed to the general muscle_groups_title.
        if (secondaryMuscles.isNullOrEmpty()) {
            view.binding.notAvailableText.setGone()
            view.binding.secondaryMuscleGroupsText.setGone()
            view.binding.primaryMuscleGroupsTitle.text =
                view.resources.getString(R.string.muscle_groups_title)
        } else {
            view.binding.secondaryMuscleGroupsText.text = secondaryMuscles
        }

        val difficulty = activityDefinition.difficulty
        view.binding.activityDifficultyTitle.text = view.resources.getText(difficulty.titleResId)

        // The freemium label is shown only for pro-only definitions.
        if (activityDefinition.isProOnly) {
            view.binding.freemiumText.setVisible()
        } else {
            view.binding.freemiumText.setGone()
        }

        // These three read activityEditableData, which the first load set above.
        updateHeaderImage()
        updateNotes()
        updateHistoryView()
    }

    /**
     * data defaults to the current activityEditableData, so callers pass it only to edit other
     * data.
     */
    fun openEditor(
        type: ActivityEditorPresenter.InputFieldType,
        index: Int = 0,
        data: ActivityEditableData = activityEditableData
    ) {
        val config = view.flowConfig
        // Only show dialog message if the config start index is set
        if (config.startIndex != 0) {
            view.dialogFactory.getMessageDialogFromResource(config.startIndex).show()
        } else if (activityEditableData.definitionInfo.isRepBased) {
            view.openEditor(type, index, data)
        } else {
            view.openEditor(type, -1, data)
        }
    }

    /**
     * Any localId of zero or below counts as new: 0 gives true, 5 gives false.
     */
    fun isNewActivity(): Boolean {
        return view.localId <= 0L
    }

    suspend fun loadHistoryActivities() {
        val activities =
            activityHistoryInteractor.getActivities(view.definitionRemoteId, view.localId)

        // Assigning here makes the list visible to updateHistoryView.
        historyActivities = activities.toList()
    }

    /**
     * The field is replaced at once, before the coroutine starts, so reads made straight after
     * this call already see the new data.
     */
    fun onActivityDataModified(data: ActivityEditableData) {
        activityEditableData = data
        coroutineScope.launch {
            // History is reloaded before updateHistoryView, so the view compares the new data with
            // fresh history.
            loadHistoryActivities()
            updateHeaderImage()
            updateNotes()
            updateHistoryView()
        }
    }

    fun onViewCreated(activityDetailView: ActivityDetailActivity) {
        // Must come first, because isNewActivity and the toolbar calls read from view.
        view = activityDetailView

        // A new activity gets a cancel control, a saved one a back arrow.
        if (isNewActivity()) {
            view.displayCancel(view.binding.toolbar)
        } else {
            view.displayBackArrow(view.binding.toolbar)
        }

        coroutineScope.launch(block = ActivityDetailPresenterOnViewCreatedClosure(this))
    }

    fun trackScreen() {
        // Without a loaded definition nothing is sent, so an early call is a no-op.
        if (this::activityDefinition.isInitialized) {
            // The event carries the definition's video type, remote id as text, and name.
            val analyticsParameters = AnalyticsParameterBuilder()
            analyticsParameters.addParameter(
                AnalyticsParameterEvent.CONTENT_TYPE,
                activityDefinition.videoType
            )
            analyticsParameters.addParameter(
                AnalyticsParameterEvent.CONTENT_ID,
                activityDefinition.remoteId.toString()
            )
            analyticsParameters.addParameter(
                AnalyticsParameterEvent.CONTENT_NAME,
                activityDefinition.name
            )

            analyticsInteractor.trackScreenViewWithBuilder(
                AnalyticsScreen.ACTIVITY_DETAIL,
                analyticsParameters
            )
        }
    }

    fun updateHistoryView() {
        val isLoaded = this::historyActivities.isInitialized
        // Returning early keeps a call made before history has loaded from reading the lateinit
        // list.
        if (!isLoaded) {
            return
        }
        // While loading, the history stays hidden even when entries exist.
        if (view.flowConfig.isLoading || historyActivities.isEmpty()) {
            // Hide the header and the view if we're loading or there is no history
            view.binding.previousStatsHeaderText.setGone()
            view.binding.previousStatsView.setGone()
        } else {
            // Refresh previous data
            view.binding.previousStatsHeaderText.setVisible()
            view.binding.previousStatsView.setVisible()
            view.binding.previousStatsView.bindHistory(
                activityEditableData,
                historyActivities
            )
        }
    }

    fun updateHeaderImage() {
        val editableData = activityEditableData
        // Rep-based data shows the rep views and posts the runnable with 0; otherwise the time
        // views are shown and it gets 1.
        if (editableData.definitionInfo.isRepBased) {
            view.binding.repBasedViews.setVisible()
            // post queues the runnable on the view, so it runs after the current layout work
            // instead of inline.
            view.binding.repBasedViews.post(
                ActivityDetailRunnable(
                    view,
                    activityEditableData,
                    0
                )
            )
        } else {
            view.binding.timeBasedViews.setVisible()
            view.binding.timeBasedViews.post(
                ActivityDetailRunnable(
                    view,
                    activityEditableData,
                    1
                )
            )
        }
    }

    fun updateNotes() {
        // A local copy, so every read below uses the same data.
        val activityEditableData = activityEditableData
        val config = activityEditableData.flowConfig
        // The personal note is editable only in compact flows and the workout note only in
        // animated ones, and neither while loading.
        val showPersonalNote = config.isCompact && !config.isLoading
        val showWorkoutNote = config.isAnimated && !config.isLoading

        val personalNote = activityEditableData.personalNote
        val workoutNote = activityEditableData.workoutNote

        val personalNoteIsEmpty = personalNote.isNullOrEmpty()
        val workoutNoteIsEmpty = workoutNote.isNullOrEmpty()

        // A workout note with text is always shown; its icon and click listener are added only
        // when it is editable.
        if (!workoutNoteIsEmpty) {
            view.binding.workoutNoteText.setVisible()
            view.binding.workoutNoteInnerText.text = workoutNote
            if (showWorkoutNote) {
                view.binding.workoutNoteIcon.setVisible()
                // The listener gets the view and code 4; the personal note below uses code 2.
                view.binding.workoutNoteText.setOnClickListener(
                    ActivityDetailViewClickListener(
                        view,
                        4
                    )
                )
            } else {
                view.binding.workoutNoteIcon.setGone()
            }
        } else {
            view.binding.workoutNoteText.setGone()
        }

        // Works like the workout note: shown whenever it has text, clickable only when
        // showPersonalNote is true.
        if (!personalNoteIsEmpty) {
            view.binding.personalNoteText.setVisible()
            view.binding.personalNoteInnerText.text = personalNote
            if (showPersonalNote) {
                view.binding.personalNoteIcon.setVisible()
                view.binding.personalNoteText.setOnClickListener(
                    ActivityDetailViewClickListener(
                        view,
                        2
                    )
                )
            } else {
                view.binding.personalNoteIcon.setGone()
            }
        } else {
            view.binding.personalNoteText.setGone()
        }

        // Show the comments entry when an editable note is still empty
        if ((personalNoteIsEmpty && showPersonalNote) || (workoutNoteIsEmpty && showWorkoutNote)) {
            view.binding.comments.setVisible()
        } else {
            view.binding.comments.setGone()
        }
    }
}
