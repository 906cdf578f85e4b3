/*
 * Response body of the connections GET request: a nullable list of connection JSON models held in
 * the result property that GetResponseWithListResult requires.
 */
package velrato.android.features.connections.domain.api.connections.response

import com.squareup.moshi.JsonClass
import velrato.android.features.connections.domain.api.connections.jsonmodel.UserConnectionJsonModel
import velrato.android.networking.api.response.GetResponseWithListResult

@JsonClass(generateAdapter = true)
data class UserConnectionGetResponse(
    override var result: List<UserConnectionJsonModel>?
) : GetResponseWithListResult<UserConnectionJsonModel>
