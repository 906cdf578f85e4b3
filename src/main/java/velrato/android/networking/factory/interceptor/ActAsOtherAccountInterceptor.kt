package velrato.android.networking.factory.interceptor

import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import velrato.android.networking.api.auth.IActAsOtherAccountProvider

/**
 * While an admin acts as another account (or the store's test account is used), nothing may be
 * changed on that account: requests that write (PUT, POST, DELETE, PATCH) don't reach the network
 * and get a local 499 with the provider's message. On the monolith API ([addActAsUser]) the read
 * requests name the account they act as with the act_as_user parameter.
 */
class ActAsOtherAccountInterceptor(
    private val provider: IActAsOtherAccountProvider,
    private val addActAsUser: Boolean,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (!provider.isActAsOtherAccountEnabled()) return chain.proceed(request)

        if (request.method in WRITE_METHODS) {
            return Response.Builder()
                .request(request)
                .protocol(Protocol.HTTP_1_1)
                .code(ACT_AS_OTHER_ACCOUNT_REFUSED)
                .message(provider.getErrorMessage())
                .body(provider.getErrorMessage().toResponseBody("text/plain".toMediaType()))
                .build()
        }

        val actAsUserId = provider.getActAsUserId()
        if (!addActAsUser || actAsUserId <= 0) return chain.proceed(request)
        val url = request.url.newBuilder().setQueryParameter("act_as_user", actAsUserId.toString()).build()
        return chain.proceed(request.newBuilder().url(url).build())
    }

    private companion object {
        val WRITE_METHODS = setOf("PUT", "POST", "DELETE", "PATCH")
        const val ACT_AS_OTHER_ACCOUNT_REFUSED = 499
    }
}
