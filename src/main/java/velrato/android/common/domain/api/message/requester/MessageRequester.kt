/*
 * Fetches one page of a group's messages from the remote API and maps them to domain Message
 * objects. The collaborators are field-injected, so getFromGroups must run only after injection.
 * The call runs on the IO dispatcher, sends the group id with the user's club id, and turns a
 * missing body or result into an empty list.
 */
package velrato.android.common.domain.api.message.requester

import androidx.annotation.IntRange
import velrato.android.common.data.api.RetrofitApiClient
import velrato.android.common.data.api.requester.ApiRequester
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.model.message.Message
import velrato.android.common.domain.model.message.MessageMapper
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MessageRequester @Inject constructor() : ApiRequester() {

    @Inject
    lateinit var messageMapper: MessageMapper

    @Inject
    lateinit var retrofitApiClient: RetrofitApiClient

    @Inject
    lateinit var userDetails: UserDetails

    /**
     * Returns a list of [Message] from the API for given [page] and [max].
     */
    suspend fun getFromGroups(remoteGroupId: Int, @IntRange(from = 1) page: Int, @IntRange(from = 1) max: Int): List<Message> {
        return withContext(Dispatchers.IO) {
            val body = retrofitApiClient.messageApiClient.getGroupMessages(
                remoteGroupId,
                userDetails.clubId,
                Math.max(1, max),
                Math.max(1, page)
            ).body()

            val jsonMessages = body?.result ?: emptyList()

            messageMapper.fromJsonModels(jsonMessages)
        }
    }
}
