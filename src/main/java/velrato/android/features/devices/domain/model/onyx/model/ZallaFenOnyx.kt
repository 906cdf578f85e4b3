/*
 * Describes one Bluetooth scale to the device framework. Its configured name, MAC address and
 * last-sync time come from stored preferences under "device.neo_health_onyx" keys. Its labels,
 * images and service UUID come from resources and ZallaFenOnyxController. Whether it counts as
 * enabled depends on the injected user details, a feature flag in preferences and its pairing
 * state. The activity level is kept in preferences and turned back into a
 * ZallaFenOnyxActivityLevel on each read. The lateinit injected fields must be set before
 * isEnabled, hasBluetoothLe, displayName or subTitle are read.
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

class ZallaFenOnyx @Inject constructor() : BluetoothDevice(), ExternalConnection.Syncable,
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
    get() = VelratoAppBase.prefs.getStringWithDefault("device.neo_health_onyx.name", "")

  override val macAddress: String
    get() = VelratoAppBase.prefs.getStringWithDefault("device.neo_health_onyx.mac_address", "")

  /**
   * When nothing has been saved yet, the stored millis fall back to 0L.
   */
  override val lastSyncTime: Timestamp
    get() = Timestamp.Factory.fromMillis(
      VelratoAppBase.prefs.preferences.getLong("device.neo_health_onyx.last_sync", 0L)
    )

  /**
   * Time of the last measurement received from the scale; the same stored value as lastSyncTime.
   */
  var lastSync: Timestamp
    get() = lastSyncTime
    set(value) {
      // Writes to the same key that lastSyncTime reads, so a new value shows up through both
      // properties at once.
      VelratoAppBase.prefs.putLong(value.timeInMillis, "device.neo_health_onyx.last_sync")
    }

  /**
   * A new array is built on every read. It includes daily_calorie_advice, which the SE model's
   * list leaves out.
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
        "daily_calorie_advice",
        "bonemass_percent",
        "bonemass",
        "bodywater",
      )
    }

  var activityLevel: ZallaFenOnyxActivityLevel?
    // The level chosen in the scale's settings; null leaves the stored one.
    set(value) {
      if (value != null) {
        VelratoAppBase.prefs.putInt(value.id, "device.neo_health_onyx.daily_target")
      }
    }
    get() {
      // The default 1 is LEVEL_TWO's id. Any stored id other than 0 or 1 makes findById return
      // null, and the branch below then overwrites it. For example, a stored 5 gives null, so 1 is
      // saved and LEVEL_TWO is returned.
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
   * Enabled when the user has no primary club, when the feature flag is on, or when already
   * paired. For example, a club member with the flag off is enabled only once paired. isPaired()
   * is called only if the first two checks are false.
   */
  override val isEnabled: Boolean
    get() = (!userDetails.hasPrimaryClub()
      || VelratoAppBase.prefs.preferences.getBoolean("feature.enable_neo_health_onyx", false)
      || isPaired())

  /**
   * isEnabled is checked only on devices that report the Bluetooth LE system feature.
   */
  override val hasBluetoothLe: Boolean
    get() = packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE) && isEnabled

  override val model: BluetoothDevice.Model
    get() = BluetoothDevice.Model.ONYX

  val buyUrl: String?
    get() = null

  override val displayName: String
    get() = resourceRetriever.getString(R.string.neo_health_onyx_name)

  val deviceLabel: String
    get() = "Onyx Scale"

  override val subTitle: String?
    get() = resourceRetriever.getString(R.string.neo_health_onyx_subtitle)

  override val categoryResId: Int
    get() = R.string.scales

  /**
   * Matches any name that starts with "Onyx Scale", such as "Onyx Scale 2".
   */
  override val namePattern: String
    get() = "^(Onyx Scale).*"

  /**
   * The same controller UUID is returned by ZallaFenOnyxSe.
   */
  override val serviceUuid: UUID
    get() = ZallaFenOnyxController.serviceUuid

  override val gridImageResId: Int
    get() = R.drawable.img_neo_health_onyx_thumb

  override val imageResId: Int
    get() = R.drawable.neo_health_onyx_detail

  companion object {

    const val DEFAULT_VALUE = 0
  }
}
