/*
 * Maps a fixed integer index to an object built from the given CoachApiClient. Index 0 goes
 * through the client's Retrofit factory. Indices 1 to 6 each create one service interface from
 * client.retrofit. Any other value, including negative ones, creates the device client.
 */
package app.coaching.apiclients

import velrato.android.coaching.domain.api.CoachApiClient
import velrato.android.coaching.domain.api.client.client.CoachClientApiClient
import velrato.android.coaching.domain.api.clubmember.client.ClubMemberApiClient
import velrato.android.coaching.domain.api.clubmemberdevice.client.ClubMemberDeviceApiClient
import velrato.android.coaching.domain.api.welrinex.client.WelriNexApiClient
import velrato.android.coaching.domain.api.credit.client.ClubMemberCreditApiClient
import velrato.android.coaching.domain.api.medicalinfo.client.MedicalInfoApiClient
import velrato.android.coaching.domain.api.note.client.ClubMemberNoteApiClient

/** Supplies the Retrofit instance (index 0) or one of the coach API clients created from it. */
class ApiClientProvider(
    val client: CoachApiClient,
    val index: Int
) : () -> Any {
    /**
     * This method keeps no reference to what it returns, so the caller must keep one instance if
     * it wants to share it.
     */
    override fun invoke(): Any {
        return when (index) {
            // Only index 0 uses the factory; every other index reuses the already built
            // client.retrofit.
            0 -> client.retrofitFactory.createRetrofit()
            1 -> client.retrofit.create(ClubMemberNoteApiClient::class.java)
            2 -> client.retrofit.create(MedicalInfoApiClient::class.java)
            3 -> client.retrofit.create(CoachClientApiClient::class.java)
            4 -> client.retrofit.create(ClubMemberCreditApiClient::class.java)
            5 -> client.retrofit.create(WelriNexApiClient::class.java)
            6 -> client.retrofit.create(ClubMemberApiClient::class.java)
            else -> client.retrofit.create(ClubMemberDeviceApiClient::class.java)
        }
    }
}
