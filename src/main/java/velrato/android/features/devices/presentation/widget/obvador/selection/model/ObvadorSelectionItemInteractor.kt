/*
 * Fetches zones on the IO dispatcher, using the user's club id when no zone id is given. It keeps
 * only active zones and maps them to list items.
 */
package velrato.android.features.devices.presentation.widget.obvador.selection.model

import velrato.android.common.domain.UserDetails
import velrato.android.features.devices.domain.api.obvador.zones.requester.ObvadorZoneRequester
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ObvadorSelectionItemInteractor @Inject constructor() {
    @Inject lateinit var obvadorZoneRequester: ObvadorZoneRequester
    @Inject lateinit var userDetails: UserDetails

    suspend fun getZoneItems(zoneId: Long?): List<ZoneItem> = withContext(Dispatchers.IO) {
        obvadorZoneRequester.getZones(zoneId ?: userDetails.clubId)
            .filter { it.active }
            .sortedWith(compareBy({ it.default_zone.not() }, { it.name.lowercase() }))
            .map { ZoneItem(it.zone_id, it.name, it.connected_clients) }
    }
}
