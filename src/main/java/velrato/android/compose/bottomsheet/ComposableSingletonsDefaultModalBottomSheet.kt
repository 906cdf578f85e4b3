/*
 * Keeps one shared empty lambda whose identity marks the default drag handle.
 */
package velrato.android.compose.bottomsheet

import androidx.compose.runtime.Composable

internal object ComposableSingletonsDefaultModalBottomSheet {
    @JvmField
    val emptyDragHandle: @Composable () -> Unit = {
    }
}
