/*
 * Lets callers get a displayable View whatever the annotation type.
 */
package com.brightcove.player.interactivity.view

import android.view.View

internal interface AnnotationView {
    val view: View
}
