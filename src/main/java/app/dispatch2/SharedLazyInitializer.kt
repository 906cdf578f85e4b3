/*
 * Produces one of many unrelated values on demand from a single captured object. The constructor
 * stores the target and a kind code. Each call to invoke casts the target to the type that kind
 * expects, then reads from it, builds something from it or acts on it. Because the class is itself
 * a zero-argument function, one instance can stand in wherever a lazy initializer or a plain
 * callback is wanted, with the kind fixed at construction. Some branches only perform an action
 * and hand back Unit. A target of the wrong type for its kind fails with a ClassCastException when
 * invoke runs.
 */
package app.dispatch2

import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusRequester
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.coroutineScope
import androidx.work.Data
import androidx.work.impl.utils.PreferenceUtils
import com.amplitude.api.Amplitude
import velrato.android.common.VelratoAppBase
import velrato.android.common.extensions.setGone
import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.data.api.auth.v3.AccessTokenV3RetrieveInteractor
import velrato.android.common.domain.sync.worker.SyncWorker
import velrato.android.common.presentation.base.Presenter
import velrato.android.common.presentation.widget.bottomsheet.monthcalendar.MonthCalendarSetup
import velrato.android.common.presentation.widget.bottomsheet.monthcalendar._page.view.CalendarPageFragment
import velrato.android.common.presentation.widget.confetti.ConfettiView
import velrato.android.common.presentation.widget.fragment.carousel.CarouselFragment
import velrato.android.compose.collapsingscaffold.CollapsingToolbarScaffoldState
import velrato.android.compose.collapsingscaffold.CollapsingToolbarState
import velrato.android.credit_history.screen.credits.model.CreditDetailState
import velrato.android.features.ai_workout_generator.screen.chat.AiWorkoutChatActivity
import velrato.android.features.connections.domain.model.healthconnect.HealthConnectActivityInteractor
import velrato.android.features.connections.presentation.screen.connectionoverview.base.model.ConnectionListFilterItem
import velrato.android.features.connections.presentation.screen.connectionoverview.base.view.ConnectionOverviewActivity
import velrato.android.features.devices.domain.api.obvador.zones.client.ObvadorApiClient
import velrato.android.features.devices.domain.api.obvador.zones.requester.ObvadorZoneRequester
import velrato.android.features.devices.domain.heartrate.BluetoothDeviceHeartRateInteractor
import velrato.android.features.devices.domain.model.jstyle.device.go.reminder.receiver.notification.ZallaFenGoIncomingNotificationListenerService
import velrato.android.features.devices.domain.model.onyx.ZallaFenOnyxSeController
import velrato.android.features.devices.domain.model.scale.ScaleMeasurementUserInfo
import velrato.android.features.devices.presentation.screen.measure.zallafen.view.ZallaFenOnyxMeasureActivity
import velrato.android.features.devices.presentation.screen.settings.onyx.setting.view.ZallaFenSymeTraActivity
import velrato.android.features.habits.presentation.bottomsheet.HabitCompletedBottomSheetPageFragment
import velrato.android.features.progress.presentation.screen.log.view.ProgressLoggingActivity
import velrato.android.libraries.bluetooth.BluetoothDeviceScanner
import velrato.android.libraries.bluetooth.BluetoothEnabler
import velrato.android.networking.api.ApiResourcesMicroservices
import velrato.android.networking.api.auth.AuthV3ApiClient
import velrato.android.networking.factory.OkHttpClientFactory
import velrato.android.ui.activity.presentation.widget.monthcalendar.MonthCalendarBottomSheetFragment
import velrato.android.ui.activity.presentation.widget.monthcalendar._page.view.ActivityCalendarPageFragment
import velrato.android.virtuagym.pro.huxsport.R
import velrato.android.virtuagym.presentation.screen.home.custom.view.CustomHomeScreenItemBannerDelegateAdapter
import velrato.android.virtuagym.presentation.screen.zallafen.go.setting.view.ZallaFenGoSettingsActivity
import velrato.android.virtuagym.presentation.screen.notificationcenter.presenter.NotificationCenterPresenter

// Shared lazy initializer: `kind` selects which value is produced from `target`.
class SharedLazyInitializer(
    val target: Any,
    val kind: Int,
) : () -> Any? {
    /**
     * Each call repeats the work and nothing is cached here, so any memoizing has to come from the
     * caller, for example by passing the instance to Kotlin's lazy. Kinds 15, 17 and 18, and any
     * number not listed, reach the else branch.
     */
    override fun invoke(): Any? =
        when (kind) {
            // Reads the setup passed in the fragment arguments. Missing arguments or a missing key
            // give null, which the nullable cast lets through.
            0 ->
                (target as MonthCalendarBottomSheetFragment)
                    .arguments
                    ?.getSerializable("extra_setup") as MonthCalendarSetup?
            1 ->
                (target as ActivityCalendarPageFragment)
                    .arguments
                    ?.getSerializable("extra_setup") as MonthCalendarSetup?
            2 -> {
                // Kinds 2 and 3 build a new BluetoothEnabler from the target's context on every
                // call.
                with(target as ZallaFenGoIncomingNotificationListenerService) {
                    BluetoothEnabler(context)
                }
            }
            3 -> {
                with(target as ZallaFenOnyxSeController) {
                    BluetoothEnabler(context)
                }
            }
            // The cast is to a non-null type, so the intent must carry this extra: a missing one
            // makes the cast throw instead of returning null.
            4 ->
                (target as ZallaFenOnyxMeasureActivity)
                    .intent
                    .getSerializableExtra("extra_measurement_user_info") as ScaleMeasurementUserInfo
            5 ->
                with(target as AnalyticsInteractor) {
                    // Only users with coaching features get an analytics client. Everyone else
                    // gets null, so callers must handle a null result.
                    if (userDetails.hasCoachingFeatures()) {
                        // The client is initialized with the coach key first, and the tracking
                        // options and user ID are then set on that same instance before it is
                        // returned.
                        val client =
                            Amplitude
                                .getInstance(null)
                                .initialize(context, context.getString(R.string.amplitude_coach_api_key_live))
                        client.enableForegroundTracking(VelratoAppBase.instance)
                        client.enableNewDeviceIdPerInstall(true)
                        client.trackSessionEvents(true)
                        // The numeric user ID is stored in its string form.
                        client.setUserId(userDetails.userId.toString())
                        client
                    } else {
                        null
                    }
                }
            // The auth base URL that the Retrofit instance targets depends on the interactor's
            // enabled flag. The result is a Retrofit-generated implementation of AuthV3ApiClient.
            6 ->
                OkHttpClientFactory
                    .createRetrofit(
                        ApiResourcesMicroservices.getAuthBaseUrl(
                            (target as AccessTokenV3RetrieveInteractor).enabled,
                        ),
                    ).create(AuthV3ApiClient::class.java)
            7 -> BluetoothDeviceScanner(target as ZallaFenSymeTraActivity)
            8 -> {
                // Create & add confetti view
                with(target as HabitCompletedBottomSheetPageFragment) {
                    // With no attached activity nothing is created and confettiView keeps its
                    // previous value. The branch still returns Unit.
                    activity?.let { activity ->
                        val confetti = ConfettiView(activity.applicationContext)
                        confettiView = confetti
                        // The height is copied from the root's current height, so a root that has
                        // not been laid out yet gives a zero-height confetti layer.
                        confetti.layoutParams =
                            ConstraintLayout.LayoutParams(
                                ConstraintLayout.LayoutParams.MATCH_PARENT,
                                binding.root.height,
                            )
                        // Index 0 puts the confetti first among the root's children, so it is
                        // drawn behind the other views.
                        binding.root.addView(confetti, 0)
                        confetti.spawnConfetti(ContextCompat.getColor(requireContext(), com.brightcove.player.R.color.white))
                    }
                }
                Unit
            }
            // The scope comes from the presenter's lifecycle, so coroutines launched in it are
            // cancelled when that lifecycle is destroyed.
            9 -> (target as Presenter).lifecycle.coroutineScope
            10 ->
                with(target as CustomHomeScreenItemBannerDelegateAdapter.ViewHolder) {
                    // Advances the banner pager by one and wraps to the first page after the last.
                    // With 3 items, page 0 goes to 1, 1 goes to 2 and 2 goes back to 0. With 0 or
                    // 1 items the condition never holds and the page stays 0.
                    var position = currentPage
                    position = if (position < itemCount - 1) {
                        position + 1
                    } else {
                        0
                    }
                    // The stored page is updated before the pager moves, so the next call starts
                    // from the new page.
                    currentPage = position
                    binding.bannersPager.setCurrentItem(position)
                }
            11 -> {
                // The fixed version string is saved before the update button is hidden. The branch
                // returns whatever setGone returns.
                VelratoAppBase.prefs.putString("device.neo_health_go.version", "0979")
                (target as ZallaFenGoSettingsActivity).binding.firmwareUpdateButton.setGone()
            }
            // Gives null when the intent has no metric type extra.
            12 -> (target as ProgressLoggingActivity).intent.getStringExtra("extra_metric_type")
            13 ->
                with(target as NotificationCenterPresenter) {
                    // Loads the notifications, then stops the refresh indicator on the view as
                    // soon as that call returns.
                    loadNotifications()
                    view.stopRefreshing()
                }
            14 ->
                (target as CalendarPageFragment)
                    .arguments
                    ?.getSerializable("extra_setup") as MonthCalendarSetup?
            16 -> (target as PreferenceUtils).lastCancelAllTimeMillis
            19 -> {
                // Packs the failure into WorkManager Data with two string entries, reason holding
                // the reason's technical name and message holding the message, and returns the
                // built Data.
                with((target as SyncWorker.SyncFailure)) {
                    val data =
                        Data
                            .Builder()
                            .putString("reason", reason.technicalName)
                    data
                        .putString("message", message)
                        .build()
                }
            }
            20 -> {
                with(target as CarouselFragment) {
                    // Moves the carousel back and forth instead of wrapping. isReady turns true at
                    // the last image and false at the first, and the pager steps forward while it
                    // is false and back while it is true. With 3 images the positions run 0, 1, 2,
                    // 1, 0, 1 and so on.
                    if (currentPosition >= imageViews.size - 1) {
                        isReady = true
                    } else if (currentPosition == 0) {
                        isReady = false
                    }
                    // The true argument asks the pager for a smooth scroll.
                    binding.pager.setCurrentItem(
                        if (!isReady) {
                            currentPosition + 1
                        } else {
                            currentPosition - 1
                        },
                        true,
                    )
                }
            }
            21 -> CollapsingToolbarScaffoldState(target as CollapsingToolbarState, 0)
            22 -> (target as FocusRequester).requestFocus()
            23 -> (target as CreditDetailState).creditPages.size
            // The cast does not check the State's element type, so a non-Number value fails only
            // when value is read.
            24 -> (target as State<Number>).value.toFloat()
            25 ->
                with(target as AiWorkoutChatActivity) {
                    finish()
                }
            26 -> (target as HealthConnectActivityInteractor).vgHealthConnectClient.getClientIfAvailable()
            27 ->
                with(target as ConnectionOverviewActivity) {
                    // The nullable cast gives null when no preselected filter was passed.
                    intent.getSerializableExtra("preselected_filter") as ConnectionListFilterItem.ConnectionFilter?
                }
            28 ->
                with(target as ObvadorZoneRequester) {
                    // The Obvador client is created through the requester's own networking
                    // factory, not through OkHttpClientFactory as in branch 6.
                    microservicesNetworkingFactory.createRetrofit(ApiResourcesMicroservices.ServiceType.OBVADOR)
                        .create(ObvadorApiClient::class.java)
                }
            else -> BluetoothEnabler((target as BluetoothDeviceHeartRateInteractor).context)
        }
}
