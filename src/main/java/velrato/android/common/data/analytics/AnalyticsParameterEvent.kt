package velrato.android.common.data.analytics

/**
 * All the global Event Parameters needed for tracking either action or screen.
 * This value will serve as keys to our parameter Map that will be sent along with tracking request (Event/Action).
 */
@Suppress("KDocMissingDocumentation")
enum class AnalyticsParameterEvent(val parameterName: String) {
    /**
     * parameterName is the exact key written into the Bundle for Firebase and the JSON for
     * Amplitude. Renaming it changes the key the services receive.
     */
    SCREEN_NAME("screen_name"),
    CONTENT_TYPE("content_type"),
    CONTENT_NAME("content_name"),
    CONTENT_ID("content_id"),
    INSTRUCTOR_ID("instructor_id"),
    METHOD("method"),
    TARGET_LINK("target_link"),
    TARGET_SCREEN("target_screen"),
    SOURCE("source"),
    VIEW_MODE("view_mode"),
    DURATION("duration"),
    SEARCH_QUERY("search_query"),
    FILTER("filter"),

    // Pro parameters
    IS_PRO("is_pro"),
    /**
     * These keys are only reported when a caller adds them through a builder.
     */
    PRO_START("pro_start"),
    PRO_END("pro_end"),
}
