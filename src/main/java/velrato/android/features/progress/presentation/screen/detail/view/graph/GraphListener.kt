/*
 * Callbacks for scale, translate and single-tap gestures on the progress graph.
 */
package velrato.android.features.progress.presentation.screen.detail.view.graph

import android.view.MotionEvent

interface GraphListener {
    fun onScale()
    fun onTranslate()
    fun onSingleTap(event: MotionEvent?)
}
