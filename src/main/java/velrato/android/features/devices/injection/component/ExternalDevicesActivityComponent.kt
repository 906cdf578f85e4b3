/*
 * Declares the activity-scoped Dagger component for three device activities: the settings screen
 * and two measurement screens. InjectorExternalDevices resolves it for a given activity, and a
 * caller then passes that activity to its matching method so its injected members are filled.
 */
package velrato.android.features.devices.injection.component

import dagger.Component

import velrato.android.common.injection.scope.ActivityScope
import velrato.android.features.devices.presentation.screen.measure.zallafen.view.ZallaFenOnyxMeasureActivity
import velrato.android.features.devices.presentation.screen.measurement.view.BodyScanMeasurementActivity
import velrato.android.features.devices.presentation.screen.settings.onyx.setting.view.ZallaFenSymeTraActivity

@Component
@ActivityScope
interface ExternalDevicesActivityComponent {
    fun injectZallaFenSymeTraActivity(activity: ZallaFenSymeTraActivity)
    fun injectZallaFenOnyxMeasureActivity(activity: ZallaFenOnyxMeasureActivity)
    fun injectBodyScanMeasurementActivity(activity: BodyScanMeasurementActivity)
}
