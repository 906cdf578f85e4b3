/*
 * View extensions that fade a view in or out with an alpha animation and keep the final alpha once
 * it ends. With showAnimation false nothing happens, and the view's visibility is never changed.
 */
package com.brightcove.player.interactivity.util

import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation

internal fun View.fadeIn(durationMillis: Long = 500L, showAnimation: Boolean = true) {
    if (showAnimation) {
        val animation = AlphaAnimation(0f, 1f).apply {
            duration = durationMillis
            fillAfter = true
        }
        startAnimation(animation)
    }
}

internal fun View.fadeOut(durationMillis: Long = 500L, showAnimation: Boolean = true) {
    if (showAnimation) {
        val animation = AlphaAnimation(1f, 0f).apply {
            duration = durationMillis
            fillAfter = true
        }
        startAnimation(animation)
    }
}
