/*
 * Makes the account API clients through Retrofit. Field injection must set monolithRetrofitFactory
 * before any lazy property is read. The first read of a client property triggers monolithRetrofit,
 * which the companion functions build from the factory, and each client proxy is then made from
 * that shared instance.
 */
package velrato.android.common.domain.api

import retrofit2.Retrofit
import velrato.android.common.data.api.MicroservicesNetworkingFactory
import velrato.android.common.data.api.MonolithRetrofitFactory
import velrato.android.common.domain.api.account.client.DeleteAccountApiClient
import velrato.android.common.domain.api.account.client.SendVerificationEmailApiClient
import javax.inject.Inject

/**
 * The account API clients of the monolith web API, each built once, on first use, from one
 * monolith Retrofit instance.
 */
open class BaseApiClient @Inject constructor() {

    @Inject
    lateinit var monolithRetrofitFactory: MonolithRetrofitFactory

    @Inject
    lateinit var microServicesNetworkingFactory: MicroservicesNetworkingFactory

    /**
     * Read before injection, the lateinit factory throws UninitializedPropertyAccessException, so
     * nothing here may run in the constructor.
     */
    val monolithRetrofit: Retrofit by lazy { getMonolithRetrofit(this) }

    val deleteAccountApiClient: DeleteAccountApiClient by lazy { createDeleteAccountApiClient(this) }

    /**
     * The renamed JVM getter keeps it from clashing with getSendVerificationEmailApiClient below,
     * which returns this same lazy instance.
     */
    @get:JvmName("sendVerificationEmailApiClientValue")
    val sendVerificationEmailApiClient: SendVerificationEmailApiClient by lazy { createSendVerificationEmailApiClient(this) }

    fun getSendVerificationEmailApiClient(): SendVerificationEmailApiClient = sendVerificationEmailApiClient

    companion object {
        @JvmStatic
        fun getMonolithRetrofit(client: BaseApiClient): Retrofit = client.monolithRetrofitFactory.createRetrofit()

        @JvmStatic
        fun createDeleteAccountApiClient(client: BaseApiClient): DeleteAccountApiClient =
            client.monolithRetrofit.create(DeleteAccountApiClient::class.java)

        @JvmStatic
        fun createSendVerificationEmailApiClient(client: BaseApiClient): SendVerificationEmailApiClient =
            client.monolithRetrofit.create(SendVerificationEmailApiClient::class.java)
    }
}
