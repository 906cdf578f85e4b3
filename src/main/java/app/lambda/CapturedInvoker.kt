/*
 * Packs many small callbacks into one zero-argument function object. The constructor stores an
 * integer kind and two untyped values, and invoke() picks a branch by kind, casts target and
 * captured to the types that branch expects, then runs the action. Kinds 0 through 13 each have
 * their own branch, and any other value falls to the privacy-dialog branch. A kind paired with
 * objects of the wrong types fails with a ClassCastException only when invoked, not when built.
 * Kinds 4 and 5 return the new paging source, kind 13 returns a Boolean and every other branch
 * returns Unit.
 */
package app.lambda

import velrato.android.activity_core.domain.model.activity.set.SetType
import velrato.android.activity_core.domain.model.elralor.Privacy
import velrato.android.common.domain.conversion.Duration
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.virtuagym.presentation.adapter.clientlist.model.CoachClientListItem
import velrato.android.virtuagym.presentation.screen.coach.client.note.overview.model.NoteOverViewNoteItem
import velrato.android.features.habits.domain.model.habit.Habit
import velrato.android.features.habits.presentation.screen.settings.detail.compose.model.HabitSettingsDetailState
import velrato.android.features.habits.presentation.screen.settings.detail.view.HabitSettingsDetailActivity
import velrato.android.ui.activity.presentation.screen.activity.player._page.model.ActivityRestPlayer
import velrato.android.ui.activity.presentation.screen.activity.player._page.model.ActivityRestPlaylistItem
import velrato.android.ui.activity.presentation.screen.activity.player._page.model.CardioActivityPlaylistItem
import velrato.android.ui.activity.presentation.screen.activity.player._page.model.StrengthActivityPlaylistItem
import velrato.android.virtuagym.presentation.adapter.DatabasePagingSource
import velrato.android.virtuagym.presentation.screen.coach.client.note.overview.model.NoteOverviewInteractor
import velrato.android.virtuagym.presentation.screen.coach.home.clients.model.CoachClientListModel
import velrato.android.virtuagym.presentation.screen.diary.detail.presenter.TrainingDetailsPresenter
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryVideoWorkoutItem
import velrato.android.virtuagym.presentation.screen.diary.overview.presenter.DiaryPresenter
import velrato.android.virtuagym.presentation.screen.home.limiteddevicesguard.LimitedDevicesGuardViewModel
import velrato.android.virtuagym.presentation.screen.onboarding.goal.model.GoalIntakeItem
import velrato.android.virtuagym.presentation.screen.onboarding.goal.view.GoalIntakeAdapter
import velrato.android.virtuagym.presentation.screen.profile.compose.SyncRefreshAction
import velrato.android.virtuagym.presentation.screen.profile.model.UserProfileViewModel
import velrato.android.virtuagym.presentation.screen.settings.screen.grant_access.SettingsGrantAccessState
import velrato.android.virtuagym.presentation.screen.settings.screen.grant_access.SettingsGrantAccessViewModel
import velrato.android.virtuagym.presentation.screen.settings.screen.overview.SettingsOverviewState
import velrato.android.virtuagym.presentation.screen.settings.screen.overview.SettingsOverviewViewModel
import velrato.android.virtuagym.presentation.screen.settings.screen.privacy.SettingsPrivacyViewModel
import velrato.android.virtuagym.presentation.screen.workout.editor.presenter.JalsaRelCallback
import velrato.android.virtuagym.presentation.screen.workout.editor.presenter.JalsaRelPresenter
import velrato.android.virtuagym.pro.huxsport.R
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

/**
 * The three properties are set once at construction and read only by invoke(). Nothing checks that
 * kind matches the runtime types of target and captured.
 */
class CapturedInvoker(
    val kind: Int,
    val target: Any,
    val captured: Any,
) : () -> Any? {

    /* ---------- secondary constructors ---------- */

    @Suppress("UNCHECKED_CAST")
    constructor(target: CoachClientListModel, captured: Function3<*, *, *, *>) : this(
        kind = 5,
        target = target,
        captured = captured,
    )

    /* ---------- dispatch ---------- */

    override fun invoke(): Any? = when (kind) {
        // Delegates to the holder's listener with the captured item; this branch itself changes no
        // state.
        0 -> { // selects the clicked goal and shows the updated list
            val holder = target as GoalIntakeAdapter.GoalIntakeViewHolder
            val item   = captured as GoalIntakeItem
            holder.listener.onGoalClicked(item)
            Unit
        }

        1 -> { // passes the captured habit to the callback
            // The cast to a function type cannot check the parameter type at runtime, but captured
            // is cast to Habit before the call, so a non-Habit value fails here.
            @Suppress("UNCHECKED_CAST")
            val callback = target as (Habit) -> Unit
            callback(captured as Habit)
            Unit
        }

        2 -> { // finishWithHabit() unless saving
            // isSaving is read from the state held in target, so while a save runs this branch
            // does nothing and the activity is not finished.
            if (!(target as HabitSettingsDetailState).isSaving) {
                (captured as HabitSettingsDetailActivity).finishWithHabit()
            }
            Unit
        }

        3 -> { // announces the activity that follows the rest
            val current   = target as ActivityRestPlaylistItem
            val name      = current.activityInfo.definition.name
            val player    = captured as ActivityRestPlayer
            // Only strength and cardio items produce speech; any other kind of next item falls to
            // the else branch and nothing is spoken.
            when (val next = current.next) {
                is StrengthActivityPlaylistItem -> {
                    // activity!! throws if the strength item has no activity. For REPS sets, a
                    // next item with initialReps 12 and 5 seconds remaining gives the x_reps
                    // plural for 12, announced together with "5" and the rest item's definition
                    // name.
                    if (next.activityInfo.activity!!.setType == SetType.REPS) {
                        val audioPlayer = player.audioPlayer
                        val remainingSeconds = current.remainingSeconds
                        val reps = next.initialReps
                        val repsText = audioPlayer.resourceRetriever.getQuantityString(R.plurals.x_reps, reps, reps)
                        audioPlayer.speak(
                            audioPlayer.resourceRetriever.formatActivityAnnouncement(
                                remainingSeconds.toString(), name, repsText,
                            ),
                        )
                    } else {
                        // For any other set type, initialReps is taken as seconds, so 45 becomes
                        // Duration(45, TimeUnit.SECONDS).
                        player.audioPlayer.speakActivityDuration(
                            current.remainingSeconds, name, Duration(next.initialReps.toLong(), TimeUnit.SECONDS),
                        )
                    }
                }
                is CardioActivityPlaylistItem -> {
                    // Cardio items announce their originalDuration instead of a count.
                    player.audioPlayer.speakActivityDuration(
                        current.remainingSeconds, name, next.originalDuration,
                    )
                }
                else -> Unit
            }
            Unit
        }

        4 -> { // builds the notes paging source
            // Notes load 10 items per page; the loader is the captured suspend function taking two
            // Ints.
            val pageSize = 10
            @Suppress("UNCHECKED_CAST")
            val pager = DatabasePagingSource(
                pageSize = pageSize,
                loader = captured as suspend (Int, Int) -> List<NoteOverViewNoteItem>,
            )
            (target as NoteOverviewInteractor).pagingSource = pager
            // The same instance is stored on the interactor and returned, so caller and interactor
            // share one paging source.
            pager
        }

        // Same as kind 4 but with 30 items per page; the secondary constructor fixes kind to 5 for
        // this case.
        5 -> { // builds the clients paging source
            val pageSize = 30
            @Suppress("UNCHECKED_CAST")
            val pager = DatabasePagingSource(
                pageSize = pageSize,
                loader = captured as suspend (Int, Int) -> List<CoachClientListItem>,
            )
            (target as CoachClientListModel).pagingSource = pager
            pager
        }

        6 -> { // showConfirmationMessage(message)
            val presenter = target as TrainingDetailsPresenter
            // captured must be a String; any other value throws before anything is shown.
            presenter.view.showConfirmationMessage(captured as String)
            Unit
        }

        7 -> { // shows the confirmation text
            val view  = (target as DiaryPresenter).view
            // The captured String becomes the toolbar title, and invalidate() then requests a
            // redraw.
            val title = captured as String
            view.binding.toolbar.setTitle(title)
            view.binding.toolbar.invalidate()
            Unit
        }

        8 -> { // closes the guard, then runs the captured action
            val vm = target as LimitedDevicesGuardViewModel
            // The navigator is told to finish before the captured action runs.
            vm.navigator.finish()
            (captured as () -> Unit)()
            Unit
        }

        9 -> { // clears two profile state flags, then runs the captured action
            val vm = target as UserProfileViewModel
            // Both flags are reset with one copy and one setState call, and this happens before
            // the action runs.
            vm.setState(vm.state.value.copy(isSyncInProgress = false, isRefreshRequested = false))
            (captured as SyncRefreshAction)()
            Unit
        }

        10 -> { // picks the grant access dialog to show
            val vm = target as SettingsGrantAccessViewModel
            when {
                // The network check comes first: with no network the network dialog shows and
                // captured is never cast. Otherwise isAccessGranted chooses revoke over grant.
                !vm.isNetworkAvailable() ->
                    vm.showDialog(SettingsGrantAccessViewModel.DialogState.NETWORK_REQUIRED)
                (captured as SettingsGrantAccessState).isAccessGranted ->
                    vm.showDialog(SettingsGrantAccessViewModel.DialogState.REVOKE_ACCESS)
                else ->
                    vm.showDialog(SettingsGrantAccessViewModel.DialogState.GRANT_ACCESS)
            }
            Unit
        }

        11 -> { // log out confirmation, unless a sync is running
            val state = target as SettingsOverviewState
            val vm    = captured as SettingsOverviewViewModel
            // Here target holds the state and captured the view model, the reverse of kind 10.
            if (state.isSyncInProgress) {
                vm.showDialog(SettingsOverviewViewModel.DialogState.SYNC_IN_PROGRESS)
            } else {
                vm.showDialog(SettingsOverviewViewModel.DialogState.CONFIRM_LOG_OUT)
            }
            Unit
        }

        12 -> { // applies the editor input to the plan definition and saves it
            val presenter = target as JalsaRelPresenter
            // The name comes through a Ref.ObjectRef, so the value used is whatever element holds
            // when invoke runs, not when this object was built.
            val nameRef   = captured as Ref.ObjectRef<String>
            presenter.elraLor.name = nameRef.element
            // Each property write on elraLor is followed by its own markModified() call.
            presenter.elraLor.markModified()
            presenter.elraLor.description = presenter.view.binding.descriptionInput.text?.toString() ?: ""
            presenter.elraLor.markModified()
            presenter.elraLor.goal = presenter.selectedGoal
            presenter.elraLor.markModified()
            presenter.elraLor.difficulty = presenter.difficulty
            presenter.elraLor.markModified()
            presenter.elraLor.daysPerWeek = presenter.dayNumber
            presenter.elraLor.markModified()
            // Any privacy other than MYSELF keeps the plan's clubId, falling back to the user's
            // clubId when that is null. With MYSELF and a clubId of 7, clubId becomes null.
            val ownerId: Long? = if (presenter.privacy != Privacy.MYSELF) {
                presenter.elraLor.clubId ?: presenter.userDetails.clubId
            } else {
                null
            }
            // Privacy is written before the owner id computed above.
            presenter.elraLor.privacy = presenter.privacy
            presenter.elraLor.markModified()
            presenter.elraLor.clubId = ownerId
            presenter.elraLor.markModified()
            val model = presenter.model
            val elraLor = presenter.elraLor
            val dataMapper = model.elraLorDataMapper
            // localId!! throws before the coroutine launches if the plan has no local id.
            val elraLorLocalId = elraLor.localId!!

            // Equipment, activity types and duration of the plan are worked out and saved by the
            // data mapper; a failure goes to errorLogException.
            presenter.coroutineScope.launch {
                try {
                    // The update result goes to a JalsaRelCallback built with the presenter and 1.
                    // invoke returns Unit at once, without waiting for the coroutine.
                    JalsaRelCallback(presenter, 1).call(dataMapper.updateElraLorActivityDataAsync(elraLorLocalId))
                } catch (e: Exception) {
                    presenter.errorLogException.call(e)
                }
            }
            Unit
        }

        13 -> { // whether the captured item has the highest video activity id in the list
            @Suppress("UNCHECKED_CAST")
            val rows = target as List<ListItem>
            // Rows that are not video workouts count as 0. With video ids 3 and 9 plus another
            // row, the max is 9, and only the item with id 9 yields true. maxOf throws
            // NoSuchElementException on an empty list.
            val maxVideoId = rows.maxOf { (it as? DiaryVideoWorkoutItem)?.videoActivityLocalId ?: 0L }
            // This local shadows the property, hence this.captured on the right.
            val captured   = this.captured as DiaryVideoWorkoutItem
            maxVideoId == captured.videoActivityLocalId
        }

        else -> { // dismisses the dialog and reports false to the callback
            // Any kind outside 0 to 13 lands here; the dialog is dismissed before the callback
            // receives false.
            val vm = target as SettingsPrivacyViewModel
            vm.dismissGeneralDialog()
            (captured as (Boolean) -> Unit)(false)
            Unit
        }
    }
}
