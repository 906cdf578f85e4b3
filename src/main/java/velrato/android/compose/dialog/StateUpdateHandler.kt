/*
 * Implements one callback type that updates a shared MutableState for many UI events, with the
 * constructor's branch number fixing which input type is expected and how it is stored. Each call
 * casts its input to that branch's type, may filter it, then writes state. Every branch except 6
 * returns Unit, while branch 6 builds and returns a WebView whose client receives the same state.
 */
package velrato.android.compose.dialog

import android.content.Context
import android.webkit.WebView
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.IntSize
import velrato.android.common.data.unit.Height
import velrato.android.common.data.unit.HeightUnit
import velrato.android.settings.screens.PrivacyPolicyWebViewClient
import java.util.Date
import kotlin.math.roundToInt

/**
 * Shared callback that writes its input into [state]; [branch] selects how the input is handled.
 */
class StateUpdateHandler(
    private val state: MutableState<Any?>,
    private val branch: Int
) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        // A mismatched input type throws ClassCastException at the cast, and any branch number not
        // listed falls through to the draw-scope case.
        return when (branch) {
            0 -> {
                val date = input as Date
                state.value = date
                Unit
            }
            1 -> {
                val value = input as TextFieldValue
                // Inputs over 500 characters are dropped, leaving the previous value in state, so
                // the text stops growing at the limit.
                if (value.text.length <= 500) {
                    state.value = value.copy(text = value.text)
                }
                Unit
            }
            2 -> {
                val newValue = input as String
                // Same filter with a 20-character cap: a 21-character string is ignored entirely
                // rather than truncated.
                if (newValue.length <= 20) {
                    state.value = TextFieldValue(newValue)
                }
                Unit
            }
            3 -> {
                val newValue = input as String
                if (newValue.length <= 30) {
                    state.value = TextFieldValue(newValue)
                }
                Unit
            }
            4 -> {
                val heightValue = input as Float
                // Rounds to whole centimetres, for example 172.6f becomes Height(173, CM).
                state.value = Height(heightValue.roundToInt(), HeightUnit.CM)
                Unit
            }
            5 -> {
                val value = input as TextFieldValue
                val s = value.text
                // all() is true for an empty string, so clearing the field is accepted while "12a"
                // is rejected.
                if (s.all { it.isDigit() }) {
                    state.value = value
                }
                Unit
            }
            6 -> {
                val ctx = input as Context
                WebView(ctx).apply {
                    settings.javaScriptEnabled = true
                    webViewClient = PrivacyPolicyWebViewClient(state)
                    settings.loadWithOverviewMode = true
                    settings.useWideViewPort = true
                    settings.setSupportZoom(true)
                }
            }
            7 -> {
                val textLayoutResult = input as TextLayoutResult
                state.value = textLayoutResult
                Unit
            }
            8 -> {
                val newSize = input as IntSize
                state.value = newSize
                Unit
            }
            9 -> {
                val layoutCoordinates = input as LayoutCoordinates
                val intSize = layoutCoordinates.size
                // Stores only the layout's height in pixels and discards the width.
                state.value = intSize.height
                Unit
            }
            10 -> {
                val newValue = input as String
                state.value = TextFieldValue(newValue)
                Unit
            }
            11 -> {
                val value = input as TextFieldValue
                state.value = value.copy(text = value.text)
                Unit
            }
            else -> {
                val contentDrawScope = input as ContentDrawScope
                // Reads state as a Boolean flag; when it is false, nothing is drawn for this
                // content.
                if (state.value as Boolean) contentDrawScope.drawContent()
                Unit
            }
        }
    }
}
