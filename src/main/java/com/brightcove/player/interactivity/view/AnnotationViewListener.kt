package com.brightcove.player.interactivity.view

import com.brightcove.player.interactivity.models.Annotation

/**
 * Every callback receives the annotation behind the view; jump and open-URL callbacks arrive
 * before the tap callback for the same click.
 */
interface AnnotationViewListener {

    /**
     * Called when an annotation is tapped.
     *
     * @param annotation The annotation that was tapped.
     */
    fun onAnnotationTapped(annotation: Annotation)

    /**
     * Called when a v-click occurs indicating playback should jump to a different video time.
     *
     * @param annotation The annotation that was tapped.
     */
    fun onJumpToVideoTime(annotation: Annotation)

    /**
     * Called when a v-click occurs indicating that a web page should be opened.
     *
     * @param annotation The annotation that was tapped.
     */
    fun onOpenURL(annotation: Annotation)
}
