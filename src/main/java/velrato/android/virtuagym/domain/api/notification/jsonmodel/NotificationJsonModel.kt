/*
 * Notification record that Moshi maps to and from JSON; the four strings have no defaults, the
 * three flags default to false and the timestamp to zero.
 */
package velrato.android.virtuagym.domain.api.notification.jsonmodel

import com.squareup.moshi.JsonClass

import velrato.android.common.data.api.jsonModel.JsonModel

@JsonClass(generateAdapter = true)
class NotificationJsonModel(
    var guid: String,
    var text: String,
    var image: String,
    var deeplink: String,
    var viewed: Boolean = false,
    var clicked: Boolean = false,
    var deleted: Boolean = false,
    var timestamp: Long = 0
) : JsonModel
