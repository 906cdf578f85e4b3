/*
 * Starts a new annotations fetch for the stored account on every call. The results arrive later
 * through the supplied callback, not as a return value.
 */
package com.brightcove.player.interactivity.network

import androidx.annotation.RestrictTo
import com.brightcove.player.interactivity.models.Annotation

@RestrictTo(RestrictTo.Scope.LIBRARY)
class InteractivityAPI(private val accountID: String) {
    fun getAnnotations(videoID: String, annotationsCallback: AnnotationsCallback<List<Annotation?>?>) {
        val annotationAsyncTask = AnnotationsGetterTask(annotationsCallback)
        annotationAsyncTask.getAnnotationByVideoID(accountID, videoID)
    }
}
