/*
 * Holds the decoded body of a notification list response. Its result list is nullable and mutable,
 * and stays null when the JSON has no result key.
 */
package velrato.android.virtuagym.domain.api.notification.response

import com.squareup.moshi.JsonClass
import velrato.android.networking.api.response.GetResponseWithListResult
import velrato.android.virtuagym.domain.api.notification.jsonmodel.NotificationJsonModel

@JsonClass(generateAdapter = true)
data class NotificationApiResponse(
    override var result: List<NotificationJsonModel>?
) : GetResponseWithListResult<NotificationJsonModel> {

    /**
     * Prints NotificationApiResponse(result=[...]), and a null list prints as null.
     */
    override fun toString() = "NotificationApiResponse(result=" + result + ")"
}
