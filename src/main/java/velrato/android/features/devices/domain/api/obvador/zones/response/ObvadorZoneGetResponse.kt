/*
 * Top-level JSON wrapper whose single required data object is parsed by
 * ObvadorZoneGetResponseJsonAdapter.
 */
package velrato.android.features.devices.domain.api.obvador.zones.response

import com.squareup.moshi.JsonClass
import velrato.android.features.devices.domain.api.obvador.zones.jsonmodel.ObvadorZoneDataJsonModel

@JsonClass(generateAdapter = true)
data class ObvadorZoneGetResponse(
    val data: ObvadorZoneDataJsonModel
)
