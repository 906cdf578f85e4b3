/*
 * Drives one page of the activity player: it loads the page's activity data in a coroutine, binds
 * the fragment's views from it, and forwards taps to the fragment or to the host
 * ActivityPlayerActivity's presenter. The fragment must set view before any call. loadData then
 * fills activityEditableData, activityDefinition and historyActivities, and the update methods
 * read those fields, so they depend on loadData having got past its interactor call. loadData and
 * update bind in the same order (media, subtitles, history, RPE) and both hand the data to the
 * host presenter, loadData only for the current page.
 */
package velrato.android.virtuagym.presentation.screen.activity.player.presenter

import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.activity_core.domain.model.activitydefinition.ActivityDefinition
import velrato.android.activity_core.domain.model.activityeditabledata.ActivityEditableData
import velrato.android.activity_core.domain.model.activityinfo.ActivityInfo
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.extensions.setGone
import velrato.android.common.extensions.setVisible
import velrato.android.common.presentation.base.Presenter
import velrato.android.ui.activity.domain.model.activity.ExternalOriginResources
import velrato.android.ui.activity.presentation.screen.activity.detail.model.ActivityDetailInteractor
import velrato.android.ui.activity.presentation.screen.activity.editor.presenter.ActivityEditorPresenter
import velrato.android.ui.activity.presentation.widget.activity.history.ActivityHistoryInteractor
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.activity.player.view.ActivityPlayerActivity
import velrato.android.virtuagym.presentation.screen.activity.player.view.ActivityPlayerPageFragment
import velrato.android.virtuagym.pro.huxsport.R
import kotlinx.coroutines.launch
import javax.inject.Inject

class ActivityPlayerPagePresenter @Inject constructor() : Presenter() {
    @Inject
    lateinit var pageNavigator: Navigator

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var clubFeatures: ClubFeatures

    /**
     * Set by the fragment before any other call; every method reaches the fragment's binding,
     * flowConfig and host activity through it.
     */
    lateinit var view: ActivityPlayerPageFragment

    /**
     * Filled only by loadData, and reading it earlier throws. For this reason update checks
     * isInitialized on it and setupVideoView does the same on activityDefinition.
     */
    lateinit var activityEditableData: ActivityEditableData

    lateinit var activityDefinition: ActivityDefinition

    @Inject
    lateinit var activityInteractor: ActivityDetailInteractor

    @Inject
    lateinit var activityHistoryInteractor: ActivityHistoryInteractor

    @Inject
    lateinit var userDetails: UserDetails

    /**
     * Starts empty, so updateHistoryViews hides the history row until loadData fetches it. It is
     * assigned after activityEditableData, so a non-empty list means the editable data is already
     * set.
     */
    var historyActivities: List<Activity> = emptyList()

    interface View

    /**
     * Opens the editor on the page's own editable data. The dataLogIndex default of 0 is replaced
     * with -1 by showInputField for activities that are not rep based.
     */
    fun showInputFieldWithDefaults(type: ActivityEditorPresenter.InputFieldType, dataLogIndex: Int = 0) {
        showInputField(type, dataLogIndex, activityEditableData)
    }

    // The page's own taps (ActivityPlayerPageFragment).
    fun onAddNoteClicked() = showInputFieldWithDefaults(ActivityEditorPresenter.InputFieldType.NOTE)

    /**
     * The host is cast to ActivityPlayerActivity, so this only works while the page sits in that
     * activity; the cast throws otherwise.
     */
    fun onProOverlayClicked() = (view.activity as ActivityPlayerActivity).presenter.onProOverlayButtonClicked()

    /** A tap on the video starts playing this page's activity, like the page's play button. */
    fun onVideoClicked() {
        // Without a local id there is nothing to start, so the tap does nothing.
        val localId = activityEditableData.activityInfo.activityLocalId ?: return
        (view.activity as ActivityPlayerActivity).presenter.playerPresenter.startPlaybackFor(localId)
    }

    fun showInputField(type: ActivityEditorPresenter.InputFieldType, dataLogIndex: Int, editableData: ActivityEditableData) {
        // A non-zero startIndex blocks editing. Its value goes to the dialog factory as the
        // message resource, and no editor opens.
        if (view.flowConfig.startIndex != 0) {
            view.dialogFactory.getMessageDialogFromResource(view.flowConfig.startIndex).show()
        } else {
            // The rep-based check reads the field, not editableData, so the field must be loaded
            // even when other data is passed. Example: dataLogIndex 2 reaches the editor as 2 for
            // a rep-based activity and as -1 otherwise.
            if (activityEditableData.definitionInfo.isRepBased) {
                view.startEditor(type, dataLogIndex, editableData)
            } else {
                view.startEditor(type, -1, editableData)
            }
        }
    }

    fun loadData() {
        coroutineScope.launch {
            val activityDetail = activityInteractor.createActivityData(
                    view.delayMillis, view.durationMillis, view.flowConfig
            ) ?: run {
                navigator.finish()
                return@launch
            }

            // Both are assigned before any binding call, since every update method below reads
            // them.
            activityEditableData = activityDetail.data
            activityDefinition = activityDetail.definition

            historyActivities = activityHistoryInteractor.getActivities(view.durationMillis, view.delayMillis).toList()

            // The video is prepared from the definition alone, with no activity attached.
            val activityDefinitionInfo = ActivityInfo(null, activityDefinition)
            val videoPresenter = view.binding.video.presenter
            videoPresenter.logMessage("onPrepareActivityInfo")
            videoPresenter.prepareActivityInfoForPlay(activityDefinitionInfo, false, true, false)
            view.binding.details.setDefinition(activityDefinition)
            view.binding.muscleGroupPrimary.setText(activityDefinition.primaryMuscleGroups)
            val secondaryMuscles = activityDefinition.secondaryMuscleGroups
            // With no secondary groups, both secondary views are hidden and the primary heading
            // takes the general muscle groups title instead.
            if (secondaryMuscles.isNullOrEmpty()) {
                view.binding.muscleGroupSecondaryHeading.setGone()
                view.binding.muscleGroupSecondary.setGone()
                view.binding.muscleGroupPrimaryHeading.text = view.resources.getString(R.string.muscle_groups_title)
            } else {
                view.binding.muscleGroupSecondary.text = secondaryMuscles
            }
            view.binding.workoutManagerDifficulty.text = view.resources.getText(activityDefinition.difficulty.titleResId)

            val externalOrigin = activityEditableData.activityInfo.externalOrigin
            // The origin views are only made visible here; without an external origin they keep
            // their layout state.
            if (null != externalOrigin) {
                val originIcon = ExternalOriginResources.getIconResource(externalOrigin)
                val originName = ExternalOriginResources.getNameResource(externalOrigin)
                view.binding.externalOriginIcon.setImageResource(originIcon)
                view.binding.externalOriginIcon.setVisible()
                view.binding.externalOriginName.setText(originName)
                view.binding.externalOriginName.setVisible()
            }

            // setupVideoView makes the same choice, so the labels come out alike whichever of the
            // two runs after the definition is known.
            if (activityDefinition.isProOnly) {
                view.binding.workoutManagerDifficultyProOnly.setVisible()
            } else {
                view.showProOnlyLabel()
            }

            updateMediaViews()
            updateSubtitleViews()
            updateHistoryViews()
            updateRpeView()

            val equipmentList = activityDetail.items

            // The section is hidden for an empty list, but the adapter receives the list either
            // way.
            if (equipmentList.isEmpty()) {
                view.binding.workoutManagerRequiredEquipmentLayout.setGone()
            } else {
                view.binding.workoutManagerRequiredEquipmentLayout.setVisible()
            }

            view.equipmentAdapter.submitList(equipmentList)

            val activity = view.activity as ActivityPlayerActivity
            val editableData = activityDetail.data
            // Data is handed to the host presenter only when the loaded local id equals the
            // delayMillis of the page the host reports as current. Other pages hand theirs up
            // later through update.
            if (editableData.activityInfo.activityLocalId == activity.findCurrentPage()?.delayMillis) {
                activity.presenter.onSelectedActivityDataLoaded(editableData, activityDetail.definition)
            }
        }
    }

    /**
     * The page was selected (it is the current page): binds its sections again from the current
     * editable data, in loadData's order, and hands its data up as loadData does for the current
     * page, so the player acts on the page shown. A page whose data is still loading is bound by
     * loadData once it has it.
     */
    fun update() {
        if (!::activityEditableData.isInitialized) return
        updateMediaViews()
        updateSubtitleViews()
        updateHistoryViews()
        updateRpeView()
        (view.activity as ActivityPlayerActivity).presenter.onSelectedActivityDataLoaded(activityEditableData, activityDefinition)
    }

    /** The done flag of the shared editable data changed: the RPE icon follows it. */
    fun refreshDoneState() = updateRpeView()

    /** A touch on the page's content brings the host's player controls back. */
    fun onScrollViewTouched() = (view.activity as ActivityPlayerActivity).showControls(true)

    /** Plays the page's video again (the host replays it when an item starts). */
    fun playVideo() {
        view.binding.video.presenter.play2DVideo()
    }

    fun setupVideoView() {
        // The overlay is shown whether or not the definition is known. The label choice waits
        // until loadData has set activityDefinition, because reading it earlier throws.
        view.showProOnlyOverlay()
        if (::activityDefinition.isInitialized) {
            if (activityDefinition.isProOnly) {
                view.binding.workoutManagerDifficultyProOnly.setVisible()
            } else {
                view.showProOnlyLabel()
            }
        }
        view.binding.video.presenter.resume()
        view.binding.video.presenter.shouldSubscribeToPlaylist = true
    }

    fun updateHistoryViews() {
        // While the flow is loading or no history exists, the progress bar and the row are both
        // hidden. Otherwise both are shown and the row is bound; that binding reads
        // activityEditableData, which is set before historyActivities can be non-empty.
        if (view.flowConfig.isLoading || historyActivities.isEmpty()) {
            view.binding.recentlyWorkoutHistoryProgressBar.setGone()
            view.binding.rowAutoAdjust.setGone()
        } else {
            view.binding.recentlyWorkoutHistoryProgressBar.setVisible()
            view.binding.rowAutoAdjust.setVisible()
            view.binding.rowAutoAdjust.bindHistory(activityEditableData, historyActivities)
        }
    }

    fun updateMediaViews() {
        // Rep-based activities update the player media and all others the audio player, so each
        // call updates exactly one of the two.
        if (activityEditableData.definitionInfo.isRepBased) {
            view.updatePlayerMedia(activityEditableData)
        } else {
            view.updateAudioPlayer(activityEditableData)
        }
    }

    fun updateSubtitleViews() {
        val editableData = activityEditableData
        val flowConfig = editableData.flowConfig
        // Both states are off while loading. Collapsed governs the personal note header and tap,
        // and expanded governs the workout note header and tap.
        val isSubtitleCollapsed = (flowConfig.isCompact && !flowConfig.isLoading)
        val isSubtitleExpanded = flowConfig.isAnimated && !flowConfig.isLoading

        val personalNote = editableData.personalNote
        val workoutNote = editableData.workoutNote
        val isPersonalNoteEmpty = personalNote.isNullOrEmpty()
        val isWorkoutNoteEmpty = workoutNote.isNullOrEmpty()

        if (!isWorkoutNoteEmpty) {
            view.binding.workoutNoteContainer.setVisible()
            view.binding.workoutNoteText.text = workoutNote
            if (isSubtitleExpanded) {
                view.binding.workoutNoteHeader.setVisible()
                val fragment = view
                view.binding.workoutNoteContainer.setOnClickListener { fragment.onWorkoutNoteClicked() }
            } else {
                view.binding.workoutNoteHeader.setGone()
            }
        } else {
            view.binding.workoutNoteContainer.setGone()
        }

        if (!isPersonalNoteEmpty) {
            view.binding.personalNoteContainer.setVisible()
            view.binding.personalNoteText.text = personalNote
            if (isSubtitleCollapsed) {
                view.binding.personalNoteHeader.setVisible()
                val fragment = view
                view.binding.personalNoteContainer.setOnClickListener { fragment.onPersonalNoteClicked() }
            } else {
                view.binding.personalNoteHeader.setGone()
            }
        } else {
            view.binding.personalNoteContainer.setGone()
        }

        // The media note shows when a note is empty in the state that would have given it a
        // header. Example: isCompact true, isAnimated false, isLoading false and no personal note
        // make collapsed true, so the media note shows whatever the workout note holds.
        if ((isPersonalNoteEmpty && isSubtitleCollapsed) || (isWorkoutNoteEmpty && isSubtitleExpanded)) {
            view.binding.workoutManagerMediaNote.setVisible()
        } else {
            view.binding.workoutManagerMediaNote.setGone()
        }
    }

    fun updateRpeView() {
        val rpe = activityEditableData.rpe
        val showRpeIcon = clubFeatures.isActivityRpeEnabled
        // The icon changes only for a done activity when the club has the RPE feature. A set rpe
        // shows its selected drawable and a null rpe hides the icon; in every other case the icon
        // keeps its previous state.
        if (activityEditableData.done && showRpeIcon) {
            rpe?.let {
                view.binding.rpeIcon.setImageResource(it.selectedDrawableResId)
                view.binding.rpeIcon.setVisible()
            } ?: run {
                view.binding.rpeIcon.setGone()
            }
        }
    }
}
