/*
 * Acts as one callback object for many listener and function interfaces, and picks its behaviour
 * from the integer kind. Each interface method casts target to the type that its branch expects,
 * then forwards the incoming value to it. call, runAction and onSuccess branch on kind.
 * onPurchasesUpdated, onComplete, onActivityResult and onApplyWindowInsets ignore kind and assume
 * one fixed target type each. A target whose type does not match the kind or the callback being
 * used fails with a ClassCastException when the callback fires, not when the object is built.
 */
package velrato.android.common.domain.sync.task.payment

import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.camera.core.ImageProxy
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import velrato.android.activity_core.domain.model.activityinfo.ActivityInfo
import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.model.payment.IABPayment
import velrato.android.common.domain.sync.worker.CommonSyncWorkerAction
import velrato.android.common.presentation.screen.pro.pricing.presenter.ProPricingPresenter
import velrato.android.features.connections.domain.model.healthconnect.HealthConnect
import velrato.android.features.connections.domain.model.healthconnect.HealthConnectPermissionInteractor
import velrato.android.features.connections.presentation.screen.connectionoverview.base.presenter.ConnectionOverviewPresenter
import velrato.android.features.connections.presentation.screen.connectionoverview.base.view.ConnectionOverviewActivity
import velrato.android.features.devices.presentation.deviceconnection.SwitchedFunction1
import velrato.android.features.habits.presentation.screen.detail.WidgetLambdaDispatcher
import velrato.android.ui.activity.presentation.screen.activity.editor_strength.view.AdjustResizeKeyboardScrollViewHelper
import velrato.android.ui.activity.presentation.screen.activity.player._page.model.ActivityInfoRmMapper
import velrato.android.ui.activity.presentation.widget.video.activity.presenter.VideoPresenterCallback
import velrato.android.virtuagym.domain.sync.worker.ClubFilterZipFunction
import velrato.android.virtuagym.domain.sync.worker.DispatchingCallback
import velrato.android.virtuagym.domain.sync.worker.CoachOrPlanSyncFunction
import velrato.android.virtuagym.domain.sync.worker.UserOrClubSyncFunction
import rx.functions.Func1

/**
 * target is held without a type, so the pairing of kind and target is checked only by the casts
 * inside each callback.
 */
class TaskCallbackDispatcher(
    val target: Any?,
    val kind: Int,
) : Func1<Any?, Any?>, OnSuccessListener<Any?>, OnCompleteListener<Any?>, PurchasesUpdatedListener,
    ActivityResultCallback<Any?>, OnApplyWindowInsetsListener {
    /**
     * Any kind not listed, including 28, falls to the ClubFilterZipFunction branch.
     */
    override fun call(result: Any?): Any? = when (kind) {
        0 -> {
            (target as (Any?) -> Unit).invoke(result)
            // The target returns nothing, so 0 is returned to give the Func1 a result.
            0
        }
        1 -> (target as Function1<Any?, IABPayment>).invoke(result)
        // Kinds 2 and 3 require result to be a Number; a null or other type throws at the cast.
        2 -> (target as CommonSyncWorkerAction).invoke(result as Number)
        3 -> (target as CommonSyncWorkerAction).invoke(result as Number)
        11 -> (target as DispatchingCallback).invoke(result)
        12 -> (target as SwitchedFunction1).invoke(result)
        13 -> (target as DispatchingCallback).invoke(result)
        // The cast is to a nullable ActivityInfo, so a null result is passed through.
        15 -> (target as ActivityInfoRmMapper).invoke(result as ActivityInfo?)
        16 -> (target as ActivityInfoRmMapper).invoke(result as ActivityInfo?)
        17 -> (target as SwitchedFunction1).invoke(result)
        18 -> (target as WidgetLambdaDispatcher).invoke(result)
        23 -> (target as DispatchingCallback).invoke(result)
        24 -> (target as UserOrClubSyncFunction).invoke(result)
        25 -> (target as UserOrClubSyncFunction).invoke(result)
        26 -> (target as CoachOrPlanSyncFunction).invoke(result)
        27 -> (target as CoachOrPlanSyncFunction).invoke(result)
        28 -> (target as ClubFilterZipFunction).invoke(result)
        else -> (target as ClubFilterZipFunction).invoke(result)
    }

    /**
     * Kinds 4 and 8 ignore param. Every kind other than 4, 8 and 10 goes to
     * VideoPresenterCallback.
     */
    fun runAction(param: Any?) {
        when (kind) {
            4 -> {
                (target as () -> Unit).invoke()
            }
            8 -> {
                (target as ConnectionOverviewPresenter).updateListItems()
            }
            10 -> (target as Function1<Any?, Unit>).invoke(param)
            19-> (target as VideoPresenterCallback).invoke(param)
            20-> (target as VideoPresenterCallback).invoke(param)
            else-> (target as VideoPresenterCallback).invoke(param)
        }
    }

    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: MutableList<Purchase>?,
    ) {
        // billingResult is not inspected; purchases, which may be null, are handed on together
        // with the presenter's billingClient. The !! throws if billingClient is null at that
        // moment.
        with(target as ProPricingPresenter) {
            becomeProInteractor.acknowledgePurchases(purchases, billingClient!!)
        }
    }

    override fun onSuccess(result: Any?) {
        when (kind) {
            // Kind 5 calls a plain function, and every other kind uses SwitchedFunction1.
            5 -> {
                (target as Function1<Any?,Unit>).invoke(result)
            }
            else -> (target as SwitchedFunction1).invoke(result)
        }
    }

    /**
     * The image is closed whatever the task's outcome, so it is released even when the task fails.
     */
    override fun onComplete(task: Task<Any?>) {
        (target as ImageProxy).close()
    }

    override fun onActivityResult(result: Any?) {
        // result must be a Set of Strings; a non-String element throws at the cast below.
        val grantedPermissions = result as Set<*>
        with(ConnectionOverviewActivity.Companion) {
            val healthConnectPermissions =
                HealthConnectPermissionInteractor.Companion.HealthConnectPermissions.values().map { it.permission }
            // One granted Health Connect permission is enough to enable the connection and refresh
            // the list.
            if (grantedPermissions.any { permission ->
                    healthConnectPermissions.contains(
                        permission as String,
                    )
                }) {
                with(target as ConnectionOverviewActivity) {
                    HealthConnect.enable()
                    presenter.updateListItems()
                }
            } else {
                // The default of 0 makes the first denial store 1; for example, a stored 2 becomes
                // 3.
                val deniedHealthConnectAmount = VelratoAppBase.prefs.preferences.getInt("health_connect.permission_denied_amount", 0)
                VelratoAppBase.prefs.putInt(
                    deniedHealthConnectAmount + 1,
                    "health_connect.permission_denied_amount",
                )
            }
        }
    }

    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        with (target as AdjustResizeKeyboardScrollViewHelper) {
            // keyboardSize is the bottom inset of the IME, in pixels.
            val keyboardSize = windowInsets.getInsets(WindowInsetsCompat.Type.ime()).bottom
            keyboardShown = windowInsets.isVisible(WindowInsetsCompat.Type.ime())
            // while the keyboard is shown, the content only gets the height above it
            if (keyboardShown) {
                // For example, a root view 2000 px tall with an 800 px keyboard gives a height and
                // offset of 1200.
                val keyboardHeight = scrollView.rootView.height-keyboardSize
                scrollView.layoutParams.height = keyboardHeight
                scrollOffset = keyboardHeight
                // Posting delays the scroll until the view's queued work runs, after the new
                // height has been set.
                scrollView.post { scrollToOnKeyboard(keyboardHeight) }
            } else {
                // Without a keyboard, the height is reset to the full display height, not to the
                // root view's height.
                val defaultHeight = scrollView.resources.displayMetrics.heightPixels
                scrollView.layoutParams.height = defaultHeight
                scrollOffset = defaultHeight
                scrollView.post { scrollToOnKeyboard(scrollOffset) }
            }
        }
        // The insets are returned unchanged, so they are not consumed here.
        return windowInsets
    }
}
