/*
 * DisposableEffect result whose dispose does nothing, so nothing is undone on leaving composition.
 */
package velrato.android.compose.extensions

import androidx.compose.runtime.DisposableEffectResult

class ExtensionsComposeSetNavigationBarColorLambdaLambdaInlinedOnDisposeClosure35x34x1 : DisposableEffectResult {
    override fun dispose() = Unit
}
