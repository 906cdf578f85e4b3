/*
 * Fetches the club app settings list from the booking API and turns each JSON model into a
 * ClubAppSettings domain object. get runs the call on the IO dispatcher and hands it to the
 * inherited executeAndMapList. getMapper gives the base class the injected mapper for that
 * conversion.
 */
package velrato.android.common.domain.api.clubsettings.requester

import velrato.android.common.data.Mapper
import velrato.android.common.data.api.RetrofitApiClient
import velrato.android.common.data.api.V0ApiRepository
import velrato.android.common.domain.api.ApiResult
import velrato.android.common.domain.api.clubsettings.jsonmodel.ClubAppSettingsJsonModel
import velrato.android.common.domain.model.club.appsettings.ClubAppSettings
import velrato.android.common.domain.model.club.appsettings.ClubAppSettingsMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject

class ClubAppSettingsRepository @Inject constructor(
    private val retrofitApiClient: RetrofitApiClient,
    private val clubAppSettingsMapper: ClubAppSettingsMapper
) : V0ApiRepository<ClubAppSettingsJsonModel, ClubAppSettings>() {

    /**
     * Returns the whole mapped list wrapped in an ApiResult.
     */
    suspend fun get(): ApiResult<List<ClubAppSettings>> {
        return withContext(Dispatchers.IO) {
            executeAndMapList { retrofitApiClient.bookingApiClient.value.getClubAppSettings() }
        }
    }

    /**
     * Returns the constructor-injected instance, so every call shares one mapper.
     */
    override fun getMapper(): Mapper.JsonModelMapper<ClubAppSettingsJsonModel, ClubAppSettings> {
        return clubAppSettingsMapper
    }
}
