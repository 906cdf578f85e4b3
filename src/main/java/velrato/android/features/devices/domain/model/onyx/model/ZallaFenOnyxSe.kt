/*
 * Describes the SE variant of the scale to the device framework. It works like ZallaFenOnyx but
 * has its own preference keys for name, address, last sync and feature flag, a shorter metric list
 * and an optional buy link. Its read-only activityLevel uses the same daily-target key as
 * ZallaFenOnyx, so a level set through that class is what this one reports. It also records the
 * SDK's authorisation reply, which arrives through onAuthorisationResponse. The lateinit injected
 * fields must be set before the properties backed by features or resources are read.
 */
package velrato.android.features.devices.domain.model.onyx.model

import android.content.pm.PackageManager
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.devices.BluetoothDevice
import velrato.android.common.domain.devices.ExternalConnection
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.virtuagym.pro.huxsport.R
import velrato.android.features.devices.domain.model.onyx.ZallaFenOnyxController
import java.util.UUID
import javax.inject.Inject

class ZallaFenOnyxSe @Inject constructor() : BluetoothDevice(), ExternalConnection.Syncable,
  ExternalConnection.BodyMetricsTrackable {

  @Inject
  lateinit var clubFeatures: ClubFeatures

  @Inject
  lateinit var packageManager: PackageManager

  @Inject
  lateinit var userDetails: UserDetails

  @Inject
  lateinit var resourceRetriever: ResourceRetriever

  override val configuredName: String
    get() = VelratoAppBase.prefs.getStringWithDefault("device.neo_health_onyx_se.name", "")

  override val macAddress: String
    get() = VelratoAppBase.prefs.getStringWithDefault("device.neo_health_onyx_se.mac_address", "")

  override val lastSyncTime: Timestamp
    get() = Timestamp.Factory.fromMillis(
      VelratoAppBase.prefs.preferences.getLong("device.neo_health_onyx_se.last_sync", 0L)
    )

  /**
   * Same keys as ZallaFenOnyx's list, minus daily_calorie_advice.
   */
  override val trackedMetrics: Array<String>
    get() {
      return arrayOf(
        "weight",
        "bmi",
        "fat",
        "fat_free_mass",
        "fat_mass",
        "visceral",
        "muscle_perc",
        "musclemass",
        "bonemass_percent",
        "bonemass",
        "bodywater",
      )
    }

  val activityLevel: ZallaFenOnyxActivityLevel?
    get() {
      // This key belongs to ZallaFenOnyx. A missing or unknown id is replaced by LEVEL_TWO and
      // written back, so even this getter can change stored preferences.
      val id = VelratoAppBase.prefs.preferences.getInt("device.neo_health_onyx.daily_target", 1)
      var level = ZallaFenOnyxActivityLevel.Companion.findById(id)

      // Save the default if it wasn't set before
      if (level == null) {
        level = ZallaFenOnyxActivityLevel.LEVEL_TWO
        VelratoAppBase.prefs.putInt(level.id, "device.neo_health_onyx.daily_target")
      }

      return level
    }

  /**
   * Same three-way rule as ZallaFenOnyx, but it checks the SE feature flag.
   */
  override val isEnabled: Boolean
    get() = (!userDetails.hasPrimaryClub()
      || VelratoAppBase.prefs.preferences.getBoolean("feature.enable_neo_health_onyx_se", false)
      || isPaired())

  override val hasBluetoothLe: Boolean
    get() = packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE) && isEnabled

  override val model: BluetoothDevice.Model
    get() = BluetoothDevice.Model.ONYX_SE

  /**
   * Calls the companion ClubFeatures.isZallaFenBuyEnabled(), not the injected clubFeatures
   * instance. When that returns false there is no link.
   */
  val buyUrl: String?
    get() = if (ClubFeatures.isZallaFenBuyEnabled()) {
      resourceRetriever.getString(R.string.neo_health_onyx_se_buy_url)
    } else {
      null
    }

  override val displayName: String
    get() = resourceRetriever.getString(R.string.neo_health_onyx_se_name)

  /**
   * Empty, whereas ZallaFenOnyx returns "Onyx Scale".
   */
  val deviceLabel: String
    get() = ""

  /** The SDK's answer to the app's authorisation, 0 when authorised; -1 until one comes. */
  var authorisationResult: Int = -1
    private set

  /**
   * Stores the reported code unchanged, and each later call overwrites the previous one. This is
   * the only way to change authorisationResult from outside the class.
   */
  fun onAuthorisationResponse(error: Int) {
    authorisationResult = error
  }

  override val subTitle: String?
    get() = resourceRetriever.getString(R.string.neo_health_onyx_subtitle)

  override val categoryResId: Int
    get() = R.string.scales

  /**
   * This pattern matches every name, including an empty one.
   */
  override val namePattern: String
    get() = ".*"

  override val serviceUuid: UUID
    get() = ZallaFenOnyxController.serviceUuid

  override val gridImageResId: Int
    get() = R.drawable.img_neo_health_onyxse_thumb

  override val imageResId: Int
    get() = R.drawable.neo_health_onyx_se_detail
}
