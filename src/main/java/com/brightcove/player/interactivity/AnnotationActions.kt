package com.brightcove.player.interactivity

/**
 * Interface use by the Interactivity API to handle the user taps with annotations.
 */
interface AnnotationActions {
    /**
     * Handles a tap on the annotation itself, apart from any jump or link action.
     */
    fun onTapped()
    /**
     * The time arrives as a string, so the implementer must parse it.
     */
    fun jumpToVideoTime(time: String)
    fun openURL(url: String)
}
