/*
 * Shows a text annotation as a padded label whose colours come from the popcorn mode. Its font
 * size scales with the video view's width. Setup runs once from init. The label is placed with
 * margins only, so it keeps WRAP_CONTENT size. Clicks seek, open a link and report the tap in that
 * order, with listener callbacks gated on a non-null annotation.
 */
package com.brightcove.player.interactivity.view

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.TextView

import com.brightcove.player.interactivity.AnnotationActions
import com.brightcove.player.interactivity.models.Annotation
import com.brightcove.player.interactivity.models.Time
import com.brightcove.player.interactivity.util.getAnnotationTime
import com.brightcove.player.interactivity.util.getScreenLayoutParams
import com.brightcove.player.interactivity.util.goToLik
import com.brightcove.player.interactivity.util.jumpTo
import com.brightcove.player.view.BaseVideoView

import java.util.Locale

class AnnotationTextView(
    private val context: Context,
    private val annotation: Annotation?,
    private val baseVideoView: BaseVideoView?,
    private val annotationsMap: Map<String?, Time?>?,
    private val listener: AnnotationViewListener?
) : TextView(context), AnnotationActions, AnnotationView {

    init {
        initTextViewValues(annotation, baseVideoView)
    }

    constructor(context: Context) : this(context, null, null, null, null)

    private fun initTextViewValues(annotation: Annotation?, brightcoveVideoView: BaseVideoView?) {
        this.tag = annotation?.id
        this.id = generateViewId()

        annotation?.properties?.popcorn?.let { popcorn ->
            text = popcorn.text
            setModeStyle(popcorn.mode)
            // The padding values are in pixels, not dp.
            setPadding(20, 10, 20, 10)
            val textSize =
                brightcoveVideoView?.let {
                    // The font size is 0.9% of the video view's current width. The TextView setter
                    // reads it as sp, so a 1280-pixel width gives 11.52. A width of 0 before
                    // layout gives 0. Without a video view the size is 10.
                    brightcoveVideoView.width * 0.009f
                }
            this.textSize = textSize ?: 10.0f
            // No width or height is passed, so the label stays WRAP_CONTENT.
            layoutParams = brightcoveVideoView?.getScreenLayoutParams(popcorn.top, popcorn.left)
            popcorn.onClick?.let { onClick ->
                setOnClickListener {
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
    }

    /**
     * Sets the color of the text and the background of the text view based on the specified mode.
     *
     * @param mode The mode string ("BLACK" or "WHITE") that determines the text and background color.
     */
    private fun setModeStyle(mode: String?) {
        val textColor: Int
        val backgroundColor: Int

        // Locale.ROOT makes "black" match no matter what the device language is.
        when (mode?.uppercase(Locale.ROOT)) {
            "BLACK" -> {
                textColor = Color.WHITE
                // Alpha 153 of 255 is about 60% opacity.
                backgroundColor = Color.argb(153, 0, 0, 0) // Semi-transparent black
            }

            "WHITE" -> {
                textColor = Color.BLACK
                backgroundColor = Color.argb(153, 255, 255, 255) // Semi-transparent white
            }

            else -> {
                // Fallback to a default style (e.g., white text on black background)
                textColor = Color.WHITE
                // A null or unknown mode gets the same style as BLACK.
                backgroundColor = Color.argb(153, 0, 0, 0) // Semi-transparent black
            }
        }

        // Apply the colors to the text view
        this.setTextColor(textColor)
        this.setBackgroundColor(backgroundColor)
    }

    /**
     * Each read builds a new view rather than returning this one.
     */
    override val view: View get() {
        return AnnotationTextView(context, annotation, baseVideoView, annotationsMap, listener)
    }

    /**
     * The string is resolved through annotationsMap, then the seek is sent, then the listener is
     * notified.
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
