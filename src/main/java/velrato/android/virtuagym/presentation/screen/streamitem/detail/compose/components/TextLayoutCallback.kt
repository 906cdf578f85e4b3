/*
 * Serves two roles chosen by modelfunc: with 0 it stores each TextLayoutResult and forwards it,
 * otherwise it turns a tap Offset into a character offset using the stored layout.
 */
package velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.TextLayoutResult

internal class TextLayoutCallback(
    private val modelfunc: Int,
    private val layoutResultState: MutableState<TextLayoutResult?>,
    private val onTextLayout: (Any?) -> Unit
) : (Any?) -> Unit {
    override fun invoke(

        param: Any?

    ) {

        when (modelfunc) {
            0 -> {
                layoutResultState.value = param as TextLayoutResult
                return onTextLayout(param)
            }
            else -> {
                    // A tap that arrives before any layout is stored is dropped, and in this
                    // branch the callback receives an Int, not the layout.
                    layoutResultState.value?.getOffsetForPosition(param as Offset)?.let(onTextLayout)
            }
        }
    }
}
