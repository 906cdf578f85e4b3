/*
 * Fetches clubs from the club API and asks it to add a club for the logged-in user, building on
 * V0ApiRepository. Each method builds a Retrofit call through retrofitApiClient and passes it to
 * an inherited executor. List and single results become Club objects through the mapper that
 * getMapper returns. The injected fields are lateinit, so injection must finish before any method
 * runs.
 */
package velrato.android.common.domain.api.club.repository

import android.net.Uri
import androidx.compose.runtime.internal.StabilityInferred
import velrato.android.common.data.Mapper
import velrato.android.common.data.api.RetrofitApiClient
import velrato.android.common.data.api.V0ApiRepository
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.api.ApiResult
import velrato.android.common.domain.api.club.IClubRequester
import velrato.android.common.domain.api.club.jsonmodel.ClubV0JsonModel
import velrato.android.common.domain.api.club.response.AddClubBodyClass
import velrato.android.common.domain.model.club.Club
import velrato.android.common.domain.model.club.ClubMapper
import velrato.android.common.domain.sync.CommonSyncTimestampTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject
import retrofit2.Response

@StabilityInferred(parameters = 0)
open class ClubRequesterRepository @Inject constructor() :
    V0ApiRepository<ClubV0JsonModel, Club>(),
    IClubRequester {

    @Inject
    lateinit var clubMapper: ClubMapper

    @Inject
    lateinit var retrofitApiClient: RetrofitApiClient

    @Inject
    lateinit var userDetails: UserDetails

    override suspend fun getAllForLoggedInUser(): ApiResult<List<Club>> {
        return executeAndMapList({
            // The request sends the last club sync time, converted to seconds, as a string.
            val lastSyncTimestamp = CommonSyncTimestampTracker.getLastSyncTimestamp(CommonSyncTimestampTracker.Options.CLUB).toSeconds().toString()
            retrofitApiClient.getClubApiClient().getClub(lastSyncTimestamp)
        })
    }

    suspend fun addClub(clubId: Long): ApiResult<Response<Void>> {
        // Unlike getAllForLoggedInUser and getClub, this method switches to Dispatchers.IO itself,
        // and it returns the raw Response without mapping it.
        return withContext(Dispatchers.IO) {
            executeApiCall({
                // The body pairs the requested club id with the logged-in user's own club id from
                // userDetails.
                val addClubBodyClass = AddClubBodyClass(clubId, userDetails.getClubId())
                retrofitApiClient.getClubApiClient().addClub(addClubBodyClass)
            })
        }
    }

    suspend fun getClub(clubId: Long): ApiResult<Club> {
        return executeAndMapSingleResult({
            retrofitApiClient.getClubApiClient().getSpecificClub(clubId)
        })
    }

    suspend fun getCmaClubs(cmaClubId: Int): ApiResult<List<Club>> {
        return withContext(Dispatchers.IO) {
            // This local copy shadows the parameter so that the id can be reassigned below.
            var cmaClubId = cmaClubId

            // The hardcoded club id 24831 is requested as club 24544.
            if (cmaClubId == 24831) {
                cmaClubId = 24544
            }

            // The relative path "v0/club" is parsed and turned back into a string, then passed to
            // getCmaClub as the request path.
            val path = Uri.parse("v0/club").toString()
            executeAndMapList({ retrofitApiClient.getClubApiClient().getCmaClub(path, cmaClubId.toString()) })
        }
    }

    /**
     * The base class gets its mapper from ClubV0JsonModel to Club here.
     */
    override fun getMapper(): Mapper.JsonModelMapper<ClubV0JsonModel, Club> = clubMapper
}
