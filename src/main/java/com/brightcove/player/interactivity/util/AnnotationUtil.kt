/*
 * Helpers that turn annotation time references into milliseconds, look up start times, test
 * preconditions, load images and open links. getTimeMap builds an id-to-start-time map, and
 * getAnnotationTime consults it for id references. Other references are first normalised by
 * getTimeStampFormat and then summed by convertTimeStampToMillis.
 */
package com.brightcove.player.interactivity.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.ImageView
import com.brightcove.player.interactivity.models.Annotation
import com.brightcove.player.interactivity.models.Project
import com.brightcove.player.interactivity.models.Time
import com.brightcove.player.util.SDKUtils
import com.squareup.picasso.Picasso

/**
 * These unit names are matched by Time.toMillis; any other units value converts to zero.
 */
internal const val TYPE_SECONDS = "seconds"
internal const val TYPE_INFINITE = "infinite"
internal const val TYPE_PERCENTAGE = "percent"

private fun String?.convertTimeStampToMillis(): Long {
    // A null receiver is treated as an empty string, which yields 0.
    val splitList = this?.split(".") ?: listOf("")
    var timeInMillis = 0L
    val  baseValues = listOf(3600 , 60 , 1)
    val timeStamps = splitList.getOrNull(0)?.split(":") ?: listOf("0", "0", "0")
    // Only the first three fraction digits count, read as an integer number of milliseconds; for
    // example, "250" gives 250.
    var millisecondString = splitList.getOrNull(1)?.take(3)?.toIntOrNull() ?: 0
    // Hours, minutes and seconds are weighted 3600, 60 and 1, so "00:01:30" gives 90 seconds and
    // then 90000 ms.
    timeStamps.take(3).map { it.toIntOrNull() ?: 0 }.zip(baseValues).forEach { (chunk, value) ->
        timeInMillis += chunk * value
    }
    timeInMillis *= 1000
    timeInMillis += millisecondString.toLong()
    return timeInMillis
}

internal fun String.getAnnotationTime(annotationMap: Map<String?, Time?>?): Long {
    val value = this.substringAfter("#")
    // Only the text after "#" is used. If it contains "id", the part after "id=" is matched as a
    // prefix against the map keys. The first match's start value is truncated to whole seconds and
    // scaled to ms, and no match gives 0.
    return if(value.contains("id")) {
        val annotationId = value.substringAfter("id=")
        annotationMap
            ?.filterKeys { it?.startsWith(annotationId) == true }
            ?.values
            ?.firstOrNull()
            ?.value
            ?.let {
                it.toLong() * 1000
            } ?: 0L
    }else {
        getTimeStampFormat(value).convertTimeStampToMillis()
    }
}

internal fun List<Annotation?>.getProject(): Project? {
    return this.firstOrNull()?.projectData
}

internal fun List<Annotation?>?.getTimeMap(): Map<String?, Time?>? {
    // Duplicate ids keep the last annotation's start time, and a null annotation adds a null key.
    return this?.associate { annotation ->
        annotation?.id to annotation?.startTime
    }
}

private fun getTimeStampFormat(time: String?) : String? {
    val timeStampFormat = "%02d:%02d:%02d.%03d"
    // A value without a fraction gets ".000" appended so that the split yields four parts.
    val newTime = if(time?.contains(".") == false) {
        "$time.000"
    }else{
        time
    }
    // Fields are read from the left as hours, minutes, seconds and fraction, so "1:30" becomes
    // "01:30:00.000", which is 5400000 ms.
    val dataList = newTime?.split(Regex("[.:]"))
    val millisecondString = dataList?.getOrNull(3)?.toIntOrNull() ?: 0
    val seconds = dataList?.getOrNull(2)?.toIntOrNull() ?: 0
    val minutes = dataList?.getOrNull(1)?.toIntOrNull() ?: 0
    val hours = dataList?.getOrNull(0)?.toIntOrNull() ?: 0
    // Values are passed in order to the format, so the output puts the hours first and
    // the fraction last.
    return String.format(timeStampFormat, hours, minutes, seconds, millisecondString)
}

internal fun String.goToLik (context: Context) {
    // Does nothing in TV mode; otherwise it opens the string as a URI with ACTION_VIEW.
    if (!SDKUtils.checkTvMode(context)) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(this))
        context.startActivity(intent)
    }
}

internal fun Annotation.isPreconditionEnabled(preconditionList: List<String>): Boolean {
    // True only when the annotation has a precondition that is non-empty and present in the list.
    return this.precondition?.let { annotationPreCondition ->
        val matchedPrecondition = preconditionList.find { it == annotationPreCondition }
        return matchedPrecondition != null && matchedPrecondition.isNotEmpty()
    } ?: false
}
internal fun ImageView.load(url: String?, centerCrop: Boolean = true, fit: Boolean = true) {
    // Crop and fit are set on the request before into starts loading the image into this view.
    val picasso = Picasso.with(context).load(url)
    if (centerCrop) {
        picasso.centerCrop()
    }
    if (fit) {
        picasso.fit()
    }
    picasso.into(this)
}

internal fun Time.toMillis(videoDuration: Long?): Double {
    // Percent units scale the video duration, so 25 of 60000 gives 15000. Infinite means the whole
    // duration, and a missing duration or unknown units give 0.0.
    return when (this.units) {
        TYPE_SECONDS -> (this.value ?: 0.0) * 1000
        TYPE_PERCENTAGE -> (videoDuration?.times(this.value ?: 0.0))?.div(100)
        TYPE_INFINITE -> videoDuration?.toDouble()
        else -> 0.0
    } ?: 0.0
}
