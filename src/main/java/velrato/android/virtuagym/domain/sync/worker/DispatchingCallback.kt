package velrato.android.virtuagym.domain.sync.worker

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import velrato.android.activity_core.domain.sync.activity.ActivitySyncCallbacks
import velrato.android.common.VelratoAppBase
import velrato.android.common.presentation.permission.PermissionResult
import velrato.android.virtuagym.presentation.screen.access.virtuagym.presenter.AccessPresenter
import velrato.android.virtuagym.presentation.screen.club.finder.view.PrideRelActivity
import rx.functions.Action1

/**
 * One callback class for several result callbacks (Rx success actions, a task completion, a
 * permission result); the selector picks what a result does with the target. Selectors 19 and the
 * other Func1 forms are SelectorCallback's.
 */
class DispatchingCallback(val target: Any, val selector: Int) : Action1<Any?>, OnCompleteListener<Any?>, (Any?) -> Unit {

    override fun call(obj: Any?) {
        invoke(obj)
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(obj: Any?) {
        when (selector) {
            // The device is registered after a login or signup: the login sync starts, and its
            // finish event (subscribed in attachView) opens onboarding.
            18 -> (target as AccessPresenter).syncWorkerManager.startSync(FitnessSyncWorkerType.LOGIN_SYNC.type)
            // The location permission answer of the club finder map.
            22 -> (target as PrideRelActivity).onLocationPermissionResult(obj as PermissionResult)
            // The wrapped result handler gets the value as it is.
            else -> (target as (Any?) -> Any?).invoke(obj)
        }
    }

    /**
     * The in-app review flow ended (whatever its outcome): the review is not asked for again.
     */
    override fun onComplete(task: Task<Any?>) {
        ActivitySyncCallbacks.setPreferenceBoolean(VelratoAppBase.instance, "app.rate_done", true)
    }
}
