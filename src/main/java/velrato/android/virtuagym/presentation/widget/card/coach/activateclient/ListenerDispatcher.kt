/*
 * One object serves as an RxJava Func1 and FuncN, a NestedScrollView scroll listener, an AppAuth
 * token callback, a swipe-refresh listener, a popup-menu listener and an OkHttp
 * EventListener.Factory. Each override casts target to the type it needs, so an instance only
 * works for the callback that matches its target, and any other callback throws ClassCastException
 * at the cast. Only call(t1) and onScrollChange branch on kind; every other override ignores it.
 */
package velrato.android.virtuagym.presentation.widget.card.coach.activateclient

import android.app.Activity
import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import androidx.core.widget.NestedScrollView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import velrato.android.activity_core.domain.model.activityinfo.ActivityInfo
import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.prefs.VelratoPrefs
import velrato.android.common.extensions.UIExtensionsUtils
import velrato.android.compose.bottomsheet.IndexedAction
import velrato.android.features.devices.presentation.deviceconnection.SwitchedFunction1
import velrato.android.features.vod.presentation.screen.overview.view.VideoWorkoutOverviewActivity
import velrato.android.logging.Logger
import velrato.android.ui.activity.presentation.screen.activity.player.model.ActivityPlayerRetrieveInteractor
import velrato.android.ui.activity.presentation.widget.activity.listitem.linked.LinkableActivityListItem
import velrato.android.vg_oauth.domain.prefs.VgOauthStatePrefsInteractor
import velrato.android.virtuagym.domain.reporting.ReportPresenter
import velrato.android.virtuagym.domain.sync.worker.FitnessSyncWorkerType
import velrato.android.virtuagym.presentation.screen.coach.client.account.view.CoachClientAccountFragment
import velrato.android.virtuagym.presentation.screen.workout.browser.main.presenter.MappingFunction
import velrato.android.virtuagym.presentation.screen.workout.browser.main.view.WorkoutOverviewActivity
import velrato.android.virtuagym.presentation.widget.splashscreen.presenter.AccessFragmentPresenter
import velrato.android.virtuagym.presentation.widget.stream.model.StreamItem
import velrato.android.virtuagym.presentation.widget.stream.view.viewholder.base.view.StreamItemBaseViewHolder
import velrato.android.virtuagym.pro.huxsport.R
import coaching.medical.MedicalSaveClickHandler
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationService
import net.openid.appauth.TokenResponse
import okhttp3.Call
import okhttp3.EventListener
import rx.Single
import rx.functions.Func1
import rx.functions.FuncN

class ListenerDispatcher(
    private val target: Any,
    private val kind: Int,
) : Func1<Any?, Any?>, FuncN<Any?>, NestedScrollView.OnScrollChangeListener, AuthorizationService.TokenResponseCallback, SwipeRefreshLayout.OnRefreshListener, PopupMenu.OnMenuItemClickListener,
  EventListener.Factory {
    /**
     * Ignores kind. It logs the time since the interactor's lastRequestTime, then keeps only
     * ActivityInfo arguments, so the arguments (info1, null, info2) give [info1, info2].
     */
    override fun call(vararg args: Any?): Any? {
        run {
            val scope = target as ActivityPlayerRetrieveInteractor
            Logger.log(
                "Query time : " + (System.currentTimeMillis() - scope.lastRequestTime) + "ms"
            )
            return args.asList().filterIsInstance<ActivityInfo>().toList()
        }
    }

    /**
     * Each kind casts both target and the result to fixed types, so a function that returns
     * another type throws ClassCastException. Kinds 1 to 7, and any kind above 15 or below 0, fall
     * through to the medical save handler.
     */
    override fun call(t1: Any?): Any? {
        when (kind) {
            0 -> return (target as MappingFunction).invoke(t1) as String
            // Kinds 8, 9, 10 and 13 apply the linked-activity mapping function held in target.
            8 -> return (target as (Any?) -> Any?).invoke(t1) as LinkableActivityListItem
            9 -> return (target as (Any?) -> Any?).invoke(t1) as Single<*>
            10 -> return (target as (Any?) -> Any?).invoke(t1) as LinkableActivityListItem
            11 -> return (target as SwitchedFunction1).invoke(t1) as Single<*>
            // Ignores t1 and returns the target list itself.
            12 -> return target as List<*>
            13 -> return (target as (Any?) -> Any?).invoke(t1) as Single<*>
            14 -> return (target as IndexedAction).invoke(t1) as Single<*>
            15 -> return (target as SwitchedFunction1).invoke(t1) as Single<*>
            else -> {
                return (target as MedicalSaveClickHandler).invoke(t1) as Unit
            }
        }
    }

    /**
     * Every OkHttp call gets the same EventListener instance held in target, so one listener sees
     * the events of all calls.
     */
    override fun create(call: Call): EventListener = target as EventListener

    /**
     * A non-null token response updates and stores the auth state, marks OAuth as the login type
     * and starts login. A null response shows an error dialog instead, and that path throws
     * NullPointerException if authException is also null.
     */
    override fun onTokenRequestCompleted(tokenResponse: TokenResponse?, authException: AuthorizationException?) {
        run {
            val scope = target as AccessFragmentPresenter
            if (tokenResponse != null) {
                val interactor = VgOauthStatePrefsInteractor.getInstance(scope.context)
                run {
                    val authState = interactor.getAuthState()
                    // The update only changes the in-memory AuthState; saveAuthState on the next
                    // line is what persists the new tokens.
                    authState.update(tokenResponse, authException)
                    interactor.saveAuthState(authState)
                    VelratoAppBase.prefs.putString("profile.authtype", VelratoPrefs.AUTH_TYPE_OAUTH)
                    scope.fragment.listener.onLoginStarted()
                    return
                }
            } else {
                scope.fragment.showErrorDialog("authorization failed: " + authException!!.message)
                return
            }
        }
    }

    /**
     * Kind 1 handles the video workout overview screen; every other kind handles the workout
     * overview screen. Both branches raise the toolbar and filter elevation from scrollY, and skip
     * that step when the scroll view has no context.
     */
    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        when (kind) {
            1 -> {
                run {
                    val scope = target as VideoWorkoutOverviewActivity
                    // Runs on every scroll event, not only the first.
                    scope.presenter.view.showScreenContainer()
                    val context = scope.binding.activityVideoWorkoutScrollView.context
                    if (context != null) {
                        UIExtensionsUtils.updateToolbarElevation(context, scope.binding.workoutVideoOnDemandToolbar, scrollY)
                        UIExtensionsUtils.updateToolbarElevation(context, scope.binding.activityVideoWorkoutFilterContainer, scrollY)
                    }
                    return
                }
            }

            else -> {
                run {
                    val scopeSv = target as WorkoutOverviewActivity
                    scopeSv.binding.collectionScrollView.context?.let { context ->
                        UIExtensionsUtils.updateToolbarElevation(context, scopeSv.binding.toolbar, scrollY)
                        UIExtensionsUtils.updateToolbarElevation(context, scopeSv.binding.filterBar, scrollY)
                    }
                    (scopeSv.presenter.view as WorkoutOverviewActivity).binding.searchBar.collapse()
                    return
                }
            }
        }
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        run {
            val scope = target as StreamItemBaseViewHolder
            // A social update derived from a message is reported as MESSAGE, any other as UPDATE.
            // Going through StreamItem.Type keeps the next when exhaustive.
            val streamItemType: StreamItem.Type = if (scope.streamItem.socialUpdate.isDerivedFromMessage) StreamItem.Type.MESSAGE else StreamItem.Type.SOCIAL_UPDATE
            val reportType: ReportPresenter.Type = when (streamItemType) {
                StreamItem.Type.MESSAGE -> ReportPresenter.Type.MESSAGE
                StreamItem.Type.SOCIAL_UPDATE -> ReportPresenter.Type.UPDATE
            }
            // Item ids other than block and report do nothing.
            when (item.getItemId()) {
                R.id.menu_block_user -> run {
                    scope.presenter.blockUser(
                        scope.streamItem.socialUpdate.userId, scope.itemView.context as Activity
                    )
                }

                R.id.menu_report -> run {
                    scope.reportPresenter.showReasonDialog(reportType, scope.streamItem.socialUpdate.remoteId.toLong())
                }

            }
            // The click counts as consumed for every item, including ids that were not handled.
            return true
        }
    }

    /**
     * Starts the coach-selected-client sync and hides the spinner at once. It does not wait for
     * the sync to finish.
     */
    override fun onRefresh() {
        run {
            val scope = target as CoachClientAccountFragment
            scope.presenter.syncWorkerManager.startSync(FitnessSyncWorkerType.COACH_SELECTED_CLIENT_SYNC.type)
            scope.binding.refreshLayout.setRefreshing(false)
        }
    }

}
