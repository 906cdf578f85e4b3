/*
 * Backs a screen that shows one body-scan result and saves it. When the view is created, it
 * decodes the metric list passed in the activity intent and stores it in the model. From that list
 * it derives the weight and a BMI, shows the scanning device, and fills the composition list.
 * Saving stores the model's measurement, then opens the body-composition screen and closes this
 * one. onViewCreated must run before saveMeasurement, because it assigns the view that saving
 * later uses.
 */
package velrato.android.features.devices.presentation.screen.measurement.presenter

import com.google.gson.Gson
import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.data.unit.Height
import velrato.android.common.data.unit.HeightUnit
import velrato.android.common.data.unit.Weight
import velrato.android.common.data.unit.WeightUnit
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.devices.ExternalOrigin
import velrato.android.common.presentation.base.ScreenPresenter
import velrato.android.features.devices.domain.model.inbody.model.Inbody570
import velrato.android.features.devices.domain.model.onyx.model.ZallaFenOnyxSe
import velrato.android.features.devices.presentation.screen.measurement.model.BodyScanMeasurementModel
import velrato.android.features.devices.presentation.screen.measurement.view.BodyScanMeasurementActivity
import velrato.android.features.devices.presentation.screen.measurement.view.BodyScanMeasurementActivityGetMeasurementTypeClosure
import velrato.android.features.progress.domain.bmi.BmiInteractor
import velrato.android.features.progress.domain.model.bodymetric.BodyMetric
import velrato.android.features.progress.presentation.bodycomposition.model.BodyCompositionListItem
import velrato.android.virtuagym.presentation.navigation.Navigator
import kotlinx.coroutines.launch
import rx.subscriptions.CompositeSubscription
import javax.inject.Inject

class BodyScanMeasurementPresenter @Inject constructor() : ScreenPresenter() {


    @Inject
    lateinit var bmiInteractor: BmiInteractor
    @Inject
    lateinit var userDetails: UserDetails
    @Inject
    lateinit var model: BodyScanMeasurementModel
    @Inject
    lateinit var inbody570: Inbody570
    @Inject
    lateinit var zallaFenOnyxSe: ZallaFenOnyxSe
    @Inject
    lateinit var navigatorExternalDevices: Navigator
    @Inject
    lateinit var analyticsInteractor: AnalyticsInteractor

    val subscriptions = CompositeSubscription()

    /**
     * This is assigned in onViewCreated, and saveMeasurement reads it, so calling saveMeasurement
     * first would throw.
     */
    lateinit var view: BodyScanMeasurementActivity

    fun onViewCreated(activity: BodyScanMeasurementActivity) {
        view = activity

        coroutineScope.launch {
            val measurementJson = activity.intent.getStringExtra("extra_measurement")
            val type = BodyScanMeasurementActivityGetMeasurementTypeClosure().getType()
            // The metrics arrive as JSON in the extra. The type token tells Gson to build a list
            // of BodyMetric.
            val list: List<BodyMetric> = Gson().fromJson<List<BodyMetric>>(measurementJson, type)
            model.setMeasurement(list)

            // Only the first metric whose type is "weight" counts. If there is none, both the
            // weight and the BMI stay null.
            val weightMeasurement = model.bodyMetrics.firstOrNull { it.type == "weight" }

            val weight = weightMeasurement?.let {
                // Any unit string other than the KG initial is read as pounds, not only the pounds
                // code.
                val weightUnit = if (it.unit == WeightUnit.KG.initial) WeightUnit.KG else WeightUnit.LBS
                val userWeight = it.value

                Weight(value = userWeight, unit = weightUnit)
            }

            val bmiInfo = weight?.let { weight ->
                val heightCm = if (userDetails.hasCoachingFeatures()) {
                    userDetails.selectedCoachClientHeightCm
                } else {
                    userDetails.heightCm
                }

                val height = Height(value = heightCm, unit = HeightUnit.CM)

                // BMI is only computed when a weight was found, and it always uses a height in
                // centimetres.
                BmiInteractor.calculateBmi(height, weight)
            }

            // Null values are passed to the view unchanged.
            activity.showWeight(weight)
            activity.showBmiInfo(bmiInfo)

            // A missing, unknown or unlisted device id shows no device, but the rest of the screen
            // still fills.
            val scannerId = view.intent.getStringExtra("extra_device")
            scannerId?.let { id ->
                ExternalOrigin.fromString(id)?.let { device ->
                    when (device) {
                        ExternalOrigin.NEO_HEALTH_ONYX_SE -> view.showBluetoothDevice(zallaFenOnyxSe)
                        ExternalOrigin.INBODY_570 -> view.showBluetoothDevice(inbody570)
                        else -> {}
                    }
                }
            }

            activity.showBodyCompositionListItems(model.getListItems())
        }
    }

    fun saveMeasurement() {
        coroutineScope.launch {
            // The save runs before navigation within the same coroutine.
            model.saveMeasurement()

            navigatorExternalDevices.openBodyMetricComposition()
            // This removes the transition animation around the screen switch.
            view.overridePendingTransition(0, 0)
            view.finish()
        }
    }

    /**
     * These are the display callbacks the presenter drives with the derived weight, BMI and list
     * items.
     */
    interface View {
        fun showWeight(weight: Weight?)
        fun showBmiInfo(bmiInfo: BmiInteractor.BmiInfo?)
        fun showBodyCompositionListItems(bodyCompositionListItems: List<BodyCompositionListItem>)
    }
}
