/*
 * Holds one install that can be swapped out; its guid and device name default to empty strings.
 */
package velrato.android.common.domain.api.access.limiteddevice

import com.squareup.moshi.JsonClass
import velrato.android.common.data.api.jsonModel.JsonModel

@JsonClass(generateAdapter = true)
data class InstallAvailableForSwapJsonModel(
    var install_guid: String = "",
    var device_name: String = "",
) : JsonModel
