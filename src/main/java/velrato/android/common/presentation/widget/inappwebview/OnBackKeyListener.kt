/*
 * Base key listener that reacts only to a back key release and passes it to onBackPressed, whose
 * result says whether the event was consumed.
 */
package velrato.android.common.presentation.widget.inappwebview

import android.view.KeyEvent
import android.view.View

abstract class OnBackKeyListener : View.OnKeyListener {
    abstract fun onBackPressed(): Boolean

    final override fun onKey(view: View, keyCode: Int, event: KeyEvent): Boolean {
        return if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed()
        } else false
    }
}
