/*
 * Three kinds of subscribed content, each paired with a fixed lowercase technical value.
 */
package velrato.android.common.domain.model.clubsubscribedcontent

enum class SubscribedContentType(val technicalValue: String) {
    WORKOUTS("workouts"),
    CHALLENGES("challenges"),
    GROUPS("groups")
}
