/*
 * Extends SpannableString so each setSpan also records the span with its range in spans, and
 * removeSpan drops every matching record.
 */
package velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.components

import android.text.SpannableString

internal class SpannableStr(source: String) : SpannableString(source) {

    val spans = mutableListOf<Data>()

    override fun removeSpan(what: Any?) {
        super.removeSpan(what)

        spans.removeAll { it.span == what }
    }

    override fun setSpan(what: Any?, start: Int, end: Int, flags: Int) {
        // A negative start is clamped before both setting and recording, so setSpan(x, -3, 5, f)
        // is stored as 0 to 5.
        val start = maxOf(0, start)
        super.setSpan(what, start, end, flags)

        spans += Data(span = what, start = start, end = end)
    }

    companion object

    inner class Data(val span: Any?, val start: Int, val end: Int)
}
