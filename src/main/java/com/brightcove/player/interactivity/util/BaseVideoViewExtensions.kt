/*
 * Turns the percentage strings of an annotation's popcorn data into pixel sizes and margins
 * measured against the video view, sends seek requests and logs missing placement fields.
 * getCalculateSize and getScreenLayoutParams both read getScreenSizes and use DEFAULT_SIZE percent
 * when a string is null. The pair from getCalculateSize is meant to be passed to
 * getScreenLayoutParams as width and height. A string that is not a number after its "%" is
 * removed makes toFloat throw NumberFormatException.
 */
package com.brightcove.player.interactivity.util

import android.widget.LinearLayout

import com.brightcove.player.interactivity.models.Popcorn
import com.brightcove.player.logging.Log
import com.brightcove.player.view.BaseVideoView

import java.util.HashMap

/**
 * Percentage applied when a size or position string is null.
 */
const val DEFAULT_SIZE = 10.0

/**
 * Each axis becomes videoSize * percent / 100, truncated to Int. For example, with a 1280x720
 * video, "25%" and null give 320 and 72.
 */
fun BaseVideoView.getCalculateSize(
    width: String?,
    height: String?
): Pair<Int, Int> {
    // Before layout the measured sizes may be 0, which makes every result 0.
    val videoWidth = getScreenSizes().first
    val videoHeight = getScreenSizes().second

    val defaultWidth = videoWidth * DEFAULT_SIZE
    val defaultHeight = videoHeight * DEFAULT_SIZE

    // Percentage strings are scaled to the video size; missing values fall back to the default
    val calculatedWidth = width?.removeSuffix("%")
        ?.toFloat()
        ?.let { videoWidth * it }
        ?.div(100)
        ?.toInt()
        ?: defaultWidth.div(100).toInt()

    val calculatedHeight = height?.removeSuffix("%")
        ?.toFloat()
        ?.let { videoHeight * it }
        ?.div(100)
        ?.toInt()
        ?: defaultHeight.div(100).toInt()

    return Pair(calculatedWidth, calculatedHeight)
}

fun BaseVideoView.getScreenSizes(): Pair<Int, Int> =
    Pair<Int, Int>(this.measuredVideoWidth, this.measuredVideoHeight)

/**
 * Top scales by the video height and left by the width. With a 720-pixel height, "50%" gives 50 *
 * 720 / 100 = 360 for topMargin. In the shown code the result is never null.
 */
fun BaseVideoView.getScreenLayoutParams(
    top: String?,
    left: String?,
    width: Int? = 0,
    height: Int? = 0
): LinearLayout.LayoutParams? {
    val videoWidth = getScreenSizes().first
    val videoHeight = getScreenSizes().second

    // Pre-calculated defaults
    val defaultTop = videoHeight * DEFAULT_SIZE
    // Top defaults from the video height and left from the width, matching the axes used for
    // explicit values below.
    val defaultLeft = videoWidth * DEFAULT_SIZE

    val topValue = top?.removeSuffix("%")
        ?.toFloat()
        ?.times(videoHeight)
        ?: defaultTop

    val leftValue = left?.removeSuffix("%")
        ?.toFloat()
        ?.times(videoWidth)
        ?: defaultLeft

    // Calculate final values
    val calculatedTop = (topValue.toFloat() / 100).toInt()
    val calculatedLeft = (leftValue.toFloat() / 100).toInt()

    return LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.WRAP_CONTENT,
        LinearLayout.LayoutParams.WRAP_CONTENT
    ).apply {
        topMargin = calculatedTop
        leftMargin = calculatedLeft

        // Apply explicit dimensions if provided and non-zero
        width?.takeIf { it != 0 }?.let { this.width = it }
        height?.takeIf { it != 0 }?.let { this.height = it }
    }
}

/**
 * Sends the position twice: the Int copy is truncated for values past Int range, and the Long copy
 * keeps the full value. Nothing is sent when eventEmitter is null.
 */
fun BaseVideoView.jumpTo(time: Long) {
    val properties = HashMap<String, Any>()
    properties["seekPosition"] = time.toInt()
    properties["seekPositionLong"] = time
    eventEmitter?.emit("seekTo", properties)
}

/**
 * Logs a single error that names every null field. Nothing is logged when all four are set.
 */
fun Popcorn.logNullValues(tag: String, annotationId: String) {
    listOf(
        "left" to this.left,
        "top" to this.top,
        "height" to this.height,
        "width" to this.width
    )
        .filter { it.second == null }
        .map { it.first }
        .takeIf { it.isNotEmpty() }
        ?.let { missingFields ->
            Log.e(
                tag,
                "No ${missingFields.joinToString(", ")} set for annotation ID: $annotationId. Defaulting to $DEFAULT_SIZE%%. " +
                        "Please adjust the value of the annotation in VideoCloud to fix this issue"
            )
        }
}
