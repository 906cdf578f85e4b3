/*
 * Implements each AnalyticsListener callback as one call to record with a fixed action name.
 * Annotation callbacks pass their annotation, and event callbacks read nothing from the event.
 */
package com.brightcove.player.analytics

import android.content.Context
import com.brightcove.player.event.Event
import com.brightcove.player.interactivity.AnalyticsListener
import com.brightcove.player.interactivity.models.Annotation
import com.brightcove.player.interactivity.models.Project
import com.brightcove.player.logging.Log
import com.brightcove.player.view.BaseVideoView

/**
 * The interactivity analytics of one project on one video view: each video and annotation action
 * becomes one record (action, project, video, annotation, playhead), written to the player's log.
 */
class InteractivityAnalytics(
    private val context: Context,
    private val project: Project?,
    private val videoView: BaseVideoView
) : AnalyticsListener {

    /**
     * When project is null its fields print as "null", and annotation stays null for player
     * events, so every line has the same keys; the position is read from the video view at the
     * moment of the call.
     */
    private fun record(action: String, annotation: Annotation? = null) {
        Log.i(
            TAG,
            "action=$action project=${project?.id} video=${project?.videoId} session=${project?.sessionId} " +
                "annotation=${annotation?.id} position=${videoView.currentPosition}"
        )
    }

    override fun onPlayerView(event: Event) = record("player_view")

    override fun onPlay(event: Event) = record("play")

    override fun onSeek(event: Event) = record("seek")

    override fun onResume(event: Event) = record("resume")

    override fun onJumpToVideoTime(annotation: Annotation) = record("jump_to_video_time", annotation)

    override fun onAnnotationDisplayed(annotation: Annotation) = record("annotation_displayed", annotation)

    override fun onAnnotationRemoved(annotation: Annotation) = record("annotation_removed", annotation)

    override fun onAnnotationTapped(annotation: Annotation) = record("annotation_tapped", annotation)

    override fun onOpenUrl(annotation: Annotation) = record("open_url", annotation)

    /**
     * Log tag of every record line.
     */
    private companion object {
        const val TAG = "InteractivityAnalytics"
    }
}
