/*
 * DisposableEffect result whose dispose does nothing, so nothing is undone on leaving composition.
 */
package velrato.android.compose.extensions

import androidx.compose.runtime.DisposableEffectResult

class ExtensionsComposeSetStatusBarColorLambdaLambdaInlinedOnDisposeClosure31x30x1 : DisposableEffectResult {
    override fun dispose() = Unit
}
