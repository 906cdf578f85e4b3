package com.brightcove.player.interactivity

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.brightcove.player.R
import com.brightcove.player.interactivity.models.Annotation
import com.brightcove.player.interactivity.util.fadeIn
import com.brightcove.player.interactivity.util.fadeOut
import com.brightcove.player.interactivity.util.getTimeMap
import com.brightcove.player.interactivity.view.AnnotationViewFactory
import com.brightcove.player.interactivity.view.AnnotationViewListener
import com.brightcove.player.logging.Log
import com.brightcove.player.view.BaseVideoView

/**
 * This class is responsible for adding and removing the annotation views in a layout placed
 * over the video view.
 */
class AnnotationUIHandler(private val ctx: Context, private val brightcoveVideoView: BaseVideoView, private val annotationList: List<Annotation>?) {
    private val TAG = AnnotationUIHandler::class.java.simpleName
    /**
     * The generated id lets findAnnotationByTag look this layout up again through the video view.
     */
    internal var annotationLayout: FrameLayout? = FrameLayout(ctx).apply {
        id = View.generateViewId()
    }

    init {
        // Fills the player until updateAnnotationLayoutParams shrinks it to the measured video
        // size.
        annotationLayout?.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Captions are anchored before the annotation layout is added to the video view.
        updateCaptionsLayoutParams(brightcoveVideoView)
        // Added last, so the layout sits above the views already in the player, including the
        // control bar until bringControlBarViewToTheFront runs.
        brightcoveVideoView.addView(annotationLayout)
    }

    /**
     * Bring the control bar ahead of the Annotation layout.
     */
    private fun bringControlBarViewToTheFront() {
        val controlBarView = brightcoveVideoView.findViewById<View>(R.id.brightcove_control_bar)
        controlBarView?.bringToFront()
    }

    /**
     * Creates an annotation view based on the information parsed from the Annotation object.
     *
     * @param annotation the annotation model with the information of the annotation to be displayed
     * @param listener the listener to handle the user actions with the view
     * @return a constructed annotation view
     */
    private fun createAnnotationView(annotation: Annotation, listener: AnnotationViewListener): View? {
        // The time map is rebuilt from the full annotation list on every call, so later list
        // changes are not seen here.
        val timeMap = annotationList.getTimeMap()
        val annotationFactory = AnnotationViewFactory.createAnnotationView(ctx, annotation, brightcoveVideoView, timeMap, listener)
        return annotationFactory?.view
    }

    /**
     * Finds the annotation by tag searching in the annotationLayout
     *
     * @param annotationId the tag to search for the annotation
     * @return the created annotation view if it is available
     */
    private fun findAnnotationByTag(annotationId: String?): View? {
        var annotationView: View? = null
        annotationLayout?.let {
            // Searches only inside this handler's own layout, so a view with the same tag
            // elsewhere in the player is not matched.
            val layout = brightcoveVideoView.findViewById<View>(it.id)
            // Annotation views are found by their tag, which must equal the annotation id.
            annotationView = layout?.findViewWithTag(annotationId)
        }
        return annotationView
    }

    /**
     * Anchors the closed captioning view to the bottom of the player, spanning its full width.
     *
     * @param myCurrentView the current view of the video in the application
     */
    private fun updateCaptionsLayoutParams(myCurrentView: View) {
        val componentView = (myCurrentView as? BaseVideoView)?.closedCaptioningView
        val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Bottom gravity only applies if the captioning view's parent is a FrameLayout.
        params.gravity = Gravity.BOTTOM
        componentView?.layoutParams = params
    }

    /**
     * Adds the Annotation view based on the passed Annotation info.
     *
     * @param annotation the annotation model with the information of the annotation to be displayed
     * @param listener the listener to handle the user actions with the annotation view
     */
    fun addAnnotation(annotation: Annotation?, listener: AnnotationViewListener, displayAnimation: Boolean) {
        if (annotation != null) {
            val annotationView = createAnnotationView(annotation, listener)
            if (annotationView != null) {
                // The fade starts before the view is attached; it runs once the view is laid out.
                annotationView.fadeIn(showAnimation = displayAnimation)
            }

            annotationView?.let {
                annotationLayout?.addView(it)
                // Each added annotation would otherwise cover the control bar, so the bar is
                // raised after every add.
                bringControlBarViewToTheFront()
            }
        }

        if (annotation == null) {
            Log.e(TAG, "The annotation view cannot be null")
        }

        if (annotationLayout == null) {
            Log.e(TAG, "The annotation container is null. Make sure the annotation container is still alive in the player view")
        }
    }

    /**
     * Removes the Annotation view based on the passed Annotation info.
     *
     * @param annotation the annotation model with the information of the annotation to be hidden
     */
    fun removeAnnotation(annotation: Annotation?, displayAnimation: Boolean) {
        if (annotation != null) {
            val annotationView = findAnnotationByTag(annotation.id)

            if (annotationView != null) {
                // removeView runs right after the fade starts, so an animated fade-out may not be
                // seen.
                annotationView.fadeOut(showAnimation = displayAnimation)
            }

            annotationView?.let { annotationLayout?.removeView(it) }
        }

        if (annotation == null) {
            Log.e(TAG, "The annotation view cannot be null")
        }

        if (annotationLayout == null) {
            Log.e(TAG, "The annotation container is null. Make sure the annotation container is still alive in the player view")
        }
    }

    /**
     * Resizes this view to the measured size of the video, centered in the player.
     */
    fun updateAnnotationLayoutParams() {
        // Uses the measured video size, which may be zero before the first measure pass and so
        // hide all annotations.
        annotationLayout?.layoutParams = FrameLayout.LayoutParams(brightcoveVideoView.measuredVideoWidth, brightcoveVideoView.measuredVideoHeight, Gravity.CENTER)
    }
}
