package com.brightcove.player.interactivity

import android.content.Context
import android.util.Log
import com.brightcove.player.analytics.InteractivityAnalytics
import com.brightcove.player.event.Event
import com.brightcove.player.event.ListensFor
import com.brightcove.player.interactivity.models.Annotation
import com.brightcove.player.interactivity.models.Project
import com.brightcove.player.interactivity.network.AnnotationsCallback
import com.brightcove.player.interactivity.network.InteractivityAPI
import com.brightcove.player.interactivity.util.getProject
import com.brightcove.player.interactivity.util.isPreconditionEnabled
import com.brightcove.player.interactivity.view.AnnotationViewListener
import com.brightcove.player.view.BaseVideoView

/**
 * Class responsible to register the BaseVideoView event when is added to a view and handle the annotations
 * to be added or removed to the view based on the video current time.
 */
@ListensFor(events = ["play", "seekTo"])
class AnnotationsManager(private val context: Context, private val brightcoveVideoView: BaseVideoView) {
    private val TAG = AnnotationsManager::class.java.simpleName
    private var annotationList: List<Annotation>? = null
    private var preconditionList = ArrayList<String>()
    private var annotationProcessor: AnnotationProcessor? = null
    private var annotationUIHandler: AnnotationUIHandler? = null
    private var annotationListener: AnnotationsListener? = null
    private var interactivityAnalytics: InteractivityAnalytics? = null
    private var project: Project? = null
    /**
     * Zero until the first play event; it separates a first play from a resume.
     */
    private var playCount: Int = 0
    /**
     * Ensures the player view analytics event is sent at most once, even when annotations are set
     * again.
     */
    private var isPlayerViewSent: Boolean = false

    private val annotationViewListener: AnnotationViewListener = object : AnnotationViewListener {
        // The user listener is notified before analytics for every view action.
        override fun onAnnotationTapped(annotation: Annotation) {
            annotationListener?.onAnnotationTapped(annotation)
            interactivityAnalytics?.onAnnotationTapped(annotation)
        }

        override fun onJumpToVideoTime(annotation: Annotation) {
            annotationListener?.onJumpToVideoTime(annotation)
            interactivityAnalytics?.onJumpToVideoTime(annotation)
        }

        override fun onOpenURL(annotation: Annotation) {
            annotationListener?.onOpenURL(annotation)
            interactivityAnalytics?.onOpenUrl(annotation)
        }
    }

    init {
        // Listeners are registered before the processor exists, so play and seekTo are counted
        // even before annotations are set.
        setEventListeners()
        annotationProcessor = AnnotationProcessor(context, brightcoveVideoView.eventEmitter, object : AnnotationProcessor.Listener {

            override fun onShouldDisplayAnnotation(annotation: Annotation?, displayAnimation: Boolean) {
                Log.i(TAG, "onShouldDisplayAnnotation Displaying annotation $annotation")
                displayAnnotation(annotation, displayAnimation)
            }

            override fun onShouldRemoveAnnotation(annotation: Annotation?, displayAnimation: Boolean) {
                Log.i(TAG, "onShouldRemoveAnnotation Remove annotation $annotation")
                removeAnnotation(annotation, displayAnimation)
            }

            override fun onUpdateAnnotationsLayout() {
                updateAnnotationsLayout()
            }
        })
    }

    /**
     * Displays the annotation through the [annotationUIHandler] if the [preconditionList] has no
     * precondition matching the annotation IDs.
     *
     * @param annotation annotation to be displayed
     * @param displayAnimation to enable/disable the display animation
     */
    private fun displayAnnotation(annotation: Annotation?, displayAnimation: Boolean) {
        // An annotation whose precondition is enabled is skipped entirely: no view, no analytics,
        // no callback.
        if (annotation != null && !annotation.isPreconditionEnabled(preconditionList)) {
            annotationUIHandler?.addAnnotation(annotation, annotationViewListener, displayAnimation)
            interactivityAnalytics?.onAnnotationDisplayed(annotation)
            annotationListener?.onAnnotationDisplayed(annotation)
        }
    }

    /**
     * Removes the annotation view
     * @param annotation annotation to be removed
     * @param displayAnimation to enable/disable removing animation
     */
    private fun removeAnnotation(annotation: Annotation?, displayAnimation: Boolean) {
        if (annotation != null) {
            // Removal does not check preconditions; a removal for a view never shown finds no view
            // and only reports the events.
            annotationUIHandler?.removeAnnotation(annotation, displayAnimation)
            interactivityAnalytics?.onAnnotationRemoved(annotation)
            annotationListener?.onAnnotationRemoved(annotation)
        }
    }

    /**
     * Sends the video relevant information to the Analytics API.
     *
     * @param event the video event
     */
    private fun sendVideoAnalytics(event: Event) {
        when (event.type) {
            "readyToPlay" -> {
                if (!isPlayerViewSent) {
                    interactivityAnalytics?.onPlayerView(event)
                    isPlayerViewSent = true
                }
            }
            "play" -> {
                // playCount is incremented after this call, so the first play sees zero and is
                // reported as onPlay.
                if (playCount <= 0) {
                    interactivityAnalytics?.onPlay(event)
                } else {
                    interactivityAnalytics?.onResume(event)
                }
            }
            "seekTo" -> interactivityAnalytics?.onSeek(event)
        }
    }

    /**
     * Registers for play and seekTo events to send the video analytics; play events are also counted.
     */
    private fun setEventListeners() {
        brightcoveVideoView.eventEmitter.apply {
            // The count grows after every play, so any later play, including one after a seek, is
            // reported as a resume.
            on("play") { event ->
                sendVideoAnalytics(event)
                playCount++
            }
            on("seekTo") { event -> sendVideoAnalytics(event) }
        }
    }

    /**
     * Updates the layout params of the [annotationUIHandler]
     */
    private fun updateAnnotationsLayout() {
        annotationUIHandler?.updateAnnotationLayoutParams()
    }

    /**
     * Removes [precondition] from the enabled preconditions, ignoring case.
     *
     * @param precondition a string representing the defined precondition
     */
    fun disablePrecondition(precondition: String?) {
        // A null precondition leaves the list unchanged; otherwise every case-insensitive match is
        // removed.
        val newList = ArrayList<String>()
        precondition?.let { value ->
            for (item in preconditionList) {
                if (!item.equals(value, ignoreCase = true)) {
                    newList.add(item)
                }
            }
            preconditionList = newList
        }
    }

    /**
     * Adds [precondition] to the enabled preconditions.
     *
     * @param precondition a string representing the defined precondition
     */
    fun enablePrecondition(precondition: String?) {
        // Duplicates are allowed; disablePrecondition removes all copies at once.
        precondition?.let { preconditionList.add(it) }
    }

    /**
     * Sets the Annotations to be added or removed to the view based on the [BaseVideoView]
     * current time.
     *
     * @param annotationList List of Annotations to used as callback points
     */
    fun setAnnotations(annotationList: List<Annotation>?) {
        this.annotationList = annotationList
        annotationProcessor?.setAnnotations(annotationList)

        // An empty list still reaches the processor but creates no UI handler or analytics, so an
        // earlier handler stays in place.
        if (annotationList != null && annotationList.isEmpty()) {
            return
        }

        // A null list is allowed and gives a null project but still builds a UI handler.
        project = if (annotationList != null) annotationList.getProject() else null
        // Each call replaces the annotation layout on the video view: the earlier one is taken off
        // before the new handler adds its own.
        annotationUIHandler?.annotationLayout?.let { brightcoveVideoView.removeView(it) }
        annotationUIHandler = AnnotationUIHandler(context, brightcoveVideoView, annotationList).also {
            interactivityAnalytics = InteractivityAnalytics(context, project, brightcoveVideoView)
            // Analytics are created first so this synthetic event has a target; it is reported
            // only on the first call.
            sendVideoAnalytics(Event("readyToPlay"))
        }
    }

    /**
     * Returns the set annotation list.
     *
     * @return an annotation list, or null if [setAnnotations] has not been called.
     */
    fun getAnnotations(): List<Annotation>? {
        return annotationList
    }

    /**
     * Sets a listener to send annotation callbacks back to user.
     *
     * @param annotationsListener listener to send callbacks to
     */
    fun setAnnotationsListener(annotationsListener: AnnotationsListener) {
        annotationListener = annotationsListener
    }

    /**
     * Requests Annotation through the Interactivity REST API and notifies the [AnnotationsCallback]
     * the response.
     *
     * @param accountId owner account of the video.
     * @param videoId ID to associate the request
     * @param callback Interface to handle the Interactivity API response.
     */
    fun setInteractivityRequest(accountId: String, videoId: String, callback: AnnotationsCallback<List<Annotation>>) {
        // A new API instance is built on every request.
        val repository = InteractivityAPI(accountId)

        // The response is only passed on to the caller; setAnnotations is not called here, so the
        // caller must apply the result.
        repository.getAnnotations(videoId, object : AnnotationsCallback<List<Annotation?>?> {
            @Suppress("UNCHECKED_CAST")
            override fun onSuccess(result: List<Annotation?>?) {
                callback.onSuccess(result as List<Annotation>)
            }

            override fun onError(error: Throwable?) {
                callback.onError(error)
            }
        })
    }
}
