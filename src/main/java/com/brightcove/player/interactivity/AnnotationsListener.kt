package com.brightcove.player.interactivity

import com.brightcove.player.interactivity.models.Annotation

/**
 * Interface used by the Interactivity API to handle the annotations to be added or removed from the view based
 * on the video current time.
 */
interface AnnotationsListener {
    /**
     * Called only for annotations that pass the precondition check; removal is reported whatever
     * the preconditions.
     */
    fun onAnnotationDisplayed(annotation: Annotation)
    fun onAnnotationRemoved(annotation: Annotation)
    fun onJumpToVideoTime(annotation: Annotation)
    fun onOpenURL(annotation: Annotation)
    fun onAnnotationTapped(annotation: Annotation)
}
