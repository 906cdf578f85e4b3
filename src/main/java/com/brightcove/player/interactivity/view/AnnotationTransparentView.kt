/*
 * Draws a translucent grey rectangle with a light border over the video. Its size and position
 * come from the annotation's popcorn properties, scaled against the BaseVideoView. The constructor
 * does all the setup. A tap can seek to a mapped time, open a link, or both, and then reports the
 * tap. The listener hears about each action only when both the listener and the annotation are
 * non-null.
 */
package com.brightcove.player.interactivity.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.LinearLayout
import com.brightcove.player.interactivity.AnnotationActions
import com.brightcove.player.interactivity.models.Annotation
import com.brightcove.player.interactivity.models.Time
import com.brightcove.player.interactivity.util.getAnnotationTime
import com.brightcove.player.interactivity.util.getCalculateSize
import com.brightcove.player.interactivity.util.getScreenLayoutParams
import com.brightcove.player.interactivity.util.goToLik
import com.brightcove.player.interactivity.util.jumpTo
import com.brightcove.player.interactivity.util.logNullValues
import com.brightcove.player.view.BaseVideoView

/**
 * Border width in pixels, passed to setStroke.
 */
private const val ANNOTATION_TRANSPARENT_BORDER_WIDTH = 5

internal class AnnotationTransparentView : LinearLayout,
    AnnotationActions, AnnotationView {
    private val context: Context
    private val annotation: Annotation?
    private val baseVideoView: BaseVideoView?
    private val annotationsMap: Map<String?, Time?>?
    private val listener: AnnotationViewListener?

    constructor(context: Context) : this(context, null, null, null, null)
    constructor(
        context: Context, annotation: Annotation?,
        baseVideoView: BaseVideoView?, annotationsMap: Map<String?, Time?>?,
        listener: AnnotationViewListener?
    ) : super(context) {
        this.context = context
        this.annotation = annotation
        this.baseVideoView = baseVideoView
        this.annotationsMap = annotationsMap
        this.listener = listener
        // Runs after the fields are assigned, because the click handler calls methods that read
        // them.
        initTransparentView(annotation, baseVideoView)
    }

    private fun initTransparentView(annotation: Annotation?, baseVideoView: BaseVideoView?) {
        var layoutParams: LayoutParams? = null
        tag = annotation?.id
        // The annotation id goes in the tag. A generated id still gives each view its own numeric
        // id.
        id = View.generateViewId()
        // Without properties and popcorn, the view keeps only its tag and id: no size, background
        // or click handling.
        if (annotation?.properties != null) {
            val popcorn = annotation.properties?.popcorn
            if (popcorn != null) {
                annotation.id?.let { popcorn.logNullValues("AnnotationTransparentView", it) }
                // When baseVideoView is null, both calSize and layoutParams stay null, and null is
                // then assigned below.
                val calSize = baseVideoView?.let {
                    it.getCalculateSize(
                        popcorn.width,
                        popcorn.height
                    )
                }
                layoutParams = baseVideoView?.let {
                    it.getScreenLayoutParams(
                        popcorn.top,
                        popcorn.left,
                        calSize?.first,
                        calSize?.second
                    )
                }
                this.layoutParams = layoutParams
                val drawable = GradientDrawable()
                // An alpha of 100 out of 255 keeps the grey fill, and the white border, partly
                // see-through so the video shows beneath.
                drawable.setColor(Color.argb(100, 105, 105, 105))
                drawable.setStroke(ANNOTATION_TRANSPARENT_BORDER_WIDTH, Color.argb(100, 255, 255, 255))
                background = drawable
                val onClick = popcorn.onClick
                // A click listener is set only when popcorn defines onClick.
                if (onClick != null) {
                    setOnClickListener {
                        // When both gotoTrack and gotoLink are set, the listener gets
                        // onJumpToVideoTime, then onOpenURL, then onAnnotationTapped, all from one
                        // tap.
                        onClick.gotoTrack?.let { track -> jumpToVideoTime(track) }
                        onClick.gotoLink?.let { link -> openURL(link) }
                        onTapped()
                    }
                }
            }
        }
    }

    /**
     * Each read builds a new AnnotationTransparentView from the same arguments rather than
     * returning this instance.
     */
    override val view: View
        get() = AnnotationTransparentView(
            context, this.annotation, this.baseVideoView, this.annotationsMap,
            this.listener
        )

    override fun jumpToVideoTime(time: String) {
        // The time is resolved even without a video view. The seek needs baseVideoView, but the
        // listener is notified separately.
        val seekTo = time.getAnnotationTime(annotationsMap)
        if (baseVideoView != null) {
            baseVideoView.jumpTo(seekTo)
        }
        if (listener != null && annotation != null) {
            listener.onJumpToVideoTime(annotation)
        }
    }

    override fun onTapped() {
        if (listener != null && annotation != null) {
            listener.onAnnotationTapped(annotation)
        }
    }

    override fun openURL(url: String) {
        // The link is handed to goToLik first, and only then is the listener told.
        url.goToLik(context)
        if (listener != null && annotation != null) {
            listener.onOpenURL(annotation)
        }
    }
}
