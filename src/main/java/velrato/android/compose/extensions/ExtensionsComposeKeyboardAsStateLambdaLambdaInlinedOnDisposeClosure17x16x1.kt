/*
 * DisposableEffect result that detaches a global-layout listener from the view, so the listener
 * stops firing once the effect leaves composition.
 */
package velrato.android.compose.extensions

import android.view.View
import android.view.ViewTreeObserver
import androidx.compose.runtime.DisposableEffectResult

class ExtensionsComposeKeyboardAsStateLambdaLambdaInlinedOnDisposeClosure17x16x1(
    val view: View,
    val layoutListener: ViewTreeObserver.OnGlobalLayoutListener,
) : DisposableEffectResult {
    override fun dispose() {
        view.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
    }
}
