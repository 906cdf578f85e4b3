package velrato.android.common.data.analytics

import java.io.Serializable

/**
 * Analytics event for content that was opened from a notification.
 *
 * @param contentName The name of the content
 * @param contentId   The id of the content
 * @param source      The source that the notification came from
 */
class NotificationAnalyticsEvent(
    private val contentName: String,
    private val contentId: String,
    private val source: String
) : Serializable {
    /**
     * Builds a fresh builder on each call, so callers may add further parameters without affecting
     * later events; the three parameters are always added in this order.
     */
    fun buildAnalyticsParameters(): AnalyticsParameterBuilder {
        val builder = AnalyticsParameterBuilder()
        builder.addParameter(AnalyticsParameterEvent.CONTENT_NAME, contentName)
        builder.addParameter(AnalyticsParameterEvent.CONTENT_ID, contentId)
        builder.addParameter(AnalyticsParameterEvent.SOURCE, source)
        return builder
    }

    companion object
}
