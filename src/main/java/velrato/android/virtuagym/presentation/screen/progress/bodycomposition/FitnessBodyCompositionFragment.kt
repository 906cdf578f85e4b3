/*
 * Adapts the shared body composition fragment to the Onyx scale models and this app's navigation.
 * Injection fills the device, navigator and club-feature fields, which the overrides read
 * afterwards, so it has to happen before they run. openSymeTra and updateDeviceButtons both check
 * the plain Onyx model's Bluetooth LE flag before the SE model's. The first of them routes to a
 * device settings screen, and the second shows either the sync button or the upgrade button.
 */
package velrato.android.virtuagym.presentation.screen.progress.bodycomposition

import android.content.Intent
import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.devices.BluetoothDevice
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.extensions.gone
import velrato.android.common.extensions.visible
import velrato.android.common.presentation.navigation.ActivityTransition
import velrato.android.features.devices.domain.model.onyx.model.ZallaFenOnyx
import velrato.android.features.devices.domain.model.onyx.model.ZallaFenOnyxSe
import velrato.android.features.devices.presentation.navigation.NavigatorExternalDevices
import velrato.android.features.devices.presentation.screen.settings.onyx.setting.view.ZallaFenSymeTraActivity
import velrato.android.features.progress.presentation.bodycomposition.view.BodyCompositionFragment
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.pro.huxsport.R
import javax.inject.Inject

class FitnessBodyCompositionFragment : BodyCompositionFragment() {

    @Inject
    lateinit var zallaFenOnyx: ZallaFenOnyx

    @Inject
    lateinit var zallaFenOnyxSe: ZallaFenOnyxSe

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var navigatorExternalDevices: NavigatorExternalDevices

    @Inject
    lateinit var clubFeatures: ClubFeatures

    override fun injectDependencies() {
        // Fills the lateinit fields below; reading any of them before this runs throws
        // UninitializedPropertyAccessException.
        Injector.getFragmentComponent(this).injectFitnessBodyCompositionFragment(this)
    }

    override fun openSymeTra() {
        when {
            // The plain Onyx model is checked first, so when both models report Bluetooth LE only
            // its route runs; when neither does, nothing opens.
            zallaFenOnyx.hasBluetoothLe -> navigator.openZallaFenSymeTra()
            zallaFenOnyxSe.hasBluetoothLe -> {
                // The SE route starts the settings activity directly, passing ONYX_SE under the
                // "onyx_model" extra and sliding in from the right.
                navigator.startActivityWithTransition(
                    Intent(
                        navigator.activity,
                        ZallaFenSymeTraActivity::class.java
                    ).putExtra("onyx_model", BluetoothDevice.Model.ONYX_SE),
                    ActivityTransition.PUSH_IN_FROM_RIGHT
                )
            }
        }
    }

    override fun updateDeviceButtons() {
        when {
            // A scale with Bluetooth LE shows the sync button and skips the upgrade branch
            // entirely.
            zallaFenOnyx.hasBluetoothLe || zallaFenOnyxSe.hasBluetoothLe -> {
                binding.symeTraButton.visible()
            }

            // The upgrade button shows when either feature pref is true (an unset pref reads as
            // false) or when the user has no primary club; if none hold, neither button is
            // touched.
            VelratoAppBase.prefs.getBoolean("feature.enable_neo_health_onyx",false) ||
                    VelratoAppBase.prefs.getBoolean("feature.enable_neo_health_onyx_se",false) ||
                    !userDetails.hasPrimaryClub() -> {
                // The shop link is attached only when buying is enabled; otherwise the banner is
                // hidden, yet the upgrade button is still made visible below.
                if (clubFeatures.isZallaFenBuyEnabled()) {
                    binding.upgradeButton.setOnClickListener { navigatorExternalDevices.openShop(getString(R.string.neo_health_onyx_banner_url)) }
                } else {
                    binding.upgradeBanner.gone()
                }
                binding.upgradeButton.visible()
            }
        }
    }

    override fun openDetailScreen(type: String) {
        navigator.openProgressTrackerDetail(type, null)
    }
}
