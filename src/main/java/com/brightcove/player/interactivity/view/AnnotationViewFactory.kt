/*
 * Picks the annotation view class from the annotation's type string and builds it with the same
 * five arguments. It returns the result as an AnnotationView. Unknown types are rejected with an
 * exception instead of being skipped.
 */
package com.brightcove.player.interactivity.view

import android.content.Context
import com.brightcove.player.interactivity.models.Annotation
import com.brightcove.player.interactivity.models.Time
import com.brightcove.player.view.BaseVideoView
import java.util.Locale

internal class AnnotationViewFactory private constructor() {
    companion object {
        fun createAnnotationView(
            context: Context, annotation: Annotation?,
            baseVideoView: BaseVideoView?, annotationMap: Map<String?, Time?>?, listener: AnnotationViewListener
        ): AnnotationView? {
            // The type is uppercased with Locale.ROOT, so "hotlink" or "Hotlink" matches "HOTLINK"
            // on any device locale. A null annotation, a null type or any other string reaches the
            // else branch and throws IllegalArgumentException.
            when (annotation?.type?.uppercase(Locale.ROOT)) {
                "POP" -> return AnnotationTextView(
                    context, annotation, baseVideoView,
                    annotationMap, listener
                )

                "IMAGE" -> return AnnotationImageView(
                    context, annotation, baseVideoView,
                    annotationMap, listener
                )

                "HOTLINK" -> return AnnotationTransparentView(
                    context, annotation, baseVideoView,
                    annotationMap, listener
                )

                "ONTIME" -> return AnnotationTimeView(
                    context, annotation, baseVideoView,
                    annotationMap, listener
                )

                else -> throw IllegalArgumentException("Invalid Annotation Type")
            }    }
    }
}
