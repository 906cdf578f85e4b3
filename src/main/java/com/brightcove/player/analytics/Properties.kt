/*
 * Holds the properties of one analytics event as mutable fields that Gson serializes to JSON, with
 * each SerializedName label as the key and the field name otherwise. Only context is a constructor
 * parameter, so the data class equals, hashCode, toString and copy see just that value. Every
 * other field is set after construction and is left out of those generated members.
 */
package com.brightcove.player.analytics

import com.brightcove.player.interactivity.models.Time
import com.google.gson.annotations.SerializedName

/**
 * context is private and defaults to Viewer, so other code can't read it directly and it reaches
 * only the serialized output.
 */
data class Properties(
        private val context: String = "Viewer"
) {
    @SerializedName("Event Order")
    var eventOrder: Int = 0

    @SerializedName("Event Time")
    var eventTime: String? = null

    @SerializedName("Video ID")
    var videoId: String? = null

    @SerializedName("Play Session")
    var playSession: String? = null

    @SerializedName("Annotation Duration")
    var annotationDuration: Time? = null

    @SerializedName("Annotation Start Time")
    var annotationStartTime: Time? = null

    @SerializedName("Annotation Type")
    var annotationType: String? = null

    @SerializedName("Annotation UUID")
    var annotationUUID: String? = null

    @SerializedName("Video Duration")
    var videoDuration: String? = null

    @SerializedName("Video Offset")
    var videoOffset: String? = null

    @SerializedName("Play Time Accrued")
    var playTimeAccrued: String? = null

    @SerializedName("Video Percent Complete")
    var videoPercentComplete: String? = null

    @SerializedName("Num Annotations")
    val numAnnotations: String? = null

    var quiz: Quiz? = null

    @SerializedName("Group ID")
    var groupId: String? = null

    @SerializedName("Video Source ID")
    var videoSourceId: String? = null

    @SerializedName("Project UUID")
    var projectUUID: String? = null

    @SerializedName("Project Title")
    var projectTitle: String? = null

    @SerializedName("Track UUID")
    var trackUUID: String? = null

    @SerializedName("Live Video")
    var liveVideo: Boolean? = null

    var session: String? = null

    var type: String? = null

    var href: String? = null

    var user: User? = null

    var action: String? = null

    /**
     * These fixed values go into every serialized event, and nothing here changes them.
     */
    private val embedded = true

    val instanceId = 1

    private var gating: Boolean = false

    private var pausing: Boolean = false

    var host: String = "android-native-sdk"
}
