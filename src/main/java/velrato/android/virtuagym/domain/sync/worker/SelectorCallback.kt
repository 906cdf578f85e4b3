/*
 * Acts as one adapter object for an Rx Func1, Play services task completion and success listeners,
 * and a swipe refresh listener. Each callback routes by an integer selector to a target of a type
 * that the selector implies. Each branch casts target before using it, so a selector paired with a
 * target of another type throws ClassCastException. A selector not named in a when goes to that
 * when's else branch. onComplete and onSuccess ignore the selector.
 */
package velrato.android.virtuagym.domain.sync.worker

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import velrato.android.activity_core.domain.sync.activity.ActivitySyncCallbacks
import velrato.android.common.VelratoAppBase
import velrato.android.compose.emptystate.EmptyStateLambda
import velrato.android.virtuagym.presentation.screen.coach.client.detail.presenter.ActivationResultHandler
import velrato.android.features.habits.presentation.screen.detail.WidgetLambdaDispatcher
import velrato.android.virtuagym.presentation.base.FitnessBaseActivity
import velrato.android.virtuagym.presentation.screen.challenge.detail.view.ChallengeDetailActivity
import velrato.android.virtuagym.presentation.screen.club.switcher.model.ClubSwitcherItem
import velrato.android.virtuagym.presentation.screen.club.switcher.presenter.ClubSwitcherPresenter
import velrato.android.virtuagym.presentation.screen.club.switcher.view.ClubSwitcherActivity
import velrato.android.virtuagym.presentation.screen.club.switcher.view.ClubSwitcherAdapter
import velrato.android.virtuagym.presentation.screen.cma.customaccess.ConnectUserOrFitTextAction
import velrato.android.virtuagym.presentation.screen.coach.client.account.model.CoachClientDeleteFunction
import velrato.android.virtuagym.presentation.screen.coach.client.coaching.CoachClientCoachingFragment
import velrato.android.virtuagym.presentation.screen.coach.client.detail.presenter.BriroToAction
import velrato.android.virtuagym.presentation.screen.coach.client.note.overview.view.NoteOverviewFragment
import rx.functions.Func1

/**
 * target and selector are fixed at construction, and the same pair serves whichever interface the
 * caller registers this object as.
 */
class SelectorCallback(val target: Any, val selector: Int) : Func1<Any?, Any?>, OnCompleteListener<Any?>, SwipeRefreshLayout.OnRefreshListener, OnSuccessListener<Any?> {
    override fun call(obj: Any?): Any? {
        return when (selector) {
            0 -> (target as DispatchingCallback).invoke(obj)
            1 -> (target as DispatchingCallback).invoke(obj)
            2 -> (target as SyncTaskFunction).invoke(obj)
            3 -> (target as SyncTaskFunction).invoke(obj)
            4 -> (target as SyncTaskFunction).invoke(obj)
            5 -> (target as ClubFilterZipFunction).invoke(obj)
            6 -> (target as FullSyncTaskInvoker).invoke(obj)
            7 -> (target as FullSyncTaskInvoker).invoke(obj)
            8 -> (target as FullSyncTaskInvoker).invoke(obj)
            9 -> (target as ClubFilterZipFunction).invoke(obj)
            10 -> (target as LoginSyncTaskInvoker).invoke(obj)
            11 -> (target as LoginSyncTaskInvoker).invoke(obj)
            12 -> (target as ClubFilterZipFunction).invoke(obj)
            // Selector 14 runs the widget dispatcher and returns true whatever the dispatcher
            // gives back.
            14 -> {
                (target as WidgetLambdaDispatcher).invoke(obj)
                true
            }
            17 -> (target as EmptyStateLambda).invoke(obj)
            19 -> (target as ConnectUserOrFitTextAction).invoke(obj)
            22 -> (target as CoachClientDeleteFunction).invoke(obj)
            // Selector 23 does not invoke the callback. It returns the DispatchingCallback's own
            // target field.
            23 -> (target as DispatchingCallback).target
            else -> (target as CoachClientDeleteFunction).invoke(obj)
        }
    }

    /**
     * Selectors 0 to 17 and the other unlisted values fall to the BriroToAction branch;
     * 27 maps to the same call.
     */
    @Suppress("UNCHECKED_CAST")
    fun onAction(value: Any?) {
        when (selector) {
            18 -> {
                // Selector 18 replaces the adapter's whole item list and redraws everything with
                // notifyDataSetChanged. value must be a List<ClubSwitcherItem>, or the cast fails.
                val list = value as List<ClubSwitcherItem>
                val activity: ClubSwitcherActivity = (target as ClubSwitcherPresenter).view
                val clubSwitcherAdapter: ClubSwitcherAdapter = activity.adapter
                clubSwitcherAdapter.items = list
                clubSwitcherAdapter.notifyDataSetChanged()
            }
            20 -> (target as DispatchingCallback).invoke(value)
            // The non-null assertion makes a null value throw NullPointerException before the
            // handler is reached.
            21 -> (target as ActivationResultHandler).invoke(value!!)
            26 -> (target as DispatchingCallback).invoke(value)
            27 -> (target as BriroToAction).invoke(value)
            else -> (target as BriroToAction).invoke(value)
        }
    }

    /**
     * Runs on any completion of the task, success or failure, and never reads the task's result.
     */
    override fun onComplete(task: Task<Any?>) {
        (target as FitnessBaseActivity).reviewDialogPresenter.review()
        // The flag is stored only after review() returns, so an exception in review() leaves
        // app.rate_done unset.
        ActivitySyncCallbacks.setPreferenceBoolean(VelratoAppBase.instance, "app.rate_done", true)
    }

    /**
     * A pull to refresh starts the screen's sync: selector 15 the challenge update sync of the
     * challenge detail; 25 the selected client sync of the coaching fragment; every other value
     * assumes a NoteOverviewFragment target.
     */
    override fun onRefresh() {
        when (selector) {
            15 -> (target as ChallengeDetailActivity).presenter.enqueueSyncWorker(FitnessSyncWorkerType.CHALLENGE_UPDATE_SYNC.type)
            25 -> {
                val coachClientCoachingFragment = target as CoachClientCoachingFragment
                coachClientCoachingFragment.syncWorkerManager.startSync(FitnessSyncWorkerType.COACH_SELECTED_CLIENT_SYNC.type)
                // The spinner is turned off here, right after the sync is started, so it does not
                // wait on the sync to finish.
                coachClientCoachingFragment.binding.refreshLayout.setRefreshing(false)
            }
            else -> {
                val noteOverviewFragment = target as NoteOverviewFragment
                noteOverviewFragment.presenter.syncWorkerManager.startSync(FitnessSyncWorkerType.COACH_SELECTED_CLIENT_SYNC.type)
                // As with selector 25, the spinner is cleared right after the sync is started.
                noteOverviewFragment.binding.swipeRefreshLayout.setRefreshing(false)
            }
        }
    }

    /**
     * Every selector is treated as a DispatchingCallback target here.
     */
    override fun onSuccess(obj: Any?) {
        (target as DispatchingCallback).invoke(obj)
    }
}
