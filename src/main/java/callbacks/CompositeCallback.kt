/*
 * Bundles several unrelated listener roles in one class: an RxJava action, a nested scroll
 * listener, two Play Billing listeners, a review-task completion listener and a Firebase component
 * factory. Each instance carries two untyped payloads, first and second, and each callback casts
 * them to the types its own role expects. A caller must therefore build the instance with the pair
 * that matches the interface it will be registered as. Only call() reads kind, and uses it to
 * choose between reloading barcodes, moving the map camera and copying weights. The three fields
 * never change after construction, so calls share no mutable state of their own.
 */
package callbacks

import android.app.Dialog
import android.os.Handler
import android.os.Trace
import android.view.View

import androidx.core.widget.NestedScrollView

import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.zzd
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory

import velrato.android.activity_core.domain.model.activityinfo.ActivityInfo
import velrato.android.activity_core.domain.db.elralor.operation.InsertPlanDefinitions
import velrato.android.activity_core.domain.model.elralor.ElraLor
import velrato.android.activity_core.domain.sync.activity.ActivitySyncCallbacks
import velrato.android.activity_core.domain.sync.elralor.send.ElraLorFunction
import velrato.android.activity_core.domain.sync.elralor.send.SendAsNewPlanDefinitions
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.data.analytics.AnalyticsParameterBuilder
import velrato.android.common.data.analytics.AnalyticsParameterEvent
import velrato.android.common.data.api.errorhandling.HttpError
import velrato.android.common.domain.model.club.Club
import velrato.android.common.domain.db.payment.iab.IABPaymentDataMapper
import velrato.android.common.domain.model.payment.IABPayment
import velrato.android.common.domain.model.payment.IABSubscription
import velrato.android.common.domain.sync.worker.CommonSyncWorkerType
import velrato.android.common.extensions.UIExtensionsUtils
import velrato.android.common.presentation.screen.pro.pricing.model.BecomeProInteractor
import velrato.android.common.presentation.screen.pro.pricing.model.ProIabInteractor
import velrato.android.logging.Logger
import velrato.android.ui.activity.presentation.screen.activity.diary.day.model.ActivityDiaryDayItem
import velrato.android.virtuagym.domain.sync.worker.DispatchingCallback
import velrato.android.virtuagym.presentation.base.FitnessBaseActivity
import velrato.android.virtuagym.presentation.screen.checkinbarcode.show.presenter.CheckInBarcodesPresenter
import velrato.android.virtuagym.presentation.screen.club.finder.view.PrideRelActivity
import velrato.android.virtuagym.presentation.screen.club.finder.view.PrideRelActivityClubMapConnectionCallbackMoveCameraToClubLocationClosure
import velrato.android.virtuagym.presentation.screen.diary.detail.presenter.TrainingDetailsPresenter
import velrato.android.virtuagym.pro.huxsport.R

import org.json.JSONObject

import rx.Single
import rx.functions.Action1
import rx.internal.util.ScalarSynchronousSingle

/**
 * kind, first and second are fixed at construction; a wrong pairing only fails when a callback
 * runs, as a ClassCastException from one of the casts below.
 */
class CompositeCallback(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Action1<Any?>, NestedScrollView.OnScrollChangeListener, AcknowledgePurchaseResponseListener,
    PurchasesResponseListener, OnCompleteListener<ReviewInfo>, ComponentFactory<Any?> {

    // Error handler used when sending plan definitions; kept apart from call(),
    // which already implements Action1 with the same parameter.
    fun resolveSendError(o: Any?): Any? {
        val error = o as Throwable
        val sendAsNew = first as SendAsNewPlanDefinitions
        val single: Single<*>
        // Only an HttpError with status 404 takes the insert path. That path stores second through
        // InsertPlanDefinitions as a one-item list and passes the result through
        // ElraLorFunction(0). A 500 response or a non-HTTP exception falls to the else branch
        // instead.
        if (error is HttpError && error.httpResponse.statusCode == 404) {
            val planSingle = InsertPlanDefinitions(listOf(second as ElraLor)).toSingle()
            val planFunction = ElraLorFunction(0)
            single = planSingle.map { planFunction(it) }
        } else {
            // Any other failure resolves to a Single that emits false at once, rather than passing
            // the error on.
            single = ScalarSynchronousSingle.create(false)
        }
        return single
    }

    // kind 0: check-in barcodes, 6: club finder map, else: training details weights
    override fun call(o: Any?) {
        when (kind) {
            0 -> {
                // A null dialog is allowed and is simply skipped before the barcodes are reloaded.
                val dialog = first as Dialog?
                dialog?.dismiss()
                (second as CheckInBarcodesPresenter).loadBarcodes()
            }
            6 -> {
                val club = o as Club?
                if (club != null) {
                    val activity = second as PrideRelActivity
                    // The cluster manager must already exist, since the !! throws otherwise; the
                    // flag is raised before the camera animation starts.
                    activity.clusterManager!!.isAnimating = true
                    // The pair's first value is used as latitude and its second as longitude; a
                    // null result from getLatLng throws here.
                    val coordinates = club.getLatLng()!!
                    val target = LatLng(coordinates.first, coordinates.second)
                    val builder = CameraPosition.Builder()
                    builder.target(target)
                    builder.zoom(PrideRelActivity.DEFAULT_ZOOM.toFloat())
                    val position = builder.build()
                    activity.googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(position))
                    // A no-argument Handler posts to the calling thread's Looper, so this branch
                    // must run on a thread that has one. The closure runs 800 ms after the
                    // animation begins and receives this same handler.
                    val handler = Handler()
                    handler.postDelayed(
                        PrideRelActivityClubMapConnectionCallbackMoveCameraToClubLocationClosure(activity, handler),
                        800L
                    )
                } else {
                    // No club: show a default location
                    val fallback = LatLng(48.85341, 2.3488)
                    (second as PrideRelActivity).googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(fallback, 4.0f))
                }
            }
            else -> {
                // o must be a list of ActivityInfo. Each entry is matched to the diary item whose
                // diaryItemId equals its activity's localId, and entries with no matching item or
                // no sets are skipped.
                val infos = o as List<*>
                @Suppress("UNCHECKED_CAST")
                val items = second as ArrayList<ActivityDiaryDayItem>
                var weightChanged = false
                for (element in infos) {
                    val info = element as ActivityInfo
                    // info.activity must be non-null here, because the !! throws otherwise.
                    val item = items.firstOrNull { it.diaryItemId == info.activity!!.localId }
                    val sets = item?.editableData?.sets
                    if (sets != null) {
                        // Sets are paired by position. With three editable sets and two activity
                        // sets, sets 0 and 1 take the stored weights, and set 2 keeps its own
                        // because getOrNull returns null.
                        sets.forEachIndexed { index, set ->
                            val activitySet = info.activity?.sets?.getOrNull(index)
                            if (activitySet != null) {
                                val weight = activitySet.weight
                                // Null, zero or negative weights never overwrite the value already
                                // in the editable set.
                                if (weight != null && weight.value > 0.0f) {
                                    set.weight = weight
                                    weightChanged = true
                                }
                            }
                        }
                    }
                }
                // The view is told and redrawn only when at least one weight was copied; otherwise
                // it is left untouched.
                if (weightChanged) {
                    val presenter = first as TrainingDetailsPresenter
                    presenter.view.showConfirmationMessage(
                        presenter.view.getString(R.string.weight_calculated_explanation)
                    )
                    // The view is refreshed from presenter.listItems, not from the items list held
                    // in second.
                    presenter.view.setItems(presenter.listItems)
                }
            }
        }
    }

    override fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: List<Purchase>) {
        // An empty result does nothing. Any returned purchase is first logged as an inconsistency
        // and then passed for acknowledgement with the billing client held in second.
        if (!purchases.isEmpty()) {
            ActivitySyncCallbacks.logException("Inconsistent pro user data, user is not PRO but the membership suggests he is")
            (first as ProIabInteractor).becomeProInteractor.acknowledgePurchases(purchases, second as BillingClient)
        }
    }

    override fun create(container: ComponentContainer): Any? {
        val name = first as String
        val component = second as Component<*>
        try {
            // The finally block ends the trace section even when the factory throws, which keeps
            // begin and end paired on this thread.
            Trace.beginSection(name)
            return component.factory.create(container)
        } finally {
            Trace.endSection()
        }
    }

    override fun onComplete(task: Task<ReviewInfo>) {
        // A failed request is dropped silently, and no review flow is shown.
        if (task.isSuccessful) {
            val reviewInfo = task.result
            val reviewManager = first as zzd
            val activity = second as FitnessBaseActivity
            val reviewFlow = reviewManager.launchReviewFlow(activity, reviewInfo)
            // The completion of the review flow is handed to a DispatchingCallback bound to the
            // same activity.
            reviewFlow.addOnCompleteListener(DispatchingCallback(activity, 13))
        }
    }

    override fun onAcknowledgePurchaseResponse(it: BillingResult) {
        val responseCode = it.responseCode
        // Codes split three ways: 1, 2 and 7 are ignored, 3 to 6 are logged as a billing error,
        // and every other code, 0 included, follows the success path. For example, 5 passes this
        // test, fails the next one and is logged.
        if (responseCode != 1 && responseCode != 2 && responseCode != 7) {
            val interactor = first as BecomeProInteractor
            val purchase = second as Purchase
            val originalJson = purchase.originalJson
            if (responseCode != 6 && responseCode != 3 && responseCode != 4 && responseCode != 5) {
                // The purchase JSON is rewritten so that developerPayload holds the subscription
                // prefix followed by the user id; malformed JSON makes this constructor throw
                // JSONException.
                val json = JSONObject(originalJson)
                val prefix = IABSubscription.SIGNATURE_PREFIX_PRO_SUBSCRIPTION
                json.put("developerPayload", prefix + interactor.userDetails.userId)
                val paymentJson = json.toString()
                val payment = IABPayment("profile.prefs_profile_payment_data", paymentJson)
                Logger.log("Purchase successful : " + payment)
                IABPaymentDataMapper.trackPurchase(payment)
                // The PRO flag is set in preferences straight away, before the payment sync
                // started below has run.
                VelratoAppBase.prefs.putBoolean("profile.prouser", true)
                val builder = AnalyticsParameterBuilder()
                // first() throws if the purchase lists no products.
                builder.addParameter(AnalyticsParameterEvent.CONTENT_NAME, purchase.products.first())
                interactor.analyticsInteractor.trackActionWithBuilder(AnalyticsEvent.ACTION_PRO_MEMBERSHIP_PURCHASED, builder)
                interactor.syncWorkerManager.startSync(CommonSyncWorkerType.IAB_PAYMENT_SYNC.type)
                val presenter = interactor.presenter
                // A missing presenter only skips this notification; tracking, preferences and sync
                // have already been handled by then.
                if (presenter != null) {
                    (presenter as BecomeProInteractor.Listener).onPurchaseSuccess()
                }
            } else {
                // The response code, the raw JSON and the product list are attached as custom keys
                // before the exception is logged, so they go with that report.
                Logger.setCustomKey(responseCode.toString(), "Response Code")
                Logger.setCustomKey(originalJson, "OriginalJson")
                Logger.setCustomKey(purchase.products.toString(), "Skus")
                Logger.logException(Throwable("Billing Error!"))
            }
        }
    }

    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // The context comes from the scroll view in second rather than from v, and only scrollY
        // affects the elevation of the view in first.
        val context = (second as NestedScrollView).context
        UIExtensionsUtils.updateToolbarElevation(context, first as View, scrollY)
    }
}
