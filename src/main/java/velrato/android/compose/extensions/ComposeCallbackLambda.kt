/*
 * Turns layout and semantics callbacks into plain (Any) -> Unit objects. Kind 0 copies a laid-out
 * node's size into the MutableState held in value. Any other kind sets the receiver's content
 * description to value, which must then be a String, or the cast throws.
 */
package velrato.android.compose.extensions

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.unit.IntSize

internal class ComposeCallbackLambda(
    private val value: Any,
    private val kind: Int,
) : (Any) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any) {
        when (kind) {
            0 -> {
                with(ExtensionsComposeShimmerEffectClosure) {
                    (value as MutableState<IntSize>).value = (p1 as LayoutCoordinates).size
                }
            }

            else -> {
                (p1 as SemanticsPropertyReceiver).contentDescription = value as String
            }
        }
    }
}
