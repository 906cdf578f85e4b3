package com.brightcove.player.interactivity

import com.brightcove.player.event.Event
import com.brightcove.player.interactivity.models.Annotation

/**
 * Interface use by the Interactivity API to handle the user actions with annotations and video.
 */
interface AnalyticsListener {
    /**
     * Called once per AnnotationsManager, when annotations are first set, with a synthetic
     * "readyToPlay" event.
     */
    fun onPlayerView(event: Event)
    /**
     * Sent only for the first play event; every later play is reported through onResume.
     */
    fun onPlay(event: Event)
    fun onSeek(event: Event)
    fun onResume(event: Event)
    fun onJumpToVideoTime(annotation: Annotation)
    fun onAnnotationDisplayed(annotation: Annotation)
    fun onAnnotationRemoved(annotation: Annotation)
    fun onAnnotationTapped(annotation: Annotation)
    fun onOpenUrl(annotation: Annotation)
}
