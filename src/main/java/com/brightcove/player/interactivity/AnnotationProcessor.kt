package com.brightcove.player.interactivity

import android.content.Context
import com.brightcove.player.event.EventEmitter
import com.brightcove.player.interactivity.models.Annotation
import com.brightcove.player.interactivity.util.toMillis
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Follows the player's playhead and tells the [listener] when an annotation enters or leaves its
 * time window: from its start time for its duration (both read with [toMillis] against the video
 * duration).
 */
class AnnotationProcessor(
    private val context: Context,
    private val eventEmitter: EventEmitter,
    private val listener: Listener
) {
    interface Listener {
        fun onShouldDisplayAnnotation(annotation: Annotation?, displayAnimation: Boolean)
        fun onShouldRemoveAnnotation(annotation: Annotation?, displayAnimation: Boolean)
        fun onUpdateAnnotationsLayout()
    }

    private val scope: CoroutineScope = MainScope()
    private var annotations: List<Annotation>? = null
    private var playheadPosition: Long = 0L
    private var videoDuration: Long? = null
    /**
     * A seek shows and hides without animation; plain playback animates.
     */
    private var animate: Boolean = true

    init {
        setUpEventListener()
    }

    fun setAnnotations(annotationList: List<Annotation>?) {
        // Annotations of the previous list that are on screen are taken away first.
        annotations?.filter { it.isDisplayed }?.forEach {
            it.isDisplayed = false
            listener.onShouldRemoveAnnotation(it, false)
        }
        annotations = annotationList
        scope.launch(block = UpdateAnnotationsBlock(this))
    }

    private fun setUpEventListener() {
        eventEmitter.on("progress") { event ->
            (event.properties["playheadPosition"] as? Number)?.let { playheadPosition = it.toLong() }
            (event.properties["duration"] as? Number)?.let { videoDuration = it.toLong() }
            animate = true
            scope.launch(block = UpdateAnnotationsBlock(this))
        }
        eventEmitter.on("seekTo") { event ->
            (event.properties["seekPosition"] as? Number)?.let { playheadPosition = it.toLong() }
            animate = false
            scope.launch(block = UpdateAnnotationsBlock(this))
        }
        eventEmitter.on("videoDurationChanged") { event ->
            (event.properties["duration"] as? Number)?.let { videoDuration = it.toLong() }
        }
        for (type in listOf("didEnterFullScreen", "didExitFullScreen", "videoSizeKnown")) {
            eventEmitter.on(type) { listener.onUpdateAnnotationsLayout() }
        }
    }

    /**
     * Shows every annotation whose window holds the playhead and hides every shown one whose
     * window does not.
     */
    suspend fun updateAnnotations() {
        val list = annotations ?: return
        val position = playheadPosition
        for (annotation in list) {
            val start = annotation.startTime?.toMillis(videoDuration) ?: continue
            val end = start + (annotation.duration?.toMillis(videoDuration) ?: 0.0)
            val inWindow = position >= start && position < end
            if (inWindow && !annotation.isDisplayed) {
                annotation.isDisplayed = true
                listener.onShouldDisplayAnnotation(annotation, animate)
            } else if (!inWindow && annotation.isDisplayed) {
                annotation.isDisplayed = false
                listener.onShouldRemoveAnnotation(annotation, animate)
            }
        }
    }
}
