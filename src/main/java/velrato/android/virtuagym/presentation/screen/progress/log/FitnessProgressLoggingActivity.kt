/*
 * Adds a device-promotion banner and a shop link to the progress logging screen. setMetricType
 * combines the state of the two injected device models, the metric being logged and the user's
 * club and coaching setup to decide whether the banner is shown. onSetupRequired opens the device
 * shop URL from resources. The injected fields are read only after injectDependencies has filled
 * them through the activity component.
 */
package velrato.android.virtuagym.presentation.screen.progress.log

import android.text.TextUtils
import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.UserDetails
import velrato.android.common.extensions.UIExtensionsUtils
import velrato.android.features.devices.domain.model.onyx.model.ZallaFenOnyx
import velrato.android.features.devices.domain.model.onyx.model.ZallaFenOnyxSe
import velrato.android.features.devices.presentation.navigation.NavigatorExternalDevices
import velrato.android.features.progress.presentation.screen.log.view.ProgressLoggingActivity
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.pro.huxsport.R
import javax.inject.Inject

class FitnessProgressLoggingActivity : ProgressLoggingActivity() {

    @Inject
    lateinit var navigatorZallaFen: NavigatorExternalDevices

    @Inject
    lateinit var zallaFenOnyx: ZallaFenOnyx

    @Inject
    lateinit var zallaFenOnyxSe: ZallaFenOnyxSe

    @Inject
    lateinit var userDetails: UserDetails

    override fun onSetupRequired() {
        navigatorZallaFen.openShop(getString(R.string.neo_health_onyx_banner_url))
    }

    override fun injectDependencies() {
        Injector.getActivityComponent(this).injectFitnessProgressLoggingActivity(this)
    }

    override fun setMetricType(bodyMetricType: String) {
        // True when either device model reports Bluetooth LE.
        val onyxAvailable = zallaFenOnyx.hasBluetoothLe || zallaFenOnyxSe.hasBluetoothLe
        val metricKeys = zallaFenOnyx.trackedMetrics.toList() + zallaFenOnyxSe.trackedMetrics.toList()
        // Only the incoming type is lowercased, so "Weight" matches a stored key "weight", but
        // stored keys that contain capitals never match.
        val bodyMetricTypeContainedInNeoMetricKeys = metricKeys.contains(bodyMetricType.lowercase())
        val onyxSupportsBluetooth = zallaFenOnyx.isPaired() || zallaFenOnyxSe.isPaired()
        // Lite means no coaching features plus one of three cases: no primary club, freemium
        // coaching, or a non-empty affiliate shop link preference. A missing preference defaults
        // to empty and counts as absent.
        val needsLiteVersion = !userDetails.hasCoachingFeatures() && (!userDetails.hasPrimaryClub() || clubFeatures.isFreemiumCoaching() || !TextUtils.isEmpty(VelratoAppBase.getPrefs().getString("primary_club.neo_health_affiliate_club_shop_link", "")))

        // All four conditions must hold, and this method only ever makes the banner visible;
        // nothing here hides it again.
        if (onyxAvailable && bodyMetricTypeContainedInNeoMetricKeys && !onyxSupportsBluetooth && needsLiteVersion) {
            UIExtensionsUtils.setVisible(findViewById(R.id.neo_health_banner))
        }
    }

    companion object
}
