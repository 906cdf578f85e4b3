/*
 * Builds a single Retrofit instance from the injected factory on first use and creates each typed
 * service proxy from it, also lazily. Because the factory is field-injected, it must be set before
 * any of these properties is read; otherwise the lateinit access throws. Every proxy shares the
 * same Retrofit configuration.
 */
package velrato.android.coaching.domain.api

import velrato.android.coaching.domain.api.client.client.CoachClientApiClient
import velrato.android.coaching.domain.api.clubmember.client.ClubMemberApiClient
import velrato.android.coaching.domain.api.clubmemberdevice.client.ClubMemberDeviceApiClient
import velrato.android.coaching.domain.api.credit.client.ClubMemberCreditApiClient
import velrato.android.coaching.domain.api.welrinex.client.WelriNexApiClient
import velrato.android.coaching.domain.api.medicalinfo.client.MedicalInfoApiClient
import velrato.android.coaching.domain.api.note.client.ClubMemberNoteApiClient
import velrato.android.common.data.api.MonolithRetrofitFactory
import retrofit2.Retrofit
import javax.inject.Inject

class CoachApiClient @Inject constructor() {
    @Inject
    lateinit var retrofitFactory: MonolithRetrofitFactory

    /**
     * Lazy, so the factory is read only after injection has run, and only one Retrofit is built
     * for every proxy below.
     */
    val retrofit: Retrofit by lazy { retrofitFactory.createRetrofit() }
    /**
     * Unlike the delegated properties, this field holds the Lazy itself, so callers read .value to
     * get the ClubMemberNoteApiClient.
     */
    val staffApiClient = lazy { retrofit.create(ClubMemberNoteApiClient::class.java) }
    val medicalInfoApiClient: MedicalInfoApiClient by lazy { retrofit.create(MedicalInfoApiClient::class.java) }
    val coachClientApiClient: CoachClientApiClient by lazy { retrofit.create(CoachClientApiClient::class.java) }
    /**
     * Like staffApiClient, this holds a Lazy, so callers read .value to get the proxy.
     */
    val bookingApiClient = lazy { retrofit.create(ClubMemberCreditApiClient::class.java) }
    val welriNexApiClient: WelriNexApiClient by lazy { retrofit.create(WelriNexApiClient::class.java) }
    val clubMemberApiClient: ClubMemberApiClient by lazy { retrofit.create(ClubMemberApiClient::class.java) }
    val nutritionApiClient: ClubMemberDeviceApiClient by lazy { retrofit.create(ClubMemberDeviceApiClient::class.java) }
}
