/*
 * An empty View that seeks the video while it is being built when its popcorn data has a
 * gotoTrack. It has nothing to draw or tap. onTapped and openURL do nothing. Because the seek
 * happens in init, every instance made, including each one returned by view, sends another seek
 * and another listener callback.
 */
package com.brightcove.player.interactivity.view

import android.content.Context
import android.view.View

import com.brightcove.player.interactivity.AnnotationActions
import com.brightcove.player.interactivity.models.Annotation
import com.brightcove.player.interactivity.models.Time
import com.brightcove.player.interactivity.util.getAnnotationTime
import com.brightcove.player.interactivity.util.jumpTo
import com.brightcove.player.view.BaseVideoView

class AnnotationTimeView(
    private val context: Context, private val annotation: Annotation?,
    private val baseVideoView: BaseVideoView?, private val annotationsMap: Map<String?, Time?>?,
    private val listener: AnnotationViewListener?
) : View(context), AnnotationActions, AnnotationView {

    val TAG: String = "AnnotationTimeView"

    init {
        initTimeViewValues(annotation)
    }

    private fun initTimeViewValues(annotation: Annotation?) {
        this.tag = annotation?.id
        this.id = generateViewId()
        // The seek runs during construction, so baseVideoView must be set before this view is
        // created.
        annotation?.properties?.popcorn?.let { popcorn ->
            popcorn.gotoTrack?.let { jumpToVideoTime(it) }
        }
    }

    constructor(context: Context) : this(context, null, null, null, null)

    /**
     * Reading this builds a new instance whose init repeats the seek.
     */
    override val view: View get() {
        return AnnotationTimeView(
            context, annotation, baseVideoView,
            annotationsMap, listener
        )
    }

    /**
     * The time is resolved through annotationsMap before seeking. The listener is told only when
     * an annotation is present.
     */
    override fun jumpToVideoTime(time: String) {
        val seekTime = time.getAnnotationTime(annotationsMap)
        baseVideoView?.jumpTo(seekTime)
        annotation?.let { listener?.onJumpToVideoTime(it) }
    }

    override fun onTapped() {
        //ToDO  not applicable.
    }

    override fun openURL(url: String) {
        //ToDO  not applicable
    }
}
