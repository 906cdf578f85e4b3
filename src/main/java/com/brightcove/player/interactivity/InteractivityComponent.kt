package com.brightcove.player.interactivity

import android.content.Context

import com.brightcove.player.interactivity.models.Annotation
import com.brightcove.player.interactivity.network.AnnotationsCallback
import com.brightcove.player.view.BaseVideoView

/**
 * Shows interactivity annotations on top of a video view.
 */
class InteractivityComponent(brightcoveVideoView: BaseVideoView) {
    private val ctx: Context
    private val annotationsManager: AnnotationsManager

    init {
        // The context is taken from the video view, so the manager works in the same context as
        // the view it draws over.
        ctx = brightcoveVideoView.context
        annotationsManager = AnnotationsManager(ctx, brightcoveVideoView)
    }

    /**
     * Set a list of annotations to be showed on top of your video.
     *
     * @param annotations the list of annotations
     */
    fun setAnnotations(annotations: List<Annotation>?) {
        // A null list is handed to the manager as is, with no check here.
        annotationsManager.setAnnotations(annotations)
    }

    fun setAnnotationsListener(annotationsListener: AnnotationsListener) {
        annotationsManager.setAnnotationsListener(annotationsListener)
    }

    /**
     * Returns whatever the manager holds, which may be null until annotations are set or fetched.
     */
    fun getAnnotation(): List<Annotation>? {
        return annotationsManager.getAnnotations()
    }

    /**
     * Requests the annotations of the given account and video and stores them on success.
     * Reports an error to the callback if either id is null.
     *
     * @param accountId the account identification
     * @param videoId   the video identification
     * @param callback  the callback
     */
    fun getAnnotations(
        accountId: String?, videoId: String?,
        callback: AnnotationsCallback<List<Annotation>>
    ) {
        // Both ids are checked before any request is made, so a null id reports through the
        // callback's onError and never reaches the manager.
        if (accountId == null || videoId == null) {
            callback.onError(Error("Account or video id can not be null"))
            return
        }
        annotationsManager.setInteractivityRequest(
            accountId,
            videoId,
            object : AnnotationsCallback<List<Annotation>> {
                override fun onSuccess(result: List<Annotation>) {
                    // The result is stored on the manager before the caller is told of success, so
                    // getAnnotation() already returns the new list inside the caller's onSuccess.
                    setAnnotations(result)
                    callback.onSuccess(result)
                }

                override fun onError(error: Throwable?) {
                    // Request errors pass to the caller unchanged, and annotations set earlier are
                    // kept.
                    callback.onError(error)
                }
            })
    }

    /**
     * Enable conditionally displayed annotations to be rendered based on the specified `precondition`
     *
     * @param precondition the name of a precondition, a custom conditional trigger rule
     */
    fun enablePrecondition(precondition: String?) {
        annotationsManager.enablePrecondition(precondition)
    }

    /**
     * Disable precondition dependent annotations from being rendered to the screen.
     * @param precondition the name of a precondition a custom conditional trigger
     */
    fun disablePrecondition(precondition: String?) {
        annotationsManager.disablePrecondition(precondition)
    }

}
