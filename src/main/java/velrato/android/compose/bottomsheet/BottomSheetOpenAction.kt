/*
 * Turns one stored callback into a one-argument function whose kind decides the expected input
 * type. Depending on kind, it forwards the value, converts it first, or returns a Modifier with a
 * click handler attached.
 */
package velrato.android.compose.bottomsheet

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.model.difficulty.Difficulty
import velrato.android.features.habits.presentation.screen.detail.HeaderClickDispatcher

class BottomSheetOpenAction(val callback: (Any?) -> Any?, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?) = when (kind) {
        // The Int is an ordinal into Difficulty.entries, so 0 gives the first entry and an
        // out-of-range value throws.
        0 -> (value as Int).run { callback(Difficulty.entries[this]); Unit }
        1, 2 -> (value as Timestamp).run { callback(this); Unit }
        3 -> (value as String).run { callback(this); Unit }
        4 -> (value as Timestamp).run { callback(this); Unit }
        // Kinds 5 to 8 return the Modifier with a click handler attached, passing a different kind
        // to HeaderClickDispatcher for each.
        5 -> (value as Modifier).clickable(onClick = HeaderClickDispatcher(callback, 5) as () -> Unit)
        6 -> (value as Modifier).clickable(onClick = HeaderClickDispatcher(callback, 9) as () -> Unit)
        7 -> (value as Modifier).clickable(onClick = HeaderClickDispatcher(callback, 6) as () -> Unit)
        8 -> (value as Modifier).clickable(onClick = HeaderClickDispatcher(callback, 8) as () -> Unit)
        9, 10, 11 -> (value as Int).run { callback(this); Unit }
        else -> (value as Throwable).let { t -> try { (callback(t) as Throwable).takeIf { it.message == t.message || it.message == t.toString() } } catch (e: Throwable) { null } }
    }
}
