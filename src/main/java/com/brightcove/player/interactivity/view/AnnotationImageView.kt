/*
 * Shows an image annotation: it sizes and places itself against the video view, loads the popcorn
 * url and wires the click actions. Setup runs once from init. When there is no popcorn data, the
 * view gets only its tag and id. The view property builds a fresh instance from the same
 * constructor arguments, so it never returns this one. Each action reports to the listener only
 * when an annotation is present.
 */
package com.brightcove.player.interactivity.view

import android.content.Context
import android.view.View
import android.widget.ImageView

import com.brightcove.player.interactivity.AnnotationActions
import com.brightcove.player.interactivity.models.Annotation
import com.brightcove.player.interactivity.models.Popcorn
import com.brightcove.player.interactivity.models.Time
import com.brightcove.player.interactivity.util.getAnnotationTime
import com.brightcove.player.interactivity.util.getCalculateSize
import com.brightcove.player.interactivity.util.getScreenLayoutParams
import com.brightcove.player.interactivity.util.goToLik
import com.brightcove.player.interactivity.util.jumpTo
import com.brightcove.player.interactivity.util.load
import com.brightcove.player.interactivity.util.logNullValues
import com.brightcove.player.view.BaseVideoView

class AnnotationImageView(
    private val context: Context, private val annotation: Annotation?,
    private val baseVideoView: BaseVideoView?, private val annotationsMap: Map<String?, Time?>?,
    private val listener: AnnotationViewListener?
) : ImageView(context), AnnotationActions, AnnotationView {

    init {
        initImageViewValues(annotation, baseVideoView)
    }

    constructor(context: Context) : this(context, null, null, null, null)

    private fun initImageViewValues(
        annotation: Annotation?,
        brightcoveVideoView: BaseVideoView?
    ) {
        // The tag holds the annotation id so the view can be found by it later.
        this.tag = annotation?.id
        this.id = generateViewId()
        val popcorn: Popcorn? = annotation?.properties?.popcorn


        popcorn?.let {
            annotation?.id?.let { id ->
                it.logNullValues("AnnotationImageView", id)
            }
            // The size is null when there is no video view; layoutParams is then null too.
            val size = brightcoveVideoView?.getCalculateSize(it.width, it.height)

            layoutParams = brightcoveVideoView?.getScreenLayoutParams(
                it.top,
                it.left,
                size?.first,
                size?.second
            )

            val imageURL = it.url

            load(imageURL)

            it.onClick?.let { onClick ->
                this.setOnClickListener {
                    onClick.gotoTrack?.let { track ->
                        jumpToVideoTime(track)
                    }
                    onClick.gotoLink?.let { link ->
                        openURL(link)
                    }
                    onTapped()
                }
            }
        }
        // bringToFront runs even when popcorn is null.
        bringToFront()
    }

    /**
     * Each read builds a new view and repeats all of the init setup.
     */
    override val view: View get() {
        return AnnotationImageView(
            context, annotation, baseVideoView, annotationsMap,
            listener
        )
    }

    /**
     * The time string is resolved through annotationsMap by getAnnotationTime before seeking. The
     * listener is told after the seek is sent.
     */
    override fun jumpToVideoTime(time: String) {
        val seekTime = time.getAnnotationTime(annotationsMap)
        baseVideoView?.jumpTo(seekTime)
        annotation?.let { listener?.onJumpToVideoTime(it) }
    }

    override fun onTapped() {
        annotation?.let { listener?.onAnnotationTapped(it) }
    }

    override fun openURL(url: String) {
        url.goToLik(context)
        annotation?.let { listener?.onOpenURL(it) }
    }

}
