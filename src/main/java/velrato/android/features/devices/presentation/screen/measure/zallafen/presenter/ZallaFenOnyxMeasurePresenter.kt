/*
 * Presenter for a scale measurement screen that starts measuring on whichever of two scale models
 * is paired and turns a decoded measurement into body metrics. startMeasure first checks the
 * Bluetooth connect permission on Android 12 and later, asking the view for it when missing.
 * Otherwise, for each paired device it launches a measuring closure and subscribes a handler
 * closure to the measurement bus, both in coroutineScope and both given this presenter.
 * toBodyMetrics builds time-stamped metrics, converting mass values into the user's unit system.
 * Every dependency except view is injected, so injection must finish before any method runs.
 */
package velrato.android.features.devices.presentation.screen.measure.zallafen.presenter

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.presentation.base.ScreenPresenter
import velrato.android.features.devices.domain.model.onyx.model.ZallaFenOnyx
import velrato.android.features.devices.domain.model.onyx.model.ZallaFenOnyxMeasurementBus
import velrato.android.features.devices.domain.model.onyx.model.ZallaFenOnyxSe
import velrato.android.features.devices.domain.model.onyx.response.ZallaFenOnyxMeasurement
import velrato.android.features.devices.domain.model.onyx.response.ZallaFenOnyxMeasurementResponseDecoder
import velrato.android.features.devices.presentation.navigation.NavigatorExternalDevices
import velrato.android.features.devices.presentation.screen.measure.zallafen.model.ZallaFenOnyxMeasureModel
import velrato.android.features.devices.presentation.screen.measure.zallafen.model.ZallaFenOnyxSeMeasureModel
import velrato.android.features.devices.presentation.screen.measure.zallafen.view.ZallaFenOnyxMeasureActivity
import velrato.android.features.progress.domain.model.bodymetric.BodyMetric
import velrato.android.features.progress.domain.model.bodymetric.BodyMetricFactory
import velrato.android.features.progress.domain.model.bodymetric.BodyMetricUnitSystemConverter
import kotlinx.coroutines.launch
import rx.subscriptions.CompositeSubscription
import javax.inject.Inject

class ZallaFenOnyxMeasurePresenter @Inject constructor() : ScreenPresenter() {

    @Inject
    lateinit var measurementResponseDecoder: ZallaFenOnyxMeasurementResponseDecoder

    @Inject
    lateinit var zallaFenOnyxMeasurementBus: ZallaFenOnyxMeasurementBus

    @Inject
    lateinit var analyticsInteractor: AnalyticsInteractor

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var zallaFenOnyxSe: ZallaFenOnyxSe

    @Inject
    lateinit var zallaFenOnyx: ZallaFenOnyx

    @Inject
    lateinit var bodyMetricFactory: BodyMetricFactory

    @Inject
    lateinit var bodyMetricUnitSystemConverter: BodyMetricUnitSystemConverter

    /**
     * Not injected, so the activity must assign itself here before startMeasure is called. Reading
     * it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var view: ZallaFenOnyxMeasureActivity

    @Inject
    lateinit var measureModel: ZallaFenOnyxMeasureModel

    @Inject
    lateinit var seMeasureModel: ZallaFenOnyxSeMeasureModel

    @Inject
    lateinit var navigator: NavigatorExternalDevices

    val subscriptions = CompositeSubscription()

    interface View

    /**
     * Always builds eleven metrics and sometimes a twelfth. Mass values go through
     * convertToUserUnit with the unit's initial, while percentages are passed unchanged. Each
     * entry reads Timestamp.now() on its own, so the timestamps within one list can differ
     * slightly.
     */
    suspend fun toBodyMetrics(measurement: ZallaFenOnyxMeasurement): List<BodyMetric> {
        val bodyMetrics: MutableList<BodyMetric> = mutableListOf(
            bodyMetricFactory.create(
                "weight",
                bodyMetricUnitSystemConverter.convertToUserUnit(measurement.weight.value, measurement.weight.unit.initial),
                Timestamp.now(),
                true
            ),
            bodyMetricFactory.create("fat", measurement.fatPercentage, Timestamp.now(), true),
            bodyMetricFactory.create(
                "fat_mass",
                bodyMetricUnitSystemConverter.convertToUserUnit(measurement.fat.value, measurement.fat.unit.initial),
                Timestamp.now(),
                true
            ),
            bodyMetricFactory.create(
                "fat_free_mass",
                bodyMetricUnitSystemConverter.convertToUserUnit(measurement.nonFat.value, measurement.nonFat.unit.initial),
                Timestamp.now(),
                true
            ),
            bodyMetricFactory.create("bonemass_percent", measurement.musclePercentage, Timestamp.now(), true),
            bodyMetricFactory.create(
                "bonemass",
                bodyMetricUnitSystemConverter.convertToUserUnit(measurement.muscle.value, measurement.muscle.unit.initial),
                Timestamp.now(),
                true
            ),
            bodyMetricFactory.create("muscle_perc", measurement.bodyFatPercentage, Timestamp.now(), true),
            bodyMetricFactory.create(
                "musclemass",
                bodyMetricUnitSystemConverter.convertToUserUnit(measurement.bodyFat.value, measurement.bodyFat.unit.initial),
                Timestamp.now(),
                true
            ),
            bodyMetricFactory.create("visceral", measurement.visceralFatPercentage, Timestamp.now(), true),
            bodyMetricFactory.create("bodywater", measurement.waterPercentage, Timestamp.now(), true),
            // Total body water as a mass: body weight times the water percentage
            bodyMetricFactory.create(
                "tbw_water",
                bodyMetricUnitSystemConverter.convertToUserUnit(
                    measurement.weight.value * (measurement.waterPercentage / 100),
                    measurement.weight.unit.initial
                ),
                Timestamp.now(),
                true
            )
        )
        // Only a positive bodyAge adds the extra metric. With zero or a negative value the list
        // keeps its eleven entries.
        if (measurement.bodyAge > 0) {
            bodyMetrics.add(bodyMetricFactory.create("daily_calorie_advice", measurement.bodyAge.toFloat(), Timestamp.now(), true))
        }
        return bodyMetrics
    }

    /**
     * Callable again after the permission result. Each call that passes the check launches new
     * closures and adds new bus subscriptions.
     */
    fun startMeasure() {
        // On Android 12+ the scales can only be reached once Bluetooth access is granted
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.BLUETOOTH_CONNECT
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Nothing is launched or subscribed in this branch, so measuring can only begin on a
            // later call once the permission is granted.
            view.requestBLUETOOTHPermission()
        } else {
            // The two paired checks are independent. If both devices are paired, both measure and
            // subscribe. If neither is paired, nothing starts and only the analytics event below
            // is sent.
            if (zallaFenOnyx.isPaired()) {
                // Launching before subscribing means the measuring coroutine may already be
                // running when the handler is attached to the bus.
                coroutineScope.launch(block = ZallaFenOnyxMeasurePresenterStartZallaFenOnyxMeasureClosure(this))
                ZallaFenOnyxMeasurementBus.subscribeZallaFenOnyxMeasurement(
                    coroutineScope,
                    ZallaFenOnyxMeasurePresenterSubscribeToOnyxMeasurementClosure(this)
                )
            }
            if (zallaFenOnyxSe.isPaired()) {
                coroutineScope.launch(block = ZallaFenOnyxMeasurePresenterStartZallaFenOnyxSeMeasureClosure(this))
                ZallaFenOnyxMeasurementBus.subscribeZallaFenOnyxSeMeasurement(
                    coroutineScope,
                    ZallaFenOnyxMeasurePresenterSubscribeToOnyxSeMeasurementClosure(this)
                )
            }
        }

        // Runs in both branches, so a call that only requests permission is still tracked as a
        // screen view.
        analyticsInteractor.trackScreenView(AnalyticsScreen.SCALE_MEASURE)
    }
}
