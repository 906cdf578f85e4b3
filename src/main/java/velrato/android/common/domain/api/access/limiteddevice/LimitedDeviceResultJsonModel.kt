/*
 * Wraps the device list under a result key; result stays null when the key is absent.
 */
package velrato.android.common.domain.api.access.limiteddevice

import com.squareup.moshi.JsonClass
import velrato.android.common.data.api.jsonModel.JsonModel

@JsonClass(generateAdapter = true)
class LimitedDeviceResultJsonModel : JsonModel {

    var result: LimitedDeviceListJsonModel? = null
}
