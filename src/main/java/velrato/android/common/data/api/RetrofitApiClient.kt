/*
 * Holds the app's Retrofit service clients, and each one is created on first access. The shared
 * monolith Retrofit comes from MonolithRetrofitFactory once per instance and backs every client
 * built with retrofit.create. The remaining clients are produced by ApiClientSupplier or
 * LazyApiClientInitializer; these receive this instance and a case number, and their result is
 * cast to the declared type. Some clients are delegated properties that are read directly. Others
 * are Lazy fields, which callers must unwrap with .value.
 */
package velrato.android.common.data.api

import velrato.android.common.domain.api.achievementdefinition.client.AchievementDefinitionApiClient
import velrato.android.common.domain.api.achievementinstance.client.AchievementInstanceApiClient
import velrato.android.common.domain.api.club.client.ClubApiRequestClient
import velrato.android.common.domain.api.comment.client.CommentApiClient
import velrato.android.common.domain.api.fitpoints.client.FitpointsApiClient
import velrato.android.common.domain.api.fooddefinition.client.FoodDefinitionApiClient
import velrato.android.common.domain.api.group.client.GroupApiClient
import velrato.android.common.domain.api.message.client.MessageApiClient
import velrato.android.common.domain.api.socialupdate.client.SocialUpdateApiClient
import velrato.android.common.domain.api.user.client.UserCurrentApiClient
import velrato.android.common.domain.api.usercompact.client.UserCompactApiClient

import javax.inject.Inject

import retrofit2.Retrofit
import velrato.android.common.domain.api.schedule.client.ScheduleApiClient
import velrato.android.common.domain.api.supportaccess.client.SupportAccessApiClient
import velrato.android.common.domain.api.visits.client.ClubMemberVisitsApiClient
import velrato.android.common.domain.api.challenge.client.ChallengeApiClient
import velrato.android.common.domain.api.healthstatus.ApiServerStatusApiClient
import velrato.android.common.domain.api.clubgoal.client.ClubGoalApiClient
import velrato.android.common.domain.api.clubsettings.client.ClubAppSettingsApiClient
import velrato.android.common.domain.api.foodbarcode.client.FoodBarcodeApiClient
import velrato.android.common.domain.api.foodinstance.client.FoodInstanceApiClient
import velrato.android.common.domain.api.userprivacy.client.UserPrivacyApiClient
import velrato.android.common.domain.api.mapping.client.MappingApiClient

class RetrofitApiClient @Inject constructor() {

    @Inject
    lateinit var microservicesNetworkingFactory: MicroservicesNetworkingFactory

    @Inject
    lateinit var monolithRetrofitFactory: MonolithRetrofitFactory

    /**
     * The factory runs at the first access of any client built from this instance, so the platform
     * URL and "dev.usetest" are read only once. All those clients share its single OkHttp client.
     */
    val retrofit: Retrofit by lazy { monolithRetrofitFactory.createRetrofit() }

    /**
     * JvmName renames the generated getter so it does not clash with the explicit
     * getClubApiClient() below, which would otherwise have the same JVM signature. The other
     * renamed properties follow the same pattern.
     */
    @get:JvmName("clubApiClientValue")
    val clubApiClient: ClubApiRequestClient by lazy { retrofit.create(ClubApiRequestClient::class.java) }

    @get:JvmName("commentApiClientValue")
    val commentApiClient: CommentApiClient by lazy { retrofit.create(CommentApiClient::class.java) }

    val userCompactApiClient: UserCompactApiClient by lazy { retrofit.create(UserCompactApiClient::class.java) }

    @get:JvmName("fitpointsApiClientValue")
    val fitpointsApiClient: FitpointsApiClient by lazy { retrofit.create(FitpointsApiClient::class.java) }

    @get:JvmName("foodDefinitionApiClientValue")
    val foodDefinitionApiClient: FoodDefinitionApiClient by lazy { retrofit.create(FoodDefinitionApiClient::class.java) }

    val groupApiClient: GroupApiClient by lazy { retrofit.create(GroupApiClient::class.java) }

    val messageApiClient: MessageApiClient by lazy { retrofit.create(MessageApiClient::class.java) }

    val socialUpdateApiClient: SocialUpdateApiClient by lazy { retrofit.create(SocialUpdateApiClient::class.java) }

    @get:JvmName("userCurrentApiClientValue")
    val userCurrentApiClient: UserCurrentApiClient by lazy { retrofit.create(UserCurrentApiClient::class.java) }

    /**
     * The cast runs when the property is first read. If the supplier returns another type, a
     * ClassCastException is thrown at that point, and because lazy caches no exception, the next
     * read runs the supplier again.
     */
    val achievementDefinitionApiClient: AchievementDefinitionApiClient by lazy { ApiClientSupplier(this, 4).invoke() as AchievementDefinitionApiClient }

    val achievementInstanceApiClient: AchievementInstanceApiClient by lazy { ApiClientSupplier(this, 5).invoke() as AchievementInstanceApiClient }

    val apiServerStatusApiClient: ApiServerStatusApiClient by lazy { ApiClientSupplier(this, 3).invoke() as ApiServerStatusApiClient }

    val challengeApiClient: ChallengeApiClient by lazy { LazyApiClientInitializer(this, 24).invoke() as ChallengeApiClient }

    // Getter forms of the clients above, as callers write them.
    fun getClubApiClient(): ClubApiRequestClient = clubApiClient
    fun getCommentApiClient(): CommentApiClient = commentApiClient
    fun getFitpointsApiClient(): FitpointsApiClient = fitpointsApiClient
    fun getFoodDefinitionApiClient(): FoodDefinitionApiClient = foodDefinitionApiClient
    fun getUserCurrentApiClient(): UserCurrentApiClient = userCurrentApiClient

    /**
     * The clients that LazyApiClientInitializer builds, each once, on first use; the number is
     * the initializer's case.
     */
    val microservicesRetrofit: Lazy<Retrofit> = lazy { LazyApiClientInitializer(this, 0).invoke() as Retrofit }
    /**
     * lazy(initializer) uses LazyApiClientInitializer itself as the function and keeps its result
     * uncast as Any. authApiClient and lazyFoodPlanApiClient both use case 1 but are separate Lazy
     * instances, so each one runs the initializer on its own.
     */
    val authApiClient: Lazy<Any> = lazy(LazyApiClientInitializer(this, 1))
    val lazyFoodPlanApiClient: Lazy<Any> = lazy(LazyApiClientInitializer(this, 1))
    /**
     * For a typed Lazy field, the cast runs when .value is first read, so a type mismatch surfaces
     * there rather than when RetrofitApiClient is constructed.
     */
    val activityApiClient: Lazy<FoodBarcodeApiClient> = lazy { LazyApiClientInitializer(this, 3).invoke() as FoodBarcodeApiClient }
    val profileApiClient: Lazy<Any> = lazy(LazyApiClientInitializer(this, 8))
    val achievementApiClient: Lazy<Any> = lazy(LazyApiClientInitializer(this, 10))
    val clubSettingsApiClient: Lazy<UserPrivacyApiClient> = lazy { LazyApiClientInitializer(this, 12).invoke() as UserPrivacyApiClient }
    val teamApiClient: Lazy<Any> = lazy(LazyApiClientInitializer(this, 13))
    val statisticsApiClient: Lazy<Any> = lazy(LazyApiClientInitializer(this, 15))
    val bookingApiClient: Lazy<ClubAppSettingsApiClient> = lazy { LazyApiClientInitializer(this, 16).invoke() as ClubAppSettingsApiClient }
    val pushApiClient: Lazy<FoodInstanceApiClient> = lazy { LazyApiClientInitializer(this, 18).invoke() as FoodInstanceApiClient }
    val imageUploadApiClient: Lazy<Any> = lazy(LazyApiClientInitializer(this, 5))
    val systemSettingsApiClient: Lazy<Any> = lazy(LazyApiClientInitializer(this, 7))
    /**
     * The !! turns a null returned by the supplier into a NullPointerException on the first read
     * of .value.
     */
    val coachApiClient: Lazy<Any> = lazy { ApiClientSupplier(this, 0).invoke()!! }
    val reportApiClient: Lazy<Any> = lazy { ApiClientSupplier(this, 1).invoke()!! }
    val supportAccessApiClient: Lazy<SupportAccessApiClient> = lazy { LazyApiClientInitializer(this, 6).invoke() as SupportAccessApiClient }
    val scheduleApiClient: ScheduleApiClient by lazy { retrofit.create(ScheduleApiClient::class.java) }
    /**
     * Unlike scheduleApiClient above, this is a Lazy field, so callers read .value. It is created
     * directly from the monolith retrofit instead of through an initializer case.
     */
    val clubMemberVisitsApiClient: Lazy<ClubMemberVisitsApiClient> = lazy { retrofit.create(ClubMemberVisitsApiClient::class.java) }
    val clubGoalApiClient: Lazy<ClubGoalApiClient> = lazy { LazyApiClientInitializer(this, 20).invoke() as ClubGoalApiClient }
    val mappingApiClient: MappingApiClient by lazy { LazyApiClientInitializer(this, 22).invoke() as MappingApiClient }
}
