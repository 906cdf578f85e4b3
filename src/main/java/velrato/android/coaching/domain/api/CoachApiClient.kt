package velrato.android.coaching.domain.api

import velrato.android.coaching.domain.api.booking.client.BookingApiClient
import velrato.android.coaching.domain.api.client.client.CoachClientApiClient
import velrato.android.coaching.domain.api.clubmember.client.ClubMemberApiClient
import velrato.android.coaching.domain.api.welrinex.client.WelriNexApiClient
import velrato.android.coaching.domain.api.medicalinfo.client.MedicalInfoApiClient
import velrato.android.coaching.domain.api.nutrition.client.NutritionApiClient
import velrato.android.coaching.domain.api.staff.client.StaffApiClient
import velrato.android.common.data.api.MonolithRetrofitFactory
import retrofit2.Retrofit
import javax.inject.Inject

/**
 * Field injection fills retrofitFactory after construction, so nothing here may touch retrofit
 * before injection has run; the lazy delegates defer that until first use.
 */
class CoachApiClient @Inject constructor() {
    @Inject
    lateinit var retrofitFactory: MonolithRetrofitFactory

    /**
     * Built once on first access and shared by every service below, so all of them use the same
     * base URL and client settings.
     */
    val retrofit: Retrofit by lazy { retrofitFactory.create() }
    /**
     * Each service proxy is created on first access only; lazy's default synchronized mode means
     * concurrent first calls still get a single instance.
     */
    private val staffApiClient: StaffApiClient by lazy { retrofit.create(StaffApiClient::class.java) }
    val medicalInfoApiClient: MedicalInfoApiClient by lazy { retrofit.create(MedicalInfoApiClient::class.java) }
    val coachClientApiClient: CoachClientApiClient by lazy { retrofit.create(CoachClientApiClient::class.java) }
    private val bookingApiClient: BookingApiClient by lazy { retrofit.create(BookingApiClient::class.java) }
    val welriNexApiClient: WelriNexApiClient by lazy { retrofit.create(WelriNexApiClient::class.java) }
    val clubMemberApiClient: ClubMemberApiClient by lazy { retrofit.create(ClubMemberApiClient::class.java) }
    private val nutritionApiClient: NutritionApiClient by lazy { retrofit.create(NutritionApiClient::class.java) }
}
