/*
 * Holds the installs offered for swapping; the list stays empty unless the JSON supplies one.
 */
package velrato.android.common.domain.api.access.limiteddevice

import com.squareup.moshi.JsonClass
import velrato.android.common.data.api.jsonModel.JsonModel

@JsonClass(generateAdapter = true)
class LimitedDeviceListJsonModel : JsonModel {
    var installs_available_for_swap: List<InstallAvailableForSwapJsonModel> = emptyList()
}
