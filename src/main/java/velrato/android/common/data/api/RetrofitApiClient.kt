package velrato.android.common.data.api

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

class RetrofitApiClient @Inject constructor() {

    @Inject
    lateinit var microservicesNetworkingFactory: MicroservicesNetworkingFactory

    @Inject
    lateinit var monolithRetrofitFactory: MonolithRetrofitFactory

    /**
     * One Retrofit instance is built on first use and shared by every client below; later URL or
     * environment changes do not reach it.
     */
    val retrofit: Retrofit by lazy { monolithRetrofitFactory.createRetrofit() }

    /**
     * Each client is created lazily once from the shared monolith Retrofit; the microservices
     * factory is injected but not used by these clients.
     */
    val clubApiClient: ClubApiRequestClient by lazy { retrofit.create(ClubApiRequestClient::class.java) }

    val commentApiClient: CommentApiClient by lazy { retrofit.create(CommentApiClient::class.java) }

    val userCompactApiClient: UserCompactApiClient by lazy { retrofit.create(UserCompactApiClient::class.java) }

    val fitpointsApiClient: FitpointsApiClient by lazy { retrofit.create(FitpointsApiClient::class.java) }

    val foodDefinitionApiClient: FoodDefinitionApiClient by lazy { retrofit.create(FoodDefinitionApiClient::class.java) }

    val groupApiClient: GroupApiClient by lazy { retrofit.create(GroupApiClient::class.java) }

    val messageApiClient: MessageApiClient by lazy { retrofit.create(MessageApiClient::class.java) }

    val socialUpdateApiClient: SocialUpdateApiClient by lazy { retrofit.create(SocialUpdateApiClient::class.java) }

    val userCurrentApiClient: UserCurrentApiClient by lazy { retrofit.create(UserCurrentApiClient::class.java) }
}
